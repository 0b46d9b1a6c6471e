/*
 * Shows a simple alert dialog with content text and left and right text buttons, set up either
 * through its setters or through the nested Builder. Every setter only stores a field, and the
 * fields are read once the view exists. onCreateView finds the three text views, and onViewCreated
 * then runs initView followed by setEvent. Because of that order, setters must be called before
 * show, or they have no effect on the visible dialog. A click on either button dismisses the
 * dialog and then runs that button's listener, if one is set. show adds the fragment with
 * commitAllowingStateLoss.
 */
package com.valrorio.app.component.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.valrorio.app.component.common.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class BaseDialog extends DialogFragment {

    /**
     * These views are null until onCreateView has run, so initView and setEvent may only run after
     * it.
     */
    TextView mTvContent, mTvLeft, mTvRight;
    protected String mContentText, mLeftText, mRightText;
    protected View.OnClickListener mRightBtnClickListener, mLeftBtnClickListener;
    /**
     * This is copied onto the Dialog in setEvent; it affects touches outside the dialog, not the
     * back key.
     */
    protected boolean cancelTouchOutside = true;
    protected boolean isOnlySureBtn = false;
    protected boolean closeBtnVisible = true;
    /**
     * These are applied at the end of setEvent, after initView has chosen a visibility from the
     * text. So they have the final say over whether each button is shown.
     */
    protected int  leftBtnVisibility=View.VISIBLE;
    protected int  rightBtnVisibility=View.VISIBLE;
    public BaseDialog() {

    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle savedInstanceState) {
        // The layout must contain the content, left and right ids looked up below; a missing id
        // would make initView fail with a null view.
        View rootView = i.inflate(R.layout.dialog_layout, c, false);
        mTvContent = (TextView) rootView.findViewById(R.id.dialog_alert_content_text);
        mTvLeft = (TextView) rootView.findViewById(R.id.dialog_alert_btn_left);
        mTvRight = (TextView) rootView.findViewById(R.id.dialog_alert_btn_right);
        return rootView;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog, because the dialog is built with the theme
        // that is current at that moment.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.alert_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // initView must run before setEvent, because setEvent then overwrites the visibility that
        // initView sets on each button.
        initView();
        setEvent();
    }

    protected void initView() {
        // With empty content text, the layout's own text stays in place.
        if (!TextUtils.isEmpty(mContentText)) {
            mTvContent.setText(mContentText);
        }
        if (!TextUtils.isEmpty(mRightText)) {
            mTvRight.setText(mRightText);
            mTvRight.setVisibility(View.VISIBLE);
        } else {
            // An empty right text makes the button INVISIBLE, which keeps its space, while an
            // empty left text below makes it GONE, which removes its space.
            mTvRight.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(mLeftText)) {
            mTvLeft.setText(mLeftText);
            mTvLeft.setVisibility(View.VISIBLE);
        } else {
            mTvLeft.setVisibility(View.GONE);
        }
    }



    protected void setEvent() {
        getDialog().setCanceledOnTouchOutside(cancelTouchOutside);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Each click event is mapped to the clicked TextView so the listener receives the real
        // button view. dismiss runs before the listener, so a listener that opens another dialog
        // does so after this one is closing.
        RxView.clicks(mTvRight)
                .map(new Function<Object, View>() {
                    @Override
                    public View apply(@NonNull Object o) throws Exception {
                        return mTvRight;
                    }
                })
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(@NonNull View view) throws Exception {
                        dismiss();
                        if (mRightBtnClickListener != null) {
                            mRightBtnClickListener.onClick(view);
                        }

                    }
                });
        // For example, with the default VISIBLE and an empty right text, initView's INVISIBLE is
        // replaced here and the button shows with no label.
        mTvRight.setVisibility(rightBtnVisibility);
        RxView.clicks(mTvLeft)
                .map(new Function<Object, View>() {
                    @Override
                    public View apply(@NonNull Object o) throws Exception {
                        return mTvLeft;
                    }
                })
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(@NonNull View view) throws Exception {
                        dismiss();
                        if (mLeftBtnClickListener != null) {
                            mLeftBtnClickListener.onClick(view);
                        }
                    }
                });
        mTvLeft.setVisibility(leftBtnVisibility);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setContentText(String contentText) {
        this.mContentText = contentText;
    }

    public void setRightText(String rightText) {
        this.mRightText = rightText;
    }

    public void setLeftText(String leftText) {
        mLeftText = leftText;
    }


    public void setRightClickListener(View.OnClickListener rightBtnClickListener) {
        this.mRightBtnClickListener = rightBtnClickListener;
    }

    public void setLeftClickListener(View.OnClickListener leftBtnClickListener) {
        this.mLeftBtnClickListener = leftBtnClickListener;
    }

    /**
     * This only stores the flag; it reaches the Dialog when setEvent runs.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        cancelTouchOutside = cancel;
    }

    public void setLeftBtnVisibility(int leftBtnVisibility) {
        this.leftBtnVisibility = leftBtnVisibility;
    }

    public void setRightBtnVisibility(int rightBtnVisibility) {
        this.rightBtnVisibility = rightBtnVisibility;
    }

    @Override
    public void show(FragmentManager fragmentManager,String tag){
        // A null manager makes show a silent no-op instead of an exception.
        if(fragmentManager ==null) return;
        FragmentTransaction ft=fragmentManager.beginTransaction();
        ft.add(this,tag);
        // A plain commit would throw if called after the host saved its state; this commits
        // anyway, and the dialog may then be missing after a restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * The builder starts with non-empty left and right texts, so both buttons show unless those
     * texts are replaced. An empty content string leaves the layout's own content text in place.
     */
    public static class Builder {
        private String textLeft="取消",textRight="确定";
        private View.OnClickListener leftClick=null,rightClick=null,closeClick=null;
        private String titleText="提示",contentText="";
        private boolean cancelTouchOutside=true,closeBtnVisible=true;
        private int  leftBtnVisibility=View.VISIBLE;
        private int  rightBtnVisibility=View.VISIBLE;


        public Builder setContentText(String s) {
            this.contentText=s;
            return this;
        }


        public Builder setLeftText(String textLeft) {
            this.textLeft = textLeft;
            return this;
        }

        public Builder setLeftClick(View.OnClickListener click) {
            this.leftClick = click;
            return this;
        }


        public Builder setRightText(String textRight) {
            this.textRight = textRight;
            return this;
        }

        public Builder setRightClick(View.OnClickListener click) {
            this.rightClick = click;
            return this;
        }

        public Builder setRightBtnVisibility(int rightBtnVisibility) {
            this.rightBtnVisibility = rightBtnVisibility;
            return this;
        }

        /**
         * This setter returns void, so it cannot be chained with the other builder calls.
         */
        public void setCancelTouchOutside(boolean touchOutside) {
            this.cancelTouchOutside = touchOutside;
        }

        public Builder setLeftBtnVisibility(int leftBtnVisibility) {
            this.leftBtnVisibility = leftBtnVisibility;
            return this;
        }

        /**
         * Each call creates a fresh BaseDialog and copies every builder field into it, so one
         * builder can produce several dialogs with the same setup.
         */
        public BaseDialog build() {
            BaseDialog dialog=new BaseDialog();
            dialog.setLeftText(textLeft);
            dialog.setLeftClickListener(leftClick);
            dialog.setRightText(textRight);
            dialog.setRightClickListener(rightClick);
            dialog.setContentText(contentText);
            // The touch-outside flag is passed to setCanceledOnTouchOutside, so it only decides
            // whether a touch outside cancels the dialog. The back key still cancels it.
            dialog.setCanceledOnTouchOutside(cancelTouchOutside);
            dialog.setLeftBtnVisibility(leftBtnVisibility);
            dialog.setRightBtnVisibility(rightBtnVisibility);
            return dialog;
        }

    }

}
