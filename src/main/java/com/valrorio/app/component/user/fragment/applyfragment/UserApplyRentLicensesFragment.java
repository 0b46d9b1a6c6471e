/*
 * Shows two rental documents named in the host activity's intent: a residence permit image and an
 * optional house-selection notice. Each is turned into a file URL by Request and loaded into its
 * ImageView with Glide. The two buttons open a download URL for the matching document in whichever
 * app handles a VIEW intent. The click handlers use the document fields that initView fills from
 * the intent, and when the notice extra is empty its button and image are hidden, leaving only the
 * permit row.
 */
package com.valrorio.app.component.user.fragment.applyfragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.module.framework.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class UserApplyRentLicensesFragment extends AbsTitleFragment {
    private Button bntEmailRentLicenses;
    private Button bntEmailChooseRoomResults;
    private TextView tvContent;
    private String applyId;
    private String houseId;
    /**
     * Both hold server file identifiers rather than full URLs: Request builds a display URL from
     * them with getFileUrl and a download URL with getDownloadFileUrl.
     */
    private String residencePermit;
    private String houseSelectionNotice;
    private ImageView imgResidencePermit;
    private ImageView imgChooseRoomResults;


    /**
     * 当前fragment对外提供的寻找方法.
     *
     * @return 创建fragment对象.
     */
    public static BaseFragment instantiate() {
        return new UserApplyRentLicensesFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initTitleView((TitleView) view.findViewById(R.id.user_title));
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setVisibility(View.GONE);
        setTitle("租房凭证");
        bntEmailRentLicenses = (Button) view.findViewById(R.id.bnt_email_rentLicenses);
        imgResidencePermit = (ImageView) view.findViewById(R.id.img_residencePermit);
        bntEmailChooseRoomResults = (Button) view.findViewById(R.id.bnt_email_choose_room_results);
        imgChooseRoomResults = (ImageView) view.findViewById(R.id.img_choose_room_results);
        // Extras come from the host activity's intent, not from fragment arguments; a missing
        // extra yields null, which TextUtils.isEmpty treats the same as an empty string.
        houseId = getHoldingActivity().getIntent().getStringExtra("houseId");
        applyId = getHoldingActivity().getIntent().getStringExtra("applyId");
        residencePermit = getHoldingActivity().getIntent().getStringExtra("residencePermit");
        houseSelectionNotice = getHoldingActivity().getIntent().getStringExtra("houseSelectionNotice");
        // One options object serves both image loads, so the same default drawable shows while
        // loading and again if a load fails.
        RequestOptions options = new RequestOptions();
        options.error(com.valrorio.app.component.common.R.drawable.public_default);
        options.placeholder(com.valrorio.app.component.common.R.drawable.public_default);
        /**
         * 租房凭证
         */
        if (!TextUtils.isEmpty(residencePermit)){
            Glide.with(getContext()).load(new Request().getFileUrl(residencePermit)).apply(options).into(imgResidencePermit);
        }
        /**
         *选房通知单
         */
        if (!TextUtils.isEmpty(houseSelectionNotice)){
            bntEmailChooseRoomResults.setVisibility(View.VISIBLE);
            imgChooseRoomResults.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(new Request().getFileUrl(houseSelectionNotice)).apply(options).into(imgChooseRoomResults);
        } else {
            bntEmailChooseRoomResults.setVisibility(View.GONE);
            imgChooseRoomResults.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_apply_rent_licenses_fragment;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setEvent() {
        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so a double tap starts only one viewer.
        RxView.clicks(bntEmailRentLicenses)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Without a permit identifier the tap does nothing rather than building a
                        // URL from an empty value.
                        if (TextUtils.isEmpty(residencePermit)) {
                            return;
                        }
                        String url =  new Request().getDownloadFileUrl(residencePermit);
                        // The action string equals Intent.ACTION_VIEW, and the system picks the
                        // app that opens the parsed URL, such as a browser.
                        Intent mIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(mIntent);
                    }
                });
        RxView.clicks(bntEmailChooseRoomResults)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // No emptiness check here: initView only makes this button visible when
                        // the notice identifier is non-empty.
                        String url =  new Request().getDownloadFileUrl(houseSelectionNotice);
                        Intent mIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(mIntent);
                    }
                });
    }
}
