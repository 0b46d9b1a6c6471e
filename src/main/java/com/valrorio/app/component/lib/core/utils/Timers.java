/*
 * Shows a one-second countdown in a TextView. startTimer emits the remaining seconds from count
 * down to 0 as text formatted by TimerUtils. startPayTimer shows each value as the title plus a
 * large red HTML line. When the countdown completes, it clears the view and posts "112" on RxBus2.
 * Detaching the view from its window disposes the subscription, so ticks stop with the view.
 */
package com.valrorio.app.component.lib.core.utils;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class Timers {
    /**
     * Event value posted on RxBus2 when a countdown completes.
     */
    private static final String EVENT_NOTIFY_FRAGMENT = "112";
    private String s;

    public Timers() {
    }

    public void setS(String s) {
        this.s = s;
    }
    public void startPayTimer(final Long count, final TextView textView,final String title ) {
        // Subscribing starts the countdown at once, and the Disposable is kept only so the detach
        // listener below can stop it.
        final Disposable disposable = startTimer(count)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        String sd="<big><font color='#f23030'>"+s+"</font></big>";
                        textView.setText(Html.fromHtml(title+"<br/>"+sd));
                    }
                },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // Completion arrives after the tick that shows 0 remaining, which
                                // is tick count + 1 counting from the first.
                                textView.setText("");
                                RxBus2.Companion.getInstance().post(EVENT_NOTIFY_FRAGMENT);
                            }
                        });
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removing the listener first keeps a later attach and detach cycle from running
                // this again, and disposing stops setText calls on a detached view.
                v.removeOnAttachStateChangeListener(this);
                disposable.dispose();
            }
        });
    }


    private Observable<String> startTimer(final Long count) {
        // For a count of 3 this emits 0, 1, 2, 3 at 0s, 1s, 2s and 3s, which the next step maps to
        // 3, 2, 1, 0.
        return Observable.intervalRange(0, count + 1, 0, 1, TimeUnit.SECONDS)//立即开始发送，每隔1s产生一个数字（从0开始递增1）
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return count - aLong;//转换为剩余秒数
                    }
                })
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        TimerUtils timerUtils = new TimerUtils();
                        // Each remaining value becomes text such as "2分钟5秒" for 125.
                        return timerUtils.formatTimeS(aLong);
                    }
                })
                .subscribeOn(Schedulers.io())//订阅者执行在io线程
                .observeOn(AndroidSchedulers.mainThread());//观察者执行在主线程，可以安全进行UI操作

    }
}
