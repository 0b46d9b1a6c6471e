/*
 * Shows one feedback entry with its time, text, attached pictures and the replies to it. initView
 * reads the feedback id and asks the presenter for details. The presenter answers through setInfo,
 * which fills the text views and the picture strip, and through setReply, which fills the reply
 * list. answerEntities is the same list the reply adapter holds, so replies are copied into it in
 * place and the adapter is then notified.
 */
package com.valrorio.app.component.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.view.AbsUserTitleFragment;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.adpter.UserFeedbackDetailAdp;
import com.valrorio.app.component.user.contract.UserFeedbackInfoContract;
import com.valrorio.app.component.user.contract.impl.UserFeedbackInfoPresenter;
import com.valrorio.app.component.user.entity.UserAnswerEntity;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.res.MobileMemberFeedBackResInfoDto;

import java.util.ArrayList;
import java.util.List;

public class UserMyFeedbackDetailFragment extends AbsUserTitleFragment implements UserFeedbackInfoContract.View {

    private TitleView titleView;

    private TextView tvFeedbackTime, tvFeedbackContent;

    private LineViewTakePictures lvtPicturesFeedback;

    private RecyclerView recReply;

    private String feedId;

    private MobileMemberFeedBackResInfoDto dto;

    /**
     * The reply adapter is built on this very list, so it must be cleared and refilled rather than
     * replaced, or the adapter would keep showing the old object.
     */
    private List<UserAnswerEntity> answerEntities = new ArrayList<>();

    private UserFeedbackDetailAdp detailAdp;

    /**
     * Created while the field is initialized, so the presenter exists before initView sends the
     * first request.
     */
    private UserFeedbackInfoContract.Presenter presenter = new UserFeedbackInfoPresenter(this);

    private List<String> feedbackFildList = new ArrayList<>();

    /**
     * feedId is kept in the bundle as well as the field, so initView can read it back when it
     * requests details.
     */
    public static UserMyFeedbackDetailFragment newInstance(String feedId){
        Bundle bundle = new Bundle();
        bundle.putString("feedId", feedId);
        UserMyFeedbackDetailFragment fragment = new UserMyFeedbackDetailFragment();
        fragment.feedId = feedId;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.user_title);
        initTitleView(titleView);
        setTitle("反馈详情");
        tvFeedbackTime = view.findViewById(R.id.tv_feedback_time);
        tvFeedbackContent = view.findViewById(R.id.tv_feedback_content);
        lvtPicturesFeedback = view.findViewById(R.id.lvt_take_pictures_feedback);
        // The picture strip only displays files here (no delete control) and stays hidden until
        // setInfo finds at least one file id.
        lvtPicturesFeedback.setShowDetele(false);
        lvtPicturesFeedback.setVisibility(View.GONE);
        recReply = view.findViewById(R.id.rec_reply);
        // Passes the activity and fragment manager to the picture view and sets its max count to
        // 20 before any data arrives.
        setLineViewTakePicturesInfo();
        if (getArguments() != null) {
            // After the fragment is recreated the field is null, but the arguments bundle still
            // holds the id; the default argument falls back to the field when the key is absent.
            feedId = getArguments().getString("feedId", feedId);
        }
        presenter.getInfo(feedId);
        setDetailAdp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_my_feedback_detail_fragment;
    }

    private void setLineViewTakePicturesInfo(){
        setActivity();
        setFragmentManager();
        setContext();
    }

    private void setActivity(){
        lvtPicturesFeedback.setActivity(getActivity());
    }

    private void setFragmentManager(){
        lvtPicturesFeedback.setFragmentManager(getFragmentManager());
    }

    private void setContext(){
        lvtPicturesFeedback.setMaxCount(20);
    }

    private void setDetailAdp(){
        // The adapter also gets the activity and fragment manager, and is bound to answerEntities
        // by reference.
        detailAdp = new UserFeedbackDetailAdp(answerEntities,getActivity(),getFragmentManager());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recReply.setLayoutManager(manager);
        recReply.setAdapter(detailAdp);
        detailAdp.notifyDataSetChanged();
    }

    /**
     * Each file id becomes one entity carrying the id and a URL built by Request.getFileUrl, in
     * the same order; for example two ids yield two entities, and an empty list yields an empty
     * result.
     */
    private List<TakePituresEntity> getAttchList(List<String> list){
        List<TakePituresEntity> list1 =new ArrayList<>();
        for(int i=0;i<list.size();i++){
            TakePituresEntity entity = new TakePituresEntity();
            entity.setFileId(list.get(i));
            entity.setPath(new Request().getFileUrl(list.get(i)));
            list1.add(entity);
        }
        return list1;
    }

    @Override
    public void setInfo(final MobileMemberFeedBackResInfoDto dto) {
        tvFeedbackTime.setText("反馈时间      " + dto.getFeedTime());
        tvFeedbackContent.setText(dto.getFeedContent());
        // Only a non-empty file id list shows the strip; otherwise it stays hidden.
        if(dto.getFileIdList().size() > 0){
            lvtPicturesFeedback.setVisibility(View.VISIBLE);
            lvtPicturesFeedback.setMaxCount(feedbackFildList.size());
            lvtPicturesFeedback.setData(getAttchList(dto.getFileIdList()));
        }else{
            lvtPicturesFeedback.setVisibility(View.GONE);
        }
        this.dto = dto;
    }

    @Override
    public void setReply(List<UserAnswerEntity> list) {
        answerEntities.clear();
        answerEntities.addAll(list);
        // When the server returns no replies, one blank UserAnswerEntity is added, so the list
        // always has at least one row: an empty input ends with size 1, and three replies stay
        // three.
        if(answerEntities.size() <= 0){
            answerEntities.add(new UserAnswerEntity());
        }
        detailAdp.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(UserFeedbackInfoContract.Presenter presenter) {

    }
}
