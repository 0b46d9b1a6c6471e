// Stand-in for GeTui push (com.igexin, not served here): no push server here; initialize gives the device a client id
// (a random id kept in prefs) and hands it to the registered GTIntentService's onReceiveClientId; the host hands it
// pass-through messages (receiveMessage); only the members this app calls.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context mContext;
    private String mClientId;
    private Class<? extends GTIntentService> mIntentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends PushService> serviceClass) {
        mContext = context;
        SharedPreferences sp = context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        mClientId = sp.getString("clientid", null);
        if (mClientId == null) {
            mClientId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientid", mClientId).apply();
        }
        deliverClientId();
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        mIntentService = serviceClass;
        deliverClientId();
    }

    /** Host hook: a pass-through message arrives; the registered service gets it on a worker thread, as GeTui's does. */
    public void receiveMessage(final byte[] payload) {
        try {
            final GTIntentService service = mIntentService.newInstance();
            Thread getui = new Thread(new Runnable() {
                @Override
                public void run() {
                    service.onReceiveMessageData(mContext, new GTTransmitMessage(payload));
                }
            });
            getui.start();
            getui.join();
        } catch (InstantiationException | IllegalAccessException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Once both the client id and the receiving service are known, the service gets the id on the main thread. */
    private void deliverClientId() {
        if (mClientId == null || mIntentService == null) {
            return;
        }
        final Class<? extends GTIntentService> serviceClass = mIntentService;
        final String clientId = mClientId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    serviceClass.newInstance().onReceiveClientId(mContext, clientId);
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
