/*
 * Shows a bottom-anchored dialog with two option rows and a cancel row; the first row takes a
 * photo and the second picks an existing one. Both go through the PhotoManager returned by
 * getPhotoManager, which is given this dialog's crop and compress options and this dialog as its
 * callback. Results of the launched screens arrive in onActivityResult and are passed to
 * photoManager. The manager then calls getPhotos or error, which relay to the caller's
 * PhotoGetBack, or dismissDialog, which closes the dialog.
 */
package com.valrorio.app.component.photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

public class TakePhotoDialog extends DialogFragment implements PhotoManager.PhotoCallBack {

    /**
     * txt1 and txt2 show content1 and content2 and start the camera and the picker; txt3 only
     * dismisses.
     */
    private TextView txt1, txt2, txt3;

    /**
     * Row labels, assigned by createDialog and applied to the views in initView.
     */
    String content1, content2;
    private Activity activity;
    private PhotoGetBack callBack;
    private View view;
    private PhotoManager photoManager;

    /**
     * A null option is never passed to PhotoManager, so that step stays as the manager already has
     * it.
     */
    private CompressOption mCompressOption;
    private CropOption mCropOption;

    /**
     * Plain form with neither cropping nor compression.
     */
    public static TakePhotoDialog createDialog(Activity activity, String content1, String content2, PhotoGetBack callBack){
        return createDialog(activity, false, false, content1, content2, callBack);
    }

    /**
     * Each true flag becomes a default-built option and each false flag becomes null; the delegate
     * takes crop before compress, the reverse of this method's flag order.
     */
    public static TakePhotoDialog createDialog(Activity activity, boolean isCompressed, boolean isCropped, String content1, String content2, PhotoGetBack callBack){
        return createDialog(activity,
                isCropped ? new CropOption() : null,
                isCompressed ? new CompressOption() : null,
                content1, content2, callBack);
    }

    /**
     * Fields are set directly on the new instance rather than through an arguments Bundle.
     */
    public static TakePhotoDialog createDialog(Activity activity,
                                               CropOption cropOption, CompressOption compressOption,
                                               String content1, String content2, PhotoGetBack callBack){
        TakePhotoDialog dialog = new TakePhotoDialog();

        dialog.content1 = content1;
        dialog.content2 = content2;
        dialog.callBack = callBack;
        dialog.activity = activity;
        dialog.mCropOption = cropOption;
        dialog.mCompressOption = compressOption;

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept because initView and setEvent look up the rows later, in onActivityCreated.
        view = inflater.inflate(R.layout.dialog_bottom_two_item, container, false);
        return view;
    }

    /**
     * Runs after onCreateView, so view is already inflated when the rows are looked up.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setEvent();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog, which builds the dialog with the
        // current theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottom_up_dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        //设置Dialog在窗口底部
        Window window = dialog.getWindow();
        // 165dp is converted to pixels by DpUtils before being set as the window height.
        WindowManager.LayoutParams params = window.getAttributes();
        //设置窗口高度为165dp
        params.height = DpUtils.dp2px(getContext(), 165);
        //设置窗口宽度为充满全屏
        params.width = DpUtils.screnWidth();
        //去掉窗口内边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置窗口位置
        window.setGravity(Gravity.BOTTOM);
        // Changed layout params take effect only once written back to the window.
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("takephoto", "onActivityResult");
        // Creating the manager here, when no launch set it, also registers this dialog as its
        // callback before the result is handled.
        if (photoManager == null) {
            getPhotoManager();
        }
        photoManager.handleActivityResult(requestCode, resultCode, data);
    }

    private void initView(){
        txt1 = view.findViewById(R.id.dialog_first_item);
        txt2 = view.findViewById(R.id.dialog_second_item);
        txt3 = view.findViewById(R.id.dialog_cancel_btn);
        txt1.setText(content1);
        txt2.setText(content2);
    }

    private void setEvent(){
        // A tap on the root view outside the rows closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        txt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                camera();
            }
        });

        txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
            }
        });
        txt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void selectPhoto(){
        getPhotoManager().selectPic(this, activity);
    }

    private void camera(){
        getPhotoManager().camera(this, activity);
    }

    /**
     * Fetches the instance from the static PhotoManager.getPhotoManager() on every call and sets
     * only the non-null options. The callback is always reset to this dialog, so later results
     * reach it.
     */
    private PhotoManager getPhotoManager() {
        photoManager = PhotoManager.getPhotoManager();
        if (mCropOption != null) {
            photoManager.setCropOption(mCropOption);
        }
        if (mCompressOption != null){
            photoManager.setCompressOption(mCompressOption);
        }
        photoManager.setPhotoCallBack(this);
        return photoManager;
    }

    /**
     * Results are dropped when no PhotoGetBack was given.
     */
    @Override
    public void getPhotos(List<String> paths) {
        if (callBack != null){
            callBack.getPhotos(paths);
        }
    }

    @Override
    public void error() {
        if(callBack != null){
            callBack.error();
        }
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }
}
