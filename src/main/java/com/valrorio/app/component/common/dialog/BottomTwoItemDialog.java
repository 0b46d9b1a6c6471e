/*
 * Shows a bottom sheet with two text buttons above a cancel button. The labels come from
 * createDialog, or from the Builder, which calls it, and are stored in fields along with two click
 * listeners. onCreateDialog sizes the window to three rows and the full screen width, anchored to
 * the bottom. onActivityCreated runs after onCreateView, so the inflated view exists when initView
 * binds the labels and setEvent wires the clicks. Pressing an item runs its listener, if any, and
 * then dismisses; cancel only dismisses.
 */
package com.valrorio.app.component.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.blankj.utilcode.util.ScreenUtils;
import com.valrorio.app.component.common.R;
import com.valrorio.app.component.lib.core.utils.DpUtils;

/**
 * 底部弹出3按钮
 */

public class BottomTwoItemDialog extends DialogFragment {

    private Button mItem1,mItem2,mItemCancel;
    /**
     * This holds the root inflated in onCreateView; initView looks up its buttons from it.
     */
    private View view;
    /**
     * The first item fires postItemListener and the second fires neutralItemListener; either may
     * be null.
     */
    private View.OnClickListener postItemListener,neutralItemListener;
    /**
     * These are read only in initView, so they must be set before the dialog's view is created.
     */
    String content1,content2;

    public static final String TAG="BottomTwoItemDialog";

    /**
     * The labels are written straight into fields and used when the view is bound, so createDialog
     * must be used before showing.
     */
    public static BottomTwoItemDialog createDialog(String content1,String content2){
        BottomTwoItemDialog twoItemDialog=new BottomTwoItemDialog();

        twoItemDialog.content1=content1;
        twoItemDialog.content2=content2;
        return twoItemDialog;
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.dialog_bottom_two_item,container,false);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setEvent();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog so the dialog is built with the bottom-up
        // theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottom_up_dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window=dialog.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // The height is three rows of 55dp each. For example, at a density of 2, dp2px(55) gives
        // 110px, so the window is 330px tall.
        params.height = DpUtils.dp2px(55)*3;
        params.width = ScreenUtils.getScreenWidth();
        // Clearing the decor padding lets the content reach the screen edges, so the full-width
        // setting really spans the whole screen.
        window.getDecorView().setPadding(0,0,0,0);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        return dialog;
    }

    private void initView(){
        mItem1= (Button) view.findViewById(R.id.dialog_first_item);
        mItem2= (Button) view.findViewById(R.id.dialog_second_item);
        mItemCancel = (Button) view.findViewById(R.id.dialog_cancel_btn);
        mItem1.setText(content1);
        mItem2.setText(content2);
    }

    private void  setEvent(){
        setCancelable(true);

        mItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike BaseDialog, the listener runs before dismiss here.
                if(postItemListener !=null){
                    postItemListener.onClick(v);
                }
                dismiss();
            }
        });

        mItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(neutralItemListener !=null){
                    neutralItemListener.onClick(v);
                }
                dismiss();
            }
        });

        mItemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setPostItemListener(View.OnClickListener postItemListener) {
        this.postItemListener = postItemListener;
    }

    public void setNeutralItemListener(View.OnClickListener neutralItemListener) {
        this.neutralItemListener = neutralItemListener;
    }

    /**
     * The builder maps the first item to postItemListener and the second to neutralItemListener.
     * Unset texts stay null, and unset listeners leave that item only dismissing.
     */
    public static class Builder{
        private String firstItem,secondItem;
        private View.OnClickListener itemFirstOnClickListener,itemSecondOnClickListener;

        public Builder setFirstItemText(String s) {
            this.firstItem=s;
            return this;
        }

        public Builder setSecondItemText(String s) {
            this.secondItem=s;
            return this;
        }

        public Builder setFirstItemClickListener(View.OnClickListener listener) {
            this.itemFirstOnClickListener=listener;
            return this;
        }

        public Builder setSecondItemClickListener(View.OnClickListener listener) {
            this.itemSecondOnClickListener=listener;
            return this;
        }

        public BottomTwoItemDialog build(){
            BottomTwoItemDialog itemDialog=BottomTwoItemDialog.createDialog(firstItem,secondItem);
            itemDialog.setPostItemListener(itemFirstOnClickListener);
            itemDialog.setNeutralItemListener(itemSecondOnClickListener);
            return itemDialog;
        }
    }
}
