/*
 * Declares the real-name verification contract between a form screen and its presenter. The
 * presenter submits the form, watches the name and ID number fields to enable submission, loads
 * dictionary data, and takes or deletes front and back ID photos. The view reads its own inputs
 * through getters and receives photo paths, dictionary lists, the outcome of verification and
 * separate failure callbacks for each photo.
 */
package com.valrorio.app.component.user.contract;

import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.DictEntity;
import com.valrorio.app.http.entity.LoginEntity;
import com.valrorio.app.module.framework.BaseActivity;

import java.util.List;

public class VerifyContract {

    public interface Presenter extends BasePresenter {
        //提交
        void submit() throws Exception;

        //观察是否可以点击提交按钮
        void observationEnableClickSubmit(TextView tv_RealName, TextView tv_IdNumbr);

        //出现银行列表选择框
        void deteDcionary();

        //获取认证信息
        void getVerifyInfo();

        /**
         * Gathers every credential field into one call: the chosen method code, the ID number, the
         * two ID-card image files, any extra pictures, and the bank auth type.
         */
        void realAuthenticationCredentialsDto(String realMethodcode, String idCardCode, String idCardPositiveFile, String idCardNegativeFile, List<String> pictures, String bankAuthType);

        /**
         * Receives the hosting activity and fragment manager as arguments instead of holding them,
         * so the presenter keeps no reference to the screen between calls.
         */
        void takePhotoFont(BaseActivity mParentActivity, FragmentManager fragmentManager);

        void takePhotoBack(BaseActivity mParentActivity, FragmentManager fragmentManager);

        void deleteFrontPhoto();

        void deleteBackPhoto();
    }

    /**
     * getName and getIdCard let the presenter read the form on demand, and each photo side has a
     * matching success setter and failure callback.
     */
    public interface View extends BaseView<Presenter> {

        //设置按钮是否可以点击
        void setEnableClickSubmit(boolean until, int docType);

        //得到名字
        String getName();

        //得到身份证号
        String getIdCard();

        //身份证正面电子件
        void setPhotoFont(String imgPath);

        //身份证反面电子件
        void setPhotoBack(String imgPath);

        //获取字典表数据  0是银行列表  1是认证方式
        void deteDcionary(List<DictEntity> list);

        //验证成功时跳转到提交成功或失败页面
        void jumpzfb(String zfbCode);

        //验证认证表提交成功
        void verifyCredentials(LoginEntity loginEntity);

        //身份证正面照片失败
        void frontPhotoFailure();

        //身份证反面照片失败
        void backPhotoFailure();

        //提交成功
        void verifySuccess();
    }
}
