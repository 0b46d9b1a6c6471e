/*
 * Displays a grid of picture slots: each TakePituresEntity with a path shows its photo, and one
 * entity with an empty path acts as the add slot, kept present while fewer than maxCount entries
 * exist. convert wires each ImgTakePicturesView so that a picked image is stored on its entity,
 * handed to the presenter for upload, and reported to the OnGetPathListener with the whole data
 * list. The presenter answers through the TakePituresContract.View callbacks. On success the view
 * is marked done; on failure a retry click is armed that first checks the network. Edits to the
 * list go through updateDataList, which adds the add slot when needed and then collapses extra
 * empty entries.
 */
package com.valrorio.app.component.common.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.activity.PlaceImgGrallyActivity;
import com.valrorio.app.component.common.contract.Impl.TakePituresPresenterImpl;
import com.valrorio.app.component.common.contract.TakePituresContract;
import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.view.ImgTakePicturesView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * 上传图片adp
 */
public class LineViewTakePicturesAdp extends BaseQuickAdapter<TakePituresEntity, BaseViewHolder> implements TakePituresContract.View {

    Activity activity = null;
    FragmentManager fragmentManager = null;
    /**
     * Upper bound on entries, add slot included; a new value only takes effect on the next
     * updateDataList call, since setMaxCount does not rebuild the list.
     */
    private int maxCount = 9;
    private boolean isCompressImage = true;
    private int cropWidth, cropHeight;
    private ImgTakePicturesView picturesView;
    private ConnectivityManager cm;
    private Boolean showDetele;

    public void setShowDetele(Boolean flag) {
        showDetele = flag;
    }

    public void setCrop(int width, int height) {
        cropWidth = width;
        cropHeight = height;
    }

    public void setIsCompressImage(boolean b) {
        isCompressImage = b;
    }

    /**
     * Created with this adapter as its view, so upload results come back through setUpdatePitures
     * and setDefeateed.
     */
    private TakePituresContract.Presenter presenter = new TakePituresPresenterImpl(this);

    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    OnGetPathListener onGetPathListener;
    /**
     * Holds the item most recently bound in convert.
     */
    TakePituresEntity takePituresEntity;

    public void setActivity(Activity a) {
        this.activity = a;
    }

    public void setFragmentManager(FragmentManager m) {
        this.fragmentManager = m;
    }

    public LineViewTakePicturesAdp(Activity a, FragmentManager m) {
        super(R.layout.line_view_take_pictures_item);
        this.activity = a;
        this.fragmentManager = m;
        // Starts the list with one empty add slot, because size 0 is below maxCount and no empty
        // entry exists yet.
        updateDataList(maxCount);
    }

    public LineViewTakePicturesAdp(Activity a, FragmentManager m, Boolean flag) {
        super(R.layout.line_view_take_pictures_item);
        this.activity = a;
        this.fragmentManager = m;
        this.showDetele = flag;
        updateDataList(maxCount);
    }

