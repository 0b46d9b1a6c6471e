/*
 * Form for creating or editing one future-house declaration: address, buying and handover dates,
 * remarks, and two photo pickers for contracts and attachments. A null DTO passed to newInstance
 * means create mode, a non-null one means edit mode, which also shows a delete action in the title
 * bar. onCreate restores the DTO and type from the arguments and asks the presenter for the
 * attachment explanation, which arrives later in setDetailAttach. Save and delete go through the
 * presenter, which reads the form through the contract getters. On success the form either pops
 * itself with result -1 for the list below it, or replaces itself with a new list when nothing
 * lies beneath it on the back stack.
 */
package com.valrorio.app.component.house.fragment.applyFragment.periodRoomInformation;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.view.DialogView;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.contract.HouseNewFutureContract;
import com.valrorio.app.component.house.contract.impl.HouseNewFuturePresenterImpl;
import com.valrorio.app.component.house.utils.ApplyExtKt;
import com.valrorio.app.component.house.utils.HouseApplyDialogs;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HouseNewFutureFragment extends AbsTitleFragment implements HouseNewFutureContract.View {
    private HouseNewFutureContract.Presenter presenter = new HouseNewFuturePresenterImpl(this);
    private EditText etRemark;
    private LineViewText lvtBuyingTime;
    private LineViewText lvtMakeTimeRoom;
    private LineViewTakePictures lvtpContract;
    private LineViewTakePictures lvtpAttachment;
    private MobileHouseFutureHouseResListDto houseFuture;
    private TextView tvSave;
    private TitleView titleView;
    private TextView tvContent;
    private LineViewClearEdit lvtAddress;
    /**
     * Boxed Boolean that is unboxed in initView, so it must be set first; onCreate always assigns
     * it from houseFuture.
     */
    private Boolean isEdit;
    private HouseApplyDialogs applyDialogs;
    /**
     * Starts as an empty DTO so setContext can build an explanation before the presenter's answer
     * arrives, and setDetailAttach replaces it.
     */
    CommonConfigResDictListDto detailAttach = new CommonConfigResDictListDto();//说明附件
    private String type;

    public static HouseNewFutureFragment newInstance(MobileHouseFutureHouseResListDto houseFuture, String type) {
        Bundle args = new Bundle();
        HouseNewFutureFragment fragment = new HouseNewFutureFragment();
        // Edit mode is decided only by whether a DTO was given; the type string plays no part in
        // it.
        if (houseFuture == null) {
            fragment.isEdit = false;
        } else {
            fragment.isEdit = true;
        }
        fragment.type = type;
        fragment.houseFuture = houseFuture;
        args.putSerializable("houseFuture", houseFuture);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read back from the arguments, which a fragment the system recreates keeps.
        houseFuture = (MobileHouseFutureHouseResListDto) getArguments().getSerializable("houseFuture");
        type = getArguments().getString("type");
        isEdit = houseFuture != null;
        // The result of this query comes back through setDetailAttach, which updates the contract
        // picker's explanation after the view exists.
        presenter.queryAttach("marketableHouseAttach", "1", getActivity(), getFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_new_future_fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        titleView = (TitleView) rootView.findViewById(R.id.user_title);
        initTitleView(titleView);
        setTitle("期房信息申报");
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        // In create mode the delete action is INVISIBLE rather than GONE, so the title keeps its
        // layout and the action takes no clicks.
        if (isEdit) {
            tvContent.setText("删除");
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.INVISIBLE);
        }
        lvtAddress = rootView.findViewById(R.id.lvt_address);
        lvtBuyingTime = rootView.findViewById(R.id.lvt_buying_time);
        lvtMakeTimeRoom = rootView.findViewById(R.id.lvt_make_time_room);
        etRemark = rootView.findViewById(R.id.et_remark);
        lvtpContract = rootView.findViewById(R.id.lvtp_contract);
        lvtpAttachment = rootView.findViewById(R.id.lvtp_attachment);
        tvSave = rootView.findViewById(R.id.tv_save);
        // Must run after both pickers are looked up above, since it configures them directly.
        setLineViewTakePicturesInfo(getActivity(), getFragmentManager());
    }


    @Override
    public void setData() {
        // In create mode the form stays empty; in edit mode each field and both pickers are filled
        // from the stored record.
        if (houseFuture != null) {
            lvtAddress.setText(houseFuture.getAddress());
            lvtBuyingTime.setText(houseFuture.getBuyDate());
            etRemark.setText(houseFuture.getRemarks());
            lvtMakeTimeRoom.setText(houseFuture.getHandoverDate());
            lvtpContract.setData(getAttchList(houseFuture.getContractList()));
            lvtpAttachment.setData(getAttchList(houseFuture.getAttachmentList()));
        }
    }

    public static void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                // Height of the window area hidden below the visible frame, such as the area a
                // soft keyboard covers.
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                int screenHeight = main.getRootView().getHeight();
                // A hidden area larger than a quarter of the root height counts as the keyboard
                // being open; smaller gaps, such as system bars, reset the scroll to 0.
                if (mainInvisibleHeight > screenHeight / 4) {
                    int[] location = new int[2];
                    scroll.getLocationInWindow(location);
                    // Scrolls main by however far the bottom of scroll falls below the visible
                    // frame; e.g. with the scroll view at y=1000, 400 high, and rect.bottom=1200,
                    // main scrolls by 200.
                    int scrollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                    // If the scroll view is already above the window top, its on-screen position
                    // is ignored and only its height is compared with the visible bottom.
                    if (location[1] < 0) {
                        scrollHeight = 0 + scroll.getHeight() - rect.bottom;
                    }
                    main.scrollTo(0, scrollHeight);
                } else {
                    main.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Turns the stored path strings of a record into picker entries through
     * ApplyExtKt.getAttchList4, for filling the pickers in edit mode.
     */
    private List<TakePituresEntity> getAttchList(List<String> got) {
        return ApplyExtKt.getAttchList4(got);
    }

    /**
     * Collects only the first element of each path pair from a picker; an empty picker gives an
     * empty list, and the capacity of 2 is just a starting size.
     */
    private List<String> getAttchList(LineViewTakePictures lvtPictuers) {
        List<String> got = new ArrayList<>(2);
        Iterator<Pair<String, String>> pathes = lvtPictuers.getPathList().iterator();
        while (pathes.hasNext()) {
            Pair<String, String> pair = pathes.next();
            got.add(pair.first);
        }
        return got;
    }

    @Override
    public void setEvent() {
        // Takes a weak reference to this fragment and uses the child fragment manager; the date
        // dialogs write the chosen value straight into the row's content text view.
        applyDialogs = new HouseApplyDialogs(new WeakReference<>(this), getChildFragmentManager());
        RxView.clicks(lvtBuyingTime)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TextView contentTextView = lvtBuyingTime.getContentTextView();
                        applyDialogs.showBuyingTimeDialog(contentTextView);
                    }
                });

        RxView.clicks(lvtMakeTimeRoom)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialogs.showMakeTimeRoomDialog(lvtMakeTimeRoom.getContentTextView());
                    }
                });

        // Unlike the other clicks, save has a one-second window, so repeated taps within it
        // produce only one editFuture call.
        RxView.clicks(tvSave)//完成
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        presenter.editFuture();

                    }
                });

        RxView.clicks(tvContent)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        setDiaolg();
                    }
                });
    }

    private void setLineViewTakePicturesInfo(FragmentActivity activity, FragmentManager fragmentManager) {
        setActivity(activity);
        setFragmentManager(fragmentManager);
        setContext();
    }

    private void setActivity(FragmentActivity activity) {
        lvtpContract.setActivity(activity);
        lvtpAttachment.setActivity(activity);
    }

    private void setFragmentManager(FragmentManager fragmentManager) {
        lvtpContract.setFragmentManager(fragmentManager);
        lvtpAttachment.setFragmentManager(fragmentManager);
    }

    private void setContext() {
        // Each picker accepts up to 20 images.
        lvtpContract.setMaxCount(20);
        lvtpAttachment.setMaxCount(20);
        // Uses the default detailAttach at this point; the text is recalculated in setDetailAttach
        // once the query result arrives. The attachment picker always gets the fixed label below.
        String explain = (detailAttach.getLabel() + detailAttach.getDescriptions()).isEmpty() ? "" : detailAttach.getLabel() + detailAttach.getDescriptions();
        lvtpContract.setExplain(explain);
        lvtpAttachment.setExplain("说明附件");
    }

    /**
     * Both contract getters return the first element of each picker's path pair, the same values
     * setData loaded in edit mode.
     */
    @Override
    public List<String> getContract() {
        return getAttchList(lvtpContract);
    }

    @Override
    public List<String> getAttachment() {
        return getAttchList(lvtpAttachment);
    }

    @Override
    public String getAdderss() {
        return lvtAddress.getText().toString().trim();
    }

    @Override
    public String getBuyingTime() {
        return lvtBuyingTime.getText().toString().trim();
    }

    @Override
    public String getMakeTimeRoom() {
        return lvtMakeTimeRoom.getText().toString().trim();
    }


    @Override
    public String getRemark() {
        return etRemark.getText().toString().trim();
    }

    @Override
    public String getFutureHouseId() {
        // In create mode there is no record, so an empty string is returned instead of null.
        if (houseFuture != null) {
            return houseFuture.getFutureHouseId();
        }
        return "";
    }

    private void setDiaolg() {
        final DialogView view = new DialogView(getContext());
        view.setTitle("确定要删除此期房信息吗？");
        view.setNeutralButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        view.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This action can only be reached in edit mode, the only mode where the delete
                // action is visible, so houseFuture is set here.
                presenter.deleteFuture(houseFuture.getFutureHouseId());
                dialog.dismiss();
            }
        });
        view.show();

    }

    @Override
    public void success() {
        showToast("保存成功");
        // A count above one means another fragment, normally the list, lies beneath this form, so
        // it pops with -1 and the list refreshes; otherwise the form is alone and is replaced by a
        // new list with the same type.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            setFragmentResult(-1, new Bundle());
            removeFragment();
        } else {
            replaceFragment(HouseFutureListFragment.newInstance(type));
        }
    }

    @Override
    public void deleteSuccess() {
        showToast("删除成功");
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            setFragmentResult(-1, new Bundle());
            removeFragment();
        } else {
            replaceFragment(HouseFutureListFragment.newInstance(type));
        }
    }

    @Override
    public void setDetailAttach(CommonConfigResDictListDto detailAttach, FragmentActivity activity, FragmentManager fragmentManager) {
        // A null result is replaced by an empty DTO so the label and description reads below have
        // an object to call.
        if (detailAttach != null) {
            this.detailAttach = detailAttach;
        } else {
            this.detailAttach = new CommonConfigResDictListDto();
        }
        // Only the contract picker's explanation follows the queried entry; the attachment picker
        // keeps the fixed text from setContext.
        String explain = (this.detailAttach.getLabel() + this.detailAttach.getDescriptions()).isEmpty() ? "" : this.detailAttach.getLabel() + this.detailAttach.getDescriptions();
        lvtpContract.setExplain(explain);
    }

    @Override
    public void setPresenter(HouseNewFutureContract.Presenter presenter) {

    }

}
