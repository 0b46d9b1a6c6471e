/*
 * Turns a TextView's after-text-change events into a stream of booleans that are true whenever the
 * text is non-empty.
 */
package com.valrorio.app.component.lib.core.utils

import android.text.TextUtils
import android.widget.TextView

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.Observable

fun TextView.isInputObservable(): Observable<Boolean> {
    return RxTextView.afterTextChangeEvents(this)
            .map {
                val tv = it.view()
                // The text is read from the event's view at emission time, so each value reflects
                // the text right after that change.
                !TextUtils.isEmpty(tv.text.toString())
            }
}
