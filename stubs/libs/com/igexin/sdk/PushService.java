// Stand-in for GeTui push (com.igexin, not served here): the push service the app declares; it binds to nothing here; only the members this app calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
