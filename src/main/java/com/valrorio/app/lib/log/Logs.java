/*
 * Logs wraps the Logger library behind static methods and configures a single pretty-format
 * adapter lazily, on the first log call. Callers may call init first to set the tag, the debug
 * switch and the log target. Every logging method goes through prepareLoggger, which installs the
 * adapter if needed and then decides from IS_DEBUG whether the message is passed on. The overloads
 * that take a tag use Logger.t so that tag applies to that one message only.
 */
package com.valrorio.app.lib.log;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskLogStrategy;
import com.orhanobut.logger.LogcatLogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class Logs {
    /**
     * Set only after the adapter has been added, so initLogger installs at most one adapter per
     * process.
     */
    private static boolean IS_INITIALIZED;

    private static String TAG = "Logs";
    private static boolean IS_DEBUG = true;
    private static boolean TO_LOGCAT = true;

    /**
     * TAG and TO_LOGCAT are read only once, when the adapter is built, so init must run before the
     * first log call for them to apply; IS_DEBUG is read on every call, so a later init can still
     * switch output on or off.
     */
    public static void init(String tag, boolean isDebug, boolean toLogcat) {
        TAG = tag;
        IS_DEBUG = isDebug;
        TO_LOGCAT = toLogcat;
    }

    /**
     * Synchronized so that two threads logging for the first time cannot both pass the
     * IS_INITIALIZED check and add two adapters.
     */
    private static synchronized void initLogger() {
        if (IS_INITIALIZED) {
            return;
        }

        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.showThreadInfo(true);
        // Each entry shows 2 stack frames, and the library skips 5 frames before those are chosen.
        builder.methodCount(2);
        builder.methodOffset(5);
        // Sends output to logcat when TO_LOGCAT is true; otherwise to the disk strategy, which is
        // given a Handler on the main looper.
        builder.logStrategy(TO_LOGCAT ? new LogcatLogStrategy() : new DiskLogStrategy(new Handler(Looper.getMainLooper())));
        builder.tag(TAG);
        PrettyFormatStrategy strategy = builder.build();

        Logger.addLogAdapter(new AndroidLogAdapter(strategy));
        IS_INITIALIZED = true;
    }

    public static void log(
            int priority,
            @Nullable String tag,
            @Nullable String message,
            @Nullable Throwable t
    ) {
        // Returns before forwarding when IS_DEBUG is false, although the adapter has already been
        // installed by then.
        if (!prepareLoggger()) {
            return;
        }
        Logger.log(priority, tag, message, t);
    }

    /**
     * Always runs initLogger first, even when debug output is off, so the adapter is in place if a
     * later init turns debugging on.
     */
    private static boolean prepareLoggger() {
        initLogger();
        return IS_DEBUG;
    }

    public static void d(@NonNull String message, @Nullable Object... args) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.d(message, args);
    }

    public static void d(@Nullable Object object) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.d(object);
    }

    /**
     * Logger.t sets a one-off tag for the next message only, so later calls without a tag still
     * use TAG.
     */
    public static void d(String tag, @NonNull String message, @Nullable Object... args) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.t(tag).d(message, args);
    }

    public static void d(String tag, @Nullable Object object) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.t(tag).d(object);
    }

    public static void e(@NonNull String message, @Nullable Object... args) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.e(message, args);
    }

    public static void e(String tag, @NonNull String message, @Nullable Object... args) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.t(tag).e(message, args);
    }

    public static void e(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.e(throwable, message, args);
    }

    public static void e(String tag, @Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        initLogger();
        if (!prepareLoggger()) {
            return;
        }
        Logger.t(tag).e(throwable, message, args);
    }

    public static void i(@NonNull String message, @Nullable Object... args) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.i(message, args);
    }

    public static void i(String tag, @NonNull String message, @Nullable Object... args) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.t(tag).i(message, args);
    }

    public static void v(@NonNull String message, @Nullable Object... args) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.v(message, args);
    }

    public static void v(String tag, @NonNull String message, @Nullable Object... args) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.t(tag).v(message, args);
    }

    public static void w(@NonNull String message, @Nullable Object... args) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.w(message, args);
    }

    public static void w(String tag, @NonNull String message, @Nullable Object... args) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.t(tag).w(message, args);
    }

    public static void wtf(@NonNull String message, @Nullable Object... args) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.wtf(message, args);
    }

    public static void wtf(String tag, @NonNull String message, @Nullable Object... args) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.t(tag).wtf(message, args);
    }

    /**
     * Logger formats the string as indented JSON before printing.
     */
    public static void json(@Nullable String json) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.json(json);
    }

    public static void json(String tag, @Nullable String json) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.t(tag).json(json);
    }

    /**
     * Logger formats the string as indented XML before printing.
     */
    public static void xml(@Nullable String xml) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.xml(xml);
    }

    public static void xml(String tag, @Nullable String xml) {
        if (!prepareLoggger()) {
            return;
        }
        Logger.t(tag).xml(xml);
    }
}
