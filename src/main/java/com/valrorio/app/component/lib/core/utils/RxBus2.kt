/*
 * A process-wide event bus. A single serialized subject receives every post. toObservable filters
 * that shared stream down to events that are instances of the requested class.
 */
package com.valrorio.app.component.lib.core.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * 事件总线：post 的事件按类型分发给订阅者
 */
class RxBus2 private constructor() {

    /**
     * toSerialized lets post be called from several threads. A PublishSubject only delivers events
     * posted after a subscription starts, so a late subscriber misses earlier events.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T> toObservable(eventType: Class<T>): Observable<T> {
        return bus.ofType(eventType)
    }

    companion object {
        private val instance = RxBus2()

        fun getInstance(): RxBus2 = instance
    }
}
