/*
 * A variant of LineViewEdit whose content field is a DelEditText instead of a plain EditText. The
 * constructors pass straight through, and only the factory method differs.
 */
package com.valrorio.app.component.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class LineViewClearEdit extends LineViewEdit {
    public LineViewClearEdit(Context context) {
        super(context);
    }

    public LineViewClearEdit(Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

    public LineViewClearEdit(Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps focusable-in-touch-mode on, as LineViewEdit's factory does, so the field still takes
     * focus on touch.
     */
    @Override
    protected android.widget.EditText createContentTextView(Context context,
            int defStyleAttr) {

        DelEditText editText = new DelEditText(context, null, defStyleAttr);
        editText.setFocusableInTouchMode(true);
        return editText;
    }

}
