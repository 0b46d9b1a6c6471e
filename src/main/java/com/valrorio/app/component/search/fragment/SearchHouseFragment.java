/*
 * Searches shops and shows the results under a filter bar. setData builds a request from the
 * "searchcontent" key, asks the presenter for results and for recommendations, and fills the
 * SelectTypeView. The presenter answers through setSearchHouseData, setRecommondData and
 * dimissPopManager. Filter taps go to showPopManager, and a tap on a row in either list opens the
 * house detail through a CC component call with the row's id. setView must run before setEvent and
 * setData.
 */
package com.valrorio.app.component.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.billy.cc.core.component.CC;
import com.valrorio.app.component.common.selectview.SelectTypeView;
import com.valrorio.app.component.common.selectview.entity.SelectViewEntity;
import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.search.R;
import com.valrorio.app.component.search.adpter.SearchHouseAdp;
import com.valrorio.app.component.search.contract.SearchHouseContract;
import com.valrorio.app.component.search.contract.impl.SearchHousePresenter;
import com.valrorio.app.component.search.entity.SearchHouseEntity;
import com.valrorio.app.http.req.MobileHouseReqHouseListDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商铺
 */
public class SearchHouseFragment extends ContetnWithoutFragment< SearchHouseContract.Presenter> implements SearchHouseContract.View {

    private LinearLayout mRecommondLin;
    private RecyclerView mRecommondRecy;
    private SearchHouseAdp mSearchRecommondAdp;
    private SearchHouseAdp mSearchAdp;
    private SmartRefreshLayout mSmartLayout,mRecommondSmart;
    private EmptyRecyclerView mRecy;
    private SelectTypeView mSelectTypeView;

    /**
     * types and effects are paired by index in setSelectTypeData, so both arrays must keep the
     * same length; a longer types array would throw ArrayIndexOutOfBoundsException there.
     */
    private String [] types = new String[]{"合/整租","区域","价格","筛选"};
    private int [] effects = new int []{53
            ,54
            ,55
            ,56};

    /**
     * 搜索商铺带key的实例
     * @return
     */
   public static SearchHouseFragment getInstence(String searchkey){
       Bundle bundle = new Bundle();
        bundle.putString("searchcontent",searchkey);
        SearchHouseFragment houseFragment = new SearchHouseFragment();
        houseFragment.setArguments(bundle);
       return houseFragment;
   }

    /**
     * 正常获取搜索page实例
     * @return
     */
   public static SearchHouseFragment getInstence(){
       return new SearchHouseFragment();
   }

