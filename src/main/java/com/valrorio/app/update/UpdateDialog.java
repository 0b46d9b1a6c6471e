/*
 * A dialog fragment showing download progress, with a close icon that dismisses it.
 * CheckUpdateUtil creates it, pushes progress through setProgress and learns of dismissal through
 * OnDismissListener, whether caused by the close icon, a cancel or a code call.
 */
package com.valrorio.app.update;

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
import android.widget.TextView;

import com.valrorio.app.component.common.R;

import java.util.Locale;

public class UpdateDialog extends DialogFragment {

    private ImageView mCloseIv;
    private OnDismissListener mDismissListener;

    public void setDismissListener(OnDismissListener dismissListener) {
        mDismissListener = dismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.platform_common_dialog_update, container, false);
        mCloseIv = view.findViewById(R.id.common_dialog_update_close);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before the parent builds the dialog so that the dialog uses it.
        setStyle(STYLE_NORMAL, R.style.alert_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, since both steps look up views inside it.
        initView();
        setEvent();
    }

    /**
     * Converts a 0–1 ratio to a whole percent by truncation, e.g. 0.257 becomes 25 and shows as
     * 25%. Errors such as a call made before the view exists are printed and ignored, so that
     * progress update is simply lost.
     */
    public void setProgress(float percent) {
        int mProgress = (int) (percent * 100);
        try {
            ProgressBar progressBar = getView().findViewById(R.id.common_dialog_update_progress);
            TextView progressText = getView().findViewById(R.id.common_dialog_update_progress_text);
            progressBar.setProgress(mProgress);
            progressText.setText(String.format(Locale.getDefault(), "%d%%", mProgress));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwarded after the parent's handling, so the listener sees the fragment already
        // dismissed.
        if (null != mDismissListener) {
            mDismissListener.onDismiss(this);
        }
    }

    private void initView() {
        setProgress(0.0f);
    }

    private void setEvent() {
        mCloseIv.setOnClickListener(v -> dismiss());
    }

    public interface OnDismissListener {
        void onDismiss(UpdateDialog dialog);
    }
}
