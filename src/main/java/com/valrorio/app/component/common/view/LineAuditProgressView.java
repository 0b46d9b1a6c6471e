/*
 * Draws one step of a horizontal audit progress bar: a filled circle with the step label inside, a
 * caption centred below it, and connector lines out to the left and right edges so neighbouring
 * views join into one bar. Its state comes from the AuditProgressView XML attributes read in init
 * and can be changed later through the setters, and onDraw reads all of it on every pass. When the
 * view is not given an exact size, onMeasure gives it an equal share of the screen width. The
 * static helpers convert between dp, sp and pixels using the display metrics.
 */
package com.valrorio.app.component.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.valrorio.app.component.common.R;

public class LineAuditProgressView extends View {

    private Paint paint;
    private boolean mIsCurrentComplete;
    private boolean mIsNextComplete;
    private boolean mIsFirstStep;
    private boolean mIsLastStep;
    private int stepCount;
    private int width;
    private int height;
    private int paddingTop;
    private String text="";
    private String mSteps="";
    private int textSize = 14;
    private int mStepsSize = 20;


    public LineAuditProgressView(Context context) {
        this(context, null);
    }

    public LineAuditProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineAuditProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // Defaults: all four flags false, two steps, caption size 14 and step label size 20.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AuditProgressView, defStyleAttr, 0);
        mIsCurrentComplete = attributes.getBoolean(R.styleable.AuditProgressView_apv_isCurrentComplete, false);
        mIsNextComplete = attributes.getBoolean(R.styleable.AuditProgressView_apv_isNextComplete, false);
        mIsFirstStep = attributes.getBoolean(R.styleable.AuditProgressView_apv_isFirstStep, false);
        mIsLastStep = attributes.getBoolean(R.styleable.AuditProgressView_apv_isLastStep, false);
        stepCount = attributes.getInteger(R.styleable.AuditProgressView_apv_stepCount,2);
        // getString returns null when the attribute is absent, so the "" defaults are kept then.
        text = attributes.getString(R.styleable.AuditProgressView_apv_text);
        mSteps = attributes.getString(R.styleable.AuditProgressView_apv_steps);
        if (text == null) text = "";
        if (mSteps == null) mSteps = "";
        textSize = attributes.getInteger(R.styleable.AuditProgressView_apv_text_size,14);
        mStepsSize = attributes.getInteger(R.styleable.AuditProgressView_apv_steps_size,20);
        attributes.recycle();