    @Override
    protected SearchHouseContract.Presenter createPresenter() {
        // The presenter gets this fragment both through its constructor and through setForm.
        SearchHousePresenter piPresenter = new SearchHousePresenter(this);
        piPresenter.setForm(this);
        return piPresenter;
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.search_house_fragment,null);
    }

    @Override
    public void setView(View v) {
        mSelectTypeView = (SelectTypeView)v.findViewById(R.id.search_select_type_view);
        mRecommondLin =  (LinearLayout)v.findViewById(R.id.search_house_recommond_lin);
        mSearchAdp = new SearchHouseAdp(getHoldingActivity());//商铺搜索结果Adp初始化
        mSearchRecommondAdp = new SearchHouseAdp(getHoldingActivity());//商铺搜索为空推荐Adp初始化
        mSmartLayout = (SmartRefreshLayout)v.findViewById(R.id.search_house_smart);
        mRecy = (EmptyRecyclerView)v.findViewById(R.id.search_house_recy);
        mRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecy.setAdapter(mSearchAdp);
        ListViewUtils.setDefaultEmpty(mRecy);
        mRecommondSmart = (SmartRefreshLayout)v.findViewById(R.id.search_house_recommond_smart);
        mRecommondRecy = (RecyclerView)v.findViewById(R.id.search_house_recommond_recy);
        mRecommondRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecommondRecy.setAdapter(mSearchRecommondAdp);
    }

    @Override
    public void setEvent() {

        mSelectTypeView.setSelectTypeViewListener(new SelectTypeView.SelectTypeViewListener() {
            @Override
            public void onItemClick(int type) {

                // 57 is the effect given to the picture entry appended in setSelectTypeData. Every
                // other entry puts the bar into state 2 before the popup is handled, while that
                // entry leaves the state unchanged.
                if(type!=57){
                    mSelectTypeView.setState(2);
                }
                mPresenter.showPopManager(type,mSelectTypeView);
            }
        });


        // Both adapters get the same handler, so results and recommendations open the detail the
        // same way.
        mSearchRecommondAdp.setSearchHouseListener(new SearchHouseAdp.SearchHouseListener() {
            @Override
            public void onItemClick(SearchHouseEntity entity) {

                toHouseDetail(entity.get_id());
            }
        });
        mSearchAdp.setSearchHouseListener(new SearchHouseAdp.SearchHouseListener() {
            @Override
            public void onItemClick(SearchHouseEntity entity) {

                toHouseDetail(entity.get_id());
            }
        });
    }

    /**
     * Calls the "getIndexHouseDetail" action of the "ComponentHouse" component with the id under
     * "HOUSEID"; the call's result is not read.
     */
    private void toHouseDetail(String houseid){
        CC.obtainBuilder("ComponentHouse")
                .setContext(getHoldingActivity())
                .addParam("HOUSEID",houseid)
                .setActionName("getIndexHouseDetail").build().call();

    }


    @Override
    public void setData() {

        String searchkey = "";
        if(getArguments()!=null){
            searchkey = getArguments().getString("searchcontent","");
        }

        // Size and start are passed as strings: 20 items from offset 0.
        MobileHouseReqHouseListDto obj = new MobileHouseReqHouseListDto();
        obj.setSize("20");
        obj.setStart("0");
        obj.setSearchKey(searchkey);
        mPresenter.getHouseList(obj);

        // The recommendation request is sent right after the search, so the two answers can arrive
        // in either order.
        mPresenter.getRecommondHouseList();

        setSelectTypeData();
    }


    /**
     * 设置SelectTypeView数据
     */
    private void setSelectTypeData(){
        // Builds five entries: four text entries of type 52 with effects 53 to 56 in order, then
        // one picture entry of type 51 with effect 57.
        List<SelectViewEntity> list =new ArrayList<>();
        for(int i = 0 ;i<types.length;i++){
            SelectViewEntity entity = new SelectViewEntity();
            entity.setName(types[i]);
            entity.setEffect(effects[i]);
            entity.setType(52);
            list.add(entity);
        }

        SelectViewEntity entity = new SelectViewEntity();
        entity.setType(51);
        entity.setEffect(57);
        entity.setPic(R.drawable.homepage_sort1);
        list.add(entity);

        mSelectTypeView.setData(list);
    }

    @Override
    public void setSearchHouseData(List<SearchHouseEntity> datas) {
        mSearchAdp.setData(datas);
        // Only an empty result changes mRecommondLin, making it visible; a non-empty result leaves
        // it as it was.
        if(datas.isEmpty()){
            mRecommondLin.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void dimissPopManager(int selecttype, int type) {
        // Sets the filter bar to the state the presenter passes as type.
        mSelectTypeView.setState(type);
    }


    @Override
    public void setRecommondData(List<SearchHouseEntity> data) {
       // Both this method and setSearchHouseData set the visibility of mRecommondLin, so the later
       // call decides it. An empty result followed by empty recommendations leaves it GONE, while
       // the reverse order leaves it VISIBLE.
       if(data.isEmpty()){
           mRecommondLin.setVisibility(View.GONE);
       }else{
           mSearchRecommondAdp.setData(data);
       }
    }

    @Override
    public void setPresenter(SearchHouseContract.Presenter presenter) {

    }
}