    @Override
    protected void convert(BaseViewHolder holder, final TakePituresEntity item) {
        takePituresEntity = item;
        final ImgTakePicturesView picturesView = holder.getView(R.id.itpv_pricture);
        picturesView.setCrop(cropWidth, cropHeight);
        picturesView.setIsCompressImage(isCompressImage);
        // Called during binding as well, so a bind can append the add slot to the data when the
        // list has none and room remains.
        updateDataList(maxCount);
        picturesView.setActivitys(activity);
        picturesView.setFragmentManager(fragmentManager);
        picturesView.setShowDetele(showDetele);
        // An empty path marks the add slot, which is shown blank instead of loading a photo.
        if (TextUtils.isEmpty(item.getPath())) {
            picturesView.clearFront();
        } else {
            picturesView.setPhoto(mContext, item.getPath());
        }
        picturesView.setListener(new ImgTakePicturesView.ImageListener() {
            @Override
            public void onResult(String imgPath) {
                /**
                 *回调
                 */
                item.setPath(imgPath);
                // Starts the upload for this item; the presenter reports back through
                // setUpdatePitures or setDefeateed with the same view and entity.
                presenter.updatePitures(imgPath, item, picturesView);
                picturesView.upLoading();
                updateDataList(maxCount);
                // The listener is called without a null check, so setPath must be used before any
                // image is picked.
                onGetPathListener.getPath(getData());
                notifyDataSetChanged();


            }

            @Override
            public void onDelete() {

                // Removes by the item's current index, because positions shift as other slots are
                // deleted.
                remove(getData().indexOf(item));
                updateDataList(maxCount);
                notifyDataSetChanged();
            }
        });

        picturesView.setPictureClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only slots holding a path are passed to the gallery, so the add slot is left
                // out.
                ArrayList<String> arrays = new ArrayList<>(2);

                for (TakePituresEntity p : getData()) {
                    if (!TextUtils.isEmpty(p.getPath())) {
                        arrays.add(p.getPath());
                    }
                }

                Intent intent = new Intent(mContext, PlaceImgGrallyActivity.class);
                intent.putExtra("IMGLIST", arrays);
                intent.putExtra("IMGDETILA", new ArrayList<>());
                // The start position is the item's index in the full data list.
                intent.putExtra("POS", getData().indexOf(item));
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * 获取网络状态
     */
    private String idNetwork() {
        // Returns "no" when the lookup throws or no active network is reported, and "yes"
        // otherwise.
        NetworkInfo info;
        try {
            cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            info = null;
            showToast("没有网络权限，请给予相关权限");
        }
        if (info == null) {
            showToast("网络请求失败");
            return "no";
        } else {
            return "yes";
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void takePhotoSuccess(String result) {

    }

    @Override
    public void showLoadingDialog() {


    }

    @Override
    public void dismissLoadingDialog() {


    }

    @Override
    public int getItemCount() {

        // Counts only the data entries, the add slot included.
        return this.getData().size();
    }

    public void updateDataList() {

        updateDataList(this.maxCount);

    }


    private void updateDataList(int maxSize) {
        // Example: with maxSize 9 and three photos but no empty entry, a blank entity is appended,
        // giving four entries; with nine photos nothing is added.
        if (getData().size() < maxSize && getEmptyDataCount() == 0) {
            getData().add(new TakePituresEntity());
        }
        // Runs on every call, so even when nothing was appended the list ends with at most one
        // empty entry.
        removeMoreEmpty();
    }

    private int getEmptyDataCount() {

        int count = 0;

        for (TakePituresEntity data : getData()) {
            if (TextUtils.isEmpty(data.getPath())) {
                count++;
            }
        }
        return count;
    }

    /**
     * 删除重复空白项数据
     */
    private void removeMoreEmpty() {

        // Keeps the first empty entry and drops later ones through the iterator, which avoids a
        // concurrent modification error; changes go straight to the backing list without notifying
        // the adapter.
        if (getEmptyDataCount() > 1) {

            TakePituresEntity emptyData = null;

            Iterator<TakePituresEntity> iterator = getData().iterator();

            while (iterator.hasNext()) {

                TakePituresEntity data = iterator.next();

                if (TextUtils.isEmpty(data.getPath())) {
                    if (emptyData == null) {
                        emptyData = data;
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public void onToLogin() {

    }

    @Override
    public void setUpdatePitures(String path, ImgTakePicturesView v) {
        v.succeed();
        // Stores the most recently uploaded path in frontImg.
        frontImg = path;
    }

    String frontImg, path;

    @Override
    public void setDefeateed(final String path, final ImgTakePicturesView imgTakePicturesView, final TakePituresEntity entity) {

        // Switches the view to its retry state and refreshes that row.
        imgTakePicturesView.retry();
        Toast.makeText(mContext, "网络不稳定请重试!", Toast.LENGTH_SHORT).show();
        notifyItemChanged(getData().indexOf(entity));

        imgTakePicturesView.setOnDefeated(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A retry reuses the original path and entity, and only starts when idNetwork
                // finds an active network.
                if ("yes".equals(idNetwork())) {
                    presenter.updatePitures(path, entity, imgTakePicturesView);
                    imgTakePicturesView.upLoading();
                } else {
                    Toast.makeText(mContext, "网络连接失败,请检查网络！", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public void setPresenter(TakePituresContract.Presenter presenter) {

    }

    @Override
    public void showToast(String info) {

    }

    public void setPath(OnGetPathListener onGetPathListener) {
        this.onGetPathListener = onGetPathListener;
    }


    public interface OnGetPathListener {
        void getPath(List<TakePituresEntity> mod);
    }


    /**
     * 获取所有带图片路径的项
     */
    public List<TakePituresEntity> getPictures() {

        // Excludes the empty add slot, returning just the entries that carry a path.
        List<TakePituresEntity> list = new ArrayList<>(2);

        for (TakePituresEntity p : super.getData()) {
            if (!TextUtils.isEmpty(p.getPath())) {
                list.add(p);
            }

        }

        return list;
    }

    /**
     * 清空所有数据
     */
    public void clearAll() {

        // Removes from the last index down, so each remaining index stays valid as the list
        // shrinks, then restores a single add slot.
        for (int i = getData().size() - 1; i >= 0; i--) {
            remove(i);
        }

        updateDataList(maxCount);
        notifyDataSetChanged();

    }
}
