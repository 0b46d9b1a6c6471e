/*
 * Draws an application's audit steps as a vertical series of AuditProgressView rows.
 * onBindViewHolder does the binding itself without calling super, so convert stays empty. Each row
 * is classed as first, middle or last by its position, and setIsCurrentComplete sets the step
 * view's flags from that class.
 */
package com.valrorio.app.component.user.adpter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.common.view.AuditProgressView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.UserApplyProgressEntity;

import java.util.List;

/**
 * @FileName: com.valrorio.app.component.user.adpter.UserApplyProgressAdp.java
 */

public class UserApplyProgressAdp extends BaseQuickAdapter<UserApplyProgressEntity, BaseViewHolder> {
    /**
     * Same list passed to the base adapter; position is used directly as an index into it, so rows
     * match entries one to one.
     */
    private List<UserApplyProgressEntity> data;

    public UserApplyProgressAdp(@Nullable List<UserApplyProgressEntity> data) {
        super(R.layout.user_talent_apply_progress_item, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserApplyProgressEntity item) {
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        UserApplyProgressEntity progressEntity = data.get(position);
        AuditProgressView auditProgress = holder.getView(R.id.audit_progress);
        // With three steps, position 0 gets "head", position 1 gets "tail", and position 2 gets
        // the empty marker and is drawn as the last step. Position 0 is tested first, so a single
        // step takes "head".
        if (position == 0) {
            setIsCurrentComplete(progressEntity, auditProgress, "head");
        } else {
            if (position + 1 == getData().size()) {
                setIsCurrentComplete(progressEntity, auditProgress, "");
            } else {
                setIsCurrentComplete(progressEntity, auditProgress, "tail");
            }
        }
        auditProgress.setStepCount(getData().size());
        auditProgress.setText(progressEntity.getUnitName() + ":" + progressEntity.getStateName());
        auditProgress.setmTime(progressEntity.getTime());
        auditProgress.setmState(progressEntity.getDealStatusDesc());
    }

    /**
     * "head" marks the current step complete and first; "tail" clears all four flags; any other
     * marker marks the next step complete and this one last.
     */
    private void setIsCurrentComplete(UserApplyProgressEntity progress, AuditProgressView auditProgress, String s) {

        if ("head".equals(s)) {
            auditProgress.setIsCurrentComplete(true);
            auditProgress.setIsNextComplete(false);
            auditProgress.setIsFirstStep(true);
            auditProgress.setIsLastStep(false);

        } else if ("tail".equals(s)) {
            auditProgress.setIsCurrentComplete(false);
            auditProgress.setIsNextComplete(false);
            auditProgress.setIsFirstStep(false);
            auditProgress.setIsLastStep(false);
        } else {
            auditProgress.setIsCurrentComplete(false);
            auditProgress.setIsNextComplete(true);
            auditProgress.setIsFirstStep(false);
            auditProgress.setIsLastStep(true);
        }
        // A lone step is both first and last, overriding the flags that "head" set.
        if (getData().size() == 1) {
            auditProgress.setIsFirstStep(true);
            auditProgress.setIsLastStep(true);
        }
    }
}
