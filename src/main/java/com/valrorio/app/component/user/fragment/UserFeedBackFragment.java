/*
 * A feedback form: the user types text, attaches pictures through a LineViewTakePictures2 widget,
 * and submits. An empty text is refused with a toast. Otherwise the presenter gets the text and
 * the widget itself, and can call path() to turn the widget's picked items into a list of strings.
 * On success, setSubmitResults shows a toast, opens the user's feedback list and closes this
 * screen. The title bar's right-hand text opens that same list.
 */
package com.valrorio.app.component.user.fragment;

import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.common.view.LineViewTakePictures2;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.UserMyFeedBackActivity;
import com.valrorio.app.component.user.contract.FeedBackContract;
import com.valrorio.app.component.user.contract.impl.FeedBackPresenter;

import java.util.ArrayList;
import java.util.List;

public class UserFeedBackFragment extends TitleContentFragment<FeedBackContract.Presenter> implements FeedBackContract.View{


    public static UserFeedBackFragment getInstance(){
        return new UserFeedBackFragment();
    }
    private EditText editText;
    private TextView mSubmitTv;
    private LineViewTakePictures2 lvtPicturesFeedback;

    @Override
    protected FeedBackContract.Presenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_feedback_fragment, null);
    }

    @Override
    public void setView(View baseView) {
        editText = (EditText) baseView.findViewById(R.id.feedback_content_edit);
        lvtPicturesFeedback = (LineViewTakePictures2) baseView.findViewById(R.id.lvt_take_pictures_feedback);
        mSubmitTv = (TextView) baseView.findViewById(R.id.feedback_submit_tv);

        // The picture widget needs its host activity, fragment manager and picture cap before the
        // user can add pictures.
        setLineViewTakePicturesInfo();
    }

    private void setLineViewTakePicturesInfo() {
        setActivity();
        setFragmentManager();
        setContext();
    }
    private void setActivity() {
        lvtPicturesFeedback.setActivity(getActivity());
    }

    private void setFragmentManager() {
        lvtPicturesFeedback.setFragmentManager(getFragmentManager());
    }

    private void setContext() {
        // Caps the widget at 20 pictures.
        lvtPicturesFeedback.setMaxCount(20);
    }
    @Override
    public void setEvent() {
        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only checks length, so text made only of spaces passes this
                // check.
                if (TextUtils.isEmpty(editText.getText().toString())){
                    showToast("请输入内容！");
                    return;
                }
                // The widget is passed as is so the presenter can pull picture paths back through
                // path().
                mPresenter.getSubmit(editText.getText().toString(),lvtPicturesFeedback);
            }
        });
        setRightTvListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserMyFeedBackActivity.start(getHoldingActivity());
            }
        });

    }


    /**
     * Keeps only the first element of each pair, in order: pairs (a, b) and (c, d) give [a, c]; no
     * pictures give an empty list. path passes a LineViewTakePictures2 here, so that type must be
     * a LineViewTakePictures.
     */
    private List<String> remarkImage(LineViewTakePictures pictures){
        List<Pair<String,String>> photos = pictures.getPathList();
        List<String> fileList = new ArrayList<>();
        for (Pair<String, String> next : photos) {

            fileList.add(next.first);
        }
        return fileList;
    }

    @Override
    public void setData() {
        setTextTitle("问题反馈");
        setRightTvContent("我的反馈");
    }

    @Override
    public void setSubmitResults() {
        showToast("操作成功");
        UserMyFeedBackActivity.start(getHoldingActivity());
        // Finishing after opening the list means Back skips the finished form.
        finish();
    }
    @Override
    public List<String> path(LineViewTakePictures2 paths) {
        return remarkImage(paths);
    }


    /**
     * Intentionally empty: the presenter comes from createPresenter.
     */
    @Override
    public void setPresenter(FeedBackContract.Presenter presenter) {

    }
}
