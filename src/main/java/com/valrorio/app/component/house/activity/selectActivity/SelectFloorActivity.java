/*
 * Lists the floors of one building for an application. onCreate reads the building, application
 * and estate values passed by SelectBuildingActivity and attaches a SelectFloorAdapter to the
 * RecyclerView. It then fetches the building data as a single string and hands it to the adapter
 * together with applyId and villageName. A bus subscription finishes the screen when
 * FLOOR_CHOOSE_ROOM is posted; it and the request share a CompositeDisposable disposed in
 * onDestroy.
 */
package com.valrorio.app.component.house.activity.selectActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.adpter.SelectFloorAdapter;
import com.valrorio.app.component.house.model.SelectHouseModel;
import com.valrorio.app.component.lib.core.utils.RxBus2;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class SelectFloorActivity extends SelectHouseBaseActivity {



    private SelectFloorAdapter mSelectFloorAdapter;
    private String buildingId;
    private String applyId;
    private String villageName;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_house_activity_select_floor);
        showLoadingBar(true);

        // Without an intent the four fields stay null, and the request below is still made with
        // null ids.
        if (getIntent() != null) {
            setTitle(getIntent().getStringExtra("buildingName"));
            buildingId = getIntent().getStringExtra("buildingId");
            applyId = getIntent().getStringExtra("applyId");
            villageName = getIntent().getStringExtra("villageName");
        }
        RecyclerView rv_floor_list = (RecyclerView) this.findViewById(R.id.rv_floor_list);
        mSelectFloorAdapter = new SelectFloorAdapter();
        // The adapter is attached before any data exists; it gets its data only when setData is
        // called from onNext.
        rv_floor_list.setAdapter(mSelectFloorAdapter);
        rv_floor_list.setLayoutManager(new LinearLayoutManager(this));

        // The request needs both applyId and buildingId; its result string goes to the adapter
        // without any parsing here.
        new SelectHouseModel().getBuilding(applyId, buildingId)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String info) {
                        showLoadingBar(false);
                        mSelectFloorAdapter.setData(applyId, info, villageName);

                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoadingBar(false);
                        // Errors only toast here, using the exception message when present and the
                        // fixed no-floor-info text otherwise; unlike the other two select screens,
                        // no text view is updated.
                        if(!TextUtils.isEmpty(e.getMessage())){
                            Toast.makeText(SelectFloorActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(SelectFloorActivity.this, R.string.house_text_no_floor_info, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // close this screen once a room has been chosen further down the flow
        compositeDisposable.add(RxBus2.Companion.getInstance().toObservable(String.class)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // Only FLOOR_CHOOSE_ROOM passes. SelectHouseActivity posts it right after
                        // VILLAGE_CHOOSE_ROOM once a submission succeeds, so this screen and the
                        // building screen close together.
                        if ("FLOOR_CHOOSE_ROOM".equals(s)) {
                            return true;
                        }
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        finish();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, this cancels an unfinished building request and stops
        // listening on the bus.
        compositeDisposable.dispose();
    }
}
