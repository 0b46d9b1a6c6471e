/*
 * Receives GeTui SDK callbacks. Pass-through payloads are decoded to text and handed to MsgUtil
 * inside an android.os.Message with what 0. The client id is saved through StorageHelper for the
 * push-token upload, and the remaining callbacks only log.
 */
package com.valrorio.service;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.util.MsgUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息, 所有消息在线程中回调, 如果注册了该服务, 则务必要在 AndroidManifest中声明, 否则无法接受消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {

    public DemoIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.e("DemoIntentService", pid + "");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // 透传消息的处理
        Log.i("onReceiveMessageData", msg.toString());
        // A null payload is only logged, and nothing reaches MsgUtil.
        byte[] payload = msg.getPayload();

        if (payload == null) {
            Log.e("GTIntentService", "receiver payload = null");
        } else {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Log.d("GTIntentService", "receiver payload = " + data);
            sendMessage(data, 0, context);
        }
    }

    /**
     * 发送message
     */
    private void sendMessage(String data, int what, Context mContext) {
        // The Message comes from the shared pool and is never sent to a Handler; it only carries
        // the text and the code into MsgUtil, which moves its own work to the main thread.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = data;
        MsgUtil msgUtil = new MsgUtil(mContext, msg);
        msgUtil.sendMessage();
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        // PushUtil's upload thread polls this stored value once per second and sends the token
        // once it is non-empty.
        StorageHelper.Companion.saveClientid(clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.e("DemoIntentService", online + "");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.e("DemoIntentService", cmdMessage + "");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Log.e("DemoIntentService", msg + "");
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.e("DemoIntentService", msg + "");
    }

}
