/*
 * Extension functions on BaseActivity that cover touch-driven keyboard hiding and fragment
 * navigation. clearFocus is given a touch event. It clears the current focus and then calls
 * hideKeyBoard, unless focus has landed on another edit field or the touch falls inside the
 * previously focused view, which isTouchView checks. The fragment functions pass their arguments
 * unchanged to supportDelegate, or to SupportHelper over supportFragmentManager for lookups.
 * Stack, animation and back-stack behaviour therefore come entirely from the Fragmentation
 * library.
 */
package com.valrorio.app.module.framework.utils

import android.app.Activity
import android.content.Context
import android.support.annotation.DrawableRes
import android.support.v7.widget.AppCompatEditText
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.valrorio.app.module.framework.BaseActivity

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportHelper

fun BaseActivity.clearFocus(ev: MotionEvent) {
    // The view is captured before its focus is cleared, so its window token and screen bounds are
    // still available afterwards.
    var v = this.currentFocus
    v?.clearFocus()
    // Focus is read again after clearing, because it may have moved to another view; if that view
    // is an edit field, the keyboard stays up.
    val curView: View? = this.currentFocus
    // For example, tapping blank space while a text field has focus hides the keyboard, but
    // tapping inside that same field does not.
    if (v != null && (curView == null || (curView !is EditText && curView !is AppCompatEditText)) && !isTouchView(ev, v)) {
        hideKeyBoard(this, v)
    }
}


/**
 * 判断手指当前触摸的坐标在不在view中，返回true就说明在
 */
fun BaseActivity.isTouchView(event: MotionEvent, view: View): Boolean {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val left = location[0]
    val top = location[1]
    // Bounds are in screen coordinates to match rawX and rawY. For example, a 200x50 view at (10,
    // 300) covers x from 10 to 210 and y from 300 to 350, with edges inclusive.
    val right = left + view.width
    // The left < right and top < bottom checks make a zero-width or zero-height view never count
    // as touched.
    val bootom = top + view.height
    // 判断手指当前触摸的坐标在不在view中，返回true就说明在
    return left < right && top < bootom
            && event.rawX >= left && event.rawX <= right
            && event.rawY >= top && event.rawY <= bootom
}

fun BaseActivity.hideKeyBoard(act: Activity?, v: View) {
    val imm = act?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The window token ties the hide request to v's window, and flags 0 adds no extra condition on
    // hiding.
    imm.hideSoftInputFromWindow(v.windowToken, 0)
}


/**
 * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
 */
fun BaseActivity.loadRootFragment(containerId: Int, toFragment: ISupportFragment) {
    supportDelegate.loadRootFragment(containerId, toFragment)
}

/**
 * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment

 * @param addToBackStack  是否加入堆栈
 * *
 * @param allowAnimation  是否允许动画
 */
fun BaseActivity.loadRootFragment(containerId: Int, toFragment: ISupportFragment, addToBackStack: Boolean, allowAnimation: Boolean) {
    supportDelegate.loadRootFragment(containerId, toFragment, addToBackStack, allowAnimation)
}

/**
 *  加载多个同级根Fragment,类似Wechat,  调用该方法后, 会在容器内按顺序添加多个Fragment
 * 会显示的Fragment:showPosition
 * 灰堆栈中:其他Fragment
 */
fun BaseActivity.loadMultipleRootFragment(containerId: Int, showPosition: Int, vararg toFragments: ISupportFragment) {
    // The varargs are spread back out with *, so the delegate receives the fragments in their
    // original order, and showPosition picks among them.
    supportDelegate.loadMultipleRootFragment(containerId, showPosition, *toFragments)
}

/**
 * 显示一个Fragment,隐藏一个Fragment
 */
fun BaseActivity.showHideFragment(showFragment: ISupportFragment) {
    supportDelegate.showHideFragment(showFragment)
}

/**
 * 显示一个Fragment,隐藏一个Fragment
 */
fun BaseActivity.showHideFragment(showFragment: ISupportFragment, hideFragment: ISupportFragment) {
    supportDelegate.showHideFragment(showFragment, hideFragment)
}

