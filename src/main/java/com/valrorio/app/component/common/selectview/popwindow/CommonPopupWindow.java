/*
 * Builds a focusable PopupWindow from a layout resource. Builder collects the layout, the size, an
 * optional animation style, the outside-touch behaviour and a ViewInterface callback. create
 * inflates the layout, makes the window, applies the settings and then hands the inflated view to
 * the callback so it can bind child views. Each create call inflates a fresh view and returns a
 * new window, so one builder can make several windows.
 */
package com.valrorio.app.component.common.selectview.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 通用弹窗：由 Builder 设置布局、宽高、动画和是否点外部关闭，布局创建后交给 ViewInterface 绑定控件。
 */
public class CommonPopupWindow extends PopupWindow {

    /**
     * Private so windows are made only through Builder; the last super argument makes the window
     * focusable.
     */
    private CommonPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private Context context;
        private int layoutResId;
        /**
         * Passed straight to PopupWindow, so layout constants such as WRAP_CONTENT or MATCH_PARENT
         * work here; width and height stay 0 if never set.
         */
        private int width;
        private int height;
        /**
         * -1 means not set, and create then leaves the window's default animation.
         */
        private int animationStyle = -1;
        private ViewInterface listener;
        private boolean outsideTouchable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public CommonPopupWindow create() {
            // Inflated without a parent, so the root's own layout params are not applied; the
            // window size comes from width and height.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow window = new CommonPopupWindow(view, width, height);
            if (animationStyle != -1) {
                window.setAnimationStyle(animationStyle);
            }
            // A background is needed for touches outside to reach the window and close it.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setOutsideTouchable(outsideTouchable);
            if (!outsideTouchable) {
                // Keep outside taps from closing the focusable, touch-modal window.
                window.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Coordinates are relative to the content view, so a down event with x =
                        // -5, or with x equal to the view width, lies outside it.
                        final int x = (int) event.getX();
                        final int y = (int) event.getY();
                        // Returning true consumes the event, so outside taps never dismiss the
                        // window.
                        return event.getAction() == MotionEvent.ACTION_OUTSIDE
                                || (event.getAction() == MotionEvent.ACTION_DOWN
                                && (x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight()));
                    }
                });
            }
            if (listener != null) {
                // Runs after the window exists, with the same view the window shows, so child
                // views found here are the ones on screen.
                listener.getChildView(view, layoutResId);
            }
            return window;
        }
    }
}
