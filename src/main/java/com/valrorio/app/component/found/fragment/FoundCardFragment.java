/*
 * Shows a list of talent cards with a filter bar above it, and sends the user from a card to its
 * detail screen or to the order list. The presenter made in createPresenter gets this fragment as
 * its view, is asked for cards in setData and hands them back through setDataCardList. A tap on
 * the filter bar shows a shadow and calls the presenter's showPopManager, and dimissPopManager
 * later resets the bar state and hides that shadow again. A bus subscription opened in
 * onActivityCreated finishes the host activity when a card service application succeeds, and it is
 * disposed in onDestroyView.
 */
package com.valrorio.app.component.found.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.valrorio.app.component.common.selectview.SelectTypeView;
import com.valrorio.app.component.common.selectview.entity.SelectViewEntity;
import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.activity.FoundCardDetailActivity;
import com.valrorio.app.component.found.activity.FoundCardOrderListActivity;
import com.valrorio.app.component.found.adpter.FoundCardAdpter;
import com.valrorio.app.component.found.contract.FoundCardContract;
import com.valrorio.app.component.found.contract.impl.FoundCardPresenter;
import com.valrorio.app.component.found.entity.CardEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class FoundCardFragment extends TitleContentFragment<FoundCardContract.Presenter> implements FoundCardContract.View {

    private SmartRefreshLayout mRefresh;
    private EmptyRecyclerView mRecy;
    private View mShadwoView;
    private SelectTypeView mSelectTypeView;
    /**
     * Parallel to effects by index: setData reads effects[i] for every types[i], so the two arrays
     * must keep the same length.
     */
    private String types[] = {"服务","区域"};
    private int[] effects = {64,65};
    private FoundCardAdpter mFoundAdp;
    /**
     * Both ids start empty and are overwritten in setData, where a missing argument key also
     * yields an empty string through the "" default.
     */
    private String typeId = "";

    private String appId = "";

    private Disposable mApplySuccessDisposable;


    /**
     * Stores both ids under the keys setData reads back, so they are kept in the fragment's
     * arguments rather than in fields set by the caller.
     */
    public static FoundCardFragment getInstance(String typeId,String appId) {
        FoundCardFragment fragment = new FoundCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyTypeId",typeId);
        bundle.putString("keyAppId",appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FoundCardContract.Presenter createPresenter() {
        // The presenter receives this fragment twice, as its view in the constructor and again
        // through setForm.
        FoundCardPresenter presenter = new FoundCardPresenter(this);
        presenter.setForm(this);
        return presenter;
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.found_card_fragment, null);
    }

    @Override
    public void setView(View view) {
        // setEvent attaches the card listener to mFoundAdp, so it relies on this adapter already
        // existing.
        mFoundAdp = new FoundCardAdpter(getHoldingActivity());
        mShadwoView = view.findViewById(R.id.bg_shadow_view);
        mSelectTypeView = view.findViewById(R.id.card_selectview);

        mRefresh = view.findViewById(R.id.smart_refresh);
        mRecy = view.findViewById(R.id.card_recy);
        mRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecy.setAdapter(mFoundAdp);
        ListViewUtils.setDefaultEmpty(mRecy);
    }

    @Override
    public void setEvent() {
        mSelectTypeView.setSelectTypeViewListener(new SelectTypeView.SelectTypeViewListener() {
            @Override
            public void onItemClick(int type) {
                // The shadow stays visible until dimissPopManager hides it.
                mShadwoView.setVisibility(View.VISIBLE);
                // the sort item (57) does not switch the bar to the expanded state
                if (type != 57) {
                    mSelectTypeView.setState(2);
                }
                mPresenter.showPopManager(type,mSelectTypeView);
            }
        });


        mFoundAdp.setFoundCardListener(new FoundCardAdpter.FoundCardListener() {
            @Override
            public void onItemClick(CardEntity entity) {
                // The entity from the adapter is changed in place, so it carries this fragment's
                // type id into the detail screen.
                entity.setTypeid(typeId);
                FoundCardDetailActivity.start(getHoldingActivity(),entity);
            }
        });
        setRightTvListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a logged-in user reaches the order list; anyone else is sent to onToLogin
                // instead.
                if (isLogin()) {
                    FoundCardOrderListActivity.start(getHoldingActivity(),typeId);
                }else {
                    onToLogin();
                }
            }
        });
    }


    @Override
    public void setData() {
        typeId = getArguments().getString("keyTypeId","");
        appId = getArguments().getString("keyAppId","");
        mPresenter.setAppId(appId);
        // Uses the type id read just above, so the argument reads must come first; 20 and 0 are
        // passed as fixed values on every call of setData.
        mPresenter.getCardDataList(20,0,typeId);
        setTextTitle("人才卡");
        setRightTvContent("订单");

        List<SelectViewEntity> list = new ArrayList<>();

        // Builds two filter entries of kind 52, pairing types[0] with effect 64 and types[1] with
        // effect 65.
        for (int i = 0; i < types.length; i++) {
            SelectViewEntity entity = new SelectViewEntity();
            entity.setName(types[i]);
            entity.setEffect(effects[i]);
            entity.setType(52);
            list.add(entity);
        }

        // The trailing sort entry has no name, only an icon, kind 51 and effect 57, the same value
        // onItemClick checks to keep the bar out of state 2.
        SelectViewEntity entity = new SelectViewEntity();
        entity.setType(51);
        entity.setEffect(57);
        entity.setPic(R.drawable.homepage_sort1);
        list.add(entity);
        mSelectTypeView.setData(list);
    }

    @Override
    public void dimissPopManager(int type,int state) {
        // Applies whatever state the presenter passes, after onItemClick may have set the bar to
        // 2.
        mSelectTypeView.setState(state);
        mShadwoView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setDataCardList(List<CardEntity> list) {
        mFoundAdp.setData(list);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only this exact string passes the filter, so other String events on the bus are ignored,
        // and observeOn makes finish run on the main thread.
        mApplySuccessDisposable = RxBus2.getInstance().toObservable(String.class)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return "CARD_SERVICE_APPLY_SUCCESS".equals(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        getHoldingActivity().finish();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Pairs with the subscription made in onActivityCreated; without it a later event would
        // still call getHoldingActivity after this view is gone.
        if (mApplySuccessDisposable != null && !mApplySuccessDisposable.isDisposed()) {
            mApplySuccessDisposable.dispose();
        }
        mApplySuccessDisposable = null;
        super.onDestroyView();
    }

    @Override
    public void setPresenter(FoundCardContract.Presenter presenter) {

    }
}
