/*
 * Fragment that shows a title and a description text taken from its arguments. getInstence packs
 * both strings into the arguments bundle, and setData reads them back later and applies only the
 * ones that are not empty. The fragment has no presenter and no events; setView must run before
 * setData so the text view exists.
 */
package com.valrorio.app.component.house.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;

/**
 * 楼盘详情简介fragment,只用来显示房屋的详细介绍
 */

public class HosueDetailDesFragment extends TitleContentFragment {

    /**
     * Argument keys used by getInstence to write and by setData to read; both sides must use the
     * same constants.
     */
    public static final String HOUSEDETAILDES = "hosudetaildes";
    public static final String HOUSDEDETAILTTILE="housedetailtitle";
    private String des,title;
    private TextView mDesTv;
    /**
     * Passing the strings through setArguments rather than fields lets the framework restore them
     * when it recreates the fragment.
     */
    public static HosueDetailDesFragment getInstence(String des, String typeTitle){
        HosueDetailDesFragment fragment = new HosueDetailDesFragment();
        Bundle mDesBundle = new Bundle();
        mDesBundle.putString(HOUSEDETAILDES,des);
        mDesBundle.putString(HOUSDEDETAILTTILE,typeTitle);
        fragment.setArguments(mDesBundle);
        return fragment;
    }


    @Override
    protected BasePresenter createPresenter() {
        // Returns null because the fragment only shows static text and needs no presenter.
        return null;
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.house_detail_des_content_fragment,null);
    }

    @Override
    public void setView(View view) {
        mDesTv = (TextView) view.findViewById(R.id.house_detail_des_content_tv);
    }

    @Override
    public void setEvent() {

    }

    /**
     * With no arguments both fields stay null; TextUtils.isEmpty treats null and "" alike, so a
     * missing title leaves the inherited title and a missing description leaves the layout's text.
     */
    @Override
    public void setData() {
        if(getArguments()!=null){
            title=getArguments().getString(HOUSDEDETAILTTILE,"");
            des = getArguments().getString(HOUSEDETAILDES,"");
        }
        if(!TextUtils.isEmpty(title)){
            setTextTitle(title);
        }
        if(!TextUtils.isEmpty(des)){
            mDesTv.setText(des);
        }
    }
}
