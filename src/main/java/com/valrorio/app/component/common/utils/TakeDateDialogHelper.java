package com.valrorio.app.component.common.utils;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import java.util.Date;

/**
 * Chainable set-up of a TakeDateDialog. With views bound, show() makes taps on the click view
 * open the dialog, starting on the date the text view shows; without, show() opens it at once.
 */
public class TakeDateDialogHelper {
    private final FragmentManager fragmentManager;
    private final TakeDateDialog.Builder builder = new TakeDateDialog.Builder();
    private View clickView;
    private TextView textView;

    public TakeDateDialogHelper(FragmentManager manager) {
        this.fragmentManager = manager;
    }

    public TakeDateDialogHelper setListener(TakeDateDialog.OnTakeDateListener listener) {
        builder.setListener(listener);
        return this;
    }

    public TakeDateDialogHelper setStart(Date start) {
        builder.setStart(start);
        return this;
    }

    public TakeDateDialogHelper setEnd(Date end) {
        builder.setEnd(end);
        return this;
    }

    /** Limits as "yyyy-MM-dd" texts. */
    public TakeDateDialogHelper setTimeLimit(String start, String end) {
        builder.setStart(DateHelper.getDate(start));
        builder.setEnd(DateHelper.getDate(end));
        return this;
    }

    public TakeDateDialogHelper hideDay(boolean hide) {
        builder.setHideDay(hide);
        return this;
    }

    public TakeDateDialogHelper bind(View clickView, TextView textView) {
        this.clickView = clickView;
        this.textView = textView;
        return this;
    }

    public void show() {
        if (clickView == null) {
            open();
            return;
        }
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
    }

    /** No date after today. */
    public void showEndNow() {
        builder.setEndNow();
        show();
    }

    /** No date before today. */
    public void showStartNow() {
        builder.setStartNow();
        show();
    }

    private void open() {
        builder.setDefaultTime(textView == null ? null : textView.getText().toString());
        builder.build().show(fragmentManager, "takeDate");
    }
}
