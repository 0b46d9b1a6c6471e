/*
 * Shows an explanation row with optional hint, mail and download controls above a three-column
 * picture grid, inflated from line_view_take_pictures. The grid's adapter owns the picture list:
 * most setters store a value here and forward it to the adapter, and getPathList, setData and
 * clearAll read or change the adapter's data. Each of the three visibility setters updates its
 * saved flag and text, then reapplies visibility, button text and click listeners for all
 * controls. Mail and download taps go to the OnClicks callback given to setOnClicks.
 */
package com.valrorio.app.component.common.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.adpter.LineViewTakePicturesAdp;
import com.valrorio.app.component.common.dialog.TakePictureDialog;
import com.valrorio.app.component.common.entitiy.TakePituresEntity;

import java.util.ArrayList;
import java.util.List;

public class LineViewTakePictures extends FrameLayout {
    private TextView tvExplain;    //说明文字
    private TextView tvMail, tvDownload;      //发邮件按钮
    private ImageView imgHint;      //提示按钮
    private LinearLayout llHint, llMail;
    private RecyclerView rvPicture;
    /**
     * These flags start false, so after the first visibility setter runs, each control stays
     * hidden unless its own setter turned it on.
     */
    private Boolean isHintVisible = false, isMailVisible = false, isDownloadVisble = false;

    private String sMail = "", sHint = "", sDownload = "";

    private String imgPath;

    private int maxCount = 9;
    private List<TakePituresEntity> takePituresEntities = new ArrayList<>();
    Activity activity = null;
    FragmentManager fragmentManager = null;
    private boolean isCompressImage = true;
    private int cropWidth;
    private int cropHeight;
    /**
     * Null until setShowDetele runs. initView chooses the adapter constructor by whether it is
     * set.
     */
    public Boolean showDetele;


    /**
     * Like the other forwarding setters, this needs the adapter built by initView, which every
     * constructor runs.
     */
    public void setCrop(int cropWidth, int cropHeight) {

        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        lineViewTakePicturesAdp.setCrop(cropWidth, cropHeight);

    }

    public void setIsCompressImage(boolean isCompressImage) {
        this.isCompressImage = isCompressImage;
        lineViewTakePicturesAdp.setIsCompressImage(isCompressImage);
    }

    public void setShowDetele(Boolean showDetele) {

        this.showDetele = showDetele;
        lineViewTakePicturesAdp.setShowDetele(showDetele);

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        lineViewTakePicturesAdp.setActivity(activity);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;

        lineViewTakePicturesAdp.setFragmentManager(fragmentManager);

    }

    private LineViewTakePicturesAdp lineViewTakePicturesAdp;

    OnClicks onClicks;

    /**
     * Every constructor stores the context and builds the view the same way. Attributes and style
     * are passed only to FrameLayout.
     */
    public LineViewTakePictures(@NonNull Context context) {
        super(context);
        mContext = context;
        init(context);

    }