/**
 * 在 ISupportFragment 内部新建Fragment
 */
fun BaseActivity.start(toFragment: ISupportFragment) {
    supportDelegate.start(toFragment)
}

/**
 * 在 ISupportFragment 内部新建Fragment
 */
fun BaseActivity.start(toFragment: ISupportFragment, launchMode: Int) {
    supportDelegate.start(toFragment, launchMode)
}

/**
 * 启动目标Fragment,并能获取返回的数据
 * 使用ISupportFragment进行start的跳转, 在给Intent添加extra时需要使用 Bundle arg = fragment.getArguments();
 */
fun BaseActivity.startForResult(toFragment: ISupportFragment, requestCode: Int) {
    supportDelegate.startForResult(toFragment, requestCode)
}

/**
 * 启动目标Fragment, 并关闭当前Fragment
 */
fun BaseActivity.startWithPop(toFragment: ISupportFragment) {
    supportDelegate.startWithPop(toFragment)
}

/**
 * 启动目标Fragment并出栈至指定Fragment。此外,目标Fragment会被添加至该指定Fragment的顶部
 *
 *
 * 意味着在Pop到targetFragmentClass后 可立即通过startForResult 获取到回传的数据
 *
 *
 * 场景:从不同位置跳转到同一Fragment, 然后统一回到指定的Fragment

 * @param toFragment  目标Fragment
 * *
 * @param targetFragmentClass  出栈至该Fragment
 * *
 * @param includeTargetFragment  出栈时是否包含该Fragment
 */
fun BaseActivity.startWithPopTo(toFragment: ISupportFragment, targetFragmentClass: Class<*>, includeTargetFragment: Boolean) {
    supportDelegate.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment)
}

fun BaseActivity.replaceFragment(toFragment: ISupportFragment, addToBackStack: Boolean) {
    supportDelegate.replaceFragment(toFragment, addToBackStack)
}

/**
 * 这里的回退事件 处理退出动画
 */
fun BaseActivity.pop() {
    supportDelegate.pop()
}

/**
 * Pop the last fragment transition from the manager's fragment
 * back stack.

 * @param targetFragmentClass   目标fragment
 */
fun BaseActivity.popTo(targetFragmentClass: Class<*>, includeTargetFragment: Boolean) {
    supportDelegate.popTo(targetFragmentClass, includeTargetFragment)
}

/**
 * 出栈到目标fragment

 * @param targetFragmentClass     目标fragment
 * *
 * @param includeTargetFragment   是否包含该fragment
 * *
 * @param afterPopTransactionRunnable   出栈后的事务
 */
fun BaseActivity.popTo(targetFragmentClass: Class<*>, includeTargetFragment: Boolean, afterPopTransactionRunnable: Runnable) {
    supportDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable)
}

/**
 * 出栈到目标fragment

 * @param targetFragmentClass     目标fragment
 * *
 * @param includeTargetFragment   是否包含该fragment
 * *
 * @param afterPopTransactionRunnable   出栈后的事务
 * *
 * @param popAnim   Pop的动画
 */
fun BaseActivity.popTo(targetFragmentClass: Class<*>, includeTargetFragment: Boolean, afterPopTransactionRunnable: Runnable, popAnim: Int) {
    supportDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim)
}

/**
 * 设置Fragment的默认背景
 */
fun BaseActivity.setDefaultFragmentBackground(@DrawableRes backgroundRes: Int) {
    supportDelegate.setDefaultFragmentBackground(backgroundRes)
}

fun BaseActivity.getTopFragment(): ISupportFragment {
    // The search uses this activity's supportFragmentManager, not the support delegate.
    return SupportHelper.getTopFragment(supportFragmentManager)
}

fun <T : ISupportFragment> BaseActivity.findFragment(fragmentClass: Class<T>): T? {
    // Returns null when no fragment of fragmentClass is found through this activity's
    // supportFragmentManager.
    return SupportHelper.findFragment(supportFragmentManager, fragmentClass)
}