        paddingTop = dp2px(getContext(), 22);
        paint = new Paint();

    }

    /**
     * Only EXACTLY specs keep their size. AT_MOST and UNSPECIFIED fall back to the screen width
     * divided by stepCount and a height of 90dp. For example, a 1080px screen with stepCount 3
     * gives 360px, and at density 3 the height is 270px. stepCount must be non-zero whenever the
     * width is not EXACTLY.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : getDisplayMetrics(getContext()).widthPixels / stepCount,
                heightMode == MeasureSpec.EXACTLY ? heightSize : dp2px(getContext(), 90));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A completed step is blue, with radius 25 when the next step is still open and radius 20
        // when the next one is also complete. An open step is grey, and its radius equals
        // mStepsSize (20 by default), so mStepsSize sets both its circle and its label size.
        if (mIsCurrentComplete) {
            paint.setColor(Color.argb(255,16,77,255));
            if(!mIsNextComplete){
                canvas.drawCircle(getWidth()/2,getHeight()/2,25,paint);
            }else{
                canvas.drawCircle(getWidth()/2,getHeight()/2,20,paint);
            }

            paint.setColor(Color.WHITE);  //画笔设置为白色
            paint.setTextSize(mStepsSize);
            // x is the left edge of the text and y its baseline, so the label only sits roughly
            // centred when it is narrow, such as a single digit.
            canvas.drawText(mSteps, getWidth()/2-5, getHeight()/2+5, paint);
        }else{
            paint.setColor(Color.parseColor("#E4E4E4"));
            canvas.drawCircle(getWidth()/2,getHeight()/2,mStepsSize,paint);
            paint.setColor(Color.WHITE);  //画笔设置为白色
            paint.setTextSize(mStepsSize);
            canvas.drawText(mSteps, getWidth()/2-5, getHeight()/2+5, paint);
        }

        paint.setAntiAlias(true);
        width = getWidth();
        height = getHeight();

        String text1 = text ;
        TextPaint mtextPaint = new TextPaint();

        if (mIsCurrentComplete) {
            mtextPaint.setColor(Color.argb(255, 16, 77, 255));
        }else{
            mtextPaint.setColor(Color.parseColor("#E4E4E4"));
        }
        mtextPaint.setStyle(Paint.Style.FILL);
        // The caption is centred 70dp from the top, below the circle in the default 90dp height.
        // It wraps at 57dp, so extra lines grow up and down from that centre.
        Point centre1 = new Point(width / 2, dp2px(getContext(), 70));
        mtextPaint.setTextSize(sp2px(getContext(), textSize));
        textCenter(text1, mtextPaint, canvas, centre1, dp2px(getContext(), 57), Layout.Alignment.ALIGN_CENTER, 1, 0, false);

        // Each connector stops 8dp short of the centre so it does not run under the circle. The
        // 3px stroke set in both branches below replaces this 2dp width. The left line is skipped
        // on the first step and the right line on the last.
        paint.setStrokeWidth(dp2px(getContext(), 2));
        if (!mIsFirstStep) {
            if (mIsCurrentComplete) {
                paint.setStrokeWidth(3F);
                paint.setPathEffect(null);
                paint.setColor(Color.argb(255, 16, 77, 255));
            } else {
                paint.setStrokeWidth(3F);
                // The dash pattern is 4px on and 4px off, starting 3px into the pattern. The solid
                // branches clear the effect with setPathEffect(null) because the shared paint
                // keeps it between draws.
                PathEffect effect =new DashPathEffect(new float[]{4f,4f},3f);
                paint.setPathEffect(effect);
                paint.setColor(Color.parseColor("#E4E4E4"));
            }
            canvas.drawLine(0, height / 2, width / 2 - dp2px(getContext(), 8), height / 2, paint);
        }
        if (!mIsLastStep) {
            // The right connector is coloured by mIsNextComplete and the left one by
            // mIsCurrentComplete, so each line is blue only when the step it leads into is
            // complete.
            if (mIsNextComplete) {
                paint.setStrokeWidth(3F);
                paint.setPathEffect(null);
                paint.setColor(Color.argb(255, 16, 77, 255));
            }else{
                paint.setStrokeWidth(3F);
                PathEffect effect =new DashPathEffect(new float[]{4f,4f},3f);
                paint.setPathEffect(effect);
                paint.setColor(Color.parseColor("#E4E4E4"));
            }
            canvas.drawLine(width / 2 + dp2px(getContext(), 8), height / 2, width, height / 2, paint);
        }


    }

    /**
     * Lays the text out in a StaticLayout of fixedWidth, then translates the canvas so the
     * layout's centre lands on loc. save and restore keep that shift from affecting later drawing.
     * Example: loc.x 180 and a layout width of 171px give -85 + 180 = 95px on x.
     */
    private void textCenter(String text, TextPaint textPaint, Canvas canvas, Point loc,
                            int fixedWidth, Layout.Alignment align, float spacingMult, float spacingAdd, boolean includePad) {
        StaticLayout staticLayout = new StaticLayout(text, textPaint, fixedWidth, align, spacingMult, spacingAdd, includePad);
        canvas.save();
        canvas.translate(-staticLayout.getWidth() / 2 + loc.x, -staticLayout.getHeight() / 2 + loc.y);
        staticLayout.draw(canvas);
        canvas.restore();
    }


    /**
     * The setters only store values. A change shows only on the next redraw, such as after
     * invalidate(), and setStepCount affects the size only after the next measure pass.
     */
    public void setIsCurrentComplete(boolean mIsCurrentComplete) {
        this.mIsCurrentComplete = mIsCurrentComplete;
    }

    public void setIsNextComplete(boolean mIsNextComplete) {
        this.mIsNextComplete = mIsNextComplete;
    }

    public void setIsFirstStep(boolean mIsFirstStep) {
        this.mIsFirstStep = mIsFirstStep;
    }

    public void setIsLastStep(boolean mIsLastStep) {
        this.mIsLastStep = mIsLastStep;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setmSteps(String mSteps) {
        this.mSteps = mSteps;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }


    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. For example,
     * 22dp at density 2.75 is 60.5, plus 0.5 gives 61.0, which becomes 61.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = getDisplayMetrics(context).density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机屏幕分辨率像素转换DP
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = getDisplayMetrics(context).density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机屏幕分辨率像素转换SP
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2sp(Context context, float pxValue) {
        final float scale = getDisplayMetrics(context).scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机屏幕分辨率SP转换像素
     *
     * @param context
     * @param spValue
     * @return
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, so sp values grow with it while dp
        // values do not.
        final float fontScale = getDisplayMetrics(context).scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


}
