/*
 * Draws one step of a timeline by hand instead of with child views. makeLayouts wraps the text,
 * state and time into StaticLayouts at the current width, and both onMeasure and onDraw call it.
 * onMeasure sums the layout heights and gaps, and onDraw places the dot, connectors and text
 * blocks using those same offsets. Setters that change text or flags call changed, which asks for
 * both a new layout and a redraw.
 */
package com.valrorio.app.component.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.valrorio.app.component.common.R;

/**
 * One step of a vertical progress timeline: a dot on the left with connector lines to the step
 * above and below, and beside it the step's text, state and time, each wrapped to the width.
 * The current step's dot and text are blue; a connector is blue when the step it leads to is
 * complete, grey otherwise.
 */
public class AuditProgressView extends View {
    private static final int BLUE = Color.argb(255, 16, 77, 255);
    private static final int GREY = Color.parseColor("#E4E4E4");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint smallPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Picks the blue text, the blue 7dp dot (5dp grey otherwise), and the colour of the connector
     * above.
     */
    private boolean mIsCurrentComplete;
    /**
     * Sets only the colour of the connector below the dot.
     */
    private boolean mIsNextComplete;
    /**
     * The first step skips the connector above and the last step skips the one below.
     */
    private boolean mIsFirstStep;
    private boolean mIsLastStep;
    private int stepCount;
    private String text = "";
    private String mTime = "";
    private String mState = "";
    /**
     * Rebuilt on each measure and draw; the state and time layouts are null when their text is
     * empty.
     */
    private StaticLayout textLayout, stateLayout, timeLayout;

    public AuditProgressView(Context context) {
        this(context, null);
    }

    public AuditProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuditProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes, both flags are false, stepCount is 2 and the text size is 14sp.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AuditProgressView, defStyleAttr, 0);
        mIsCurrentComplete = a.getBoolean(R.styleable.AuditProgressView_apv_isCurrentComplete, false);
        mIsNextComplete = a.getBoolean(R.styleable.AuditProgressView_apv_isNextComplete, false);
        mIsFirstStep = a.getBoolean(R.styleable.AuditProgressView_apv_isFirstStep, false);
        mIsLastStep = a.getBoolean(R.styleable.AuditProgressView_apv_isLastStep, false);
        stepCount = a.getInteger(R.styleable.AuditProgressView_apv_stepCount, 2);
        String attrText = a.getString(R.styleable.AuditProgressView_apv_text);
        if (attrText != null) text = attrText;
        textPaint.setTextSize(sp(a.getInteger(R.styleable.AuditProgressView_apv_text_size, 14)));
        a.recycle();
        smallPaint.setTextSize(sp(12));
        paint.setStrokeWidth(dp(2));
    }

    private int textLeft() {
        return (int) dp(40);
    }

    private void makeLayouts(int width) {
        // The text column is the width minus the 40dp gutter and a 12dp right margin, at least 1
        // px; e.g. width 720 px at density 2 gives 720-80-24 = 616 px.
        int w = Math.max(1, width - textLeft() - (int) dp(12));
        textPaint.setColor(mIsCurrentComplete ? BLUE : Color.parseColor("#333333"));
        smallPaint.setColor(Color.parseColor("#999999"));
        textLayout = new StaticLayout(text, textPaint, w, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        stateLayout = TextUtils.isEmpty(mState) ? null : new StaticLayout(mState, smallPaint, w, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        timeLayout = TextUtils.isEmpty(mTime) ? null : new StaticLayout(mTime, smallPaint, w, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width falls back to the screen width, so the text still wraps at some
        // width.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        makeLayouts(width);
        // Height is 10dp top + text + 16dp bottom, plus each present small layout with a 4dp gap;
        // e.g. at density 2 with 40 px text and 24 px time: 20+40+32+24+8 = 124 px.
        int height = (int) dp(10) + textLayout.getHeight() + (int) dp(16);
        if (stateLayout != null) height += stateLayout.getHeight() + (int) dp(4);
        if (timeLayout != null) height += timeLayout.getHeight() + (int) dp(4);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilt at the laid-out width, which can differ from the width given in onMeasure.
        makeLayouts(getWidth());
        float cx = dp(20);
        // Centres the dot on the first text line however many lines wrap.
        float cy = dp(10) + textLayout.getLineBottom(0) / 2f;
        float r = mIsCurrentComplete ? dp(7) : dp(5);
        if (!mIsFirstStep) {
            paint.setColor(mIsCurrentComplete ? BLUE : GREY);
            // Connectors stop at the dot's edge (cy ± r), so the stroke never runs through the
            // dot.
            canvas.drawLine(cx, 0, cx, cy - r, paint);
        }
        if (!mIsLastStep) {
            paint.setColor(mIsNextComplete ? BLUE : GREY);
            // Runs to the bottom edge, where the next step's upper connector starts.
            canvas.drawLine(cx, cy + r, cx, getHeight(), paint);
        }
        paint.setColor(mIsCurrentComplete ? BLUE : GREY);
        canvas.drawCircle(cx, cy, r, paint);

        canvas.save();
        // The text offsets repeat the sums from onMeasure, so the blocks fit the measured height.
        canvas.translate(textLeft(), dp(10));
        textLayout.draw(canvas);
        canvas.translate(0, textLayout.getHeight() + dp(4));
        if (stateLayout != null) {
            stateLayout.draw(canvas);
            canvas.translate(0, stateLayout.getHeight() + dp(4));
        }
        if (timeLayout != null) {
            timeLayout.draw(canvas);
        }
        canvas.restore();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * New text or flags can change the height, so a layout pass is needed as well as a redraw.
     */
    private void changed() {
        requestLayout();
        invalidate();
    }

    public void setIsCurrentComplete(boolean isCurrentComplete) {
        mIsCurrentComplete = isCurrentComplete;
        changed();
    }

    public void setIsNextComplete(boolean isNextComplete) {
        mIsNextComplete = isNextComplete;
        changed();
    }

    public void setIsFirstStep(boolean isFirstStep) {
        mIsFirstStep = isFirstStep;
        changed();
    }

    public void setIsLastStep(boolean isLastStep) {
        mIsLastStep = isLastStep;
        changed();
    }

    /** The number of steps in the whole timeline. */
    public void setStepCount(int stepCount) {
        // Only stored, with no relayout or redraw.
        this.stepCount = stepCount;
    }

    public void setText(String text) {
        // Null is stored as empty; an empty state or time drops its whole row and gap.
        this.text = text == null ? "" : text;
        changed();
    }

    public void setmTime(String time) {
        mTime = time == null ? "" : time;
        changed();
    }

    public void setmState(String state) {
        mState = state == null ? "" : state;
        changed();
    }
}
