/*
 * Draws a horizontal two-thumb range slider and turns the thumb positions into a price range from
 * 0 to 29900. init fixes the track ends from the screen width. On touch-down, onTouchEvent picks a
 * thumb by testing the hit rects that onDraw last built. While moving, it clamps the chosen thumb,
 * calls calculationPrice, reports the result to TwoWaySeekListener and posts a redraw. onDraw
 * rebuilds the thumb centers and hit rects from the line positions before painting, so the view
 * must be drawn once before touches can be tested.
 */
package com.valrorio.app.component.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.lib.core.utils.DpUtils;
import com.valrorio.app.lib.log.Logs;

public class TwoWaySeekView extends View {

    private Paint mBaseLinePaint;
    private Paint mSelectLinePaint;

    private Paint mOutCirclePaint;
    private Paint mInnerCirclePaint;
    /**
     * Ring stroke width; it is also counted twice in the minimum gap kept between the two thumbs.
     */
    private int mOutCircleStrokeWidth = 4;

    private Paint mTextPaint;

    private Rect mMinRect;
    private Rect mMaxRect;

    /**
     * Fixed label strings passed to drawText and logged by calculationPrice; nothing in this class
     * reassigns them.
     */
    private String maxPrice = "无限";
    private String minPrice = "0";

    /**
     * b_radius is the outer ring radius and the hit-rect half width. With a 4 px stroke centred on
     * radius 30, the ring spans 28 to 32, so the white fill of radius 28 meets its inner edge.
     */
    private int b_radius = 30;
    private int s_radius = 28;

    /**
     * The defaults 60 and 770 are replaced in init; the Min and Max variants hold the fixed track
     * ends, the others the current thumb line positions.
     */
    private int minLinePostionX = 60;
    private int minLineMinPositonX = 60;

    private int minCirclePostionX = minLinePostionX + b_radius / 2;

    private int maxLinePostionX = 770;
    private int maxLineMaxPostionX = 770;

    private int maxCirclePostionX = maxLinePostionX - b_radius / 2;

    /**
     * Set on touch-down when the touch lands in a thumb's hit rect and cleared on up or cancel;
     * the two checks are independent, so overlapping rects can set both.
     */
    private boolean minEnableMove = false;
    private boolean maxEnableMove = false;

    private int mGrayStartX = 0;
    private int mGrayEndX = 0;

    //最大有效线段长度
    private int mValidMaxLine = 0;

    /**
     * Current range values; a max of 29900 is reported to the listener as the same label text held
     * in maxPrice instead of a number.
     */
    private long mMaxPrice = 29900;
    private long mMinPrice = 0;

    public TwoWaySeekView(Context context) {
        this(context, null);
    }

    public TwoWaySeekView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoWaySeekView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Track ends sit 26dp plus 30 px in from each screen edge; the geometry uses the screen
        // width, not the view's measured width.
        maxLineMaxPostionX = DpUtils.screnWidth()-DpUtils.dp2px(26)-30;
        minLineMinPositonX = DpUtils.dp2px(26)+30;

        maxLinePostionX = maxLineMaxPostionX;
        minLinePostionX = minLineMinPositonX;

        // The gray bar reaches 30 px past each end, so it starts exactly at dp2px(26) from each
        // edge.
        mGrayStartX = minLinePostionX - 30;
        mGrayEndX = maxLinePostionX + 30;

        // Equals maxLineMaxPostionX minus minLineMinPositonX, the full track span: with a 1080 px
        // screen and dp2px(26) of 78, the ends are 108 and 972 and the span is 864.
        mValidMaxLine = DpUtils.screnWidth()-DpUtils.dp2px(26)*2-60;

        mBaseLinePaint = new Paint();
        mBaseLinePaint.setColor(getResources().getColor(R.color.text_normal_gary));
        mBaseLinePaint.setAntiAlias(true);
        mBaseLinePaint.setStrokeWidth(30);
        mBaseLinePaint.setStrokeCap(Paint.Cap.ROUND);

        mSelectLinePaint = new Paint();
        mSelectLinePaint.setColor(getResources().getColor(R.color.text_normal_red));
        mSelectLinePaint.setAntiAlias(true);
        mSelectLinePaint.setStrokeWidth(30);
        mSelectLinePaint.setStrokeCap(Paint.Cap.ROUND);

