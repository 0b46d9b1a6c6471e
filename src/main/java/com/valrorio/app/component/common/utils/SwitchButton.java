/*
 * Custom-drawn on/off switch that implements Checkable. Taps call toggle, which goes through
 * setChecked, the only place where the state changes, the view is redrawn and the listener is
 * told. onDraw fills the padded area with a rounded track whose ends are half circles and draws
 * the knob at the right end when on and the left end when off. Measuring asks for 48 by 28 dp
 * unless the parent fixes the size.
 */
package com.valrorio.app.component.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

/**
 * On/off switch: a rounded track (green when on, grey when off) with a white knob at the matching
 * end. A tap flips it; the listener hears every change of state.
 */
public class SwitchButton extends View implements Checkable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 48x28 dp default only where the spec allows it: an EXACTLY spec
        // wins and an AT_MOST spec caps it.
        setMeasuredDimension(resolveSize((int) dp(48), widthMeasureSpec), resolveSize((int) dp(28), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track height is the padded height, and a corner radius of h/2 makes its ends full
        // half circles.
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getPaddingTop() + h);
        paint.setColor(checked ? Color.parseColor("#4CD964") : Color.parseColor("#E4E4E4"));
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        // The knob radius is 2 dp less than half the height, leaving a 2 dp ring of track around
        // it: h = 28 dp gives a 12 dp radius, centred 14 dp from the track's end.
        float r = h / 2 - dp(2);
        float cx = checked ? track.right - h / 2 : track.left + h / 2;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), r, paint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current state returns early, so there is no redraw and the listener hears
        // only real changes.
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
        // The listener fires for setChecked calls from code as well as for taps.
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
