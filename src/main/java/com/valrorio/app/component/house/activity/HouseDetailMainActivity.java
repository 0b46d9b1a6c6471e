/*
 * Hosts the main house page fragment, and finishes itself when its RxBus2 subscription receives a
 * String event that passes its filter. The subscription is created in onCreate, held in
 * mDisposable and released in onDestroy, so the bus refers to the activity only while it lives.
 * start() launches the activity with no extras.
 */
package com.valrorio.app.component.house.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.house.fragment.MainPageFragment;
import com.valrorio.app.component.lib.core.utils.RxBus2;
import com.valrorio.app.module.framework.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HouseDetailMainActivity extends CommonActivity {

    private Disposable mDisposable;


    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return MainPageFragment.getInstance();
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,HouseDetailMainActivity.class));

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes once per creation, and the result is stored so that the matching onDestroy
        // can release it.
        mDisposable = RxBus2
                .Companion
                .getInstance()
                .toObservable(String.class)
                .filter(new Predicate<String>() {
                            @Override
                            public boolean test(String s) throws Exception {
                                return "RENTING_HOUSE" == s;
                            }
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        finish();
                    }
                })
        ;
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy means no further event can call finish() once teardown
        // has begun.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
