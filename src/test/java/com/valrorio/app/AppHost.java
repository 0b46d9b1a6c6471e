package com.valrorio.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.module.framework.BaseFragment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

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
 * the screen after each: screen, tap &lt;id-name or text&gt;[#n], type &lt;id-name&gt; &lt;text&gt;, search &lt;id-name&gt; (the
 * keyboard's search key), touch &lt;id-name&gt; &lt;x&gt; &lt;y&gt;, scroll [id-name], cc &lt;component&gt; &lt;action&gt; [key=value ...]
 * (a CC call from the top screen), back, wait &lt;ms&gt;, quit, and those of {@link HostDevice} and {@link HostApps}.
 * Started intents open the app's activity that answers them, by name or by the manifest's filters. Views draw as on a
 * phone (native graphics), so a shown picture holds its pixels; its file decoding needs java.io opened to it
 * (--add-opens java.base/java.io=ALL-UNNAMED, as the README's start command gives).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        HostDevice.start();
        HostApps.start();
        launch(launcherIntent(), -1);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        out.println("> commands: screen | tap <id-name or text>[#n] | type <id-name> <text> | search <id-name> | touch <id-name> <x> <y> | scroll [id-name] | cc <component> <action> [key=value ...] | wechat <code> | push <json> | allow | deny | picture <file> | scan <text> | location <lat> <lng> | back | wait <ms> | quit");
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
                    case "touch": touch(words[1], line.split(" +")); break;
                    case "scroll": scroll(words.length > 1 ? line.substring(7).trim() : null); break;
                    case "cc": cc(line.split(" +")); break;
                    case "back": back(); break;
                    case "wait": ShadowLooper.idleMainLooper(Long.parseLong(words[1]), java.util.concurrent.TimeUnit.MILLISECONDS); break;
                    default:
                        if (!HostDevice.command(top(), line) && !HostApps.command(top(), line)) out.println("? unknown command: " + words[0]);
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
            if (started != null) {
                Intent intent = resolve(started.intent);
                if (intent != null) launch(intent, started.requestCode);
                else if (!HostDevice.take(top(), started) && !HostApps.take(started.intent)) out.println("-- no app for " + started.intent.toUri(0));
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
            for (View root : roots()) busy |= scrolled(root);
            if (busy) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > 400) {
                if (!frames()) return;
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
    }

    /** Lets frames pass, each drawn, while the screen still moves (a drawer, a scroller), for at most a second; true if it moved. */
    private boolean frames() {
        boolean moved = false;
        for (int frame = 0; frame < 60; frame++) {
            long before = layout(top().getWindow().getDecorView());
            ShadowLooper.idleMainLooper(17, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (View root : roots()) draw(root);
            ShadowLooper.idleMainLooper();
            if (layout(top().getWindow().getDecorView()) == before) return moved;
            moved = true;
        }
        return moved;
    }

    /** A hash of where the views stand and whether they show. */
    private static long layout(View v) {
        long hash = ((((v.getLeft() * 31L + v.getTop()) * 31 + v.getScrollX()) * 31 + v.getScrollY()) * 31 + v.getVisibility()) * 31 + Float.floatToIntBits(v.getTranslationX());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) hash = hash * 31 + layout(((ViewGroup) v).getChildAt(i));
        return hash;
    }

    /** Tells the window's scroll watchers that a view scrolled, as the view root does before it draws a frame; true if one had. */
    private static boolean scrolled(View root) {
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        if (attachInfo == null || !ReflectionHelpers.<Boolean>getField(attachInfo, "mViewScrollChanged")) return false;
        ReflectionHelpers.setField(attachInfo, "mViewScrollChanged", false);
        ReflectionHelpers.callInstanceMethod(root.getViewTreeObserver(), "dispatchOnScrollChanged");
        return true;
    }

    /** Draws the view tree once, so views that move on draw (computeScroll) take their next step. */
    private static void draw(View root) {
        if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
        try {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        } catch (RuntimeException e) {
            // a view that can't draw here draws nothing
        }
    }

    /** The intent with the app's activity that answers it: the one it names, else the one whose manifest filter matches. */
    private static Intent resolve(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) return null;
            intent = new Intent(intent).setClassName(app, info.activityInfo.name);
        }
        return app.getPackageName().equals(intent.getComponent().getPackageName()) ? intent : null;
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

    /** Taps the view: the clickable view inside it, else its nearest clickable parent, or its row in a list. */
    private void tap(String what) {
        View v = find(what);
        if (v == null) { out.println("! no visible view: " + what); return; }
        View focused = v.getRootView().findFocus();
        if (focused != null && focused != v) focused.clearFocus();
        View inner = clickableInside(v);
        for (v = inner != null ? inner : v; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (!v.isClickable() && v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) { v.performClick(); return; }
        }
    }

    /** A finger's tap at a point of a drawn view (a plan, a chart), given as fractions of its width and height. */
    private void touch(String what, String[] words) {
        View v = find(what);
        if (v == null) { out.println("! no visible view: " + what); return; }
        float x = Float.parseFloat(words[2]) * v.getWidth(), y = Float.parseFloat(words[3]) * v.getHeight();
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View clickableInside(View v) {
        if (!v.isShown()) return null;
        if (v.isClickable()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = clickableInside(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Types into an edit text (focusing it, as a finger would), or sets a rating bar's stars. */
    private void type(String id, String text) {
        View v = find(id);
        if (v instanceof android.widget.RatingBar) {
            ((android.widget.RatingBar) v).setRating(Float.parseFloat(text));
            return;
        }
        EditText edit = editText(v);
        if (edit != null) {
            edit.requestFocus();
            edit.setText(text);
        } else out.println("! no edit text: " + id);
    }

    /** Scrolls the named view, or the first one of the screen that can still scroll down, by one screen. */
    private void scroll(String what) {
        View v = what == null ? null : find(what);
        for (View root : what == null ? roots() : java.util.Collections.<View>emptyList()) v = v != null ? v : scrollable(root);
        if (v == null) { out.println("! nothing to scroll" + (what == null ? "" : ": " + what)); return; }
        if (v instanceof android.widget.AbsListView) ((android.widget.AbsListView) v).scrollListBy(v.getHeight());
        else v.scrollBy(0, v.getHeight());
    }

    private static View scrollable(View v) {
        if (!v.isShown()) return null;
        if (v.canScrollVertically(1)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = scrollable(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The back key goes to the topmost pop-up or dialog, else to the screen. */
    private void back() {
        List<View> roots = roots();
        if (roots.size() == 1) { top().onBackPressed(); return; }
        roots.get(0).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        roots.get(0).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
    }

    private void search(String id) {
        EditText edit = editText(find(id));
        if (edit != null) edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        else out.println("! no edit text: " + id);
    }

    private void cc(String[] words) {
        CC.Builder builder = CC.obtainBuilder(words[1]).setContext(top()).setActionName(words.length > 2 ? words[2] : "");
        for (int i = 3; i < words.length; i++) builder.addParam(words[i].split("=", 2)[0], words[i].split("=", 2)[1]);
        CCResult result = builder.build().call();
        out.println("-- cc: " + result);
        // a fragment that the action hands back (or a map of them) is shown as its caller would, each in a screen of its own
        Object data = words.length > 2 ? result.getDataItem(words[2]) : null;
        List<Object> items = new ArrayList<>(data instanceof java.util.Map ? new java.util.TreeMap<>((java.util.Map<?, ?>) data).values() : java.util.Collections.singletonList(data));
        java.util.Collections.reverse(items);
        for (Object item : items) {
            if (item instanceof BaseFragment) FragmentScreen.pending.add((BaseFragment) item);
        }
        for (int i = FragmentScreen.pending.size(); i > 0; i--) top().startActivity(new Intent(top(), FragmentScreen.class));
    }

    /** A plain screen of the app's kind that shows a fragment a CC action handed back. */
    public static class FragmentScreen extends CommonActivity {
        static final Deque<BaseFragment> pending = new ArrayDeque<>();

        @Override
        public BaseFragment getFirstFragment() {
            return pending.poll();
        }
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
        roots.addAll(0, popups());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The shown pop-up windows of the top screen, the newest first. */
    @SuppressWarnings("unchecked")
    private List<View> popups() {
        List<View> popups = new ArrayList<>();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (View v : new ArrayList<>((List<View>) views.get(global))) {
                Context owner = v.getContext();
                while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
                if (v.getClass().getName().startsWith("android.widget.PopupWindow") && v.isShown() && owner == top()) popups.add(0, v);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return popups;
    }

    /** The visible view with that id name or (trimmed) text; "what#n" names the n-th of several. */
    private View find(String what) {
        int n = 1;
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(what);
        if (nth.matches()) {
            what = nth.group(1);
            n = Integer.parseInt(nth.group(2));
        }
        List<View> found = new ArrayList<>();
        for (View root : roots()) find(root, what, found);
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private void find(View v, String what, List<View> found) {
        if (!v.isShown()) return;
        if (what.equals(idName(v)) || (v instanceof TextView && what.equals(((TextView) v).getText().toString().trim()))) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), what, found);
        }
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
            if (i < roots.size() - 1) out.println(roots.get(i).getClass().getName().startsWith("android.widget.PopupWindow") ? "-- pop-up" : "-- dialog");
            print(roots.get(i), 1);
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) out.println("-- toast: " + toastText(toasts.get(toastsSeen)));
        out.println("==");
        out.flush();
    }

    /** The text of a toast: the texts of its own view's text views (a custom toast), else its plain text. */
    private static String toastText(Toast toast) {
        return toast.getView() == null ? String.valueOf(ReflectionHelpers.<CharSequence>getField(shadowOf(toast), "text")) : toastText(toast.getView());
    }

    private static String toastText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder text = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) text.append(toastText(((ViewGroup) v).getChildAt(i)));
        return text.toString();
    }

    /** What the view shows that it holds as no text: a rating's stars, a web page's address, its drawn texts, a QR code's text. */
    private static String shown(View v) {
        if (v instanceof RatingBar) return " [rating " + ((RatingBar) v).getRating() + "/" + ((RatingBar) v).getNumStars() + "]";
        if (v instanceof WebView) return " [url " + ((WebView) v).getUrl() + "]";
        if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
            int[] pixels = new int[b.getWidth() * b.getHeight()];
            b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            try {
                return " [qr " + new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText() + "]";
            } catch (Exception e) {
                return "";
            }
        }
        if (v instanceof ViewGroup || v instanceof TextView || v.getClass().getName().startsWith("android.") || v.getWidth() <= 0 || v.getHeight() <= 0) return "";
        final List<String> drawn = new ArrayList<>();
        Canvas recorder = new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
                drawn.add(new String(text, index, count));
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }

            @Override
            public void drawText(String text, int start, int end, float x, float y, Paint paint) {
                drawn.add(text.substring(start, end));
            }

            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.add(text.subSequence(start, end).toString());
            }

            @Override
            public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, Paint paint) {
                drawn.add(new String(text, index, count));
            }

            @Override
            public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
                drawn.add(text.subSequence(start, end).toString());
            }
        };
        try {
            v.draw(recorder);
        } catch (RuntimeException e) {
            return "";
        }
        return drawn.isEmpty() ? "" : " drawn \"" + String.join(" ", drawn).replace('\n', ' ') + "\"";
    }

    private void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        String shown = shown(v);
        if (id != null || (text != null && text.length() > 0) || !shown.isEmpty()) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append(' ');
            line.append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null && text.length() > 0) line.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            if (v instanceof Checkable) line.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
            line.append(shown);
            if (!v.isEnabled()) line.append(" [disabled]");
            out.println(line);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }
}
