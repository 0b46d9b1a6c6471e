/*
 * Plays the device's side for the test host. start registers a camera activity, puts Gallery
 * behind the media authority and sets a position. take catches activities the app starts for a
 * result: permission requests are answered at once, while camera or album requests are parked in
 * the shared fields waiting and shot. command then acts on the parked request, the on-screen
 * scanner or the position from a typed line. A picture is copied into the public DCIM folder and
 * inserted into Gallery. If a request is parked, the result goes to the activity that started it
 * and both fields are cleared.
 */
package com.valrorio.app;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the device for AppHost: runtime permissions, camera and album, the QR scanner's camera, the position.
 * A runtime-permission request is answered as the user's tap would: granted, or denied after {@code deny}. The camera
 * and the album wait for a picture. Commands: {@code allow} / {@code deny} (how the following permission requests are
 * answered), {@code picture <image file>} (puts the picture into the device's gallery and hands it to the camera or
 * album the app opened), {@code scan <text>} (holds a QR code of the text before the scanner's camera),
 * {@code location <lat> <lng>} (the device's position; at the start 30.2770 120.1620, in the city's seed area).
 */
final class HostDevice {
    /**
     * The platform's action and extras for the runtime-permission dialog. take matches the action
     * and sends both extras back, names paired with results, in the shape the dialog itself
     * returns.
     */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String ASK_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String ASK_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /**
     * Applies to every permission request until the next allow or deny command; it starts as
     * granted.
     */
    private static boolean allow = true;
    /**
     * The activity that started the parked camera or album request. It is set and cleared together
     * with shot.
     */
    private static Activity waiting;
    /**
     * Only one request is held at a time; a newer one replaces it, and the older one is never
     * answered.
     */
    private static ShadowActivity.IntentForResult shot;

    private HostDevice() {
    }

    /** At the start, before the launcher activity: a camera app, the gallery, the position. */
    static void start() {
        Context app = RuntimeEnvironment.getApplication();
        // A resolvable activity for ACTION_IMAGE_CAPTURE, so that resolving a capture intent
        // through the package manager finds a camera app.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "device.camera";
        camera.activityInfo.name = "device.camera.Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Gallery answers MediaStore's authority, so picture's inserts and the app's album queries
        // share one path list.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        locate(30.2770, 120.1620);
    }

    /** Holds a started intent that the device answers (the permission dialog, camera, album); true if taken. */
    static boolean take(Activity top, ShadowActivity.IntentForResult started) {
        String action = started.intent.getAction();
        if (ASK.equals(action)) {
            String[] asked = started.intent.getStringArrayExtra(ASK_NAMES);
            // Updates the shadow application's permission state, so later permission checks agree
            // with the answer sent back.
            if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
            // One result per asked name, all the same; for example, two names under deny give two
            // PERMISSION_DENIED entries.
            int[] results = new int[asked.length];
            Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            System.out.println("-- permissions " + (allow ? "granted: " : "denied: ") + Arrays.toString(asked));
            // The answer goes to the current top activity as the dialog's result for that intent.
            shadowOf(top).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(ASK_NAMES, asked).putExtra(ASK_RESULTS, results));
            return true;
        }
        // Any other action is not taken and is left to the caller.
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(action) && !Intent.ACTION_PICK.equals(action)) return false;
        waiting = top;
        shot = started;
        System.out.println("-- " + (Intent.ACTION_PICK.equals(action) ? "album" : "camera") + ": waiting for a picture (picture <image file>)");
        return true;
    }

    /** Runs a device command line (its first word names it); false if it isn't one. */
    static boolean command(Activity top, String line) {
        // Splits on runs of spaces into the command name and the rest of the line. A command given
        // no argument throws ArrayIndexOutOfBounds, which is printed below.
        String[] words = line.split(" +", 2);
        try {
            switch (words[0]) {
                case "allow": case "deny": allow = words[0].equals("allow"); return true;
                case "picture": picture(new File(words[1])); return true;
                case "scan": scan(top, words[1]); return true;
                // For example, "location 30.1 120.2" gives lat 30.1 and lng 120.2; a non-number
                // throws and is printed.
                case "location": String[] at = words[1].split(" +"); locate(Double.parseDouble(at[0]), Double.parseDouble(at[1])); return true;
                default: return false;
            }
        } catch (Exception e) {
            System.out.println("! " + e);
            return true;
        }
    }

    private static void picture(File file) throws Exception {
        // The copy keeps the source file's name and overwrites an earlier copy with that name.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File copy = new File(dir, file.getName());
        Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, copy.getAbsolutePath());
        // Gallery returns a content Uri ending in the picture's id.
        Uri picture = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // With nothing parked, the picture only lands in the gallery, ready for a later album
        // query.
        if (shot == null) return;
        Intent data = null;
        // The album gets the gallery Uri as result data. The camera gets null data, and the
        // picture is written to EXTRA_OUTPUT when the request names one.
        if (Intent.ACTION_PICK.equals(shot.intent.getAction())) data = new Intent().setData(picture);
        else {
            Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) Files.copy(copy.toPath(), file(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Delivered to the activity that asked, which need not be the current top.
        shadowOf(waiting).receiveResult(shot.intent, Activity.RESULT_OK, data);
        shot = null;
        waiting = null;
    }

    /** The file behind a file: Uri or a FileProvider's content: Uri (as the provider maps it). */
    private static File file(Uri uri) throws Exception {
        // A file: Uri maps directly to its path. Anything else is treated as a FileProvider
        // content: Uri.
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        // Calls FileProvider's private getPathStrategy for the Uri's authority and then the
        // strategy's getFileForUri, so the file is the one the app's declared paths map to. Both
        // names are looked up by reflection and throw if absent.
        Method paths = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);
        paths.setAccessible(true);
        Object strategy = paths.invoke(null, RuntimeEnvironment.getApplication(), uri.getAuthority());
        Method map = strategy.getClass().getDeclaredMethod("getFileForUri", Uri.class);
        map.setAccessible(true);
        return (File) map.invoke(strategy, uri);
    }

    private static void scan(Activity top, String text) throws Exception {
        // Only a FragmentActivity's fragments are searched; any other top activity counts as
        // having no scanner.
        CaptureFragment scanner = top instanceof FragmentActivity ? scanner(((FragmentActivity) top).getSupportFragmentManager()) : null;
        if (scanner == null) {
            System.out.println("! no scanner on the screen");
            return;
        }
        // The QR matrix is 300 by 300 and is copied row by row into a flat array at y*300+x; for
        // example, x=5, y=2 goes to index 605.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) pixels[y * 300 + x] = code.get(x, y) ? Color.BLACK : Color.WHITE;
        // The bitmap is handed to the fragment's scanBitmap, as if the camera had seen it.
        scanner.scanBitmap(Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888));
    }

    /**
     * Depth-first search: each fragment is checked first, then its child fragments if it is added.
     * The first resumed CaptureFragment found is returned.
     */
    private static CaptureFragment scanner(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof CaptureFragment && f.isResumed()) return (CaptureFragment) f;
            CaptureFragment inner = f.isAdded() ? scanner(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Sets the same last-known fix, stamped with the current time, for both the GPS and network
     * providers, so either provider the app reads gives the same position.
     */
    private static void locate(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setTime(System.currentTimeMillis());
            shadowOf(lm).setLastKnownLocation(provider, l);
        }
    }

    /** The device's gallery (MediaStore's images): the pictures handed in, newest first. */
    public static class Gallery extends ContentProvider {
        /**
         * Each path's list position plus one is its id; for example, the first picture inserted
         * has id 1.
         */
        private final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // With no projection asked, the cursor offers _ID and DATA.
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            // A numeric last segment selects the row with that id. Otherwise all rows are
            // returned, filtered by args[0] against the path when given.
            String id = uri.getLastPathSegment();
            // Walks from the highest id down, so rows come newest first.
            for (int i = paths.size(); i >= 1; i--) {
                if (id.matches("\\d+") ? Integer.parseInt(id) != i : args != null && args.length > 0 && !args[0].equals(paths.get(i - 1))) continue;
                Object[] row = new Object[cursor.getColumnCount()];
                for (int c = 0; c < row.length; c++) {
                    String column = cursor.getColumnName(c);
                    // DATE_ADDED repeats the id, so ordering by date follows insertion order. Any
                    // other column is null.
                    row[c] = column.equals(MediaStore.Images.Media.DATA) ? paths.get(i - 1) : column.equals(MediaStore.Images.Media._ID) || column.equals(MediaStore.Images.Media.DATE_ADDED) ? (Object) i : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String path = values.getAsString(MediaStore.Images.Media.DATA);
            // A path already present keeps its first id rather than being added twice.
            if (!paths.contains(path)) paths.add(path);
            // Tells observers of the images Uri that the gallery changed.
            getContext().getContentResolver().notifyChange(uri, null);
            // For example, the second distinct path inserted gives the external images Uri with id
            // 2 appended.
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, paths.indexOf(path) + 1);
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deleting and updating change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
