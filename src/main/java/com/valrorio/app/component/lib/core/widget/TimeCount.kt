/*
 * Contract for a view that shows a countdown and its finished state.
 */
package com.valrorio.app.component.lib.core.widget

interface TimeCount {

    fun countStart()

    fun remainTime(remainTime:String)

    fun countComplete()

    fun isComplete():Boolean

    fun setCompleteText(text:String)
}
