/*
 * A TextView with two looks, white text on a red background when selected and red text on a white
 * background otherwise, tracked by its own flag. Every constructor applies the unselected look;
 * setSelected stores the flag and restyles the view, and getSelected reads the flag back.
 */
package com.valrorio.app.component.qa.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valrorio.app.component.qa.R;

@SuppressLint("AppCompatCustomView")
public class TagView extends TextView {

    /**
     * getSelected reads this flag rather than View's own selected state, because the override
     * below does not pass the value on to super.
     */
    private boolean isSelected;
    private Context context;

    public TagView(Context context) {
        super(context);
        this.context = context;
        setSelectedDrawable(isSelected);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setSelectedDrawable(isSelected);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setSelectedDrawable(isSelected);
    }

    /**
     * 根据选中状态设置文字颜色和背景
     */
    @SuppressLint("NewApi")
    private void setSelectedDrawable(boolean isSelected) {
        if (isSelected) {
            // Context.getColor exists from API 23; the NewApi suppression above covers that call.
            setTextColor(context.getColor(R.color.white));
            setBackgroundResource(R.drawable.qa_red_solid_btn_bg);
        } else {
            setTextColor(context.getColor(R.color.text_normal_red));
            setBackgroundResource(R.drawable.qa_white_solid_btn_bg);
        }
    }

    /**
     * 记录选中状态并刷新样式
     */
    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
        setSelectedDrawable(this.isSelected);
    }

    public boolean getSelected() {
        return this.isSelected;
    }
}
