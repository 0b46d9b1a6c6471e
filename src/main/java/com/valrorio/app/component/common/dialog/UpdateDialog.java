/*
 * Shows an update prompt with a version line and release notes, then switches to a progress panel
 * once the user taps the update button. The caller sets the version, content and listeners before
 * the view is created, because initView copies the texts into the views only once. The framework
 * then calls onCreateDialog, onCreateView and onViewCreated in turn, which apply the style,
 * inflate the layout, bind the views and wire the clicks. After that the caller feeds setProgress,
 * and every dismissal is passed on to the dismiss listener.
 */
package com.valrorio.app.component.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrorio.app.component.common.R;

import java.util.Locale;

public class UpdateDialog extends DialogFragment {

    /**
     * Root returned by onCreateView; initView looks up every child from it, so it must be set
     * before onViewCreated runs.
     */
    private View view;
    private ProgressBar progressBar;
    private TextView progressTextView;

    private RelativeLayout mContentRel;
    private TextView mContentTv;
    private TextView mVersionTv;
    private TextView mUpdateTv;
    private RelativeLayout mProgerssRel;
    private ImageView mCloseIm;

    private OnDismissListener mDismissListener;

    private String updatecontent;
    private String updateversion;

    private UpdateListener listener;


    public UpdateDialog() {
    }

    public void setDismissListener(OnDismissListener listener) {
        this.mDismissListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.update_dialog, container, false);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set before calling super, because the base dialog is built with the theme that setStyle
        // stores; moving it after the super call would leave that dialog without this style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.alert_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setEvent();
    }

    /**
     * Takes a fraction, so 0.457 becomes 45 on the bar and "45%" in the text, since the cast drops
     * the remainder. If it is called before the view exists, the fields are null and the exception
     * is caught and printed.
     */
    public void setProgress(float progress) {
    	
        int percent = (int) (progress * 100);
        try {
            progressBar.setProgress(percent);
            progressTextView.setText(String.format(Locale.getDefault(), "%d%%", percent));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismiss(this);
        }
    }

    public interface OnDismissListener {
        void onDismiss(UpdateDialog dialog);
    }

    public void setUpdateVersion(String updateversion) {
        this.updateversion = updateversion;
    }

    public void setUpdateContent(String updatecontent) {
        this.updatecontent = updatecontent;
    }

    private void initView() {
        progressBar = view.findViewById(R.id.common_dialog_update_progress);
        progressTextView = view.findViewById(R.id.common_dialog_update_progress_text);

        mContentRel = view.findViewById(R.id.update_content_rel);
        mContentTv = view.findViewById(R.id.update_dialog_content_tv);
        mVersionTv = view.findViewById(R.id.update_dialog_version_tv);
        mUpdateTv = view.findViewById(R.id.update_dialog_submit_tv);

        mProgerssRel = view.findViewById(R.id.update_progress_rel);
        mCloseIm = view.findViewById(R.id.update_close);


        // Reads the value stored by setUpdateVersion; if it was never set, string concatenation
        // puts "null" after the prefix.
        mVersionTv.setText("版本更行啦！v" + updateversion);
        mContentTv.setText(updatecontent);

    }

    private void setEvent() {

        mCloseIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mUpdateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swaps the content panel for the progress panel before the listener starts the
                // update, so later setProgress calls land on a visible bar.
                mContentRel.setVisibility(View.INVISIBLE);
                mProgerssRel.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onUpdate();
                }
            }
        });

    }

    public interface UpdateListener{
    	
    	public void onUpdate();
    }


    public void setUpdateListener(UpdateListener listener){
    	this.listener = listener;
    }

}