        mOutCirclePaint = new Paint();
        mOutCirclePaint.setColor(getResources().getColor(R.color.text_normal_red));
        mOutCirclePaint.setAntiAlias(true);
        mOutCirclePaint.setStyle(Paint.Style.STROKE);
        mOutCirclePaint.setStrokeWidth(mOutCircleStrokeWidth);

        mInnerCirclePaint = new Paint();
        mInnerCirclePaint.setColor(getResources().getColor(R.color.white));
        mInnerCirclePaint.setAntiAlias(true);
        mInnerCirclePaint.setStyle(Paint.Style.FILL);


        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(getResources().getColor(R.color.text_normal_black));
        mTextPaint.setTextSize(34);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int downx = (int) event.getX();
                int downy = (int) event.getY();

                // These hit rects come from the most recent onDraw.
                if (mMaxRect.contains(downx, downy)) {
                    maxEnableMove = true;
                    Log.d("dwdwdwdwd", "可以滑动右边圆圈");
                } else {
                    Log.d("dwdwdwdwd", "不能滑动右边圆圈");
                }
                if (mMinRect.contains(downx, downy)) {
                    minEnableMove = true;
                    Log.d("dwdwdwdwd", "可以滑动左边圆圈");
                } else {
                    Log.d("dwdwdwdwd", "不能滑动左边圆圈");
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getX();

                Log.d("wdwdwdwdwdw", "moveX:" + moveX);

                if (minEnableMove) {
                    // Keeps the left thumb between the left track end and a point 83 px (60 + 15 +
                    // 8) left of the right line position, e.g. 889 when the right thumb sits at
                    // 972.
                    if (moveX <= minLineMinPositonX) {
                        moveX = minLineMinPositonX;
                        mMinPrice=0;
                    }
                    if (moveX >= maxLinePostionX-b_radius*2-b_radius/2-mOutCircleStrokeWidth*2) {
                        moveX = maxLinePostionX-b_radius*2-b_radius/2-mOutCircleStrokeWidth*2;
                        mMinPrice=mMaxPrice;
                    }
                    minLinePostionX =moveX;
                    // calculationPrice recomputes both prices from the positions, replacing the
                    // values set in the clamp branches.
                    calculationPrice();
                    if (listener != null) {
                        // The listener receives the min as a number and the max as the label text
                        // when it equals 29900.
                        String canshu=mMaxPrice==29900?"无限":String.valueOf(mMaxPrice);
                        listener.twoWayChanged(String.valueOf(mMinPrice), canshu);
                    }
                }
                if (maxEnableMove) {
                    // Mirror of the left clamp: the right thumb stays at most at the right track
                    // end and at least 83 px right of the left line position.
                    if (moveX >= maxLineMaxPostionX) {
                        moveX = maxLineMaxPostionX;
                        mMaxPrice=29900;
                    }
                    if (moveX <= minLinePostionX+b_radius*2+b_radius/2+mOutCircleStrokeWidth*2) {
                        moveX = minLinePostionX+b_radius*2+b_radius/2+mOutCircleStrokeWidth*2;
                        mMaxPrice=mMinPrice;
                    }
                    maxLinePostionX =moveX;
                    calculationPrice();

                    if (listener != null) {
                        String canshu=mMaxPrice==29900?"无限":String.valueOf(mMaxPrice);
                        listener.twoWayChanged(String.valueOf(mMinPrice), canshu);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                maxEnableMove = false;
                minEnableMove = false;

                break;
            default:
                break;
        }
        // Redraws after every event; returning true keeps the whole gesture coming to this view,
        // so MOVE events arrive.
        postInvalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Thumb centers sit 15 px inside the line ends. The hit rects are rebuilt here so touch
        // tests follow the thumbs: each is a 60 px wide box from y 0 to 90 around its center.
        maxCirclePostionX = maxLinePostionX - b_radius / 2;
        minCirclePostionX = minLinePostionX + b_radius / 2;

        mMinRect = new Rect(minCirclePostionX - b_radius, 0, minCirclePostionX + b_radius, 60 + b_radius);
        mMaxRect = new Rect(maxCirclePostionX - b_radius, 0, maxCirclePostionX + b_radius, 60 + b_radius);

        drawLine(canvas);
        drawCircle(canvas);
        drawText(canvas, minPrice, maxPrice);
    }

    private void drawLine(Canvas canvas){
        // The gray full track is drawn first and the red selected segment on top, both at y 60.
        canvas.drawLine(mGrayStartX,60,mGrayEndX,60, mBaseLinePaint);

        canvas.drawLine(minLinePostionX,60,maxLinePostionX,60, mSelectLinePaint);
    }
    private void drawCircle(Canvas canvas){
        // Rings are drawn before fills so the white discs cover the red segment under each thumb.
        canvas.drawCircle(minCirclePostionX, 60, b_radius, mOutCirclePaint);
        canvas.drawCircle(maxCirclePostionX, 60, b_radius, mOutCirclePaint);
        canvas.drawCircle(minCirclePostionX, 60, s_radius, mInnerCirclePaint);
        canvas.drawCircle(maxCirclePostionX, 60, s_radius, mInnerCirclePaint);
    }

    private void drawText(Canvas canvas,String minPrice,String maxPrice){

        Rect minRect = new Rect();
        String minText="";
        if(mMinPrice!=29900){
            minText=String.valueOf(mMinPrice)+"元";
        }
        minText="0";
        /**获取包含文本的矩形对象*/
        mTextPaint.getTextBounds(minText, 0, minText.length(), minRect);

        // Labels stay at the fixed track ends. Each is centered, using its measured text width, on
        // the resting thumb center 15 px inside the end, with its baseline at y 130.
        int minX=minLineMinPositonX+30/2-minRect.width()/2;
        /**向画布添加文本*/
        canvas.drawText(minText, minX, 130, mTextPaint);


        Rect maxRect = new Rect();
        String maxText="";
        if(mMaxPrice!=29900){
            maxText=String.valueOf(mMaxPrice)+"元";
        }
        maxText="无限";
        /**获取包含文本的矩形对象*/
        mTextPaint.getTextBounds(maxText, 0, maxText.length(), maxRect);
        int maxX=maxLineMaxPostionX-30/2-maxRect.width()/2;

        /**向画布添加文本*/
        canvas.drawText(maxText, maxX , 130, mTextPaint);
    }

    /**
     * 计算当前价格
     */
    private void calculationPrice(){


        // Positions map linearly onto 0 to 29900 over mValidMaxLine with integer truncation: with
        // ends 108 and 972 and a span of 864, a thumb at 540 gives (540-108)*29900/864 = 14950.
        // The exact ends snap to 0 and 29900.
        if (minLinePostionX == minLineMinPositonX) {
            mMinPrice = 0;
        } else {
            if (minPrice==maxPrice) {
                mMinPrice = mMaxPrice;
            } else {
               mMinPrice=(minLinePostionX-minLineMinPositonX)*29900/mValidMaxLine;
            }
        }
        if (maxLinePostionX == maxLineMaxPostionX) {
            mMaxPrice = 29900;
        } else {
            // When the right thumb is at its minimum gap, the max copies the min; otherwise it is
            // measured from the left track end, like the min.
            if (maxLinePostionX <= minLinePostionX+b_radius*2+b_radius/2+mOutCircleStrokeWidth*2) {
                mMaxPrice = mMinPrice;
            } else {
                    mMaxPrice = (maxLinePostionX - minLineMinPositonX) * 29900 / mValidMaxLine;
            }
        }
        Logs.d("dwdqdqwdqw","min:"+minPrice+",max:"+maxPrice);
    }

    private TwoWaySeekListener listener;

    public void setTwoWaySeekListener(TwoWaySeekListener listener) {
        this.listener = listener;
    }

    public interface TwoWaySeekListener {
        void twoWayChanged(String min, String max);
    }

    public void reset(){

        // Moves both thumbs back to the track ends and redraws; prices are not recomputed and the
        // listener is not called.
        maxLinePostionX=maxLineMaxPostionX;
        minLinePostionX=minLineMinPositonX;
        postInvalidate();
    }
}
