/*
 * Shows one publicity notice as an image. In onStart it asks the presenter to load the notice for
 * the host activity's "publicityId" intent extra. The view callback setPublicBotice receives a
 * file value, turns it into a full address and loads it with Glide. The title comes from the
 * "title" extra, and a text link opens the details table with the same title and id.
 */
package com.valrorio.app.component.house.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HousePublicTableDetailsActivity;
import com.valrorio.app.component.house.contract.HousePublicNoticeContract;
import com.valrorio.app.component.house.contract.impl.HousePublicNoticePresenterImpl;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.api.Request;

public class HousePublicNoticeFragment extends AbsTitleFragment implements HousePublicNoticeContract.View {
    /**
     * Built during field initialisation with this fragment as its view. setPresenter is empty, so
     * this is the only presenter the fragment uses.
     */
    private HousePublicNoticeContract.Presenter presenter=new HousePublicNoticePresenterImpl(this);
    private ImageView imgPublicNotice;//通知
    private TitleView titleView;
    private TextView tvLookNotice;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleView = (TitleView)view. findViewById(R.id.common_title_view);
        initTitleView(titleView);
        titleView.getTitleView().setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        titleView.getTitleView().setMaxLines(1);
        // A fixed pixel width, one line and an END ellipsis make long titles end in an ellipsis
        // instead of wrapping.
        titleView.getTitleView().setWidth(729);
        setTitle(getHoldingActivity().getIntent().getStringExtra("title"));
        imgPublicNotice= (ImageView) view.findViewById(R.id.img_public_notice);
        tvLookNotice= (TextView) view.findViewById(R.id.tv_look_notice);
        tvLookNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same two intent extras on, so the details page shows the rows of the
                // publicity whose notice is on screen.
                HousePublicTableDetailsActivity.start(getContext(),getHoldingActivity().
                        getIntent().getStringExtra("title"),getHoldingActivity().getIntent().getStringExtra("publicityId"));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading here rather than in initView repeats the request each time the fragment starts
        // again, for example on returning from the details page.
        presenter.loadPublicBotice(getHoldingActivity().getIntent().getStringExtra("publicityId"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_public_notice_fragment;
    }

    @Override
    public void setPublicBotice(String url) {
        // getFileUrl turns the returned value into a loadable address before Glide puts the image
        // into imgPublicNotice with the shared default options.
        Glide.with(this).load(new Request().getFileUrl(url)).apply(Constants.defaultOptions())
                .into(imgPublicNotice);
    }

    @Override
    public void setPresenter(HousePublicNoticeContract.Presenter presenter) {

    }
}
