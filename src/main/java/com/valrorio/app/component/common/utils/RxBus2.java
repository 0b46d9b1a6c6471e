/*
 * Process-wide event bus on one PublishSubject. post pushes any object into it, and toObservable
 * filters by class, so subscribers get only events of that type or its subtypes, posted after they
 * subscribed.
 */
package com.valrorio.app.component.common.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：post 的事件按类型分发给订阅者
 */
public class RxBus2 {

    private static final RxBus2 instance = new RxBus2();

    /**
     * Serialized so post may be called from several threads.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus2() {
    }

    public static RxBus2 getInstance() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
