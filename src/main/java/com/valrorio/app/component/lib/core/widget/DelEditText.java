/*
 * An EditText that always shows an optional left drawable and, while it has focus and holds text,
 * a clear icon on the right; lifting a finger over the right edge clears the text. Focus changes
 * go through one internal listener set on the superclass, which updates the drawables and then
 * forwards to any listener the caller set, and a text watcher refreshes the icon after each edit
 * while focused. It also offers a short horizontal shake animation.
 */
package com.valrorio.app.component.lib.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.valrorio.app.component.lib.core.R;

/**
 * 自定义带删除文本按钮的EditText
 */
public class DelEditText extends AppCompatEditText {
    /**
     * Clear icon drawn on the right; it comes from the right_img attribute, or the login_delete
     * drawable when that attribute is absent.
     */
    private Drawable imgAble;
    private Context mContext;
    /**
     * Left drawable from the left_img attribute; it may be null, and it is passed as the left
     * drawable in every drawable update.
     */
    private Drawable imgInable;
    private static final String TAG = "DelEdit";
    /**
     * Mirrors focus as seen by the internal focus listener; touch clearing is ignored while it is
     * false.
     */
    private boolean isFocus = false;

    public DelEditText(Context context) {
        super(context);
        mContext = context;
        init(context, null);
    }

    public DelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    public DelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    /**
     * Caller's listener, called after the internal focus handling has updated the drawables.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener;

    private void init(Context context, AttributeSet attrs) {
        // Registered on super because this class overrides setOnFocusChangeListener to only store
        // the caller's listener, so the drawable logic cannot be replaced.
        super.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isFocus = true;
                    setDrawable();
                } else {
                    isFocus = false;
                    // Losing focus hides the clear icon even when text remains.
                    setCompoundDrawablesWithIntrinsicBounds(imgInable, null, null, null);
                }
                if (mOnFocusChangeListener != null) {
                    mOnFocusChangeListener.onFocusChange(v, hasFocus);
                }

            }
        });

        // The one-argument constructor passes null attrs, so both drawables fall back to defaults.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DelEditText);
            imgAble = ta.getDrawable(R.styleable.DelEditText_right_img);
            imgInable = ta.getDrawable(R.styleable.DelEditText_left_img);
            ta.recycle();
        }
        // The 5dp drawable padding is set only when the default clear icon is used.
        if (imgAble == null) {
            imgAble = mContext.getResources().getDrawable(
                    R.drawable.login_delete);
            setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_5));
        }
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set from code while unfocused does not make the clear icon appear.
                if (hasFocus()) {
                    setDrawable();
                }
            }
        });
        // Start with only the left drawable; the clear icon appears after focus is gained with
        // text present.
        this.setCompoundDrawablesWithIntrinsicBounds(imgInable, null,
                null, null);
    }

    /**
     * 设置删除图片
     */
    private void setDrawable() {
        // With empty text there is nothing to clear, so the right icon is removed.
        if (length() < 1) {
            this.setCompoundDrawablesWithIntrinsicBounds(imgInable, null,
                    null, null);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(imgInable, null,
                    imgAble, null);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        /*
         * 获得焦点时,若手指抬起的屏幕坐标落在控件右侧100像素的区域内(区域整体下移25像素),
         * 则视为点击了删除图标,清空文本
         */
        if (imgAble != null && event.getAction() == MotionEvent.ACTION_UP&&isFocus) {
            // The hit area is the right 100 px of the visible rect moved down 25 px; with
            // right=1000, top=200, bottom=300 it is x 900–999, y 225–324, because Rect.contains
            // excludes the right and bottom edges.
            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            rect.left = rect.right - 100;
            rect.top = rect.top + 25;
            rect.bottom = rect.bottom + 25;
            if (rect.contains(eventX, eventY)) {
                setText("");
            }
        }
        // The event always reaches the superclass, so cursor and focus handling still run after a
        // clear.
        return super.onTouchEvent(event);
    }

    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * 设置晃动动画  达到晃动的效果
     */
    public void setShakeAnimation(){
        // Two cycles over 300 ms, each about 150 ms.
        this.startAnimation(shakeAnimation(2));
    }

    /**
     * 晃动动画
     * @param counts 300毫秒内晃动的次数
     */
    public static Animation shakeAnimation(int counts){
        // CycleInterpolator maps progress onto a sine wave from -1 to 1, so the view swings
        // between -10 and +10 px along x, counts times within 300 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(300);
        return translateAnimation;
    }

    /**
     * This hides the platform method: the listener is only stored and is called from the internal
     * focus listener.
     */
    public void setOnFocusChangeListener(OnFocusChangeListener  mOnFocusChangeListener){
        this.mOnFocusChangeListener=mOnFocusChangeListener;
    }
}
