/*
 * A title bar that builds its whole child tree in code inside a RelativeLayout. The init block
 * starts from hardcoded defaults, lets the NavigationBar styled attributes that are present
 * override them, and then calls initView. initView reads those fields once to create a 48dp row
 * holding an optional back button, a centred bold title, a right-side image, two right text views,
 * a collect CheckBox and an optional bottom divider. After construction, the public setters only
 * forward to the created child views.
 */
package com.valrorio.app.component.map.view

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.valrorio.app.component.map.R

/**
 * 自定义头部导航栏
 */
class NavigationBar @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Created only when backArrowVisiable is true, as is back. setBackVisiable and
     * setBackClickListener dereference them with !!, so call them only on a bar whose arrow is
     * shown.
     */
    private var backImageView: ImageView? = null
    // 标题
    lateinit var titleTextView: TextView
    // 右侧图标
    lateinit var rightImageView: ImageView
    // 右文字按钮
    lateinit var rightTextView: TextView
    lateinit var right2TextView: TextView

    private var titleText: String? = ""

    private var rightText: String? = ""
    /**
     * Read once in initView. Assigning it later does not change the view; setRight2Text updates
     * the text instead.
     */
    var right2Text1: String? = ""
    private var titleColor: Int
    private val rightColor: Int
    private var titleTextSize: Int
    private var backgroundColor: Int
    private var backArrowVisiable: Boolean = false
    private var showBackground: Boolean = false
    /**
     * Only consulted while initView runs, so setting it after construction has no visible effect.
     */
    var bottomBorder: Boolean = true
    private var rightImage: Drawable? = null
    private var rightTextDrawable: Drawable? = null
    private var backImage: Drawable? = null
    /**
     * Zero means "no tint" (see the check in initView). The init block sets it to black unless the
     * attribute overrides it.
     */
    private var leftButtonTint: Int = 0
    private var back: LinearLayout? = null
    private var collectResource: Drawable? = null
    lateinit var collectView: CheckBox


    init {

        // defStyle is passed as the default style attribute and 0 as the style resource. The array
        // is recycled only after the loop has read everything.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.NavigationBar, defStyle, 0)
        // Defaults are assigned before the loop so that only attributes written in XML or the
        // style replace them. For example, 18sp becomes about 54px at a scaled density of 3.
        titleColor = resources.getColor(R.color.text_primary)
        rightColor = resources.getColor(R.color.defaultColor)
        titleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics).toInt()
        backgroundColor = resources.getColor(R.color.white)
        leftButtonTint = resources.getColor(R.color.black)
        backArrowVisiable = true
        showBackground = true
        val attrCount = typedArray.indexCount
        // indexCount covers only the attributes actually set, so the fallback values below apply
        // only when a present attribute cannot be resolved.
        for (i in 0 until attrCount) {
            val attr = typedArray.getIndex(i)
            if (attr == R.styleable.NavigationBar_titleText) {
                titleText = typedArray.getString(attr)
            } else if (attr == R.styleable.NavigationBar_collectResource) {
                collectResource = typedArray.getDrawable(attr)
            } else if (attr == R.styleable.NavigationBar_titleTextColor) {
                // -0x1 is the ARGB int for opaque white.
                titleColor = typedArray.getColor(attr, -0x1)
            } else if (attr == R.styleable.NavigationBar_titleTextSize) {
                // getDimensionPixelSize turns an sp or dp value into whole pixels. The 16sp
                // fallback differs from the 18sp default set above.
                titleTextSize = typedArray.getDimensionPixelSize(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f,
                        resources.displayMetrics).toInt())
            } else if (attr == R.styleable.NavigationBar_rightButton) {
                rightImage = typedArray.getDrawable(attr)
            } else if (attr == R.styleable.NavigationBar_rightTextDrawable) {
                rightTextDrawable = typedArray.getDrawable(attr)
            } else if (attr == R.styleable.NavigationBar_backgroundColor) {
                backgroundColor = typedArray.getColor(attr, -0x1)
            } else if (attr == R.styleable.NavigationBar_backArrowVisiable) {
                backArrowVisiable = typedArray.getBoolean(attr, true)
            } else if (attr == R.styleable.NavigationBar_rightText) {
                rightText = typedArray.getString(attr)
            } else if (attr == R.styleable.NavigationBar_right2Text) {
                right2Text1 = typedArray.getString(attr)
            } else if (attr == R.styleable.NavigationBar_backButton) {
                backImage = typedArray.getDrawable(attr)
            } else if (attr == R.styleable.NavigationBar_bottomBorder) {
                bottomBorder = typedArray.getBoolean(attr, true)
            } else if (attr == R.styleable.NavigationBar_leftButtonTint) {
                // A fallback of 0 makes initView skip the tint.
                leftButtonTint = typedArray.getColor(attr, 0)
            } else if (attr == R.styleable.NavigationBar_showBackground) {
                showBackground = typedArray.getBoolean(attr, true)
            }
        }

        // 未指定时使用默认返回图标
        if (backImage == null) {
            // With this default, backImage is never null by the time initView runs, so only
            // backArrowVisiable decides whether the back area is built.
            backImage = resources.getDrawable(R.drawable.ic_arrow_back_white_24dp)
        }
        typedArray.recycle()
        // Must come after the attribute loop and recycle, because initView consumes the fields
        // filled above.
        initView(context)
    }

    private fun initView(context: Context) {
        val mainLayout = RelativeLayout(context)
        val mainLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(48f))
        mainLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM)
        mainLayout.layoutParams = mainLayoutParams

        // 返回区
        if (backImage != null && backArrowVisiable) {
            // The 25dp-wide icon sits in a LinearLayout padded 15dp on both sides, giving a touch
            // area about 55dp wide. On a density of 2, 15dp becomes 30px.
            val imgParams = RelativeLayout.LayoutParams(dpToPxInt(context, 25f), RelativeLayout.LayoutParams.MATCH_PARENT)
            imgParams.addRule(RelativeLayout.ALIGN_LEFT)
            imgParams.addRule(RelativeLayout.CENTER_VERTICAL)
            backImageView = ImageView(context)
            backImageView!!.setImageDrawable(backImage)
            backImageView!!.scaleType = ImageView.ScaleType.CENTER_INSIDE

            val back_params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            back_params.addRule(RelativeLayout.ALIGN_LEFT)
            back_params.addRule(RelativeLayout.CENTER_VERTICAL)
            back = LinearLayout(context)
            back!!.setPadding(dpToPxInt(context, 15f), 0, dpToPxInt(context, 15f), 0)
            // The default action casts the constructor's context to Activity and finishes it, so
            // the bar needs an Activity context unless setBackClickListener replaces this
            // listener.
            back!!.setOnClickListener { (context as Activity).finish() }
            back!!.addView(backImageView, imgParams)
            // imageTintList exists only from API 21, so older devices show the drawable untinted.
            if (leftButtonTint != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                backImageView!!.imageTintList = ColorStateList.valueOf(leftButtonTint)
            }
            mainLayout.addView(back, back_params)
        }

        // 标题
        titleTextView = TextView(context)
        titleTextView.ellipsize = TextUtils.TruncateAt.END
        titleTextView.setSingleLine()
        titleTextView.maxLines = 1
        // setEms fixes the width at 15 ems. Together with the single line and END ellipsize, a
        // long title is cut with "…" instead of wrapping.
        titleTextView.setEms(15)
        titleTextView.text = titleText
        titleTextView.setTextColor(titleColor)
        // titleTextSize is already in pixels with the font scale applied, so it is set as px.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        titleTextView.typeface = Typeface.DEFAULT_BOLD
        val mTitleTextPaint = titleTextView.paint //得到使用该TextView的画笔
        // Fake bold is layered on the bold typeface to thicken the glyphs further.
        mTitleTextPaint.isFakeBoldText = true //设置中粗


        titleTextView.gravity = Gravity.CENTER
        val textParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        textParams.leftMargin = ConvertUtils.dp2px(85f)
        textParams.rightMargin = ConvertUtils.dp2px(85f)
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainLayout.addView(titleTextView, textParams)

        // 顶部栏右侧图标
        rightImageView = ImageView(context)
        val typedValue = TypedValue()
        rightImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val imageParams = RelativeLayout.LayoutParams(dpToPxInt(context, 25f), dpToPxInt(context, 25f))
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        // setMargins takes raw pixels, not dp, so these gaps vary with density: 45px is 15dp at
        // density 3 but 30dp at density 1.5. The collect CheckBox uses the same 45px and rule, so
        // it occupies the same spot as this image.
        imageParams.setMargins(0,0,45,0)
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL)
        mainLayout.addView(rightImageView, imageParams)
        if (rightImage != null) {
            rightImageView.setImageDrawable(rightImage)
        }

        rightTextView = TextView(context)
        // rightText defaults to an empty string, so the text is only applied when the attribute
        // supplied something.
        if (rightText!!.isNotEmpty()) {
            rightTextView.text = rightText
        }
        rightTextView.setTextColor(rightColor)
        val rightParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        // 25px from the right edge, while the second text view sits at 155px, placing it further
        // left.
        rightParams.setMargins(0,0,25,0)
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL)

        if (rightTextDrawable != null) {
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum
            // size is used as its bounds.
            rightTextDrawable!!.setBounds(0, 0, rightTextDrawable!!.minimumWidth, rightTextDrawable!!.minimumHeight) //位置布局
            rightTextView.setCompoundDrawables(rightTextDrawable, null,
                    null, null)
            rightTextView.compoundDrawablePadding = ConvertUtils.dp2px(8f)
            rightTextView.gravity = Gravity.CENTER
        }
        mainLayout.addView(rightTextView, rightParams)


        //第二个tex
        right2TextView = TextView(context)
        if (right2Text1!!.isNotEmpty()) {
            right2TextView.text = right2Text1
        }
        right2TextView.setTextColor(rightColor)
        val right2Params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        right2Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        right2Params.setMargins(0,0,155,0)
        right2Params.addRule(RelativeLayout.CENTER_VERTICAL)

        mainLayout.addView(right2TextView, right2Params)

        //需要用到的  展示收藏状态
        collectView = CheckBox(context)
        // Clearing the button drawable removes the standard check box graphic. Without
        // collectResource the CheckBox shows nothing until setCollectResource is called.
        if (collectResource != null) {
            // 自定义样式
            collectView.buttonDrawable = collectResource
        } else {
            // 去掉样式
            collectView.buttonDrawable = null
        }
        val collectParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        collectParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        collectParams.setMargins(0,0,45,0)
        collectParams.addRule(RelativeLayout.CENTER_VERTICAL)
        mainLayout.addView(collectView, collectParams)

        // 底部横线
        val bottomLineView = View(context)
        // 设置横线的颜色
        bottomLineView.setBackgroundColor(context.resources.getColor(R.color.divider))
        // The divider height is 2 raw pixels, not dp.
        val bottomParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2)
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        if (bottomBorder) {
            mainLayout.addView(bottomLineView, bottomParams)
        }
        addView(mainLayout)
        // Paints the bar in backgroundColor (white unless set) when showBackground is set.
        if (showBackground) {
            // When showBackground is false, whatever background the XML or theme gave the view is
            // left in place.
            this.setBackgroundColor(backgroundColor)
        }

    }

    // 设置收藏view的listener
    fun setCollectCheckChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        collectView.setOnCheckedChangeListener(listener)
    }

    /**
     * Setting the checked state also fires any listener registered through
     * setCollectCheckChangeListener.
     */
    fun setCollectChecked(isChecked: Boolean) {
        collectView.isChecked = isChecked
    }

    /**
     * Takes a drawable resource id and replaces any drawable chosen at construction.
     */
    fun setCollectResource(newRestId: Int) {
        collectView.setButtonDrawable(newRestId)
    }

    fun setRightImageView(newRestId: Int) {
        rightImageView.setImageResource(newRestId)
    }

    fun setRightImgClickListener(clickListener: View.OnClickListener) {
        rightImageView.setOnClickListener(clickListener)
    }

    fun setRightTextClickListener(clickListener: View.OnClickListener) {
        rightTextView.setOnClickListener(clickListener)
    }

    fun setRight2TextClickListener(clickListener: View.OnClickListener) {
        right2TextView.setOnClickListener(clickListener)
    }

    fun setBackClickListener(clickListener: View.OnClickListener) {
        back!!.setOnClickListener(clickListener)
    }

    /**
     * Updates both the field and the view, so getRightText stays consistent. setRight2Text and
     * setTitleText change only the views.
     */
    fun setRightText(text: String) {
        this.rightText = text
        rightTextView.text = text
    }

    fun getRightText(): String? {
        return rightText
    }

    fun setRight2Text(text: String) {
        right2TextView.text = text
    }

    fun setBackVisiable(visiable: Int) {
        // Changes only the icon's visibility. The padded back container stays in place and keeps
        // receiving clicks.
        backImageView!!.visibility = visiable
    }

    fun setTitleText(text: String) {
        titleTextView.text = text
    }

    /**
     * The single-argument setTextSize treats the value as sp, unlike the px size applied in
     * initView.
     */
    fun setTitleTextSize(size: Float) {
        // The size is in sp.
        titleTextView.setTextSize(size)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Returns the size part of the spec whatever its mode, e.g. an AT_MOST spec of 1080 yields
     * 1080.
     */
    fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        return MeasureSpec.getSize(measureSpec)
    }

    fun dpToPxInt(context: Context, dp: Float): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel: 25dp at density 1.5 is 37.5,
        // which becomes 38.
        return (dpToPx(context, dp) + 0.5f).toInt()
    }

    fun dpToPx(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

    /**
     * The inverse of dpToPx, without rounding.
     */
    fun pxToDp(context: Context, px: Float): Float {
        return px / context.resources.displayMetrics.density
    }
}
