/*
 * Lists co-tenant rows showing each member's name and lets the user delete one through a confirm
 * dialog. The adapter is also the view for its own presenter. Confirming stores the row in
 * pendingDelete and asks the presenter to delete it by joint id. The presenter answers through
 * deteleSuccess, which removes that row from the list. Of the view callbacks, only deteleSuccess
 * and nullPointerException do anything here.
 */
package com.valrorio.app.component.house.adpter;

import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.contract.HouseApplyCotenantContract;
import com.valrorio.app.component.house.contract.impl.HouseApplyCotenantPresenterImpl;
import com.valrorio.app.component.house.entity.HouseApplyJointMemberEditEntity;
import com.valrorio.app.http.res.MobileMemberResFindMemberDto;

import java.util.List;

/**
 * Describe: 合租人信息
 */

public class HouseCotenantInfoAdp extends BaseQuickAdapter<HouseApplyJointMemberEditEntity, BaseViewHolder> implements HouseApplyCotenantContract.View {
    private HouseApplyCotenantContract.Presenter presenter;
    /**
     * Last row bound. Binding overwrites it.
     */
    private HouseApplyJointMemberEditEntity entity;
    /**
     * Row the delete callback removes. Only confirming a delete sets it.
     */
    private HouseApplyJointMemberEditEntity pendingDelete;

    public HouseCotenantInfoAdp(@Nullable List<HouseApplyJointMemberEditEntity> data) {
        super(R.layout.house_apply_info_four_cotenant_item, data);
        // Passing this makes the adapter receive the presenter's replies, including the delete
        // result.
        presenter = new HouseApplyCotenantPresenterImpl(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseApplyJointMemberEditEntity item) {
        entity = item;
        helper.setText(R.id.tv_contenat_name, item.getMemberName());

        // The delete listener is set again on every bind so that a recycled holder deletes the row
        // it now shows, not the row it showed before.
        onClick(helper, item);
    }

    //点击事件
    private void onClick(BaseViewHolder helper, HouseApplyJointMemberEditEntity item) {
        TextView tvDelete = helper.getView(R.id.tv_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound item rather than the entity field, so the dialog targets the
                // tapped row even after other rows have been bound.
                Dialog(item);
            }
        });
    }

    //弹窗
    private void Dialog(HouseApplyJointMemberEditEntity item) {
        AlertDialog.Builder dialogWarning = new AlertDialog.Builder(mContext);

        dialogWarning.setTitle("确定要删除此合租人吗？");
        dialogWarning.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                removeAllHeaderView();
            }
        });
        // The confirm action sits on the neutral button, so nothing is sent to the presenter
        // unless that button is pressed.
        dialogWarning.setNeutralButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pin the confirmed row apart from binds, which may run before the reply arrives.
                pendingDelete = item;
                // The row stays in the list at this point; deteleSuccess removes it when the
                // presenter calls back.
                presenter.deteleJoint(item.getJointId());
            }
        });

        dialogWarning.show();
    }

    @Override
    public void Error(String message) {

    }

    @Override
    public void setPresenter(HouseApplyCotenantContract.Presenter presenter) {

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

    @Override
    public void setJoinInfo(MobileMemberResFindMemberDto entity) {

    }

    @Override
    public void setContenantLoad(String s) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void deteleSuccess() {
        // Finds the row by the confirmed entity, not by a stored position.
        int index = getData().indexOf(pendingDelete);
        // indexOf gives -1 when the confirmed row is no longer in the data, and the guard then
        // skips the removal.
        if (index >= 0) {
            remove(index);
        }
    }

    @Override
    public void nullPointerException(String message) {
        // Shows the presenter's message as a short toast.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
