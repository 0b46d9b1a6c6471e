/*
 * A text view that counts down in seconds. start builds an Android CountDownTimer from the stored
 * duration and interval. Each tick writes the remaining whole seconds plus a suffix as the text,
 * and the timer's end or a call to stop notifies the listener. The duration, time unit and suffix
 * XML attributes are read once during construction; the setters change what the next start uses.
 * Calling start again cancels the running timer first, so at most one timer drives the text.
 */
package com.valrorio.app.libs.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.concurrent.TimeUnit;

public class CountDownView extends AppCompatTextView {

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private OnCountDownListener onCountDownListener;
    private CountDownTimer timer;
    private long countDownDuration;
    /**
     * Milliseconds between ticks. At 10 ms the text is rewritten far more often than the seconds
     * value changes, and the setter rejects values that are not positive.
     */
    private long countDownInterval = 10;
    private String countDownSuffix;

    private void init(Context context, AttributeSet attrs) {
        // Views created in code have no attributes, so the duration stays 0 until
        // setCountDownDuration is called before start.
        if (attrs == null) return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);

        //三个属性标签为 cd(cd是CountDownView的简写),
        //时间长度：cdDuration, 时间单位：cdTimeUnit, 标签后缀：cdSuffix
        setCountDownDuration(typedArray.getInt(R.styleable.CountDownView_cdDuration, 0)
                , Unit.getUnit(typedArray.getInt(R.styleable.CountDownView_cdTimeUnit, Unit.MILLISECONDS.val)).timeUnit);
        // The suffix may be missing in XML; setCountDownSuffix turns null into an empty string.
        setCountDownSuffix(typedArray.getString(R.styleable.CountDownView_cdSuffix));

        // Recycling returns the TypedArray to the framework, so it must come after all reads.
        typedArray.recycle();
    }

    /**
     * 监听开始和结束
     *
     * @param onCountDownListener
     */
    public void setOnCountDownListener(OnCountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
    }

    /**
     * 设置倒计时长
     *
     * @param duration
     * @param timeUnit
     */
    public void setCountDownDuration(long duration, TimeUnit timeUnit) {
        if (timeUnit == null) {
            timeUnit = TimeUnit.MILLISECONDS;
        }
        // The value is stored in milliseconds, e.g. 90 with SECONDS becomes 90000, and toMillis
        // saturates at Long.MAX_VALUE on overflow. A running timer keeps the duration it started
        // with.
        countDownDuration = timeUnit.toMillis(duration);
    }

    /**
     * 每秒变化的间隔时间，默认是10
     *
     * @param countDownInterval 单位：毫秒
     */
    public void setCountDownInterval(long countDownInterval) {
        // Zero or negative intervals are ignored and the previous value is kept. A new value
        // applies only from the next start.
        if (countDownInterval <= 0) return;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 设置时间单位标签，比如}分{秒，这个分秒就是标签
     *
     * @param suffix
     */
    public void setCountDownSuffix(String suffix) {
        // Turning null into an empty string keeps a literal null out of the text. onTick reads
        // this field on every tick, so a change shows up in a running countdown.
        countDownSuffix = TextUtils.isEmpty(suffix) ? "" : suffix;
    }

    /**
     * 开始倒计时
     */
    @SuppressLint("DefaultLocale")
    public void start() {
        // Cancelling the old timer stops its ticks and keeps its onFinish from firing, so a
        // restart does not report a stop for the replaced run.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(countDownDuration, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are truncated and then incremented, so 2500 ms shows 3, 999 ms
                // shows 1 and exactly 2000 ms shows 3.
                long l = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
                setText(String.format("%d%s", l, countDownSuffix));
            }

            @Override
            public void onFinish() {
                // onFinish leaves the last tick's text in place; only a listener set at that
                // moment hears the stop.
                if (onCountDownListener != null) {
                    onCountDownListener.onCountDownStop();
                }
            }
        };
        timer.start();
        // Start is reported after the timer has begun, so a listener that calls stop here cancels
        // the new timer.
        if (onCountDownListener != null) {
            onCountDownListener.onCountDownStart();
        }
    }

    /**
     * 主动不想继续执行倒计时操作了，执行该方法立即返回主动取消倒计时
     */
    public void stop() {
        // Nulling the field makes a later stop skip the cancel. The listener is told of a stop
        // even when no timer was running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (onCountDownListener != null) {
            onCountDownListener.onCountDownStop();
        }
    }

    public interface OnCountDownListener {
        void onCountDownStart();

        void onCountDownStop();
    }

    /**
     * Maps the integer codes 1 to 5 of the cdTimeUnit attribute to TimeUnit values; the XML
     * default of 1 selects milliseconds.
     */
    private enum Unit {
        MILLISECONDS(TimeUnit.MILLISECONDS, 1),
        SECONDS(TimeUnit.SECONDS, 2),
        MINUTES(TimeUnit.MINUTES, 3),
        HOURS(TimeUnit.HOURS, 4),
        DAYS(TimeUnit.DAYS, 5);

        private TimeUnit timeUnit;
        private int val;

        Unit(TimeUnit unit, int val) {
            this.timeUnit = unit;
            this.val = val;
        }

        /**
         * Linear search over the five constants; a code with no match gives null.
         */
        public static Unit getUnit(int val) {
            for (Unit unit : Unit.values()) {
                if (unit.val == val) return unit;
            }
            return null;
        }
    }
}
