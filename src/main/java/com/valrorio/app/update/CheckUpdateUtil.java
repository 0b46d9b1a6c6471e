/*
 * Shows an update prompt for a given AppVersionInfo, downloads the APK on a background thread,
 * reports progress in both a notification and an UpdateDialog, and then launches the package
 * installer. One lazily created instance holds all state: the latest activity, the version info,
 * the download flag, the notification and the dialog. The download thread posts Messages to
 * mNotifyHandler, so onDowning, onDownSuccess and onDownError run on the handler's looper rather
 * than the download thread. A partial download is written as name.apk_ and renamed to name.apk
 * when complete, so an existing .apk file marks a finished download.
 */
package com.valrorio.app.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.lib.core.framework.ActivityUtils;
import com.valrorio.app.component.lib.core.framework.BaseApp;
import com.valrorio.app.component.network.download.DownloadListener;
import com.valrorio.app.component.network.download.FileDownloadManager;
import com.valrorio.app.component.permission.PermissionBuilder;
import com.valrorio.app.component.permission.Permissions;
import com.valrorio.app.component.permission.ReqPermissionCallback;

import java.io.File;

public class CheckUpdateUtil {

    private static CheckUpdateUtil mCheckUpdateUtil;

    private NotificationManager mNotificationManager = null;
    private int mNotification_id = 19172439;
    private Notification mNotification;

    private Activity activity = null;
    /**
     * True from the moment a download starts until success or error is handled; it blocks a second
     * download and makes checkUpdateApp reopen the progress dialog instead.
     */
    private boolean mIsDowning = false;
    private boolean mIsDBDowning = false;

    private AppCompatActivity mCompatActivity;
    private UpdateDialog mUpdateDialog;

    /**
     * Prefix of the FileProvider authority used by installApkFile on Android N and later; it must
     * be set before installing so the authority matches a declared provider.
     */
    public static String APPLICATION_ID = "";

    private AppVersionInfo mAppVersionInfo;

    private static final int VIEW_LAYOUT_NOTIFY = R.layout.platform_common_layout_update;
    private static final int VIEW_ID_TITLE = R.id.platform_common_update_title;
    private static final int VIEW_ID_PROGRESS = R.id.platform_common_update_progress;

    // 下载中
    private static final int MSG_TYPE_DOWN_ING = 1;
    // 下载完成
    private static final int MSG_TYPE_DOWN_SUCCESS = 2;
    // 下载失败
    private static final int MSG_TYPE_DOWN_ERROR = 3;
    // 数据库下载进度
    private static final int MSG_TYPE_DB_DOWN_ING = 4;
    // 数据库下载完成
    private static final int MSG_TYPE_DB_DOWN_SUCCESS = 5;
    // 数据库下载失败
    private static final int MSG_TYPE_DB_DOWN_ERROR = 6;

    private static final String DB_PATH = "db/car_peccancy_config.db";

    private CheckUpdateUtil() {
    }

