/*
 * Builds a one-row input field from an EditText and a title TextView that split the row's width
 * 5:3, then styles both from the LineApplyEdit XML attributes. The three-argument constructor
 * first runs addChilcView, which creates and adds the children through the overridable factory
 * methods. It then runs init, which reads the attributes and applies text, size, colour, padding,
 * hint, length limit and a numeric input type to those children. Callers reach the children
 * through the two getters, and setEnabled keeps both children in step with the row.
 */
package com.valrorio.app.component.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.component.common.R;

public class LineApplyEdit extends LinearLayout {

    private EditText mEditText;
    private TextView mTextView;

    public LineApplyEdit(Context context) {
        this(context, null);
    }

    public LineApplyEdit(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The children must exist before init styles them, so addChilcView runs first. The same
     * defStyleAttr is handed to the children and to the attribute lookup.
     */
    public LineApplyEdit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addChilcView(context, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }




    /**
     * Every attribute is read into a local and the TypedArray is recycled before any child is
     * touched, so nothing reads from it after recycle. Sizes are plain integers passed to
     * setTextSize, which treats them as sp, while padding values are passed on as raw pixels.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {


        final int DEFUALT_TITILE_TEXT_COLOR = Color.parseColor("#b4b4b4");
        final int DEFUALT_CONTENT_TEXT_COLOR = Color.parseColor("#b4b4b4");
        final int DEFUALT_HINT_TEXT_COLOR = Color.parseColor("#b4b4b4");
        final Boolean DEFUALT_FOCUSABLEINTOUCHMODE = true;

        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.LineApplyEdit, defStyleAttr, 0);


        //标题
        //文字
        String titleContent = attributes.getString(R.styleable.LineApplyEdit_line_title_text);
        //文字大小
        int titleTextSize = attributes.getInt(R.styleable.LineApplyEdit_line_title_size,12);
        //颜色
        int titleTextColor = attributes.getInteger(R.styleable.LineApplyEdit_line_title_color, DEFUALT_TITILE_TEXT_COLOR);

        // The uniform padding defaults to 10, so the four per-side title paddings are used only
        // when line_title_padding is set to 0 explicitly.
        int titlePadding = attributes.getInt(R.styleable.LineApplyEdit_line_title_padding,10);

        int titlePaddingBottom = attributes.getInt(R.styleable.LineApplyEdit_line_title_padding_bottom, 10);

        int titlePaddingLeft = attributes.getInt(R.styleable.LineApplyEdit_line_title_padding_left,10);

        int titlePaddingRight = attributes.getInt(R.styleable.LineApplyEdit_line_title_padding_right, 10);

        int titlePaddingTop = attributes.getInt(R.styleable.LineApplyEdit_line_title_padding_top,10);





        //内容

        //内容文字
        String contentText = attributes.getString(R.styleable.LineApplyEdit_line_content_text);
        //内容内容大小
        int contentTextSize = attributes.getInt(R.styleable.LineApplyEdit_line_content_size,12);
        //内容内容颜色
        int contentTextColor = attributes.getInteger(R.styleable.LineApplyEdit_line_content_color,Color.BLACK);

        int contentPadding = attributes.getInt(R.styleable.LineApplyEdit_line_content_padding, 10);
        int contentPaddingBottom = attributes.getInt(R.styleable.LineApplyEdit_line_content_padding_bottom, 10);
        int contentPaddingLeft = attributes.getInt(R.styleable.LineApplyEdit_line_content_padding_left, 10);
        int contentPaddingRight = attributes.getInt(R.styleable.LineApplyEdit_line_content_padding_right, 10);
        int contentPaddingTop = attributes.getInt(R.styleable.LineApplyEdit_line_content_padding_top, 10);

        //内容提示文字
        String contentHintText = attributes.getString(R.styleable.LineApplyEdit_line_content_hint);
        //内容提示大小
        int ContentHintSize = attributes.getInt(R.styleable.LineApplyEdit_line_content_hint_size,12);
        //内容提示字颜色
        int contentHintColor = attributes.getInteger(R.styleable.LineApplyEdit_line_content_hint_color, DEFUALT_HINT_TEXT_COLOR);
        //是否可编辑
        Boolean contentFocusableInTouchMode = attributes.getBoolean(R.styleable.LineApplyEdit_line_content_focusableInTouchMode, DEFUALT_FOCUSABLEINTOUCHMODE);
        //最大输入
        int contentMaxLength = attributes.getInt(R.styleable.LineApplyEdit_line_content_max_length,100);

        attributes.recycle();

        //标题
        mTextView.setText(titleContent);
        mTextView.setTextSize(titleTextSize);
        mTextView.setTextColor(titleTextColor);

        // Example: with line_title_padding unset, all four sides get 10 even if
        // line_title_padding_left is 30. With line_title_padding=0 and left 30, the title gets
        // 30,10,10,10 (left, top, right, bottom).
        if (titlePadding != 0) {
            mTextView.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
        } else {
            mTextView.setPadding(titlePaddingLeft, titlePaddingTop, titlePaddingRight, titlePaddingBottom);
        }

        //内容
        mEditText.setText(contentText);
        mEditText.setTextColor(contentTextColor);
        mEditText.setTextSize(contentTextSize);
        // The input type is set to numbers here whatever the attributes say, so callers that need
        // other input must change it through getmEditText().
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFocusableInTouchMode(contentFocusableInTouchMode);
        // LengthFilter caps the field at contentMaxLength characters (100 by default). setFilters
        // replaces any filters the EditText already had.
        InputFilter[] filters = {new InputFilter.LengthFilter(contentMaxLength)};
        mEditText.setFilters(filters);

        // Same rule as the title: the content's per-side paddings apply only when
        // line_content_padding is explicitly 0.
        if (contentPadding != 0) {
            mEditText.setPadding(contentPadding, contentPadding, contentPadding, contentPadding);
        } else {
            mEditText.setPadding(contentPaddingLeft, contentPaddingTop, contentPaddingRight, contentPaddingBottom);
        }

        //内容提示
        mEditText.setHint(contentHintText);
        mEditText.setHintTextColor(contentHintColor);
    }

    /**
     * Both children get width 0 with weights 5 and 3, so with the default horizontal orientation
     * they share the row 5:3. For example, an 800px row gives the edit 500px and the title 300px.
     * The edit is added first, so it comes before the title.
     */
    protected void addChilcView(Context context, int defStyleAttr) {

        LayoutParams contentLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 5);
        mEditText = createContentTextView(context, defStyleAttr);
        mEditText.setLayoutParams(contentLayoutParams);
        mEditText.setBackgroundResource(R.drawable.house_remark_shape);
        mEditText.setGravity(Gravity.CENTER);
        this.addView(mEditText);

        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 3);
        mTextView = createTitleTextView(context, defStyleAttr);
        mTextView.setLayoutParams(layoutParams);
        mTextView.setGravity(Gravity.CENTER);
        this.addView(mTextView);
    }

    /**
     * These factory hooks are called from the constructor before any subclass constructor body has
     * run, so an override must not rely on subclass fields.
     */
    protected TextView createTitleTextView(Context context, int defStyleAttr) {
        return new TextView(context, null, defStyleAttr);
    }

    protected EditText createContentTextView(Context context, int defStyleAttr) {
        return new EditText(context, null, defStyleAttr);
    }

    /**
     * Passes the enabled state to both children, which a ViewGroup does not do on its own.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mTextView.setEnabled(enabled);
        mEditText.setEnabled(enabled);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public EditText getmEditText() {
        return mEditText;
    }

    public TextView getmTextView() {
        return mTextView;
    }

}
