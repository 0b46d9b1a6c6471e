/*
 * Plays one video, given by a URL in the fragment arguments, in a VideoView with a
 * MediaController. getInstance stores the URL under "url", setView looks up the views and hands
 * that URL to the player, onStart starts playback and onPause stops it. A failure panel can
 * replace the video with a tip chosen by error code. On destroy, reflection clears the
 * WindowManager held by a static WebView configuration callback.
 */
package com.valrorio.app.component.house.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;

import java.lang.reflect.Field;

public class HouseVideoFragment extends TitleContentFragment {

    protected VideoView mVideoView;
    private View mWapLoadFailedView;
    private TextView m_tvWapLoadFailedTip;

    /**
     * Rejects a null url with a RuntimeException, because initVideoView reads the value back from
     * the arguments and passes it to setVideoPath.
     */
    public static HouseVideoFragment getInstance(@NonNull String title,String url){
        if (url == null) {
            throw new RuntimeException("Video Url 不能为 null!");
        }
        HouseVideoFragment fragment = new HouseVideoFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createBaseView() {
        //创建基本视图
        View root = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.house_video_fragment, null);
        return root;
    }

    @Override
    public void setView(View view) {
        mVideoView = view.findViewById(R.id.common_video_view);
        mWapLoadFailedView = view.findViewById(R.id.common_video_tip_layout_container);
        m_tvWapLoadFailedTip = (TextView) view.findViewById(R.id.common_video_emty_view_text);
        initVideoView();
    }

    @Override
    public void setData() {


    }


    @Override
    public void setEvent() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 隐藏视频并按错误码显示加载失败提示
     *
     * @param errorCode error错误码
     */
    private void showFailedView(int errorCode) {
        mVideoView.setVisibility(View.GONE);
        mWapLoadFailedView.setVisibility(View.VISIBLE);
        String failedTip;
        // 500 and 502 fall through to the same tip, while 404 and 501 each get their own; any
        // other code, e.g. 403, gets the default tip.
        switch (errorCode) {
            case 404:
                failedTip = "正在建设中...";
                break;
            case 500:
            case 502:
                failedTip = "请与 Web服务器的管理员联系";
                break;
            case 501:
                failedTip = "请检查URL是否正确！";
                break;
            default:
                failedTip = "请确认网址是否正确，或检查是否为联网状态！";
                break;
        }
        m_tvWapLoadFailedTip.setText(failedTip);
    }

    private void initVideoView() {
        // Reads the URL that getInstance stored under the "url" key.
        mVideoView.setVideoPath(getArguments().getString("url"));
        mVideoView.setMediaController(new MediaController(getContext()));
        mVideoView.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        mVideoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped, not just paused, whenever the fragment leaves the foreground.
        mVideoView.stopPlayback();
    }

    @Override
    public void onDestroy() {
        // Passing null sets the static callback's mWindowManager field to null before the fragment
        // goes away.
        setConfigCallback(null);
        super.onDestroy();
    }

    /**
     * 通过反射设置 WebView 内部 sConfigCallback 的 mWindowManager
     *
     * @param windowManager 要设置的 WindowManager
     */
    public void setConfigCallback(WindowManager windowManager) {

        try {
            // Walks from WebView's mWebViewCore field to that type's mBrowserFrame, then to its
            // static sConfigCallback. If any of these fields is missing, the exception is caught
            // and nothing is changed.
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            // The field is static, so it is read with a null instance.
            Object configCallback = field.get(null);

            if (null == configCallback) {
                // With no callback object there is nothing to clear.
                return;
            }

            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, windowManager);
        } catch (Exception e) {

        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the fragment drives the VideoView itself.
        return null;
    }
}