    /**
     * Double-checked creation of the shared instance; every call also rebinds the activity, so
     * later dialogs and paths use the most recent caller's activity.
     */
    public static CheckUpdateUtil getInstance(Activity activity) {
        if (null == mCheckUpdateUtil) {
            synchronized (CheckUpdateUtil.class) {
                if (null == mCheckUpdateUtil) {
                    mCheckUpdateUtil = new CheckUpdateUtil();
                }
            }
        }
        mCheckUpdateUtil.setActivity(activity);
        return mCheckUpdateUtil;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the version info and activity first, because every later dialog, path and force check
     * reads these fields.
     */
    public void checkUpdateApp(AppCompatActivity compatActivity, boolean isShowToast, AppVersionInfo appVersionInfo) {
        mAppVersionInfo = appVersionInfo;
        mCompatActivity = compatActivity;
        if (mIsDowning) {
            // 下载中，重新显示进度对话框
            showUpdateDialog();
            return;
        }
        // A failure while building the prompt dialog is printed and swallowed, so the check never
        // throws to the caller.
        if (appVersionInfo.isNeedUpdate()) {
            try {
                updateTipDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (isShowToast) {
                Toast.makeText(compatActivity, "已经是最新版本！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the update prompt from the shared alert layout, loading the version comment as HTML
     * into a WebView. A forced update makes the dialog non-cancelable.
     */
    private void updateTipDialog() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.platform_update_alter_dialog, null);
        WebView webView = contentView.findViewById(R.id.platform_tv_update_content);
        webView.loadData(mAppVersionInfo.getComment(), "text/html; charset=UTF-8", null);
        AlertDialog dialog = new AlertDialog.Builder(mCompatActivity)
                .setView(contentView)
                .setCancelable(!isForceUpdate())
                .create();
        dialog.show();

        contentView.findViewById(R.id.platform_btn_negative).setOnClickListener(v -> {
            // On a forced update, declining calls exist on ActivityUtils before the dialog closes.
            if (isForceUpdate()) {
                ActivityUtils.INSTANCE.exist();
            }
            dialog.dismiss();
        });
        contentView.findViewById(R.id.platform_btn_positive).setOnClickListener(v -> {
            if (getActivity() instanceof Activity) {
                // The download starts only after the external storage permission is granted; on
                // denial the dialog stays open and a toast asks for the permission.
                new PermissionBuilder(getActivity())
                        .addPermission(Permissions.EXTERNAL_STORAGE)
                        .setCallback(new ReqPermissionCallback() {
                            @Override
                            public void granted(String permission) {
                                dialog.dismiss();
                                downApiFile();
                            }

                            @Override
                            public void denied(boolean isNerverAsk) {
                                Toast.makeText(CheckUpdateUtil.this.activity, "请开启相关权限", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .request();
            }
        });
    }

    private boolean isForceUpdate() {
        return mAppVersionInfo.isForce();
    }

    private void downApiFile() {
        showUpdateDialog();
        updateApk(mAppVersionInfo.getUrl());
    }

    /**
     * Reuses the prompt layout as an install dialog with relabelled button and title. For a forced
     * update the positive button launches the installer but leaves the dialog open, so the user
     * cannot get past it without installing.
     */
    private void showInstallDialog() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.platform_update_alter_dialog, null);
        WebView webView = contentView.findViewById(R.id.platform_tv_update_content);
        webView.loadData(mAppVersionInfo.getComment(), "text/html; charset=UTF-8", null);
        boolean forceUpdate = mAppVersionInfo.isForce();
        AlertDialog dialog = new AlertDialog.Builder(mCompatActivity)
                .setView(contentView)
                .setCancelable(!forceUpdate)
                .create();
        dialog.show();

        contentView.findViewById(R.id.platform_btn_negative).setOnClickListener(v -> {
            if (isForceUpdate()) {
                ActivityUtils.INSTANCE.exist();
            }
            dialog.dismiss();
        });
        contentView.findViewById(R.id.platform_btn_positive).setOnClickListener(v -> {
            installApkFile();
            if (!isForceUpdate()) {
                dialog.dismiss();
            }
        });
        TextView tvButton1 = ((TextView) contentView.findViewById(R.id.platform_btn_positive));
        tvButton1.setText("立即安装");
        TextView tvUpdateTitle = ((TextView) contentView.findViewById(R.id.platform_tv_update_content_title));
        tvUpdateTitle.setText("更新内容：");
    }

    /**
     * If the existing dialog is still resumed it is kept, and createUpdateDialog then sees a
     * non-null field and does nothing; otherwise a fresh dialog replaces it.
     */
    private void showUpdateDialog() {
        destroyUpdateDialog();
        createUpdateDialog();
    }

    private void destroyUpdateDialog() {
        try {
            if (mUpdateDialog != null && !mUpdateDialog.isResumed()) {
                mUpdateDialog.dismiss();
                mUpdateDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createUpdateDialog() {
        if (mUpdateDialog == null) {
            mUpdateDialog = new UpdateDialog();
            mUpdateDialog.setCancelable(!mAppVersionInfo.isForce());
            mUpdateDialog.show(mCompatActivity.getSupportFragmentManager(), "更新对话框");
            // The listener clears the field so the next showUpdateDialog builds a new dialog, and
            // offers installation when the update is forced or a finished APK already exists,
            // which is the case after onDownSuccess dismisses the dialog.
            mUpdateDialog.setDismissListener(updateDialog -> {
                mUpdateDialog = null;
                if (isForceUpdate() || isApkFileExist()) {
                    showInstallDialog();
                }
            });
        }
    }

    private boolean isApkFileExist() {
        return new File(getDownOverPath()).exists();
    }

    /**
     * Deletes any partial and finished file for this version name first, so a stale .apk cannot
     * trigger the install dialog while the new download runs.
     */
    private void updateApk(final String url) {
        if (mIsDowning) {
            return;
        }
        try {
            File file = new File(getDowningPath());
            File over = new File(getDownOverPath());
            file.delete();
            over.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notificationInit();
        downloadApk(url);
        // Set after downloadApk is called because downloadApk itself returns early when this flag
        // is already true.
        mIsDowning = true;
    }

    private void setUpdateDialogProgress(int downSize, int total) {
        if (mUpdateDialog != null) {
            // 计算百分比
            float percent = ((float) downSize) / ((float) total);
            mUpdateDialog.setProgress(percent);
        }
    }

    /**
     * Posts an ongoing notification with a custom RemoteViews layout; FLAG_NO_CLEAR keeps it from
     * being swiped away until success or error clears the flag.
     */
    private void notificationInit() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity());
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.app_home1);
        mNotification = builder.build();
        mNotification.tickerText = "开始下载";
        mNotification.flags |= Notification.FLAG_NO_CLEAR;
        mNotification.contentView = new RemoteViews(getActivity().getPackageName(), VIEW_LAYOUT_NOTIFY);
        mNotification.contentIntent = PendingIntent.getActivity(activity, 0, new Intent(), 0);
        /* 调用NotificationManager对象 */
        mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        /* 把Notification传递给NotificationManager */
        mNotificationManager.notify(mNotification_id, mNotification);
    }

    /* 下载文件 */
    private void downloadApk(final String url) {
        if (mIsDowning) {
            return;
        }
        // The download runs on its own thread and reports only through Messages, since the
        // notification and dialog must be updated from the handler's thread.
        new Thread(new Runnable() {

            // Ratio last posted to the handler; starts at 0 and is kept per download thread.
            private float mLastPercent;

            @Override
            public void run() {
                String path = getDowningPath();
                FileDownloadManager.downFile(url, path, new DownloadListener() {

                    @Override
                    public void start() {
                        // The start message uses 0 of 100 so the UI shows 0% before any size is
                        // known.
                        Message msg = new Message();
                        msg.what = CheckUpdateUtil.MSG_TYPE_DOWN_ING;
                        msg.arg1 = 0;
                        msg.arg2 = 100;
                        mNotifyHandler.sendMessage(msg);
                    }

                    @Override
                    public void downloading(long downSize, long total) {
                        Message msg = new Message();
                        msg.what = CheckUpdateUtil.MSG_TYPE_DOWN_ING;
                        msg.arg1 = (int) downSize;
                        msg.arg2 = (int) total;
                        float percent = ((float) downSize) / ((float) total);
                        // Throttles updates to steps of at least one percent plus the final chunk.
                        // Example: total 1,000,000 and last post at 0.05, the next post happens
                        // once downSize reaches about 60,000; an early call at 5,000 (0.005) is
                        // skipped.
                        if (percent - mLastPercent >= 0.01f || downSize == total) {
                            mNotifyHandler.sendMessage(msg);
                            mLastPercent = percent;
                        }
                    }

                    @Override
                    public void complete(String localPath) {
                        Message msg = new Message();
                        msg.what = CheckUpdateUtil.MSG_TYPE_DOWN_SUCCESS;
                        mNotifyHandler.sendMessage(msg);
                    }

                    @Override
                    public void error(String message) {
                        Message msg = new Message();
                        msg.what = CheckUpdateUtil.MSG_TYPE_DOWN_ERROR;
                        mNotifyHandler.sendMessage(msg);
                    }
                });
            }
        }).start();
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructed the shared instance.
     */
    private Handler mNotifyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case MSG_TYPE_DOWN_ING:// 更新状态
                int downSize = msg.arg1;
                int total = msg.arg2;
                onDowning(downSize, total);
                break;
            case MSG_TYPE_DOWN_SUCCESS:
                // 下载结束
                onDownSuccess();
                break;
            case MSG_TYPE_DOWN_ERROR:
                // 下载失败
                onDownError();
                break;
            default:
                break;
            }
        }
    };

    private void onDowning(int downSize, int total) {
        // Multiplies as long so large byte counts do not overflow int before the division.
        // Example: the start message 0 of 100 gives 0%, and 30,000,000 of 60,000,000 gives 50%.
        int percent = (int) ((downSize * 100L) / total);
        if (mNotification != null) {
            mNotification.tickerText = "正在下载";
            String resultPercent = getActivity().getResources().getString(R.string.app_name) + " " + percent + "%";
            mNotification.contentView.setTextViewText(VIEW_ID_TITLE, resultPercent);
            mNotification.contentView.setProgressBar(VIEW_ID_PROGRESS, total, downSize, false);
            mNotificationManager.notify(mNotification_id, mNotification);
        }
        setUpdateDialogProgress(downSize, total);
    }

    /**
     * Cancels and reposts the notification as clearable with sound, renames the file and launches
     * the installer, then dismisses the dialog, whose listener then shows the install dialog
     * because the .apk now exists.
     */
    private void onDownSuccess() {
        mNotificationManager.cancel(mNotification_id);
        mNotification.tickerText = "下载完成，点击安装";
        mNotification.flags &= ~Notification.FLAG_NO_CLEAR;
        String resultPercent = getActivity().getResources().getString(R.string.app_name) + " 下载完成";
        mNotification.contentView.setTextViewText(VIEW_ID_TITLE, resultPercent);
        mNotification.contentView.setProgressBar(VIEW_ID_PROGRESS, 100, 100, false);
        mNotification.defaults |= Notification.DEFAULT_SOUND;
        mNotificationManager.notify(mNotification_id, mNotification);
        installDownFile();
        dismissUpdateDialog();
        // Cleared last so a new check during this handling still treats the download as running.
        mIsDowning = false;
    }

    private void installDownFile() {
        renameDownFileAndInstall();
        installApkFile();
    }

    private void renameDownFileAndInstall() {
        // The rename is what marks the download as complete for isApkFileExist and installApkFile.
        new File(getDowningPath()).renameTo(new File(getDownOverPath()));
    }

    private void installApkFile() {
        File apkFile = new File(getDownOverPath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(BaseApp.Companion.getInstance(), APPLICATION_ID + ".house.fileProvider",
                    apkFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getActivity().startActivity(intent);
    }

    /**
     * Same notification teardown as success but without sound or install; clearing the flag lets
     * the next check start a new download.
     */
    private void onDownError() {
        mNotificationManager.cancel(mNotification_id);
        mNotification.tickerText = "下载失败";
        mNotification.flags &= ~Notification.FLAG_NO_CLEAR;
        String resultPercent = getActivity().getResources().getString(R.string.app_name) + " 下载失败";
        mNotification.contentView.setTextViewText(VIEW_ID_TITLE, resultPercent);
        mNotification.contentView.setProgressBar(VIEW_ID_PROGRESS, 100, 100, false);
        mNotificationManager.notify(mNotification_id, mNotification);
        dismissUpdateDialog();
        mIsDowning = false;
    }

    private void dismissUpdateDialog() {
        try {
            if (mUpdateDialog != null) {
                mUpdateDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getDowningPath(String fileNamePath) {
        // Partial download path: external cache dir, then upate/apk/, the version file name and
        // the .apk_ suffix.
        return getActivity().getExternalCacheDir() + "/upate/apk/" + fileNamePath + ".apk_";
    }

    private String getDowningPath() {
        return getDowningPath(mAppVersionInfo.getFileName());
    }

    /* 更新成功后文件路径 */
    private String getDownOverPath() {
        return getDownOverPath(mAppVersionInfo.getFileName());
    }

    /* 更新成功后文件路径 */
    private String getDownOverPath(String fileNamePath) {
        // Finished download path, differing from the partial path only by the .apk suffix.
        return getActivity().getExternalCacheDir() + "/upate/apk/" + fileNamePath + ".apk";
    }

    private String getDBDowningPath() {
        return getActivity().getExternalCacheDir() + "/upate/db/tmp.db_";
    }
}
