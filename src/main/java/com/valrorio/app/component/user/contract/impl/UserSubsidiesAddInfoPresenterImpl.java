/*
 * Backs the rental-subsidy supplement form. getMatter loads the attachment configuration list, and
 * getAddInfo loads an existing supplement for an application id. submitAddInfo checks the view's
 * form against a configuration list through isFill and posts it only when every check passes. A
 * failed check is thrown as an Exception whose message becomes a toast, so the user sees the first
 * missing item.
 */
package com.valrorio.app.component.user.contract.impl;

import android.text.TextUtils;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.UserSubsidiesAddInfoContract;
import com.valrorio.app.component.user.model.UserSubsidiesApplyModel;
import com.valrorio.app.component.user.model.impl.UserSubsidiesApplyModelImpl;
import com.valrorio.app.http.req.MobileMatterReqAttchDto;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidySupplementDto;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidySupplementInfoDto;

import java.util.List;

public class UserSubsidiesAddInfoPresenterImpl extends AbsPresenter<UserSubsidiesAddInfoContract.View, UserSubsidiesApplyModel> implements UserSubsidiesAddInfoContract.Presenter {

    public UserSubsidiesAddInfoPresenterImpl(UserSubsidiesAddInfoContract.View view) {
        super(view);
    }

    @Override
    protected UserSubsidiesApplyModel createModel() {
        return new UserSubsidiesApplyModelImpl();
    }

    @Override
    public void submitAddInfo(List<MatterConfigResDictListDto> configResDictListDtoList) {
        try {
            // getSubmitInfo is read once for checking and again to build the request. Any
            // Exception thrown here jumps to the catch and the request is never sent.
            isFill(getView().getSubmitInfo(), configResDictListDtoList);
            getModel().addInfo(getView().getSubmitInfo())
                    .compose(tranMain())
                    .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                        @Override
                        public void onNext(String result) {
                            getView().submitAddInfoSuccess();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message is shown to the user as-is, so the texts thrown in isFill are
            // user-facing.
            getView().showToast(e.getMessage().toString());
        }
    }

    /**
     * 判断数据是否填完整
     */
    private void isFill(MobileMatterReqRentalSubsidySupplementDto submitInfo, List<MatterConfigResDictListDto> configResDictListDtos) throws Exception {
        // Checks run in order and stop at the first failure: rent amount, then bank card number,
        // then the configuration entries. For each entry whose isOptional is "no", at least one
        // attachment's attchType must equal its value, and every such attachment needs a non-empty
        // fileId. Entries with any other isOptional, including null, are skipped. For example, a
        // required entry with value A and attachments [A with empty fileId] passes the count check
        // with 1 match but fails the fileId check.
        if (TextUtils.isEmpty(submitInfo.getRentAmount())) {
            throw new Exception("请填写每月房租金额");
        }
        if (TextUtils.isEmpty(submitInfo.getBankCardNo())) {
            throw new Exception("请填写银行账号");
        }
        for (MatterConfigResDictListDto configResDictListDto : configResDictListDtos) {
            // Counts the attachments matching this entry; it is reset for each entry.
            int index = 0;
            if ("no".equals(configResDictListDto.getIsOptional())) {
                for (MobileMatterReqAttchDto entity : submitInfo.getAttchList()) {
                    if (configResDictListDto.getValue().equals(entity.getAttchType())) {
                        index++;
                    }
                }
                if (index <= 0) {
                    // The message joins the entry's label and content to name the missing picture.
                    throw new Exception("请上传" + configResDictListDto.getLabel() + configResDictListDto.getContent() + "图片");
                } else {
                    for (MobileMatterReqAttchDto entity : submitInfo.getAttchList()) {
                        if (configResDictListDto.getValue().equals(entity.getAttchType())) {
                            if (TextUtils.isEmpty(entity.getFileId())) {
                                throw new Exception(configResDictListDto.getLabel() + "未上传完整！");
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getMatter(String parentCode) {
        getModel().getMatter(parentCode)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MatterConfigResDictListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MatterConfigResDictListDto> result) {
                        // The configuration list goes to the view unchanged; the view later passes
                        // it back to submitAddInfo.
                        getView().setMatter(result);
                    }
                });
    }

    @Override
    public void getAddInfo(String applyId) {
         getModel().getaddInfo(applyId)
                 .compose(tranMain())
                 .subscribe(new HttpObserver<MobileMatterResRentalSubsidySupplementInfoDto>(getView(), getCompositeDisposable(), true) {
                     @Override
                     public void onNext(MobileMatterResRentalSubsidySupplementInfoDto result) {
                            // The saved supplement goes to the view unchanged.
                            getView().setAddInfo(result);
                     }
                 });
    }
}
