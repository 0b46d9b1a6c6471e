/*
 * Shows a bottom payment sheet whose pay-way row opens a slide-in panel listing payment methods.
 * onCreateDialog fixes the window at the bottom, full screen width and 400dp tall, and touches
 * outside it do not cancel it. onActivityCreated then runs setView, initData and initEvent in that
 * order, because the last two use the views and the adapter that setView creates. Tapping the
 * pay-way row slides the choice panel in. Its back icon slides the panel out and copies the
 * selected method's name onto the row, and the close icon dismisses the sheet.
 */
package com.valrorio.app.component.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.dialog.adpter.SelectPayAdp;
import com.valrorio.app.component.common.dialog.entity.PayWayEntity;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.lib.core.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

public class PaySelectDialog extends DialogFragment {
    private View view,mMainView,mChoiceView;
    private ImageView mCloseIm,mBackIm;
    private TextView mPriceTv,mSubmitTv;
    private LineViewText mPayWaylvt;
    private RecyclerView mPayWayRecy;
    private SelectPayAdp mSelectPayAdp;

    /**
     * Each entry's array index becomes its PayWayEntity type in initData, so the first entry is
     * type 0 and the second is type 1.
     */
    private String[] payways={"支付宝","微信"};

    public static PaySelectDialog  getNewInstence(){
        return new PaySelectDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.dialog_pay_select_layout,container,false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setView();
        initData();
        initEvent();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL,R.style.bottom_up_dialog);
        Dialog dialog=super.onCreateDialog(savedInstanceState);
        // Only a touch outside is blocked from closing the sheet; the close icon calls dismiss.
        dialog.setCanceledOnTouchOutside(false);
        Window window=dialog.getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        params.width= DpUtils.screnWidth();
        params.height=DpUtils.dp2px(400);
        window.getDecorView().setPadding(0,0,0,0);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        return dialog;
    }

    private void setView(){
        mMainView=view.findViewById(R.id.dialog_pay_main_layout);
        mCloseIm= (ImageView) view.findViewById(R.id.dialog_pay_select_cancel_im);
        mPriceTv= (TextView) view.findViewById(R.id.dialog_pay_select_price_tv);
        mPayWaylvt= (LineViewText) view.findViewById(R.id.dialog_select_pay_way_lvt);
        mSubmitTv= (TextView) view.findViewById(R.id.dialog_select_pay_submit_tv);
        mChoiceView= view.findViewById(R.id.dialog_pay_choice_layout);
        mBackIm= (ImageView) view.findViewById(R.id.dialog_pay_select_back_im);
        mSelectPayAdp=new SelectPayAdp(getContext());
        mPayWayRecy= (RecyclerView) view.findViewById(R.id.dialog_pay_select_recy);
        mPayWayRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        mPayWayRecy.setAdapter(mSelectPayAdp);
    }

    private void initData(){
        mPayWaylvt.getContentTextView().setText("招商银行信用卡");
        List<PayWayEntity> mDatas=new ArrayList<>();
        // The adapter gets one entity per payways entry, in array order.
        for (int i = 0; i < payways.length; i++) {
            PayWayEntity entity=new PayWayEntity();
            entity.setName(payways[i]);
            entity.setType(i);
            mDatas.add(entity);
        }
        mSelectPayAdp.setData(mDatas);
    }

    private void initEvent(){
        mPayWaylvt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoiceView();
            }
        });

        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideChoiceView();
            }
        });

        mCloseIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void showChoiceView(){
        // Starts the panel one full width of its own to the right and slides it to its laid-out
        // place over 500ms.
        TranslateAnimation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,1f,Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0);
        animation.setDuration(500);
        mChoiceView.startAnimation(animation);
        mChoiceView.setVisibility(View.VISIBLE);
    }

    private void hideChoiceView(){
        // Slides the panel from its place to one full width to the right over 500ms.
        TranslateAnimation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,1f,
                Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0);
        animation.setDuration(500);
        mChoiceView.startAnimation(animation);
        mChoiceView.setVisibility(View.INVISIBLE);
        // Uses index 0 of the adapter's selection list, cast to PayWayEntity, so at least one
        // selected entry must exist when back is pressed.
        mPayWaylvt.getContentTextView().setText(((PayWayEntity) mSelectPayAdp.getSelectDatas().get(0)).getName());
    }
}
