/*
 * Vertical header bar made of a status-bar spacer view above a Toolbar that holds a centered title
 * TextView. The constructors all run initView, which first reads the XML attributes into the
 * fields and then builds the children from those values. The setters update both the field and the
 * already built child, so they are only usable after construction. The back button's click is
 * routed through a listener field that is read at click time, so it can be set any time after
 * construction. Menu calls pass straight through to the inner Toolbar.
 */
package com.valrorio.app.component.lib.core.widget

import android.annotation.TargetApi
import android.content.Context
import android.support.annotation.MenuRes
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.valrorio.app.component.lib.core.R
import com.valrorio.app.component.lib.core.utils.StatusBarUtil

class TitleView : LinearLayout {

    /**
     * Opaque black in ARGB. The Int conversion keeps the bit pattern as a negative Int.
     */
    private var titleColor: Int = 0xff000000.toInt()
    /**
     * Pixels, not sp. It is applied with COMPLEX_UNIT_PX, and XML values come through
     * getDimensionPixelSize.
     */
    private var titleSize: Int = 20
    private var titleText: String? = ""
    private lateinit var statusBar: View
    private lateinit var titleView: TextView
    private lateinit var toolbar:Toolbar

    /**
     * Passed to StatusBarUtil together with the spacer view during initView.
     */
    private var keepStatus = true


    private var backClickListener: View.OnClickListener? = null
    private var backImg = R.drawable.ic_arrow_back_black_24dp
    /**
     * Read only in initView. setBackIcon later sets the icon even if this is false.
     */
    private var backVisible = true




    fun getStatusBar(): View {
        return statusBar
    }

    fun getTitleView():TextView{
        return titleView
    }

    fun setTitle(title: String?) {
        titleText = title
        titleView.text = title
    }

    fun setTitleColor(color: Int) {
        titleColor = color
        titleView.setTextColor(titleColor)
    }

    fun setTitleSize(size: Int) {
        titleSize = size
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
    }

    fun setBackClickListener(listener: View.OnClickListener?) {
        this.backClickListener = listener
    }

    /**
     * Takes a drawable resource id, not a Drawable.
     */
    fun setBackIcon(icon: Int) {
        backImg = icon
        toolbar.setNavigationIcon(backImg)
    }

    fun getToolbar(): Toolbar {
        return toolbar
    }

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(attrs)
    }

    /**
     * The order matters: attributes must be read before createTitle uses titleColor and titleSize.
     * The lateinit statusBar must be assigned before setKeepStatus reads it. The spacer is added
     * first so it sits above the toolbar.
     */
    private fun initView(attrs: AttributeSet?) {
        initAttrs(attrs)
        orientation = LinearLayout.VERTICAL
        statusBar = createStatusView()
        addView(statusBar)
        setKeepStatus(keepStatus)

        titleView = createTitle()
        titleView.text = titleText
        toolbar = Toolbar(context)
        toolbar.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        if(backVisible){
            toolbar.setNavigationIcon(backImg)
        }
        // Forwards to the current backClickListener and passes the toolbar as the clicked view,
        // not the navigation button.
        toolbar.setNavigationOnClickListener(object :OnClickListener{
            override fun onClick(v: View?) {
                backClickListener?.onClick(toolbar)
            }
        })
        // The title is a Toolbar child with CENTER gravity from createTitle, so it is centered
        // within the toolbar's free space instead of using the toolbar's own title.
        toolbar.addView(titleView)
        addView(toolbar)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if(attrs != null){
            val array = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
            titleColor = array.getColor(R.styleable.TitleView_titleColor, titleColor)
            titleSize = array.getDimensionPixelSize(R.styleable.TitleView_titleSize, titleSize)
            // Unlike the other attributes, this has no default. When the attribute is missing,
            // titleText becomes null and the title shows empty.
            titleText = array.getString(R.styleable.TitleView_titleText)
            keepStatus = array.getBoolean(R.styleable.TitleView_statusViewVisible, keepStatus)
            backImg = array.getResourceId(R.styleable.TitleView_backImg, backImg)
            backVisible = array.getBoolean(R.styleable.TitleView_backVisible, backVisible)
            // The TypedArray must be recycled after use; the values above are already copied into
            // fields.
            array.recycle()
        }
    }

    private fun createStatusView(): View {
        val view = View(context)
        // Zero height means the spacer takes no space unless StatusBarUtil resizes it.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        view.layoutParams = params
        return view
    }

    private fun createTitle(): TextView {
        val view = TextView(context)
        val params = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        view.layoutParams = params
        view.setTextColor(titleColor)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
        return view
    }

    /**
     * Public, so status-bar handling can be changed after construction with the same spacer view.
     */
    fun setKeepStatus(visible:Boolean){
        StatusBarUtil.setKeepStatusBar(this, statusBar, context, visible)
    }

    fun inflateMenu(@MenuRes menuId:Int){
        toolbar.inflateMenu(menuId)
    }

    fun setOnMenuItemClickListener(listener: (result: MenuItem) -> Boolean){
        toolbar.setOnMenuItemClickListener(listener)
    }

    fun findMenuItem(menuId:Int): MenuItem {
        return toolbar.menu.findItem(menuId)
    }

    fun findMenu(): Menu {
        return toolbar.menu
    }

    /**
     * CharSequence overload keeps spans on the displayed text, while titleText stores only the
     * plain string.
     */
    fun setTitle(title: CharSequence) {
        titleText = title.toString()
        titleView.setText(title)
    }

}
