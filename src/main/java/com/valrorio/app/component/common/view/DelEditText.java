/*
 * EditText that shows a clear icon at its right end while it has focus and holds text, and empties
 * itself when a tap is released over that icon. Focus changes and text edits both feed
 * setDrawable, which picks the right drawable from the current length while the left one stays
 * fixed. Its own focus listener sits on the superclass, and setOnFocusChangeListener only stores
 * the caller's listener, which is chained after it.
 */
package com.valrorio.app.component.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.valrorio.app.component.common.R;

/**
 * 带删除功能的EditText
 * <p/>
 * 提供setShakeAnimation()方法
 */
public class DelEditText extends EditText {
    private static final String TAG = "DelEdit";
    /**
     * Clear icon drawn on the right; taken from the right_img attribute, else the login_delete
     * drawable, so it is non-null after init.
     */
    private Drawable imgAble;
    /**
     * Drawable kept on the left in every state; null when left_img is not given.
     */
    private Drawable imgInable;
    private Context mContext;
    /**
     * Mirrors focus as seen by the internal listener; tap clearing only acts while it is true.
     */
    private boolean isFocus = false;
    private OnFocusChangeListener mOnFocusChangeListener;

    public DelEditText(Context context) {
        super(context);
        mContext = context;

        init(context, null);
    }

    public DelEditText(Context context, AttributeSet attrs, int defStyle) {


        super(context, attrs, defStyle);
        mContext = context;
        init(context, attrs);
    }

    public DelEditText(Context context, AttributeSet attrs) {


        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {


        // Calls super because this class overrides setOnFocusChangeListener to just store the
        // caller's listener; going through the override would leave the built-in listener
        // uninstalled.
        super.setOnFocusChangeListener(new OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isFocus = true;
                    setDrawable();
                } else {
                    isFocus = false;
                    setCompoundDrawablesWithIntrinsicBounds(imgInable, null, null, null);

                }
                //让外部也可以使用OnFocusChangeListener


                if (mOnFocusChangeListener != null) {
                    mOnFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });


        // attrs is null only from the one-argument constructor, in which case imgInable stays
        // null.
        if (attrs != null) {
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.DelEditText);

            imgAble = mTypedArray.getDrawable(R.styleable.DelEditText_right_img);
            imgInable = mTypedArray.getDrawable(R.styleable.DelEditText_left_img);
            mTypedArray.recycle();
        }

        if (imgAble == null) {
            imgAble = mContext.getResources().getDrawable(R.drawable.login_delete);
        }

        addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // Text set while unfocused, such as from code, leaves the clear icon hidden until
                // focus returns.
                if (hasFocus()) {
                    setDrawable();
                }
            }
        });


        setCompoundDrawablesWithIntrinsicBounds(imgInable, null, null, null);

    }

    private void setDrawable() {


        if (length() < 1) {
            setCompoundDrawablesWithIntrinsicBounds(imgInable, null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(imgInable, null, imgAble, null);
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {


        // Acts only on the finger-up event and still passes every event to EditText, so cursor
        // placement and the normal edit behaviour keep working.
        if (null != imgAble && event.getAction() == MotionEvent.ACTION_UP) {
            if (isFocus) {

                int eventX = (int) event.getRawX();
                int eventY = (int) event.getRawY();
                Rect rect = new Rect();
                // Hit area is the view's on-screen rectangle cut to its rightmost 100 pixels and
                // moved down by 25; e.g. (0,200)-(600,300) becomes (500,225)-(600,325), so a
                // release at raw point (550,250) clears the text.
                getGlobalVisibleRect(rect);
                /* 添加偏移量 */
                rect.left = rect.right - 100;
                rect.top += 25;
                rect.bottom += 25;

                if (rect.contains(eventX, eventY)) {
                    setText("");
                }
            }
        }


        return super.onTouchEvent(event);


    }


    protected void finalize() throws Throwable {
        super.finalize();
    }


    /**
     * 为控件添加晃动效果
     */
    public void setShakeAnimation() {
        this.startAnimation(shakeAnimation(2));
    }


    /**
     * 晃动动画
     *
     * @param CycleTimes 晃动次数
     */
    public static Animation shakeAnimation(int CycleTimes) {
        // Moves the view 10 pixels right and back, with CycleInterpolator repeating that swing
        // CycleTimes times within 300 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(300);
        return translateAnimation;
    }


    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        mOnFocusChangeListener = l;
    }


}
