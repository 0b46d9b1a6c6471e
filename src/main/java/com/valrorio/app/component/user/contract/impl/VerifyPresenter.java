/*
 * Drives an identity verification screen. Two photo flows let the user capture or pick the front
 * and back of an ID card, and each successful upload stores the returned file id in a field.
 * submit checks the typed name and ID number, plus both stored ids, before sending them to the
 * model. These fields are the only state the methods share: deleteFrontPhoto and deleteBackPhoto
 * clear them, so submit refuses to go on until a new upload succeeds. Other methods keep the
 * submit button in step with the two text fields, store user info after verification and load a
 * dictionary list.
 */
package com.valrorio.app.component.user.contract.impl;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.RegexUtils;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.photo.CompressOption;
import com.valrorio.app.component.photo.PhotoGetBack;
import com.valrorio.app.component.photo.TakePhotoDialog;
import com.valrorio.app.component.user.contract.VerifyContract;
import com.valrorio.app.component.user.entity.DictEntity;
import com.valrorio.app.component.user.model.VerifyModel;
import com.valrorio.app.component.user.model.impl.VerifyModelImpl;
import com.valrorio.app.http.entity.LoginEntity;
import com.valrorio.app.http.res.UploadResDto;
import com.valrorio.app.module.framework.BaseActivity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VerifyPresenter extends AbsPresenter<VerifyContract.View, VerifyModel> implements VerifyContract.Presenter {
	
	/**
	 * These hold the file ids from the latest successful back and front uploads. Each is null
	 * until an upload succeeds and again after the matching delete method runs.
	 */
	private String backFileId;
	private String frontFileId;
	
	public VerifyPresenter(VerifyContract.View view) {
		super(view);
	}
	
	@Override
	public void takePhotoFont(BaseActivity baseActivity, FragmentManager fragmentManager) {
		showPhotoDialog(baseActivity, fragmentManager, new PhotoGetBack() {
			@Override
			public void getPhotos(List<String> photos) {
				if (!photos.isEmpty()) {
					// The local path is shown at once, before the upload ends, so the image is
					// visible while frontFileId is still null.
					getView().setPhotoFont(photos.get(0));//正面照片展示
					// 上传图片
					getModel().uploadFile(new File(photos.get(0)))
							.compose(RxSchedulerHelper.transMain())
							.subscribe(new HttpObserver<UploadResDto>(getView(), getCompositeDisposable(), true) {
								@Override
								public void onNext(UploadResDto value) {
									// Only a successful upload sets the id. A failed upload leaves
									// any earlier value in place and calls frontPhotoFailure
									// instead.
									frontFileId = value.getFileId();
								}
								
								@Override
								public void onError(@NotNull Throwable t) {
									super.onError(t);
									if (getView() != null) {
										getView().frontPhotoFailure();
									}
								}
							});
				}
			}
			
			@Override
			public void error() {
			}
		});
	}
	
	@Override
	public void takePhotoBack(BaseActivity baseActivity, FragmentManager fragmentManager) {
		showPhotoDialog(baseActivity, fragmentManager, new PhotoGetBack() {
			@Override
			public void getPhotos(List<String> photos) {
				// Mirrors takePhotoFont for the back side: it writes backFileId on success and
				// calls backPhotoFailure on upload failure. Only the first returned path is used.
				if (!photos.isEmpty()) {
					getView().setPhotoBack(photos.get(0));//反面照片展示
					// 上传图片
					getModel().uploadFile(new File(photos.get(0)))
							.compose(RxSchedulerHelper.transMain())
							.subscribe(new HttpObserver<UploadResDto>(getView(), getCompositeDisposable(), true) {
								@Override
								public void onNext(UploadResDto value) {
									backFileId = value.getFileId();
								}
								
								@Override
								public void onError(@NotNull Throwable t) {
									super.onError(t);
									if (getView() != null) {
										getView().backPhotoFailure();
									}
								}
							});
				}
			}
			
			@Override
			public void error() {
			
			}
		});
	}
	
	private void showPhotoDialog(BaseActivity baseActivity, FragmentManager supportFragmentManager, PhotoGetBack callback) {
		// Both photo flows use this setup. The caller's callback receives the chosen paths, and
		// the dialog is shown under its class's simple name as the fragment tag.
		TakePhotoDialog dialog = TakePhotoDialog.createDialog(baseActivity, null, new CompressOption(2000, 100)
				, "拍照"
				, "从相册选择"
				, callback);
		dialog.show(supportFragmentManager, dialog.getClass().getSimpleName());
	}
	
	/**
	 * 监听确认按钮是否可以点击设置
	 * 验证姓名不为空
	 * 验证卡号不为空
	 *
	 * @param name
	 * @param card
	 */
	@Override
	public void observationEnableClickSubmit(TextView name, TextView card) {
		// Once both fields have emitted at least once, combineLatest emits a new flag whenever
		// either field's text changes. The flag is true only when both fields are non-empty.
		Observable.combineLatest(isEditTextInputTextObservable(name),
				isEditTextInputTextObservable(card),
				new BiFunction<Boolean, Boolean, Boolean>() {
					
					@Override
					public Boolean apply(Boolean isNameInput, Boolean isCardInput)
							throws Exception {
						return isNameInput && isCardInput;
					}
				}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onSubscribe(Disposable d) {
					}
					
					@Override
					public void onNext(Boolean enable) {
						if (getView() != null) {
							if (enable) {
								getView().setEnableClickSubmit(enable, com.valrorio.app.component.user.R.color.text_normal_red);
							} else {
								getView().setEnableClickSubmit(enable, com.valrorio.app.component.user.R.color.bg_ligth_red);
							}
						}
					}
					
					@Override
					public void onError(Throwable e) {
					}
					
					@Override
					public void onComplete() {
					}
				});
	}
	
	@Override
	public void submit() throws Exception {
		String name = getView().getName();
		String card = getView().getIdCard();
		// The checks run in a fixed order, and the first failure throws an Exception whose message
		// is the user prompt, so the caller must catch it and no request is sent. For example, a
		// filled name and a card matching the 18-digit pattern still fail if only the front photo
		// was uploaded, because backFileId is empty.
		if (TextUtils.isEmpty(name)) {
			throw new Exception("请填写真实姓名！");
		}
		if (TextUtils.isEmpty(card)) {
			throw new Exception("请填写身份证号！");
		}
		// The number is accepted if it matches either the 18-digit or the 15-digit ID card pattern
		// of RegexUtils.
		if (!RegexUtils.isIDCard18(card) && !RegexUtils.isIDCard15(card)) {
			throw new Exception("身份证号输入有误！");
		}
		if (TextUtils.isEmpty(frontFileId) || TextUtils.isEmpty(backFileId)) {
			throw new Exception("请上传图片！");
		}
		getModel().toVerify(name, card, frontFileId, backFileId, "1").compose(tranMain())
				.subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
					@Override
					public void onNext(String value) {
						// The string returned by the model is handed to jumpzfb as it is.
						getView().jumpzfb(value);
					}
				});
	}
	
	/**
	 * 更新本地存储信息。
	 */
	@Override
	public void getVerifyInfo() {
		getModel().getVerifyInfo().compose(tranMain())
				.subscribe(new HttpObserver<LoginEntity>(getView(), getCompositeDisposable(), true) {
					@Override
					public void onNext(LoginEntity value) {
						// The stored token is written into the fetched entity before serializing
						// it, so the saved user JSON keeps the current login token whatever the
						// response carried.
						value.setLoginToken(StorageHelper.Companion.getToken());
						StorageHelper.Companion.saveUserInfoJson(JSON.toJSONString(value));
						getView().verifySuccess();
					}
				});
	}
	
	@Override
	public void deleteFrontPhoto() {
		frontFileId = null;
	}
	
	@Override
	public void deleteBackPhoto() {
		backFileId = null;
	}
	
	@Override
	public void deteDcionary() {
		getModel().deteDcionary().compose(tranMain())
				.subscribe(new HttpObserver<List<DictEntity>>(getView(), getCompositeDisposable(), true) {
					@Override
					public void onNext(List<DictEntity> result) {
						getView().deteDcionary(result);
					}
				});
	}
	
	@Override
	protected VerifyModel createModel() {
		return new VerifyModelImpl();
	}
	
	private Observable<Boolean> isEditTextInputTextObservable(TextView editText) {
		return RxTextView
				.afterTextChangeEvents(editText)
				.map(new Function<TextViewAfterTextChangeEvent, Boolean>() {
					
					@Override
					public Boolean apply(TextViewAfterTextChangeEvent text) throws Exception {
						// Each change event becomes whether the field's current text is non-empty.
						// Whitespace-only text counts as input.
						return !TextUtils.isEmpty(text.view().getText());
					}
				});
	}
	
	@Override
	public void detach() {
	    super.detach();
	}
	
	@Override
	public void realAuthenticationCredentialsDto(String appCode, String idCard, String photoA, String photoB, List<String> idCards, String type) {
		getModel().toVerify(appCode, idCard, photoA, photoB, idCards, type).compose(tranMain())
				.subscribe(new HttpObserver<LoginEntity>(getView(), getCompositeDisposable(), true) {
					@Override
					public void onNext(LoginEntity value) {
						// The view is told first and storage is updated afterwards, so code inside
						// verifyCredentials that reads stored user info still sees the old value.
						// Unlike getVerifyInfo, this path does not copy in the token.
						getView().verifyCredentials(value);
						StorageHelper.Companion.saveUserInfoJson(JSON.toJSONString(value));
					}
				});
	}
	
}
