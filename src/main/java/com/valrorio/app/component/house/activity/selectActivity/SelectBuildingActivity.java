/*
 * Shows an area view of an estate's building sites for one application and lets the user pick a
 * building before moving to the floor screen. onCreate reads applyId and villageName from the
 * intent, fetches the estate layout as a string, parses it with ShapeManager into a VillageShape
 * and gives it to the AreaSelectView. Tapping a building fills the info and count texts through
 * the shape's select callback, and the next button forwards the chosen building to
 * SelectFloorActivity. A bus subscription closes the screen when VILLAGE_CHOOSE_ROOM is posted; it
 * and the request share one CompositeDisposable released in onDestroy.
 */
package com.valrorio.app.component.house.activity.selectActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.model.SelectHouseModel;
import com.valrorio.app.component.lib.areaselect.shapemodel.AbstractShape;
import com.valrorio.app.component.lib.areaselect.shapemodel.BuildingSiteShape;
import com.valrorio.app.component.lib.areaselect.shapemodel.ShapeManager;
import com.valrorio.app.component.lib.areaselect.shapemodel.VillageShape;
import com.valrorio.app.component.lib.areaselect.widget.AreaSelectView;
import com.valrorio.app.component.lib.core.utils.RxBus2;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class SelectBuildingActivity extends SelectHouseBaseActivity {


    private AreaSelectView villageView;
    private TextView txtInfo;
    private TextView aresCount,ares5070,ares100120;
    private String applyId;
    private String villageName;
    /**
     * Stays null until the estate request delivers; the next button checks it to tell a missing
     * estate apart from a missing building choice.
     */
    private VillageShape village;
    private ShapeManager mShapeManager;
    /**
     * Holds both the network subscription and the bus subscription so onDestroy can cancel them
     * together, keeping their callbacks from touching this screen's views after it is gone.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShapeManager = new ShapeManager();
        setContentView(R.layout.select_house_activity_select_building);
        // The loading bar stays up until the estate request reaches onNext or onError, each of
        // which hides it first.
        showLoadingBar(true);
        villageView = (AreaSelectView) findViewById(R.id.communityView);
        txtInfo = (TextView) findViewById(R.id.selectInfo);
        aresCount = (TextView) findViewById(R.id.tv_area_count);
        ares5070 = (TextView) findViewById(R.id.tv_area_50_70);
        ares100120 = (TextView) findViewById(R.id.tv_area_100_120);
        txtInfo.setText(R.string.house_text_no_select_building);

        applyId = getIntent().getStringExtra("applyId");
        villageName = getIntent().getStringExtra("villageName");
        setTitle(villageName);
        // The request is keyed only by applyId; its single string result is the whole estate
        // layout that parseCommunity turns into shapes.
        new SelectHouseModel().getVillage(applyId)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(final String info) {
                        showLoadingBar(false);
                        // village is assigned here and becomes the root shape of the view; from
                        // then on the next button asks it for the selected building.
                        village = mShapeManager.parseCommunity(info);
                        villageView.setRootShape(village);
                        village.setShapeSelectCallback(new AbstractShape.ShapeSelectCallback() {
                            @Override
                            public void shapeSelected(final AbstractShape shape) {

                                // A null shape means the selection was cleared, so the info line
                                // goes back to the no-selection prompt and the three count lines
                                // are emptied.
                                if(shape != null){
                                    txtInfo.setText(String.format(getResources().getString(R.string.house_text_selected_building_info), shape.getName()));
                                    // The counts are read straight off the tapped shape: the total
                                    // available houses, then the counts for the 50, 70, 100 and
                                    // 120 square-metre sizes, each inserted with %s.
                                    aresCount.setText(String.format("此楼栋可选房源数量：%s套", shape.buildingAreaCount));
                                    ares5070.setText(String.format("50㎡：%s套           70㎡：%s套", shape.buildingArea50, shape.buildingArea70));
                                    ares100120.setText(String.format("100㎡：%s套        120㎡：%s套", shape.buildingArea100, shape.buildingArea120));
                                } else {
                                    txtInfo.setText(R.string.house_text_no_select_building);
                                    aresCount.setText("");
                                    ares5070.setText("");
                                    ares100120.setText("");
                                }
                            }
                        });


                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoadingBar(false);
                        // A non-empty exception message is shown both as a toast and in the info
                        // line; otherwise the fixed no-estate-info text is used in both places.
                        if(!TextUtils.isEmpty(e.getMessage())){
                            Toast.makeText(SelectBuildingActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            txtInfo.setText(e.getMessage());
                        } else {
                            Toast.makeText(SelectBuildingActivity.this, R.string.house_text_no_village_info, Toast.LENGTH_LONG).show();
                            txtInfo.setText(R.string.house_text_no_village_info);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


        ((Button) findViewById(R.id.next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(village == null){
                    Toast.makeText(SelectBuildingActivity.this, R.string.house_text_no_village_info, Toast.LENGTH_LONG).show();
                    txtInfo.setText(R.string.house_text_no_village_info);
                    return;
                }

                BuildingSiteShape buildingSiteShape = village.getSelectedShape();
                // A loaded estate with nothing selected only shows the select-building prompt; no
                // navigation happens.
                if(buildingSiteShape == null){

                    Toast.makeText(SelectBuildingActivity.this, R.string.house_text_select_building_id, Toast.LENGTH_LONG).show();
                    txtInfo.setText(R.string.house_text_select_building_id);

                } else {

                    // Passes buildingId, buildingName, applyId and villageName under the keys
                    // SelectFloorActivity reads. This screen is not finished here, so it stays
                    // under the floor screen until the bus event closes it.
                    Intent intent = new Intent(SelectBuildingActivity.this, SelectFloorActivity.class);
                    intent.putExtra("buildingId", buildingSiteShape.getId());
                    intent.putExtra("buildingName", buildingSiteShape.getName());
                    intent.putExtra("applyId", applyId);
                    intent.putExtra("villageName", villageName);
                    startActivity(intent);
                }

            }
        });


        // close this screen once a room has been chosen further down the flow
        compositeDisposable.add(RxBus2.Companion.getInstance().toObservable(String.class)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // Only the exact string VILLAGE_CHOOSE_ROOM passes; SelectHouseActivity
                        // posts it after a house is submitted successfully, and other strings on
                        // the bus are ignored.
                        if ("VILLAGE_CHOOSE_ROOM".equals(s)) {
                            return true;
                        }
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Runs on the main thread because observeOn above moves delivery there,
                        // whatever thread posted the event.
                        finish();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a still-running estate request and the bus subscription; the
        // disposable cannot be reused afterwards.
        compositeDisposable.dispose();
    }
}
