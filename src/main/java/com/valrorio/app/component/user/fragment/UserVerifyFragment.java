/*
 * Drives a real-name verification screen with two input modes, chosen by document type. Type 1
 * (resident ID card) uses name and ID-number fields plus front and back photos, and it delegates
 * submit enabling, photo capture, photo deletion and submission to the presenter. Type 2
 * (HK/Macau/Taiwan pass, passport or permanent-residence proof) uses a second layout with up to
 * three pictures and its own submit button. That button is enabled by a Handler message posted on
 * every text change. cardType records the current mode and is sent with type-2 submissions. If the
 * activity was opened with a data URI, onStart loads verification info.
 */
package com.valrorio.app.component.user.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.dialog.BaseDialog;
import com.valrorio.app.component.common.dialog.BottomTwoItemDialog;
import com.valrorio.app.component.common.utils.SingleWheelDialogHelper;
import com.valrorio.app.component.common.utils.wheel.TextGetter2;
import com.valrorio.app.component.common.utils.wheel.WheelDialogHelper;
import com.valrorio.app.component.common.view.DelEditText;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.permission.PermissionBuilder;
import com.valrorio.app.component.permission.Permissions;
import com.valrorio.app.component.permission.ReqPermissionCallback;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.contract.VerifyContract;
import com.valrorio.app.component.user.contract.impl.VerifyPresenter;
import com.valrorio.app.component.user.entity.DictEntity;
import com.valrorio.app.http.entity.LoginEntity;

import java.util.ArrayList;
import java.util.List;

