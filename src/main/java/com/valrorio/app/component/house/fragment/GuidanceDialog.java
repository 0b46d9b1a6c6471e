/*
 * Guidance pop-up that inflates its own layout and offers a "do not show again" checkbox. Tapping
 * the close icon, or either guidance image, saves the checkbox state through setNoMoreDisplay and
 * then dismisses the dialog; the image taps also start an activity for the classification action
 * first. The saved flag lives in private shared preferences and this class never reads it back.
 * Dismissing in any other way, such as back or an outside tap, saves nothing because only the
 * click listeners write the flag.
 */
package com.valrorio.app.component.house.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import com.valrorio.app.component.house.R;

public class GuidanceDialog extends Dialog {
    /**
     * Kept so onCreate can inflate the layout and setNoMoreDisplay can open shared preferences;
     * every constructor sets it.
     */
    Context context;

    public GuidanceDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public GuidanceDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected GuidanceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Inflated with no parent because setContentView attaches the view to the dialog window.
        final View inflate = View.inflate(context, R.layout.house_dialog_guidance, null);
        setContentView(inflate);
        // The listeners capture this checkbox, so they read its state at click time, not at
        // creation.
        AppCompatCheckBox cb = (AppCompatCheckBox) inflate.findViewById(R.id.cb_no_more_display);

        // The close icon only saves the choice and dismisses; it does not navigate.
        inflate.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setNoMoreDisplay(cb.isChecked());
                dismiss();
            }
        });
        // One listener instance serves both guidance images, so they behave the same: launch by
        // implicit action string, save the checkbox state, then dismiss.
        View.OnClickListener onClickListener =  new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent("valrorio.intent.action.CLASSIFICATION");
                getContext().startActivity(mIntent);
                setNoMoreDisplay(cb.isChecked());
                dismiss();
            }
        };
        inflate.findViewById(R.id.iv_guidance_hint).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.iv_guidance).setOnClickListener(onClickListener);
    }

    /**
     * Writes on every call, so false overwrites an earlier true. apply() updates the in-memory
     * value at once and writes to disk in the background.
     */
    public void setNoMoreDisplay(boolean noMoreDisplay) {
        context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("noMoreDisplay", noMoreDisplay)
                .apply();
    }
}
