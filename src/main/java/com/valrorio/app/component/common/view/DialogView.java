/*
 * AlertDialog builder that fills a caller-supplied layout with a title, content text and two
 * button labels given to the constructor. setView looks up the layout's child views and copies the
 * stored strings into them, so the strings must be passed before setView, and the click setters
 * that touch those views only work after it. create, which show also goes through, keeps the built
 * dialog so the default delete action can dismiss it.
 */
package com.valrorio.app.component.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.R;

public class DialogView extends AlertDialog.Builder {
    private TextView tvTitle;
    private TextView tvDetele;
    private TextView btnLeft;
    private TextView btnRigth;
    private TextView tvContent;
    private String mTitle;
    private String mContent;
    private String mLeft;
    private String mRight;

    DialogInterface.OnClickListener sureListener;
    DialogInterface.OnClickListener deleteListener;
    View.OnClickListener leftListener;
    View.OnClickListener rigthListener;
    View.OnClickListener deletelistener;
    private AlertDialog dialog;


    public DialogView(Context context) {
        super(context);

    }


    public DialogView(Context context, String title) {
        super(context);
        mTitle = title;
    }

    public DialogView(Context context, String title, String content) {
        super(context);
        mTitle = title;
        mContent = content;

    }

    public DialogView(Context context, String title, String content, String left, String rigth) {
        super(context);
        mTitle = title;
        mContent = content;
        mLeft = left;
        mRight = rigth;

    }

    @Override
    public AlertDialog.Builder setTitle(CharSequence title) {
        return super.setTitle(title);
    }


    /**
     * Each id is looked up in the passed view; setData then writes to four of them, so the layout
     * needs tv_title, tv_content, btn_left and btn_right.
     */
    @Override
    public AlertDialog.Builder setView(View view) {
        super.setView(view);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvDetele = (TextView) view.findViewById(R.id.tv_detele);
        btnLeft = (TextView) view.findViewById(R.id.btn_left);
        btnRigth = (TextView) view.findViewById(R.id.btn_right);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        setData();
        return this;
    }

    private void setData() {
        tvTitle.setText(mTitle);
        btnLeft.setText(mLeft);
        btnRigth.setText(mRight);
        tvContent.setText(mContent);
    }


    @Override
    public AlertDialog show() {
        return super.show();
    }

    /** Keeps the dialog that show() builds, so the default delete control closes that one. */
    @Override
    public AlertDialog create() {
        dialog = super.create();
        return dialog;
    }

    public void OnSure(DialogInterface.OnClickListener listener) {

        sureListener = listener;
    }

    public void OnDetele(DialogInterface.OnClickListener listener) {
        deleteListener = listener;
    }

    /**
     * A non-null listener replaces the delete view's click handling; null installs a default that
     * dismisses the dialog kept by create, so that dialog must have been built before the delete
     * view is tapped.
     */
    public void OnDetele(View.OnClickListener listener) {
        if (listener != null) {
            tvDetele.setOnClickListener(listener);
        } else if (tvDetele != null) {
            tvDetele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * Plain view click listeners; the dialog stays open after a tap unless the listener dismisses
     * it.
     */
    public void OnLeft(View.OnClickListener listener) {
        btnLeft.setOnClickListener(listener);

    }

    public void OnRigth(View.OnClickListener listener) {
        btnRigth.setOnClickListener(listener);

    }


}
