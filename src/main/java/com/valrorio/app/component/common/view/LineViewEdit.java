/*
 * Makes the LineViewText row editable by overriding the content factory to return an EditText and
 * narrowing getContentTextView to that type. setInputType also reapplies a fixed length limit each
 * time it changes the input type.
 */
package com.valrorio.app.component.common.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class LineViewEdit extends LineViewText {


    public LineViewEdit(Context context) {
        super(context);
    }

    public LineViewEdit(Context context,
            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineViewEdit(Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected android.widget.EditText createContentTextView(Context context,
            int defStyleAttr) {
        EditText editText = new EditText(context, null, defStyleAttr);
        editText.setFocusableInTouchMode(true);
        return editText;
    }

    /**
     * The cast holds only while createContentTextView, here or in a subclass, returns an EditText.
     * Any other widget fails with ClassCastException.
     */
    @Override
    public EditText getContentTextView() {
        return (android.widget.EditText) super.getContentTextView();
    }


    public void setInputType(int inputType) {
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 19);
        EditText contentTextView = getContentTextView();
        // setFilters replaces the existing filters, so every call resets the limit to 50
        // characters whatever was set before.
        InputFilter[] filters = { new InputFilter.LengthFilter(50) };
        contentTextView.setFilters(filters);
        if (contentTextView != null) {
            contentTextView.setInputType(inputType);
        }
    }

}
