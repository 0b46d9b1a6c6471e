/*
 * Shows a search list filled with ten locally built sample entries, plus a filter bar and a back
 * button, with no presenter. setView creates SearchListAdp and hides mNoneLin. setData then fills
 * the list through setRecommondData and the bar through setSelectTypeData, so setView must come
 * first. The back button removes this fragment.
 */
package com.valrorio.app.component.search.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.component.common.selectview.SelectTypeView;
import com.valrorio.app.component.common.selectview.entity.SelectViewEntity;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.search.R;
import com.valrorio.app.component.search.adpter.SearchListAdp;
import com.valrorio.app.component.search.entity.SearchListEntity;
import com.valrorio.app.component.search.entity.SearchListSpecialEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索列表
 */

public class SearchListFragment extends ContetnWithoutFragment{

    public static SearchListFragment getInstence(){
        return new SearchListFragment();
    }

    private TextView mSearchTv;
    private LinearLayout mNoneLin;
    private ImageView mBackIm;
    private RecyclerView mSearchRecy;
    private SelectTypeView mSelectTypeView;


    private SearchListAdp listAdp;
    /**
     * Paired by index with effects in setSelectTypeData, so both arrays must keep the same length.
     */
    private String [] types = new String[]{"合/整租","区域","价格","筛选"};
    private int [] effects = new int []{53
            ,54
            ,55
            ,56};

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.search_list,null);
    }

    @Override
    public void setView(View view) {
        mBackIm = (ImageView)view.findViewById(R.id.search_list_back);

        mSearchTv = (TextView)view.findViewById(R.id.search_list_tv);
        mNoneLin = (LinearLayout)view.findViewById(R.id.search_list_none_lin);
        // mNoneLin starts hidden, and nothing in this class shows it again.
        mNoneLin.setVisibility(View.GONE);
        mSelectTypeView = (SelectTypeView)view.findViewById(R.id.search_select_type_view);
        listAdp = new SearchListAdp(getHoldingActivity());
        mSearchRecy = (RecyclerView)view.findViewById(R.id.search_list_recy);
        mSearchRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mSearchRecy.setAdapter(listAdp);
    }

    @Override
    public void setEvent() {

        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });


    }

    @Override
    public void setData() {
        setRecommondData();
        setSelectTypeData();

    }

    /**
     * 设置SelectTypeView数据
     */
    private void setSelectTypeData(){
        // Gives the same five entries as the shop search bar: four text entries of type 52 with
        // effects 53 to 56, then a picture entry of type 51 with effect 57.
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
    private void setRecommondData(){
        // Builds ten entries with the same name, price and tags; only the type of their special
        // entries differs between them.
        List<SearchListEntity> datas = new ArrayList<>();
        for(int i = 0;i<10;i++){
            SearchListEntity entity = new SearchListEntity();
            entity.setName("名字大青蛙大全带我去带我去");
            entity.setPrice("1900/月");
            // This local list hides the field array types inside the loop, while setSelectTypeData
            // still reads the field. Even j adds the first tag and odd j the second, so each entry
            // gets first, second, first, second.
            List<String> types = new ArrayList<>();
            for(int j = 0;j<4;j++){
                if(j%2==0){
                    types.add("1室1厅");
                }else{
                    types.add("朝南");
                }
            }
            entity.setTypes(types);
            List<SearchListSpecialEntity> specialEntities = new ArrayList<>();
            for(int m = 0;m<3;m++){
                SearchListSpecialEntity specialEntity = new SearchListSpecialEntity();
                // m = 0 and 2 take the second name and m = 1 the first, giving three special
                // entries per entry.
                if(m%2!=0){
                    specialEntity.setName("公寓");
                }else{
                    specialEntity.setName("押一付二");
                }
                // The type is the outer index i, so all three special entries of the entry at
                // position 3 get type 3.
                specialEntity.setType(i);
                specialEntities.add(specialEntity);
            }
            entity.setSpecialdatas(specialEntities);
            datas.add(entity);
        }
        listAdp.setData(datas);
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