public class UserVerifyFragment extends TitleContentFragment<VerifyContract.Presenter>
                                implements VerifyContract.View, View.OnClickListener{

    private DelEditText mUserNameDel;
    private DelEditText mIdCardDel;
    private TextView mFontTv;
    private ImageView mFontIm;
    private TextView mBackTv;
    private ImageView mBackIm;
    private TextView mSubmitTv;
    private ImageView mFontDeleteIm;
    private ImageView mBackDeleteIm;
    private BottomTwoItemDialog bottomTwoItemDialog;
    private TextView chooseCardtypeTv;
    private View firstLayout;
    private View secondLayout;
    private LineViewTakePictures lineViewTakePictures;
    private DelEditText secondCardNum;
    private TextView secondSubmitTv;
    private DelEditText secondCardName;

    private SingleWheelDialogHelper<DictEntity> dialog;
    private DictEntity selectEntity;

    /**
     * Filled by deteDcionary and read only by createMaritalDialog.
     */
    private List<DictEntity> dataList=new ArrayList<>();

    /**
     * The intent's data URI, captured in onCreate. While it is non-null, onStart asks the
     * presenter for verification info. onStop clears it, so the request runs only on the first
     * start after creation.
     */
    private Uri data;
    /**
     * Reused on every type-2 submit: it is cleared, then refilled from the picture view's path
     * list.
     */
    private List<String> photosPath=new ArrayList<>();

    /**
     * 1 selects the ID-card layout and 2 the second layout; it is sent as the string "1" or "2" on
     * submission.
     */
    private int cardType = 1;

    public static UserVerifyFragment getInstance(){
        return new UserVerifyFragment();
    }

    @Override
    protected VerifyContract.Presenter createPresenter() {
        return new VerifyPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_verify_fragment, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = getActivity().getIntent().getData();
        if(data != null) {
            Log.i("onCreate", "host = " + data.getHost() + " path = " + data.getPath() + " query = " + data.getQuery());
        }
    }

    @Override
    public void setView(View view) {
        mUserNameDel=(DelEditText)view.findViewById(R.id.verify_user_deledit);
        mIdCardDel=(DelEditText)view.findViewById(R.id.verify_idcard_deledit);
        mFontTv=(TextView)view.findViewById(R.id.tv_idcard_tip_1);
        mFontIm=(ImageView)view.findViewById(R.id.img_idcard_1);
        mBackTv=(TextView)view.findViewById(R.id.tv_idcard_tip_2);
        mBackIm=(ImageView)view.findViewById(R.id.img_idcard_2);
        mSubmitTv=(TextView)view.findViewById(R.id.btn_submit);
        mFontDeleteIm=(ImageView)view.findViewById(R.id.img_idcard_delete_1);
        mBackDeleteIm=(ImageView)view.findViewById(R.id.img_idcard_delete_2);

        chooseCardtypeTv = (TextView) view.findViewById(R.id.choose_card_type_tv);
        chooseCardtypeTv.setOnClickListener(this);
        firstLayout = view.findViewById(R.id.first_layout);
        secondLayout = view.findViewById(R.id.second_layout);
        lineViewTakePictures = (LineViewTakePictures) view.findViewById(R.id.take_pictures_account);
        secondCardNum = (DelEditText) secondLayout.findViewById(R.id.second_verify_idcard_deledit);
        secondSubmitTv = (TextView) secondLayout.findViewById(R.id.second_btn_submit);
        secondCardName = (DelEditText) secondLayout.findViewById(R.id.second_verify_user_name_deledit);
        secondSubmitTv.setOnClickListener(this);
        // Starts disabled and is enabled only once both second-layout fields contain non-blank
        // text (see the handler below).
        secondSubmitTv.setEnabled(false);
        lineViewTakePictures.setActivity(getActivity());
        lineViewTakePictures.setFragmentManager(getFragmentManager());
        lineViewTakePictures.setExplain("请上传您本人真实有效的护照封面和个人信息页或永居证明的正反面，谢谢！（必填）");
        // Three pictures matches the hint text, which asks for the passport cover and information
        // page, or the front and back of a residence proof.
        lineViewTakePictures.setMaxCount(3);
        watchEdit(secondCardNum);
        watchEdit(secondCardName);
        // Resets to ID-card mode each time the views are built, together with the matching
        // visibilities and label set next.
        cardType = 1;
        secondLayout.setVisibility(View.GONE);
        firstLayout.setVisibility(View.VISIBLE);
        chooseCardtypeTv.setText("居民身份证");
    }

    @Override
    public void setEvent() {
        mFontDeleteIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFrontPhoto();
            }
        });

        mBackDeleteIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearBackPhoto();
            }
        });

        // The presenter watches the two type-1 fields and reports back through
        // setEnableClickSubmit.
        mPresenter.observationEnableClickSubmit(mUserNameDel,mIdCardDel);
        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception thrown by submit is shown as a toast with its message and does not
                // propagate out of the click handler.
                try {
                    mPresenter.submit();
                } catch (Exception pE) {
                    showToast(pE.getMessage());
                }
            }
        });
        mFontIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Capture starts only after camera and storage permissions are granted; a denial
                // reaches CameraPermissionCallback.denied, which shows a toast.
                requestCameraPermission(new CameraPermissionCallback() {
                    @Override
                    public void granted(String permission) {
                        mPresenter.takePhotoFont(getHoldingActivity(), getChildFragmentManager());
                    }
                });

            }
        });
        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requestCameraPermission(new CameraPermissionCallback() {
                    @Override
                    public void granted(String permission) {
                        mPresenter.takePhotoBack(getHoldingActivity(), getChildFragmentManager());
                    }
                });

            }
        });
        // The title-bar back button and the system back press (onBackPressedSupport) lead to the
        // same confirmation dialog.
        setBackEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitConfirmDialog();
            }
        });
    }

    private void requestCameraPermission(ReqPermissionCallback callback) {
        new PermissionBuilder(getHoldingActivity())
                .addPermission(Permissions.CAMERA)
                .addPermission(Permissions.EXTERNAL_STORAGE)
                .setCallback(callback)
                .request();
    }

    @Override
    public void setData() {
        setTextTitle("实名认证");
    }

    @Override
    public void setPhotoFont(String url) {
        mFontDeleteIm.setVisibility(View.VISIBLE);
        mFontTv.setVisibility(View.GONE);
        Glide.with(getHoldingActivity()).load(url).into(mFontIm);
    }

    @Override
    public void frontPhotoFailure() {//请求失败
        // A failed request resets the front slot exactly as a user deletion does, including
        // telling the presenter to drop the photo.
        clearFrontPhoto();
    }

    /**
     * Restores the placeholder (hides the delete icon, clears the image, shows the hint) and calls
     * deleteFrontPhoto, so the presenter's state matches the emptied view.
     */
    private void clearFrontPhoto() {//清空正面照照片
        mFontDeleteIm.setVisibility(View.GONE);
        mFontIm.setImageDrawable(null);
        mFontTv.setVisibility(View.VISIBLE);
        mPresenter.deleteFrontPhoto();
    }

    @Override
    public void setPhotoBack(String url) {
        mBackDeleteIm.setVisibility(View.VISIBLE);
        mBackTv.setVisibility(View.GONE);
        Glide.with(getHoldingActivity()).load(url).into(mBackIm);
    }

    @Override
    public void backPhotoFailure() {
        clearBackPhoto();
    }

    /**
     * Mirrors clearFrontPhoto for the back side and calls deleteBackPhoto.
     */
    private void clearBackPhoto() {//清空反面照照片
        mBackDeleteIm.setVisibility(View.GONE);
        mBackIm.setImageDrawable(null);
        mBackTv.setVisibility(View.VISIBLE);
        mPresenter.deleteBackPhoto();
    }

    @Override
    public void setEnableClickSubmit(boolean enable, int color) {
        mSubmitTv.setEnabled(enable);
        // color is a color resource id from the presenter, resolved to an actual color value here.
        mSubmitTv.setBackgroundColor(getResources().getColor(color));
    }

    @Override
    public void verifySuccess() {//实名认证成功
        showToast("实名认证成功!");
        getHoldingActivity().finish();
    }

    @Override
    public String getName() {
        return mUserNameDel.getText().toString().trim();
    }

    @Override
    public String getIdCard() {
        return mIdCardDel.getText().toString().trim();
    }

    @Override
    public void setPresenter(VerifyContract.Presenter presenter) {

    }

    @Override
    public void verifyCredentials(LoginEntity loginEntity) {
        //认证完成
        showToast("实名成功！");
        // Copies only the real-name state from the result onto the cached login entity, then
        // closes the screen.
        getLoginEntity().setRealState(loginEntity.getRealState());
        finish();
    }

    @Override
    public void jumpzfb(String url) {
        // Opens the url with a VIEW intent and finishes only when an Alipay client can handle it;
        // otherwise the screen stays open and a toast asks the user to install the client.
        if (isAliPayInstalled(getContext())){
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
            getHoldingActivity().finish();
        }else {
            showToast("未检测到支付宝客户端，请安装后重试");
        }
    }

    public static boolean isAliPayInstalled(Context context) {
        // Probe URI in the alipays scheme. resolveActivity returns null when no installed app
        // handles it, which makes the method return false.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @Override
    public void deteDcionary(List<DictEntity> dictEntityList) {
        dataList.clear();
        dataList.addAll(dictEntityList);
    }

    @Override
    public void onClick(View v) {
        // Shows a two-item chooser. Each item sets cardType, swaps which layout is visible and
        // updates the label to the chosen type.
        if (v.getId() == R.id.choose_card_type_tv){//切换证件类型
            new BottomTwoItemDialog.Builder()
                    .setFirstItemText("居民身份证")
                    .setSecondItemText("港澳台胞证/护照/永居证明")
                    .setFirstItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cardType = 1;
                            secondLayout.setVisibility(View.GONE);
                            firstLayout.setVisibility(View.VISIBLE);
                            chooseCardtypeTv.setText("居民身份证");
                        }
                    })
                    .setSecondItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cardType = 2;
                            secondLayout.setVisibility(View.VISIBLE);
                            firstLayout.setVisibility(View.GONE);
                            chooseCardtypeTv.setText("港澳台胞证/护照/永居证明");
                        }
                    })
                    .build()
                    .show(getFragmentManager(),"");
        }else if (v.getId() == R.id.second_btn_submit){//提交
            photosPath.clear();
            // Keeps only the first element of each pair from the picture view as the path to
            // upload.
            for (Pair<String, String> entry: lineViewTakePictures.getPathList()){
                photosPath.add(entry.first);
            }
            // Arguments in order: card number, cardType as a string, two fixed "0" values, the
            // collected photo paths and the trimmed name.
            mPresenter.realAuthenticationCredentialsDto(secondCardNum.getText().toString(),cardType+"","0","0",photosPath,secondCardName.getText().toString().trim());
        }
    }

    private void createMaritalDialog() {
        if (dialog != null) {
            dialog = new SingleWheelDialogHelper<>(getFragmentManager());
            dialog.setDataList(dataList);
            dialog.setTextGetter2(new TextGetter2<DictEntity>() {
                @Override
                public String getText(DictEntity t) {
                    return t.getLabel();
                }
            });
            dialog.setListener(new WheelDialogHelper.OnWheelSelectedListener<DictEntity>() {

                @Override
                public void onSelected(int position, String label, DictEntity bean) {
                    selectEntity = bean;
                    chooseCardtypeTv.setText(label);
                }
            });
        }
        dialog.show();
    }

    @Override
    public boolean onBackPressedSupport() {
        showExitConfirmDialog();
        // Returning true consumes the back press, so only the dialog's confirm button can close
        // the screen.
        return true;
    }

    private void showExitConfirmDialog(){

        // Only the right-hand "确定" (confirm) button has a listener here, and it finishes the
        // activity.
        new BaseDialog.Builder()
                .setContentText("现在您还没有认证成功，确定要返回吗？")
                .setLeftText("取消")
                .setRightText("确定")
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getHoldingActivity().finish();
                    }
                })
                .build()
                .show(getFragmentManager(), "");
    }

    /**
     * Created at field initialization, so it is bound to the looper of the thread that constructs
     * the fragment. It overrides dispatchMessage and calls super first, then recomputes the state
     * of the second submit button for message 111.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 111:
                    try {
                        // Throws while either field is empty. The button is then disabled,
                        // so it is enabled only while both are filled.
                        changeSecondSubmitBtn();
                        secondSubmitTv.setEnabled(true);
                        secondSubmitTv.setBackgroundColor(getResources().getColor(R.color.text_normal_red));
                    } catch (Exception pE) {
                        secondSubmitTv.setEnabled(false);
                        secondSubmitTv.setBackgroundColor(getResources().getColor(R.color.bg_ligth_red));
                        pE.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Signals by throwing instead of returning a boolean. Both fields are trimmed, so
     * whitespace-only input counts as empty: a name of "  " keeps the button disabled.
     */
    private void changeSecondSubmitBtn()throws Exception {
        if (TextUtils.isEmpty(secondCardNum.getText().toString().trim()))
            throw new Exception();
        if (TextUtils.isEmpty(secondCardName.getText().toString().trim()))
            throw new Exception();
    }

    /**
     * Only onTextChanged does anything; each change posts one message, so the button state is
     * updated by the handler after the watcher returns.
     */
    private void watchEdit(DelEditText delEditText){
        delEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                sendWatchMessage();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requested only while the launch URI is still held, that is, on the first start after
        // onCreate.
        if (data!=null)
        mPresenter.getVerifyInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the URI stops later restarts of the fragment from requesting verification info
        // again.
        data = null;
    }

    private void sendWatchMessage(){
        Message msg = new Message();
        // Message code 111 is the only case the handler acts on.
        msg.what = 111;
        handler.sendMessage(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Abstract so that each caller supplies only granted; a denial always shows a "需要相关权限"
     * (permissions required) toast, whatever the rationale flag.
     */
    abstract class CameraPermissionCallback implements ReqPermissionCallback {

        @Override
        public void denied(boolean rationale) {
            showToast("需要相关权限");
        }
    }
}