    public LineViewTakePictures(@NonNull Context context,
                                @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public LineViewTakePictures(@NonNull Context context,
                                @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LineViewTakePictures(@NonNull Context context,
                                @Nullable AttributeSet attrs,
                                int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init(context);
    }

    Context mContext;

    /**
     * Inflation has to come first because initView looks the children up in the inflated tree.
     */
    private void init(Context context) {
        View view = getView(context);
        initView(context, view);
    }

    protected void initView(Context context, View view) {
        tvExplain = (TextView) view.findViewById(R.id.tv_explain);
        tvMail = (TextView) view.findViewById(R.id.tv_mail);
        tvDownload = (TextView) view.findViewById(R.id.tv_download);
        imgHint = (ImageView) view.findViewById(R.id.img_hint);
        llHint = (LinearLayout) view.findViewById(R.id.ll_hint);
        llMail = (LinearLayout) view.findViewById(R.id.ll_mail);
        rvPicture = (RecyclerView) view.findViewById(R.id.rv_picture);
        // During construction, activity, fragmentManager and showDetele are still null, so the
        // two-argument adapter constructor runs with nulls. setActivity, setFragmentManager and
        // setShowDetele pass the real values to the adapter afterwards.
        if (showDetele != null){
            lineViewTakePicturesAdp = new LineViewTakePicturesAdp(activity, fragmentManager,showDetele);
        }else {
            lineViewTakePicturesAdp = new LineViewTakePicturesAdp(activity, fragmentManager);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvPicture.setLayoutManager(gridLayoutManager);
        rvPicture.setAdapter(lineViewTakePicturesAdp);
        rvPicture.setNestedScrollingEnabled(false);

        // Each batch the adapter reports is appended to imgList. The list comes from its field
        // initializer, which runs before init, so it is not null here.
        lineViewTakePicturesAdp.setPath(new LineViewTakePicturesAdp.OnGetPathListener() {
            @Override
            public void getPath(List<TakePituresEntity> takePituresEntities) {

                imgList.addAll(takePituresEntities);

            }
        });
    }

    /**
     * With attachToRoot true, the layout is added to this FrameLayout and the returned view is
     * this container, which initView searches for children.
     */
    protected View getView(Context context) {
        return LayoutInflater.from(context)
                .inflate(R.layout.line_view_take_pictures, this, true);
    }

    /**
     * Defaults to 9, and the adapter receives the new limit at once.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        lineViewTakePicturesAdp.setMaxCount(maxCount);

    }

    public String Path() {
        return imgPath;
    }

    /**
     * All three blocks set tvExplain's right padding, so the last one wins: 10 when download is
     * visible and 50 otherwise, whatever the hint and mail flags are. For example, hint visible
     * with download hidden ends at 50.
     */
    private void isVisible() {

        if (isHintVisible) {
            imgHint.setVisibility(VISIBLE);
            tvExplain.setPadding(0, 0, 10, 0);
        } else {
            imgHint.setVisibility(GONE);
            tvExplain.setPadding(0, 0, 50, 0);
        }

        if (isMailVisible) {
            tvMail.setVisibility(VISIBLE);
            tvExplain.setPadding(0, 0, 10, 0);
        } else {
            tvMail.setVisibility(GONE);
            tvExplain.setPadding(0, 0, 50, 0);
        }

        if (isDownloadVisble) {
            tvDownload.setVisibility(VISIBLE);
            tvExplain.setPadding(0, 0, 10, 0);
        } else {
            tvDownload.setVisibility(GONE);
            tvExplain.setPadding(0, 0, 50, 0);
        }

    }

    private void setText() {
        tvMail.setText(sMail);
        tvDownload.setText(sDownload);
    }

    /**
     * Runs on every visibility setter. setOnClickListener replaces the previous listener, so
     * repeated calls do not stack listeners.
     */
    private void onClick() {
        //提示框
        llHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final TakePictureDialog hintPopup = new TakePictureDialog(getContext(), sHint);
                // The popup is measured before it is shown so its height is known.
                // makeDropDownMeasureSpec turns the popup's width and height into measure specs.
                hintPopup.getContentView().measure(makeDropDownMeasureSpec(hintPopup.getWidth()), makeDropDownMeasureSpec(hintPopup.getHeight()));
                // Moving up by half of content plus row height centres the popup on the hint row.
                // Content 200px and row 40px give y = -120, so the popup's top is at -80 relative
                // to the row top and its middle matches the row's middle at 20.
                int y = -(hintPopup.getContentView().getMeasuredHeight() + llHint.getHeight()) / 2;
                PopupWindowCompat.showAsDropDown(hintPopup, llHint, 0, y, 5);
            }
        });

        //邮件按钮
        tvMail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClicks must be set through setOnClicks before the mail or download buttons can
                // be tapped.
                onClicks.setOnclickMail();
            }
        });

        //下载按钮
        tvDownload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onClicks.setOnclickDownload();
            }
        });

    }

    public void setOnClicks(OnClicks onClicks) {
        this.onClicks = onClicks;
    }

    private List<TakePituresEntity> imgList = new ArrayList<>();

    public interface OnClicks {

        void setOnclickMail();

        void setOnclickDownload();

        List<TakePituresEntity> getPathList();
    }

    /**
     * Pairs each picture's file id with its path, in the adapter's order. With no pictures the
     * list is empty, and the capacity of 2 is only an initial size.
     */
    public List<Pair<String, String>> getPathList() {
        List<Pair<String, String>> listData = new ArrayList<Pair<String, String>>(2);

        for (TakePituresEntity takePituresEntity : lineViewTakePicturesAdp.getPictures()) {
            listData.add(new Pair<String, String>(takePituresEntity.getFileId(), takePituresEntity.getPath()));
        }

        return listData;

    }

    public void setExplain(String title) {
        tvExplain.setText(title);
    }

    public void setTextSizeExplain(float size) {
        tvExplain.setTextSize(size);
    }

    /**
     * Returns this so the visibility setters can be chained. Each call redoes visibility, text and
     * listener setup for all three controls, not only the one it changes.
     */
    public LineViewTakePictures setHintVisible(boolean hint, String contentHint) {
        this.isHintVisible = hint;

        this.sHint = contentHint;

        isVisible();
        setText();
        onClick();
        return this;
    }

    public LineViewTakePictures setBtnMailVisible(boolean mail, String contentMail) {
        this.isMailVisible = mail;
        this.sMail = contentMail;
        isVisible();
        setText();
        onClick();
        return this;
    }

    public LineViewTakePictures setBtnDownVisible(boolean download, String contentDownLoad) {
        this.isDownloadVisble = download;
        this.sDownload = contentDownLoad;
        isVisible();
        setText();
        onClick();
        return this;
    }

    /**
     * WRAP_CONTENT becomes an UNSPECIFIED spec so the content chooses its own size. Any other
     * value is used as an exact size.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }


    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(List<TakePituresEntity> data) {
        // The adapter's pictures are replaced first, and only then does the adapter refresh its
        // list.
        lineViewTakePicturesAdp.setNewData(data);
        lineViewTakePicturesAdp.updateDataList();
    }

    /**
     * 清空所有数据
     */
    public void clearAll() {
        lineViewTakePicturesAdp.clearAll();
    }
}
