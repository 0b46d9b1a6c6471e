package com.valrorio.app.component.common.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.component.common.R;

/**
 * LineViewTakePictures with two more texts: a remark under the explanation (the material's
 * description) and a detail link beside the mail/download buttons (e.g. a help page). Both stay
 * hidden until set.
 */
public class LineViewTakePictures2 extends LineViewTakePictures {
    private TextView tvRemark;
    private TextView tvDetail;

    public LineViewTakePictures2(@NonNull Context context) {
        super(context);
    }

    public LineViewTakePictures2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LineViewTakePictures2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, View view) {
        super.initView(context, view);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());

        tvRemark = new TextView(context);
        tvRemark.setTextSize(12);
        tvRemark.setTextColor(getResources().getColor(R.color.text_normal_gary));
        tvRemark.setPadding(0, pad, 0, 0);
        tvRemark.setVisibility(GONE);
        // The inflated root holds the header row first and the picture grid last.
        ((ViewGroup) ((ViewGroup) view).getChildAt(0)).addView(tvRemark, 1,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvDetail = new TextView(context);
        tvDetail.setTextSize(13);
        tvDetail.setTextColor(getResources().getColor(R.color.text_normal_red));
        tvDetail.setPadding(pad, pad, pad, pad);
        tvDetail.setVisibility(GONE);
        ((LinearLayout) view.findViewById(R.id.ll_mail)).addView(tvDetail, 0);
    }

    public void setRemark(String remark) {
        tvRemark.setText(remark);
        tvRemark.setVisibility(remark == null || remark.isEmpty() ? GONE : VISIBLE);
    }

    public void setDetail(String detail) {
        tvDetail.setText(detail);
        tvDetail.setVisibility(detail == null || detail.isEmpty() ? GONE : VISIBLE);
    }

    /** The detail link, for its click listener. */
    public TextView tvDetail() {
        return tvDetail;
    }
}
