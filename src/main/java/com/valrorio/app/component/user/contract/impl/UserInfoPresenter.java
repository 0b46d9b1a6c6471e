/*
 * Backs the user profile screen: it loads the profile on start, lets the user pick a new avatar,
 * and pushes edits to the server. For the avatar, takePhoto shows a dialog with this presenter as
 * its PhotoGetBack callback. getPhotos then previews the first path, uploads the files, and calls
 * changedUserInfo with type "head" and the first returned file id. Both getUserInfo and
 * changedUserInfo save the returned LoginEntity as JSON through StorageHelper, so the stored copy
 * follows the latest server response.
 */
package com.valrorio.app.component.user.contract.impl;

import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.photo.CropOption;
import com.valrorio.app.component.photo.PhotoGetBack;
import com.valrorio.app.component.photo.TakePhotoDialog;
import com.valrorio.app.component.user.contract.UserInfoContract;
import com.valrorio.app.component.user.model.UserInfoModel;
import com.valrorio.app.component.user.model.impl.UserInfoImpl;
import com.valrorio.app.http.entity.LoginEntity;
import com.valrorio.app.http.model.UploadFileModelImpl;
import com.valrorio.app.http.req.MobileMemberReqEditDto;
import com.valrorio.app.http.res.UploadResDto;
import com.valrorio.app.module.framework.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInfoPresenter extends AbsPresenter<UserInfoContract.View, UserInfoModel>
        implements UserInfoContract.Presenter, PhotoGetBack {

    public UserInfoPresenter(UserInfoContract.View view) {
        super(view);
    }

    @Override
    protected UserInfoModel createModel() {
        return new UserInfoImpl();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart(), so the profile is fetched again every time the presenter
        // starts.
        getUserInfo();
    }

    @Override
    public void getUserInfo() {
        getModel().getUserInfo()
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<LoginEntity>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(LoginEntity result) {
                        // The JSON save sits inside the view check, so a response that arrives
                        // after the view is gone is neither shown nor stored.
                        if (getView() != null) {
                            getView().setUserInfo(result);
                            // The verify flag is true unless the real state is exactly "passed".
                            // A null state also gives true.
                            getView().setVerifyState(result.getRealStateDesc(), !"passed".equals(result.getRealState()));
                            StorageHelper.Companion.saveUserInfoJson(JSON.toJSONString(result));
                        }
                    }
                });
    }

    @Override
    public void takePhoto(BaseActivity activity, FragmentManager manager) {
        // The dialog is built to crop to 400 by 400, with the option labels "take photo" and
        // "choose from album", and it reports back to this presenter through getPhotos or error.
        // It is shown with its class's simple name as the fragment tag.
        TakePhotoDialog dialog = TakePhotoDialog.createDialog(
                activity,
                new CropOption(400, 400),
                null,
                "拍照",
                "从相册选择",
                this
        );
        dialog.show(manager, dialog.getClass().getSimpleName());
    }

    @Override
    public void changedUserInfo(String changeType, String value) {
        // Each call edits a single field, named by changeType and given its new value.
        MobileMemberReqEditDto mobileMemberReqEditDto = new MobileMemberReqEditDto();
        mobileMemberReqEditDto.setEditUserType(changeType);
        mobileMemberReqEditDto.setEditValue(value);
        getModel().changedUserInfo(mobileMemberReqEditDto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<LoginEntity>(getView(), getCompositeDisposable(), false) {
                    @Override
                    public void onNext(LoginEntity result) {
                        // Copies the stored login token into the returned entity before it is
                        // serialized, so the saved user JSON keeps the current token. This save
                        // runs even when the view is gone, unlike the one in getUserInfo.
                        result.setLoginToken(StorageHelper.Companion.getToken());
                        StorageHelper.Companion.saveUserInfoJson(JSON.toJSONString(result));
                        if (getView() != null) {
                            getView().setUserInfo(result);
                        }
                    }
                });
    }

    @Override
    public void getPhotos(List<String> photoList) {
        // Previews the first path locally before the upload starts. An empty list skips the
        // preview but still passes an empty file list to uploadFile.
        if (photoList.size() > 0) {
            getView().takePhotoSuccess(photoList.get(0));
        }
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            fileList.add(new File(photoList.get(i)));
        }
        new UploadFileModelImpl().uploadFile(fileList)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<UploadResDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<UploadResDto> result) {
                        // Only the first upload result becomes the new avatar; an empty result
                        // leaves the profile unchanged.
                        if (!result.isEmpty()) {
                            changedUserInfo("head", result.get(0).getFileId());
                        }
                    }
                });
    }

    @Override
    public void error() {
        // Forwards a failed photo capture or pick to the view.
        getView().takePhotoError();
    }
}
