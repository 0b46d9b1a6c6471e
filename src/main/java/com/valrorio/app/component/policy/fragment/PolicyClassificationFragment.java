/*
 * Shows the policy classification screen: a vertical list of ClassificationBasis groups filled by
 * the presenter, with pull-to-refresh, a link to the survey screen, and a floating button that
 * opens an intelligent Q&A web page. The presenter's load runs on every onStart and on each pull,
 * and its setLoad callback ends the refresh animation and hands the data to the adapter. The
 * button asks the presenter for the "service"/"intelligentQA" configuration. setConfiguration then
 * either checks the audio recording permission and opens the page, or shows a maintenance toast.
 */
package com.valrorio.app.component.policy.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.component.common.activity.CommonActivity1;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.policy.R;
import com.valrorio.app.component.policy.activity.PolicySurveyActivity;
import com.valrorio.app.component.policy.adpter.PolicyClassificationBasisAdapter;
import com.valrorio.app.component.policy.contract.PolicyClassificationContract;
import com.valrorio.app.component.policy.contract.impl.PolicyClassificationPresenter;
import com.valrorio.app.component.policy.entity.ClassificationBasis;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.module.framework.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PolicyClassificationFragment extends AbsTitleFragment implements PolicyClassificationContract.View {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PolicyClassificationBasisAdapter clfBAdp;
    private LinearLayout tvTest;
    private FloatingActionButton mQaFab;

    //模型
    private PolicyClassificationContract.Presenter presenter = new PolicyClassificationPresenter(this);

    public static BaseFragment instantiate() {
        PolicyClassificationFragment fragment = new PolicyClassificationFragment();
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts again, for example after returning from the survey
        // or Q&A screen, so the list is fresh without a manual pull.
        presenter.load();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initTitleView(view.findViewById(R.id.user_title));
        setTitle(getString(R.string.policy_activity_title_classification));
        TextView tvChange = view.findViewById(R.id.tv_content);
        // Hides the tv_content text of the shared title layout, which this screen does not use.
        tvChange.setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.rv_guide);
        refreshLayout = view.findViewById(R.id.srl_clf_refresh);
        tvTest = view.findViewById(R.id.tv_test);
        mQaFab = view.findViewById(R.id.fab_qa_service);
        adapter();
        refresh();
    }

    private void adapter() {
        clfBAdp = new PolicyClassificationBasisAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.generateDefaultLayoutParams();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(clfBAdp);
    }

    private void refresh() {
        // Only pull-down refresh is enabled, because the whole list comes from a single load call
        // with no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.load();
            }
        });
    }

    @Override
    public void setEvent() {
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens a single survey activity.
        RxView.clicks(tvTest).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), PolicySurveyActivity.class);
                getContext().startActivity(intent);
            }
        });
        RxView.clicks(mQaFab).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The result arrives later through setConfiguration, which decides whether the Q&A
                // page may open.
                presenter.getConfiguration("service","intelligentQA");
            }
        });
    }

    /**
     * Request code for the audio permission dialog; after a request, this method does not open the
     * page, and the user's next tap on the button checks the permission again.
     */
    private static final int GET_RECODE_AUDIO = 1;

    private static String[] PERMISSION_AUDIO = {

            Manifest.permission.RECORD_AUDIO
    };


    public void verifyAudioPermissions(Activity activity,String url) {
        // Check if we have audio recording permission
        int audioPermission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO);
        // When the permission is not granted, only the system dialog is shown and the method
        // returns without opening the page.
        if (audioPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSION_AUDIO, GET_RECODE_AUDIO);
        } else {
            // An empty description from the configuration falls back to the built-in robot
            // address, so the page still opens when no address is configured.
            if(TextUtils.isEmpty(url)){
                url = "https://wechat.tanyibot.com/experience/#/custom_robot?accessKey=YOUR_ACCESS_KEY&customConfigKey=YOUR_CONFIG_KEY";
            }

            Intent intent = new Intent(getContext(), CommonActivity1.class);
            intent.putExtra("url",url);
            startActivity(intent);


        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.policy_layout_classification;
    }


    @Override
    public void setPresenter(PolicyClassificationContract.Presenter presenter) {

    }

    //     分类信息加载成功回调
    @Override
    public void setLoad(List<ClassificationBasis> data) {
        // finishRefresh(300) ends the pull animation after a 300 ms delay; the data is set the
        // same way whether the load came from a pull or from onStart.
        refreshLayout.finishRefresh(300);
        clfBAdp.setData(data);
    }

    @Override
    public void setConfiguration(CommonConfigResDictListDto dto) {
        // The feature opens only when the value is exactly "intelligentQA" and the label is
        // exactly "yes"; any other combination, such as label "no", shows the maintenance toast.
        if(dto.getValue().equals("intelligentQA") && dto.getLabel().equals("yes")){
            verifyAudioPermissions(getActivity(),dto.getDescriptions());
        }else{
            showToast("系统功能维护中");
        }
    }
}
