/*
 * Lists reporting items as check boxes and returns a selection to the holding activity with result
 * code 1 under the key "list". newInstance keeps the given DTO list on the instance and leaves the
 * bundle empty. Each onStart asks the presenter for the items, and the presenter calls back
 * setReporting, which refills the list the adapter already holds. The done button returns the
 * items whose select flag is set, while the title back button returns the incoming DTOs converted
 * into entities.
 */
package com.valrorio.app.component.house.fragment.applySubsidiesFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.adpter.HouseReportingAdp;
import com.valrorio.app.component.house.contract.HouseReportingContract;
import com.valrorio.app.component.house.contract.impl.HouseReportingPresenterImpl;
import com.valrorio.app.component.house.entity.HouseReportingEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.MatterResReportingSubsidyListDto;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HouseApplySubsidiesOneReportingFragment extends ApplyFragment implements HouseReportingContract.View {

    private RecyclerView recReporting;
    private HouseReportingAdp reportingAdp;
    /**
     * The adapter is built over this exact list object, so setReporting clears and refills it
     * instead of assigning a new list.
     */
    private List<HouseReportingEntity> entityList = new ArrayList<>();
    /**
     * Result list put together at tap time and handed to the activity in the intent.
     */
    private List<HouseReportingEntity> entityList1 = new ArrayList<>();
    private TitleView titleView;
    /**
     * The presenter is fixed when the field is initialised, with this fragment as its view;
     * setPresenter leaves it unchanged.
     */
    private HouseReportingContract.Presenter presenter = new HouseReportingPresenterImpl(this);
    private TextView tvContent;
    private List<MatterResReportingSubsidyListDto> listDtos = new ArrayList<>();


    public static HouseApplySubsidiesOneReportingFragment newInstance(List<MatterResReportingSubsidyListDto> list) {
        Bundle args = new Bundle();
        HouseApplySubsidiesOneReportingFragment fragment = new HouseApplySubsidiesOneReportingFragment();
        // The DTO list is stored on the instance rather than in the arguments bundle, which stays
        // empty.
        fragment.listDtos = list;
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        titleView = contentView.findViewById(R.id.user_title);
        tvContent =  contentView.findViewById(R.id.tv_content);
        tvContent.setText("完成");

        initTitleView(titleView);
        setTitle("租房补贴资格申请");

        recReporting = contentView.findViewById(R.id.rec_reporting);

        setRecReporting();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the items reload each time the fragment becomes visible;
        // setReporting clears first, so rows are not added twice.
        presenter.getReporting("reportingSubsidy",listDtos);
    }

    private void setRecReporting() {
        reportingAdp = new HouseReportingAdp(entityList);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recReporting.setAdapter(reportingAdp);
        recReporting.setLayoutManager(layout);
        reportingAdp.setClick(new HouseReportingAdp.onClick() {
            @Override
            public void checkBox(CheckBox box, final int pos) {
                // The listener is set on whatever box the adapter hands over, and pos is captured
                // as final, so a change writes the flag of the entityList item at that position.
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // The flag simply follows the box: checking the row at pos 2 sets
                        // entityList[2] to selected, and unchecking clears it.
                        if(b) {
                            entityList.get(pos).setSelect(true);
                        } else {
                            entityList.get(pos).setSelect(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setEvent() {
        RxView.clicks(tvContent)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Cleared first so that the result holds only the selection at this tap.
                        entityList1.clear();
                        saveData();
                        Intent intent = new Intent();
                        intent.putExtra("list", (Serializable) entityList1);
                        // Result code 1 is Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so the
                        // caller must test for 1.
                        getHoldingActivity().setResult(1,intent);
                        getHoldingActivity().finish();
                    }
                });
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each DTO becomes an entity with itemId as value and name as label, so the caller
                // gets back the list it passed in, in entity form.
                for (MatterResReportingSubsidyListDto listDto : listDtos) {
                    HouseReportingEntity entity = new HouseReportingEntity();
                    entity.setValue(listDto.getItemId());
                    entity.setLabel(listDto.getName());
                    entityList1.add(entity);
                }
                Intent intent = new Intent();
                intent.putExtra("list", (Serializable) entityList1);
                getHoldingActivity().setResult(1,intent);
                getHoldingActivity().finish();
            }
        });
    }

    /**
     * Appends the selected items in list order: with three rows where the second and third are
     * checked, the result is those two, in that order.
     */
    private void saveData() {
        for (HouseReportingEntity entity : entityList) {
            if(entity.getSelect()) {
                entityList1.add(entity);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_subsidies_one_reporting_fragment;
    }

    @Override
    public void setPresenter(HouseReportingContract.Presenter presenter) {

    }

    @Override
    public void setReporting(List<HouseReportingEntity> entities) {
        // Refills in place so the adapter, which holds entityList, sees the new rows once
        // notified.
        entityList.clear();
        entityList.addAll(entities);
        reportingAdp.notifyDataSetChanged();
    }
}
