/*
 * TextView that acts as a countdown button through the TimeCount contract. countStart disables it
 * and marks the count as running. remainTime writes each tick's text. countComplete restores the
 * completion text and re-enables it. The overridden setEnabled refuses to re-enable the view while
 * a count runs, so outside code cannot make it clickable mid-countdown.
 */
package com.valrorio.app.component.lib.core.widget

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

open class TimeCountTextView :
        AppCompatTextView,
        TimeCount {


    constructor(context: Context):super(context)
    constructor(context: Context, attrs: AttributeSet):super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)


    private var completeText = ""
    /**
     * Starts true, so a view that has never counted behaves like a normal enabled TextView.
     */
    private var isComplete = true

    override fun countStart() {
        isEnabled = false
        isComplete = false
    }

    override fun remainTime(remainTime: String) {
        text = remainTime
    }

    override fun countComplete() {
        // isComplete must be set before isEnabled below; otherwise setEnabled(true) would be
        // ignored and the view would stay disabled.
        text = completeText
        isComplete = true
        isEnabled = true
    }

    override fun isComplete(): Boolean {
        return isComplete
    }

    override fun setCompleteText(completeText: String) {
        this.completeText = completeText
    }

    /**
     * Only enabling is blocked while counting. Disabling always goes through, for example
     * countStart's isEnabled = false.
     */
    override fun setEnabled(enabled: Boolean) {
        if(enabled){
            if(!isComplete){
                return
            }
        }
        super.setEnabled(enabled)
    }
}
