/*
 * Shows a house's details for an id carried in the intent, and closes itself when a String event
 * that passes its filter arrives on the RxBus2 event bus. start() stores the id under "HOUSEID",
 * and getFirstFragment reads it back. The bus subscription is made in onCreate and kept in a field
 * so that onDestroy can dispose it. This ties the listener's lifetime to the activity.
 */
package com.valrorio.app.component.house.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.house.fragment.HouseDetailFragment;
import com.valrorio.app.component.lib.core.utils.RxBus2;
import com.valrorio.app.module.framework.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HouseDetailActivity extends CommonActivity {

    private Disposable houseDetailDisposable;



    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // Falls back to "-1" only when there is no intent. An intent that lacks "HOUSEID" passes
        // null instead.
        return HouseDetailFragment.getInstance(getIntent() != null ?  getIntent().getStringExtra("HOUSEID") : "-1");
    }

    /**
     * Puts the id under the same "HOUSEID" key that getFirstFragment reads.
     */
    public static void start(Context context, String houseId){
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("HOUSEID", houseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is stored so that onDestroy can release it. Without that, the bus would
        // keep referring to this activity after it is gone.
        houseDetailDisposable = RxBus2
                .Companion
                .getInstance()
                .toObservable(String.class)
                .filter(new Predicate<String>() {
                            @Override
                            public boolean test(String s) throws Exception {
                                return "HOUSE_DETAIL" == s;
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
        // Disposing stops the bus from calling finish() on an activity that is already being
        // destroyed.
        if (houseDetailDisposable != null) {
            houseDetailDisposable.dispose();
        }
        super.onDestroy();
    }
}
