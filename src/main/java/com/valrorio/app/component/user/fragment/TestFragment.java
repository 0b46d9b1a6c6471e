/*
 * Test screen that wires two picture-capture views to the host activity and fragment manager and
 * opens two address-picker wheel dialogs from two text views. Each click stream is throttled,
 * builds a TakeAddrWheelHelper and writes the chosen region names back into the tapped text view.
 */
package com.valrorio.app.component.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.dialog.wheel.Region;
import com.valrorio.app.component.common.dialog.wheel.TakeAddrWheelDialog;
import com.valrorio.app.component.common.dialog.wheel.TakeAddrWheelHelper;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.view.ImgTakePicturesView;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.TestActivity;
import com.valrorio.app.module.framework.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TestFragment extends AbsTitleFragment {

    private ImgTakePicturesView tesTakePicturesView;
    private LineViewTakePictures lvtpTest;
    private TextView tvTestDialog;
    private TextView tvTestDialog2;
    private String Content;

    public static BaseFragment instantiate(){
        return new TestFragment();
    }

    /**
     * Starts TestActivity with a bare Intent; since no new-task flag is added, the caller has to
     * pass an Activity context.
     */
    public static void test(Context context) {
        context.startActivity(new Intent(context, TestActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        tesTakePicturesView = (ImgTakePicturesView) view.findViewById(R.id.itpv_test);
        lvtpTest = (LineViewTakePictures) view.findViewById(R.id.lvtp_test);
        // Both picture views get the activity and fragment manager here, before any tap can use
        // them.
        tesTakePicturesView.setActivitys(getActivity());
        // The picture views get the manager that holds this fragment, while the dialogs below use
        // the child fragment manager.
        tesTakePicturesView.setFragmentManager(getFragmentManager());
        lvtpTest.setActivity(getActivity());
        lvtpTest.setFragmentManager(getFragmentManager());
        tvTestDialog = (TextView) view.findViewById(R.id.tv_test_dialog);
        tvTestDialog2 = (TextView) view.findViewById(R.id.tv_test_dialog2);
    }

    @Override
    public void setEvent() {

        // throttleFirst passes only the first click in each one-second window, so a double tap
        // opens one dialog, not two.
        RxView.clicks(tvTestDialog).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                new TakeAddrWheelHelper(getChildFragmentManager(), TestFragment.this)
                        .setInitDefault("", "", "")
                        .setOnSelectedCompleteListener(new TakeAddrWheelDialog.OnSelectedComplete() {
                            @Override
                            public void selectedDatas(Region province, Region city, Region region) {
                                // The three chosen levels are joined with no separator, in the
                                // order province, city, region.
                                tvTestDialog.setText(String.format("%s%s%s", province.getName(), city.getName(), region.getName()));
                            }
                        })
                        .show();
            }
        });


        RxView.clicks(tvTestDialog2).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The two-level variant uses the ...2 setter, listener and show method; its
                // callback gives region before city, and the text keeps that order.
                new TakeAddrWheelHelper(getChildFragmentManager(), TestFragment.this)
                        .setInitDefault2("", "")
                        .setOnSelectedCompleteListener2(new TakeAddrWheelDialog.OnSelectedComplete2() {
                            @Override
                            public void selectedDatas(Region region, Region city) {
                                tvTestDialog2.setText(String.format("%s%s",  region.getName(), city.getName()));
                            }
                        })
                        .show2();
            }
        });

    }
}
