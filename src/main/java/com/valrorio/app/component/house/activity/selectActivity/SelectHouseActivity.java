/*
 * Shows one floor's houses as a selectable plan and submits the chosen house for an application.
 * onCreate reads the building, floor, application, house and estate values from the intent and
 * wires the done button. It then requests the floor as a JSON string, which Gson turns into
 * MobileHouseSelectResFloorDto; ShapeManager.parseFloor builds from it the FloorShape drawn by the
 * AreaSelectView. The done button checks that a floor and a selected house exist and opens a
 * confirmation dialog, whose confirm button submits the selected shape's id. On success the screen
 * opens the apply view, posts VILLAGE_CHOOSE_ROOM and FLOOR_CHOOSE_ROOM so the building and floor
 * screens finish, and finishes itself.
 */
package com.valrorio.app.component.house.activity.selectActivity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.model.SelectHouseModel;
import com.valrorio.app.component.lib.areaselect.shapemodel.AbstractShape;
import com.valrorio.app.component.lib.areaselect.shapemodel.FloorShape;
import com.valrorio.app.component.lib.areaselect.shapemodel.HouseShape;
import com.valrorio.app.component.lib.areaselect.shapemodel.ShapeManager;
import com.valrorio.app.component.lib.areaselect.widget.AreaSelectView;
import com.valrorio.app.component.lib.core.utils.RxBus2;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.res.MobileHouseSelectResFloorDto;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SelectHouseActivity extends SelectHouseBaseActivity {

    private AreaSelectView floorView;
    /**
     * Set from the parsed response in onNext; Dialog reads its floor name and, when no house was
     * tapped, the house list entry at pos.
     */
    MobileHouseSelectResFloorDto floor;
    /**
     * Stays null until the floor arrives; the done button checks it before asking for the selected
     * shape.
     */
    private FloorShape floorShape;
    private TextView txtInfo;
    private String floorId;
    private String applyId;
    private String houseId;
    private String linkHouseId;
    private String buildingName;
    private ShapeManager mShapeManager;
    /**
     * Name of the last house tapped; it stays unset until a tap, in which case Dialog falls back
     * to the house at pos.
     */
    private String houseName;
    private String villageName;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Boolean isRoom = false;
    /**
     * Index of the house preselected from houseId; it stays 0 when nothing matches, so Dialog then
     * names the first house in the list.
     */
    private int pos = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_house_activity_select_house);

        // onStart and onResume, which follow onCreate, both call showLoadingBar(false).
        showLoadingBar(true);

        if (getIntent() != null) {
            buildingName = getIntent().getStringExtra("buildingName");
            setTitle(buildingName);
            floorId = getIntent().getStringExtra("floorId");
            applyId = getIntent().getStringExtra("applyId");
            houseId = getIntent().getStringExtra("houseId");
            linkHouseId = getIntent().getStringExtra("linkHouseId");
            villageName = getIntent().getStringExtra("villageName");
        }

        floorView = (AreaSelectView) findViewById(R.id.floorView);

        mShapeManager = new ShapeManager();
        txtInfo = (TextView) findViewById(R.id.selectInfo);
        txtInfo.setText(R.string.house_text_no_select_house);

        ((Button) findViewById(R.id.done)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading bar is shown on each press and hidden again on every early return.
                // Once the dialog opens, it stays up until cancel, dismissal or the submit result
                // hides it.
                showLoadingBar(true);
                if (null == floorShape) {
                    showLoadingBar(false);
                    Toast.makeText(SelectHouseActivity.this, R.string.house_text_no_floor_info, Toast.LENGTH_LONG).show();
                    txtInfo.setText(R.string.house_text_no_floor_info);
                    return;
                }

                // A null selected shape stops here with the select-house prompt; otherwise the
                // confirmation dialog decides whether to submit.
                AbstractShape buildingSiteShape = (AbstractShape) floorShape.getSelectedShape();
                if (null == buildingSiteShape) {
                    showLoadingBar(false);
                    Toast.makeText(SelectHouseActivity.this, R.string.house_text_select_house_id, Toast.LENGTH_LONG).show();
                    txtInfo.setText(R.string.house_text_select_house_id);
                    return;
                }

                Dialog();


            }
        });

        // The request is keyed by applyId and floorId from the intent. The done button is wired
        // before it, so presses during loading hit the null floorShape check.
        new SelectHouseModel().getFloor(applyId, floorId)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(final String info) {
                        showLoadingBar(false);
                        Gson gson = new Gson();
                        // Gson maps the response string into the floor DTO; the house list inside
                        // it may be null, which the preselect step checks.
                        floor = gson.fromJson(info, MobileHouseSelectResFloorDto.class);
                        // preselect the house passed in by the caller, if any
                        if (!TextUtils.isEmpty(houseId) && floor.getHouseList() != null) {
                            for (int i = 0; i < floor.getHouseList().size(); i++) {
                                // The loop does not break, so if several entries carry the same
                                // houseId the last one sets pos. For example, houseId matching
                                // only index 2 of four entries sets pos to 2, flags that entry
                                // selected and shows its name, converted area and converted month
                                // price.
                                if (houseId.equals(floor.getHouseList().get(i).getHouseId())) {
                                    pos = i;
                                    floor.getHouseList().get(i).setSelect(true);
                                    String houseInfo = getResources().getString(R.string.house_text_selected_house_info, floor.getHouseList().get(i).getHouseName(), floor.getHouseList().get(i).getConvertedArea(), floor.getHouseList().get(i).getConvertedMonthPrice());
                                    txtInfo.setText(houseInfo);
                                }
                            }
                        }
                        // Parsing happens after the preselect flag is set, so the object passed to
                        // parseFloor already carries it.
                        floorShape = mShapeManager.parseFloor(floor);
                        floorView.setRootShape(floorShape);
                        floorShape.setShapeSelectCallback(new AbstractShape.ShapeSelectCallback() {
                            @Override
                            @SuppressLint("StringFormatMatches")
                            public void shapeSelected(final AbstractShape shape) {
                                // The cast to HouseShape or the resource formatting can throw; the
                                // exception is only logged and the info text keeps its previous
                                // content.
                                try {
                                    if (null != shape) {
                                        HouseShape houseShape = (HouseShape) shape;
                                        houseName = houseShape.getName();
                                        String info = getResources().getString(R.string.house_text_selected_house_info, houseShape.getName(), houseShape.getArea(), houseShape.getMonthPrice());
                                        txtInfo.setText(info);
                                    } else {
                                        txtInfo.setText(R.string.house_text_no_select_house);
                                    }
                                } catch (Exception e) {
                                    Log.d("SelectHouse", "Exception=" + e.getMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoadingBar(false);
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Toast.makeText(SelectHouseActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            txtInfo.setText(e.getMessage());
                        } else {
                            Toast.makeText(SelectHouseActivity.this, R.string.house_text_no_floor_info, Toast.LENGTH_LONG).show();
                            txtInfo.setText(R.string.house_text_no_floor_info);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void Dialog() {
        // A tapped name wins; with no tap, the name comes from the list entry at pos, which is
        // either the preselected house or index 0.
        if(TextUtils.isEmpty(houseName)){
            houseName = floor.getHouseList().get(pos).getHouseName();
        }
        AlertDialog.Builder builder  = new AlertDialog.Builder(SelectHouseActivity.this);
        // The title joins the estate, building, floor and house names directly, with no
        // separators, into the confirmation question.
        builder.setTitle("当前选择的是"+villageName+buildingName+floor.getFloorName()+houseName+"，确定选择此房源吗？" ) ;

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                showLoadingBar(false);
                dialog.dismiss();
            }
        });
        // Confirmation sits on the neutral button. The submit uses the id of the shape selected at
        // the moment of confirming, not a stored one.
        builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isRoom = true;

                if (isRoom) {
                    AbstractShape selectedShape = floorShape.getSelectedShape();
                    new SelectHouseModel().submitSelectedHouseSubmit(applyId, selectedShape.getId()).compose(RxSchedulerHelper.transMain()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(String s) {
                            showLoadingBar(false);
                            // On success, a view intent carrying the app's apply URI is started,
                            // and then a success toast is shown.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("talenthome://apply/myapply?type="));
                            intent.setData(Uri.parse("talenthome://apply/myapply?type="));
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(), "选房成功", Toast.LENGTH_SHORT).show();
                            // The two bus posts let SelectBuildingActivity and SelectFloorActivity
                            // finish themselves; they are sent before this screen finishes.
                            RxBus2.Companion.getInstance().post("VILLAGE_CHOOSE_ROOM");
                            RxBus2.Companion.getInstance().post("FLOOR_CHOOSE_ROOM");
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            showLoadingBar(false);
                            // Uses the same message-or-default rule as the load errors, with the
                            // submit-failed text as the default; the loading bar is hidden first.
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                Toast.makeText(SelectHouseActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                txtInfo.setText(e.getMessage());
                            } else {
                                Toast.makeText(SelectHouseActivity.this, R.string.house_text_submit_failed, Toast.LENGTH_LONG).show();
                                txtInfo.setText(R.string.house_text_submit_failed);
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        });
        // Dismissing the dialog by back press or an outside tap does not reach the negative
        // button, so the loading bar is hidden here.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                showLoadingBar(false);
            }
        });
        builder.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the floor plan whenever the screen comes back to the foreground, and clears any
        // leftover loading bar.
        if (floorView != null) {
            floorView.invalidate();
        }
        showLoadingBar(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        showLoadingBar(false);
    }

    @Override
    protected void onDestroy() {
        // Cancels an unfinished floor or submit request so its callbacks do not update views or
        // start activities after destruction.
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
