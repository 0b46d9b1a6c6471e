/*
 * Photo slot widget: a tap on an empty slot opens the camera flow, and the captured url is loaded
 * into the image view, reported to an ImageListener and shown with a delete button. Capture goes
 * through TakePhoto, built with the activity and fragment manager set by the caller plus optional
 * crop size and compression, and its callback is the one place that records a captured url. path
 * tracks what is displayed and drives tap handling, while frontImg keeps the last captured url.
 * Status methods switch the overlay text between uploading, failed and done states.
 */
package com.valrorio.app.component.common.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.lib.core.utils.DpUtils;
import com.valrorio.app.component.lib.core.utils.TakePhoto;
import com.valrorio.app.component.photo.CompressOption;

import org.jetbrains.annotations.NotNull;

/**
 * Description:拍摄图片view
 */
public class ImgTakePicturesView extends FrameLayout {
    private ImageView imgView;
    private ImageView imgDetele;
    private TextView tvDefeated;
    /**
     * Url currently shown; set by a capture or setPhoto, cleared by clearFront. An empty value
     * makes taps start the camera.
     */
    private String path;
    /**
     * Last url returned by a capture; clearFront and setPhoto leave it unchanged.
     */
    private String frontImg;
    private TakePhoto.Callback frontPhotoBack;
    private Boolean isShowDetele;//是否显示删除按钮
    /**
     * Tri-state: null lets a loaded image show the delete button, while true or false forces it
     * shown or hidden.
     */
    private Boolean showDetele;
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Both are handed to TakePhoto.create on every capture, so set them before the first tap.
     */
    Activity activitys = null;
    FragmentManager fragmentManager = null;
    private View.OnClickListener onPictureClick;
    /**
     * Crop applies only when both sizes are non-zero; zero, the default, skips cropping.
     */
    private int cropWidth;
    private int cropHeight;
    private boolean isCompressImage = true;

    private View.OnClickListener onDefeatedClick;
    /**
     * Receives taps on the status text that retry and upLoading make visible.
     */
    public View.OnClickListener onDefeated;

    public void setOnDefeated(View.OnClickListener onDefeated) {
        this.onDefeated = onDefeated;
    }

    public ImgTakePicturesView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ImgTakePicturesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public ImgTakePicturesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ImgTakePicturesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private ImageListener listener;

    public void setListener(ImageListener listener) {
        this.listener = listener;

    }

