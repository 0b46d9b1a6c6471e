/*
 * Shows the stored search history and starts searches from it. setData loads the saved list into
 * SearchHisAdp and reads the search type from the "searchtype" argument. A search-key press in the
 * box and a tap on a history row both go through updateSearchData before opening
 * SearchMainActivity with the key and that type. History is kept by StorageHelper as a JSON
 * string, so each change rewrites the whole list and pushes the same list to the adapter. No
 * presenter is created.
 */
package com.valrorio.app.component.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.search.R;
import com.valrorio.app.component.search.activity.SearchMainActivity;
import com.valrorio.app.component.search.adpter.SearchHisAdp;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史
 */
public class SearchHistoryFragment extends ContetnWithoutFragment{


    public static SearchHistoryFragment getInstance(){
        return new SearchHistoryFragment();
    }



    public static SearchHistoryFragment getInstance(String type){
        Bundle bundle = new Bundle();
        bundle.putString("searchtype",type);
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    private RecyclerView mSearchHisRecy;
    private SearchHisAdp hisAdp;
    private ImageView mBackIm;
    private TextView mClearTv;
    private EditText mSeachEdit;

    /**
     * Stays empty unless the arguments hold "searchtype"; setData sets it, and the listeners read
     * it only when they fire.
     */
    private String type = "";

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.search_history,null);
    }

    @Override
    public void setView(View view) {
       hisAdp = new SearchHisAdp(getHoldingActivity());
       mSearchHisRecy = (RecyclerView)view.findViewById(R.id.search_his_recy);
       mSearchHisRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
       mSearchHisRecy.setAdapter(hisAdp);
       mBackIm = (ImageView)view.findViewById(R.id.search_back);
       mSeachEdit = (EditText)view.findViewById(R.id.search_his_edit);
       mClearTv = (TextView)view.findViewById(R.id.search_his_clear_btn);
    }

    @Override
    public void setEvent() {
        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        mSeachEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action is consumed; other editor actions return false and keep
                // their default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                   String mkey = mSeachEdit.getText().toString();
                   // An empty box shows a toast and still returns true, so the action is consumed
                   // without a search.
                   if(!TextUtils.isEmpty(mkey)){
                       // The box is cleared first, which is safe because the key is already copied
                       // into mkey.
                       mSeachEdit.setText("");
                       updateSearchData(mkey);
                       SearchMainActivity.start(getHoldingActivity(),mkey,type);
                   }else {
                       showToast("请输入搜索内容");
                   }
                   return true;
                }
                return false;
            }
        });

        mClearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list is both shown and stored as a JSON array, so the next
                // updateSearchData starts from nothing.
                List<String> datas = new ArrayList<>();
                hisAdp.setData(datas);
                StorageHelper.Companion.saveSearchHisData(JSON.toJSONString(datas));
            }
        });
        hisAdp.setSearchHistListener(new SearchHisAdp.SearchHisListener() {
            @Override
            public void onItemClick(String content) {
                updateSearchData(content);
                // History taps and the search box both pass the type from the
                // arguments.
                SearchMainActivity.start(getHoldingActivity(),content,type);
            }
        });
    }

    @Override
    public void setData() {
        List<String > datalist =  StorageHelper.Companion.getSearchHisData();
        hisAdp.setData(datalist);
        if(getArguments()!=null){
            type = getArguments().getString("searchtype","");
        }
    }



    /**
     * Moves or inserts a key at the head of the history, so the list from getSearchHisData must be
     * modifiable. For ["a","b","c"] and "b", remove drops the old "b" and add(0) gives
     * ["b","a","c"]; a new "d" gives ["d","a","b","c"]. There is no size limit here.
     */
    private void updateSearchData(String searchdata){
        List<String> datas = StorageHelper.Companion.getSearchHisData();
        if (datas.isEmpty()) {
            datas.add(searchdata);
        }else{
            // remove(Object) matches by equals and drops only the first equal entry, so each key
            // appears at most once as long as the list held no duplicates before.
            datas.remove(searchdata);
            datas.add(0,searchdata);

        }
        hisAdp.setData(datas);
        StorageHelper.Companion.saveSearchHisData(JSON.toJSONString(datas));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
