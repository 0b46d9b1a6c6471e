/*
 * Third step of a living-allowance application. It shows one editable resume field bound to the
 * shared HouseAllowanceApplyEntity, and copies the field's text into that entity whenever the user
 * saves or goes back. On start it registers a success listener with the host activity. When that
 * listener reports "no" with a nonzero code, it opens HouseApplyAllowanceFourFragment and passes
 * either the full matter list or a filtered subset, chosen from the entity's basic info. The
 * entity object from newInstance is passed on unchanged, so edits made here reach the next step.
 */
package com.valrorio.app.component.house.fragment.applyAllowanceFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseAllowanceApplyActivity;
import com.valrorio.app.component.house.entity.HouseAllowanceApplyEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.MatterConfigResDictListDto;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description:   生活津贴申请
 */
public class HouseApplyAllowanceThreeFragment extends ApplyFragment {

    private EditText etMyResume;
    private TextView tvSaveAndNext;
    private TitleView titleView;
    /**
     * Non-null whenever the fragment is built through newInstance, which substitutes a new entity
     * for a null argument.
     */
    private HouseAllowanceApplyEntity allowanceApplyEntity;
    /**
     * matterInfo holds the full list copied in by newInstance; matterInfo1 is rebuilt from it each
     * time the filtered branch runs.
     */
    private List<MatterConfigResDictListDto> matterInfo = new ArrayList<>();
    private List<MatterConfigResDictListDto> matterInfo1 = new ArrayList<>();

    /**
     * State is placed directly on fields and the Bundle stays empty. The caller's list is copied
     * into this fragment's own ArrayList, and a null list makes addAll throw.
     */
    public static HouseApplyAllowanceThreeFragment newInstance(List<MatterConfigResDictListDto> matterInfo,
                                                               HouseAllowanceApplyEntity allowanceApplyEntity) {
        Bundle bundle = new Bundle();
        HouseApplyAllowanceThreeFragment fragment = new HouseApplyAllowanceThreeFragment();
        fragment.matterInfo.clear();
        if (allowanceApplyEntity == null)
            fragment.allowanceApplyEntity = new HouseAllowanceApplyEntity();
        else
            fragment.allowanceApplyEntity = allowanceApplyEntity;
        fragment.matterInfo.addAll(matterInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_allowance_three_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleView = (TitleView) view.findViewById(R.id.common_title_view);
        initTitleView(titleView);
        setTitle("生活津贴申请");
        etMyResume = (EditText) view.findViewById(R.id.et_my_resume);
        tvSaveAndNext = (TextView) view.findViewById(R.id.tv_save_and_next);
    }

    /**
     * Tells the host activity this is page 3, then installs the callback that advances to step
     * four.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((HouseAllowanceApplyActivity) getHoldingActivity()).page(3);

        ((HouseAllowanceApplyActivity) getHoldingActivity()).setApplySuccessListener(new HouseAllowanceApplyActivity.AllowanceApplySuccessListener() {
            @Override
            public void success(@NotNull String success, int i) {
                if (i != 0) {
                    if (success.equals("no")) {
                        // The filtered branch needs basic info to be present, applyTypeOne "1",
                        // and applyNumber "2" or "3". For example, type "1" with number "2" passes
                        // only the two matching entries, while number "1" passes the whole list.
                        // Both values must be non-null once basic info exists.
                        if (allowanceApplyEntity.getBasicInfo() != null && allowanceApplyEntity.getBasicInfo().getApplyTypeOne().equals("1")
                                && (allowanceApplyEntity.getBasicInfo().getApplyNumber().equals("2") || allowanceApplyEntity.getBasicInfo().getApplyNumber().equals("3"))) {
                            matterInfo1.clear();
                            // Keeps only the entries whose value is one of the two keys, in their
                            // original order. For example, [A, lchZoll, B] becomes [lchZoll].
                            for (int j = 0; j < matterInfo.size(); j++) {
                                if (matterInfo.get(j).getValue().equals("lchZoll")) {
                                    matterInfo1.add(matterInfo.get(j));
                                } else if (matterInfo.get(j).getValue().equals("steuerzahlungAndVertragAndGehaltRecord")) {
                                    matterInfo1.add(matterInfo.get(j));
                                }
                            }
                            HouseApplyAllowanceFourFragment fragment = HouseApplyAllowanceFourFragment.newInstance(matterInfo1, allowanceApplyEntity);
                            addFragment(fragment);
                        } else {
                            HouseApplyAllowanceFourFragment fragment = HouseApplyAllowanceFourFragment.newInstance(matterInfo, allowanceApplyEntity);
                            addFragment(fragment);
                        }
                        showToast("保存成功");
                    }
                }
            }
        });
    }

    @Override
    public void setEvent() {
        // Refills the field from the entity, so text saved earlier reappears when the fragment is
        // shown again.
        etMyResume.setText(allowanceApplyEntity.getResume());
        tvSaveAndNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves before calling apply so that the entity holds the current text when the
                // activity acts on it.
                saveData();
                ((HouseAllowanceApplyActivity) getHoldingActivity()).apply("no"); //保存数据
            }
        });

        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HouseAllowanceApplyActivity) getHoldingActivity()).page(0);
                // On back, the order is: report page 0, save the text, hand the activity an empty
                // matter list, call apply("no"), then remove this fragment.
                saveData();
                ((HouseAllowanceApplyActivity) getHoldingActivity()).matterInfos(new ArrayList<>());
                ((HouseAllowanceApplyActivity) getHoldingActivity()).apply("no"); //保存数据
                removeFragment();
            }
        });

    }

    //保存数据
    private void saveData() {
        String mResume = etMyResume.getText().toString();
        // The entity always receives a string, and an empty field stores "".
        allowanceApplyEntity.setResume(TextUtils.isEmpty(mResume) ? "" : mResume);
    }
}
