package com.valrorio.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.billy.cc.core.component.CC;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the app's start: starts the backend stand-in (stubs/server) and points the app at it with the
 * "server" setting, creates the manifest's Application (Robolectric does this from the manifest), launches the launcher activity, then reads commands from standard input, one a line, and prints
 * the screen after each: screen, tap &lt;id-name or text&gt;, type &lt;id-name&gt; &lt;text&gt;, search &lt;id-name&gt; (the
 * keyboard's search key), cc &lt;component&gt; &lt;action&gt; [key=value ...] (a CC call from the top screen), back, wait &lt;ms&gt;, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private static final PrintStream out = System.out;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private int toastsSeen;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        startBackend();
        org.junit.runner.Result result = JUnitCore.runClasses(AppHost.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) failure.getException().printStackTrace();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        launch(launcherIntent(), -1);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        out.println("> commands: screen | tap <id-name or text> | type <id-name> <text> | search <id-name> | cc <component> <action> [key=value ...] | back | wait <ms> | quit");
        print();
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] words = line.split(" ", 3);
            try {
                switch (words[0]) {
                    case "quit": return;
                    case "screen": break;
                    case "tap": tap(line.substring(4).trim()); break;
                    case "type": type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "search": search(words[1]); break;
                    case "cc": cc(line.split(" +")); break;
                    case "back": top().onBackPressed(); break;
                    case "wait": ShadowLooper.idleMainLooper(Long.parseLong(words[1]), java.util.concurrent.TimeUnit.MILLISECONDS); break;
                    default: out.println("? unknown command: " + words[0]);
                }
            } catch (Throwable e) {
                out.println("! " + e);
            }
            settle();
            print();
        }
    }

    /** Starts the backend stand-in on a free port of this machine, once, and sets the app's "server" setting to it. */
    public static synchronized void startBackend() {
        if (System.getProperty("server") != null) return;
        try {
            Backend backend = new Backend("stubs/server/data").start(0);
            System.setProperty("server", "http://127.0.0.1:" + backend.getPort() + "/");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ActivityInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
            intent.setClassName(app, info.name);
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        requestCodes.push(requestCode);
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** Lets the main looper and the requests in flight settle; opens started activities, drops finished ones. */
    private void settle() throws Exception {
        long quietSince = System.currentTimeMillis(), end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            boolean busy = !ShadowLooper.shadowMainLooper().isIdle();
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
            if (started != null && started.intent.getComponent() != null) {
                launch(started.intent, started.requestCode);
                busy = true;
            }
            while (stack.size() > 1 && (top().isFinishing() || top().isDestroyed())) {
                ActivityController<? extends Activity> done = stack.pop();
                int requestCode = requestCodes.pop();
                if (requestCode >= 0) {
                    shadowOf(stack.peek().get()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                }
                done.pause().stop().destroy();
                stack.peek().restart().resume();
                busy = true;
            }
            busy |= dropFinishedBelowTop();
            if (busy) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > 400) return;
            Thread.sleep(20);
        }
    }

    private boolean dropFinishedBelowTop() {
        boolean dropped = false;
        List<ActivityController<? extends Activity>> controllers = new ArrayList<>(stack);
        List<Integer> codes = new ArrayList<>(requestCodes);
        for (int i = controllers.size() - 1; i > 0; i--) {
            if (controllers.get(i).get().isFinishing()) {
                controllers.get(i).destroy();
                controllers.remove(i);
                codes.remove(i);
                dropped = true;
            }
        }
        if (dropped) {
            stack.clear();
            stack.addAll(controllers);
            requestCodes.clear();
            requestCodes.addAll(codes);
        }
        return dropped;
    }

    private void tap(String what) {
        View v = find(what);
        if (v == null) { out.println("! no visible view: " + what); return; }
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v != null) v.performClick();
    }

    private void type(String id, String text) {
        EditText edit = editText(find(id));
        if (edit != null) edit.setText(text);
        else out.println("! no edit text: " + id);
    }

    private void search(String id) {
        EditText edit = editText(find(id));
        if (edit != null) edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        else out.println("! no edit text: " + id);
    }

    private void cc(String[] words) {
        CC.Builder builder = CC.obtainBuilder(words[1]).setContext(top()).setActionName(words.length > 2 ? words[2] : "");
        for (int i = 3; i < words.length; i++) builder.addParam(words[i].split("=", 2)[0], words[i].split("=", 2)[1]);
        out.println("-- cc: " + builder.build().call());
    }

    /** The view itself when it is an EditText, else the first EditText inside it (e.g. of a compound input view). */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText edit = editText(((ViewGroup) v).getChildAt(i));
                if (edit != null) return edit;
            }
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context owner = d.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (d.isShowing() && (owner == top() || !(owner instanceof Activity))) roots.add(0, d.getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private View find(String what) {
        for (View root : roots()) {
            View v = find(root, what);
            if (v != null) return v;
        }
        return null;
    }

    private View find(View v, String what) {
        if (!v.isShown()) return null;
        if (what.equals(idName(v)) || (v instanceof TextView && what.contentEquals(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void print() {
        out.println("== " + top().getClass().getName());
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i < roots.size() - 1) out.println("-- dialog");
            print(roots.get(i), 1);
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) out.println("-- toast: " + toastText(toasts.get(toastsSeen).getView()));
        out.println("==");
        out.flush();
    }

    /** The text of a toast: the texts of its own view's text views (a custom toast), else the latest plain toast's. */
    private static String toastText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder text = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) text.append(toastText(((ViewGroup) v).getChildAt(i)));
        return v == null ? ShadowToast.getTextOfLatestToast() : text.toString();
    }

    private void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append(' ');
            line.append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null && text.length() > 0) line.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            if (v instanceof CompoundButton) line.append(((CompoundButton) v).isChecked() ? " [checked]" : " [unchecked]");
            if (!v.isEnabled()) line.append(" [disabled]");
            out.println(line);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }
}
