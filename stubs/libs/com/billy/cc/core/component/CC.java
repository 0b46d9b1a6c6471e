// Stand-in for CC (com.billy.cc, not served here): registers the IComponents listed in
// META-INF/services/com.billy.cc.core.component.IComponent (java.util.ServiceLoader, on first use; one name,
// one component) and dispatches calls to them by name; only the members this app calls.
package com.billy.cc.core.component;

import android.app.ActivityThread;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CC {
    private static final String TAG = "CC";
    /** How long call() waits for a component that answers later (onCall returned true). */
    private static final long TIMEOUT_MS = 2000;
    private static final AtomicInteger sIds = new AtomicInteger();
    private static final Map<String, CC> sRunning = new ConcurrentHashMap<>();
    private static Map<String, IComponent> sComponents;
    private static boolean sDebug, sVerboseLog, sRemoteCC;

    private final String componentName;
    private final String actionName;
    private final Context context;
    private final Map<String, Object> params;
    private final String callId;
    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile CCResult result;

    private CC(Builder builder) {
        componentName = builder.componentName;
        actionName = builder.actionName;
        context = builder.context;
        params = builder.params;
        callId = componentName + ":" + sIds.incrementAndGet();
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    public static void enableDebug(boolean enable) {
        sDebug = enable;
    }

    public static void enableVerboseLog(boolean enable) {
        sVerboseLog = enable;
    }

    /**
     * This stub stores the flag but never reads it, so every call stays inside the app; in real CC
     * it allows calls to components in other apps.
     */
    public static void enableRemoteCC(boolean enable) {
        sRemoteCC = enable;
    }

    private static synchronized Map<String, IComponent> components() {
        if (sComponents == null) {
            sComponents = new HashMap<>();
            for (IComponent component : ServiceLoader.load(IComponent.class, IComponent.class.getClassLoader())) {
                IComponent old = sComponents.put(component.getName(), component);
                if (old != null) {
                    Log.w(TAG, "component name \"" + component.getName() + "\": " + component.getClass().getName()
                            + " replaces " + old.getClass().getName());
                }
            }
        }
        return sComponents;
    }

    /** Calls the component synchronously and returns its answer (an error result if there is none). */
    public CCResult call() {
        if (sVerboseLog) Log.i(TAG, "call " + callId + " action=" + actionName + " params=" + params);
        IComponent component = components().get(componentName);
        if (component == null) {
            return CCResult.error(CCResult.CODE_ERROR_NO_COMPONENT_FOUND, "no component found for name: " + componentName);
        }
        sRunning.put(callId, this);
        try {
            // The wait here is always TIMEOUT_MS; real CC lets the caller choose it with
            // Builder.setTimeout.
            if (component.onCall(this) && !answered.await(TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                result = CCResult.error(CCResult.CODE_ERROR_TIMEOUT, "timeout: " + callId);
            }
        } catch (Exception e) {
            Log.e(TAG, "call " + callId + " action=" + actionName + " failed", e);
            if (result == null) result = CCResult.error(CCResult.CODE_ERROR_EXCEPTION, String.valueOf(e));
        } finally {
            sRunning.remove(callId);
        }
        if (result == null) {
            result = CCResult.error(CCResult.CODE_ERROR_CALLBACK_NOT_INVOKED, "component did not send a result: " + callId);
        }
        if (sVerboseLog) Log.i(TAG, "result " + callId + " " + result);
        return result;
    }

    /** Hands the answer of the call callId back to its caller; the first answer counts. */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc = sRunning.get(callId);
        if (cc == null || cc.result != null) {
            Log.w(TAG, "no running call waits for " + callId);
            return;
        }
        cc.result = result != null ? result : CCResult.error("null result");
        cc.answered.countDown();
    }

    public String getActionName() {
        return actionName;
    }

    public String getCallId() {
        return callId;
    }

    /** The caller's context, or the application when the caller set none. */
    public Context getContext() {
        return context != null ? context : ActivityThread.currentApplication();
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key) {
        return (T) params.get(key);
    }

    public <T> T getParamItem(String key, T defaultValue) {
        T value = getParamItem(key);
        return value != null ? value : defaultValue;
    }

    public static class Builder {
        private final String componentName;
        private String actionName;
        private Context context;
        private final Map<String, Object> params = new HashMap<>();

        private Builder(String componentName) {
            this.componentName = componentName;
        }

        public Builder setActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public CC build() {
            return new CC(this);
        }
    }
}
