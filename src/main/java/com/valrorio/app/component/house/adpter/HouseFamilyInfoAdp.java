/*
 * Shows family members with name, relation and ID number, and deletes one after the user confirms.
 * The adapter is its own presenter's view. The confirm button records the row in deleteEntity and
 * calls loadDelete with the member id. deteleFamily then removes that row when the presenter calls
 * back. Most other view methods have empty bodies.
 */
package com.valrorio.app.component.house.adpter;

import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.contract.HouseApplyContract;
import com.valrorio.app.component.house.contract.impl.HouseApplyPresenterImpl;
import com.valrorio.app.component.house.entity.HouseApplyEntity;
import com.valrorio.app.component.house.entity.HouseApplyPreviewFamilyEntity;
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Describe: 家庭信息
 */

public class HouseFamilyInfoAdp extends BaseQuickAdapter<HouseApplyPreviewFamilyEntity, BaseViewHolder> implements HouseApplyContract.View {
    private HouseApplyContract.Presenter presenter;
    /**
     * Row last bound or confirmed. Binding overwrites it, and confirming sets it again.
     */
    private HouseApplyPreviewFamilyEntity entity;
    /**
     * Row the delete callback removes. Only confirming a delete sets it.
     */
    private HouseApplyPreviewFamilyEntity deleteEntity;

    public HouseFamilyInfoAdp(@Nullable List<HouseApplyPreviewFamilyEntity> data) {
        super(R.layout.house_family_info_itme, data);
        // Registering this adapter as the view routes the delete result back to deteleFamily.
        presenter = new HouseApplyPresenterImpl(this);

    }

    @Override
    protected void convert(BaseViewHolder helper, HouseApplyPreviewFamilyEntity item) {
        helper.setText(R.id.tv_people_name, item.getName());
        helper.setText(R.id.tv_relation, item.getRelationName());
        helper.setText(R.id.tv_id_card, item.getCredentialsNo());

        // Listeners are set again on each bind so that a recycled holder deletes the row it now
        // shows.
        onClick(helper, item);
    }

    //点击事件
    private void onClick(BaseViewHolder helper, HouseApplyPreviewFamilyEntity item) {
        entity = item;
        //删除
        TextView tvDelete = helper.getView(R.id.tv_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the item captured for this row, not the entity field, so the dialog targets
                // the tapped row even after other rows have been bound.
                Dialog(item);
            }
        });
        //查询更多
        TextView tvMore = helper.getView(R.id.tv_more_info);
    }

    //弹窗
    private void Dialog(HouseApplyPreviewFamilyEntity item) {
        AlertDialog.Builder dialogWarning = new AlertDialog.Builder(mContext);

        dialogWarning.setTitle("确定要删除此家庭成员吗？");
        // Cancel only closes the dialog; no field changes.
        dialogWarning.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogWarning.setNeutralButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                entity = item;
                // deleteEntity is set before the request so the callback knows which row to drop,
                // even if later binds overwrite entity in the meantime.
                deleteEntity = item;
                presenter.loadDelete(item.getMemberId());
            }
        });

        dialogWarning.show();
    }

    @Override
    public void nullPointerException(@NotNull String message) {
        // Forwards the message to this adapter's own showToast.
        showToast(message);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void applySuccess(boolean success, @NotNull String message) {

    }

    /**
     * Runs when the presenter reports a delete, and depends on the confirm button having set
     * deleteEntity beforehand.
     */
    @Override
    public void deteleFamily() {
        // Removes the row found by identity lookup of the confirmed entity, not by a stored
        // position.
        remove(getData().indexOf(deleteEntity));
    }

    @Override
    public void SensitiveWords(@NotNull List<? extends SensitiveWordsFindBatchEntity> param) {

    }

    @Override
    public void updateFamilySuccess(@NotNull String message) {

    }

    @NotNull
    @Override
    public HouseApplyEntity getApplyParam() {
        return null;
    }

    @Override
    public void setPresenter(HouseApplyContract.Presenter presenter) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onToLogin() {

    }
}