    public void setActivitys(Activity activitys) {
        this.activitys = activitys;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setCrop(int cropWidth, int cropHeight) {
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }

    /**
     * 是否压缩图片
     *
     * @param compressImage
     */
    public void setIsCompressImage(boolean compressImage) {
        isCompressImage = compressImage;
    }

    /**
     * Inflates into this layout itself, then builds the capture callback before wiring clicks,
     * since the delete handler calls that callback.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.take_picture_view, this, true);
        imgView = (ImageView) view.findViewById(R.id.img_pictures);
        imgDetele = (ImageView) view.findViewById(R.id.img_delete);
        tvDefeated = (TextView) view.findViewById(R.id.tv_defeated);
        setCallback(context);
        setEvent(context);
    }


    private void setCallback(Context context) {
        //前置图片拍照回调
        frontPhotoBack = new TakePhoto.Callback() {
            @Override
            public void result(@NotNull String url) {
                // Stores the url as both path and frontImg, shows it, sets the delete button and
                // reports it.
                path = url;
                Glide.with(context).load(path).into(imgView);
                isShowDetele();
                frontImg = url;
                if (listener != null) {
                    listener.onResult(path);
                }
            }

            @Override
            public void error() {
                // A failed capture empties the slot without telling the listener.
                clearFront();
            }
        };

    }


    private void setEvent(Context context) {
        DpUtils.init(context);
        imgView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                // An empty slot always captures; a filled one goes to the custom click handler
                // when set, otherwise captures again to replace the photo.
                if (TextUtils.isEmpty(path)) {
                    takePhoto();
                } else {
                    if (onPictureClick != null) {
                        onPictureClick.onClick(imgView);
                    } else {
                        takePhoto();
                    }
                }
            }
        });

        imgDetele.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the slot, runs the capture error path, which empties it again, then
                // tells the listener.
                clearFront();
                frontPhotoBack.error();
                if (listener != null) {
                    listener.onDelete();
                }
            }
        });
        tvDefeated.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDefeated != null) {
                    onDefeated.onClick(tvDefeated);
                }
            }
        });


    }


    /**
     * 自定义点击图片事件
     *
     * @param onPictureClick
     */
    public void setPictureClick(View.OnClickListener onPictureClick) {
        this.onPictureClick = onPictureClick;
    }

    /**
     * 调用相机拍照
     */
    private void takePhoto() {
        // Compression, on unless setIsCompressImage(false), uses CompressOption; both branches
        // call requestPermission and set the same callback.
        TakePhoto.Builder builder = isCompressImage ? new TakePhoto.Builder().setCompress(new CompressOption()) : new TakePhoto.Builder();
        // Example: setCrop(300, 400) crops to 300 by 400, while setCrop(300, 0) captures
        // uncropped.
        if (cropWidth != 0 && cropHeight != 0) {
            builder.setCrop(cropWidth, cropHeight).requestPermission().setCallback(frontPhotoBack).create(activitys, fragmentManager);
        } else {
            builder.requestPermission().setCallback(frontPhotoBack).create(activitys, fragmentManager);
        }
    }

    /**
     * 清除前置图片
     */
    public void clearFront() {
        path = null;
        imgDetele.setVisibility(GONE);
        imgView.setImageDrawable(null);
    }

    /**
     * 恢复默认
     */
    public void showEmpty() {
        // Unlike clearFront, keeps path, so a later tap still treats the slot as filled.
        imgDetele.setVisibility(GONE);
        imgView.setImageDrawable(null);
    }

    /**
     * 重试
     */
    public void retry() {
        // Shows the fixed failure text over the image and hides delete.
        imgDetele.setVisibility(GONE);
        tvDefeated.setVisibility(VISIBLE);
        tvDefeated.setText("失败");
    }

    public void upLoading() {
        imgDetele.setVisibility(GONE);
        tvDefeated.setVisibility(VISIBLE);
        tvDefeated.setText("图片上传中...");
    }

    public void succeed() {
        // Hides the status text and shows delete regardless of showDetele.
        imgDetele.setVisibility(VISIBLE);
        tvDefeated.setVisibility(GONE);

    }


    /**
     * 获取前置url
     *
     * @return 前置
     */
    public String getFrontImg() {
        return frontImg;
    }

    /**
     * 设置强制是否显示删除
     *
     * @param showDetele true为显示，false为隐藏
     */
    public void setShowDetele(Boolean showDetele) {
        this.showDetele = showDetele;
    }

    /**
     * 根据是否有图片显示删除按钮
     * 点击强制是否显示删除按钮（若没操作，则按照是否有图片显示）
     *
     */
    public void isShowDetele() {
        // Example: after setShowDetele(false) a loaded image keeps delete hidden; with showDetele
        // null, showFront shows it.
        if (showDetele != null) {
            if (showDetele) {
                imgDetele.setVisibility(VISIBLE);
            } else {
                imgDetele.setVisibility(GONE);
            }
        } else {
            showFront();
        }
    }

    /**
     * 只显示前置
     */
    private void showFront() {
        imgDetele.setVisibility(VISIBLE);


    }


    public void setPhoto(Context context, String url) {
        // Shows a url with the default Glide options without touching frontImg or calling the
        // listener.
        this.path = url;
        Glide.with(context).load(path).apply(Constants.defaultOptions()).into(imgView);
        isShowDetele();
    }


    /**
     * Lets the host learn of each captured url and of deletions made with the delete button.
     */
    public interface ImageListener {
        void onResult(String url);

        void onDelete();
    }
}
