/*
 * Drives a picture slot through a whole photo pick against the running backend, with the test
 * itself playing the camera app and the crop screen. Form hosts FormFragment, which builds a
 * LineViewTakePictures in code and wires it to the activity and fragment manager. The test grants
 * permissions, registers a camera activity, taps the slot and the first dialog item, then answers
 * each started activity by writing an image file and returning RESULT_OK. It then polls until the
 * slot reports an uploaded file id, and compares the compressed local file with the bytes the
 * server returns for that id and for a second upload of the same file.
 */
package com.valrorio.app.component.common.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.photo.FileUtils;
import com.valrorio.app.model.impl.TakePituresModelImpl;
import com.valrorio.app.module.framework.BaseFragment;

import com.valrorio.app.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A form's picture slot takes a photo (the test answers as camera and crop), compresses and uploads it. */
@RunWith(RobolectricTestRunner.class)
public class CoreTakePicturesTest {
    /**
     * Runs once before any test, so the upload and the read helper below both reach a backend that
     * is already listening.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** A form screen with one picture block, set up as the forms do. */
    public static class Form extends AppActivity {
        @Override
        public BaseFragment getFirstFragment() {
            return new FormFragment();
        }
    }

    public static class FormFragment extends BaseFragment {
        LineViewTakePictures pictures;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view is built in code here, which is why getLayoutId can return 0 and initView
            // does nothing.
            pictures = new LineViewTakePictures(getActivity());
            pictures.setActivity(getActivity());
            pictures.setFragmentManager(getFragmentManager());
            // The 500 by 700 crop size matches the cropped image the test writes later as the crop
            // screen's result.
            pictures.setCrop(500, 700);
            return pictures;
        }

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
        }
    }

    @Test
    public void photoIsCroppedCompressedAndUploaded() throws Exception {
        // With these granted up front, the slot can go straight to starting the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "device.camera";
        camera.activityInfo.name = "device.camera.Camera";
        // Without a resolvable activity for ACTION_IMAGE_CAPTURE, Robolectric's package manager
        // would report no camera for the capture intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        Form form = Robolectric.buildActivity(Form.class).setup().get();
        // Idles the looper so the fragment transaction commits before its fragment is read back on
        // the next lines.
        settle(0);
        FormFragment fragment = (FormFragment) form.getSupportFragmentManager().getFragments().get(0);
        fragment.pictures.findViewById(R.id.img_pictures).performClick();
        settle(0);
        // The slot's click shows a chooser dialog fragment under the tag "Builder"; its first item
        // is the one that starts the camera, as the capture-intent check below confirms.
        View dialog = form.getSupportFragmentManager().findFragmentByTag("Builder").getView();
        dialog.findViewById(R.id.dialog_first_item).performClick();

        // the camera: writes its photo where the app asked
        ShadowActivity.IntentForResult shot = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri photo = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 1000 by 1400 PNG under the app's root folder, named by the EXTRA_OUTPUT Uri's
        // last segment, which is where the slot then looks for the photo.
        Files.write(new File(FileUtils.createRootPath(form), photo.getLastPathSegment()).toPath(), png(1000, 1400));
        // The data intent is null, as it is when the camera writes to EXTRA_OUTPUT instead of
        // returning the image.
        shadowOf(form).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // the crop screen: writes the cropped picture to its output
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(cropped.getPath()).toPath(), png(500, 700));
        // Unlike the camera, the crop result carries its output Uri back in the data intent.
        shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));

        List<Pair<String, String>> uploaded = fragment.pictures.getPathList();
        // Polls in 50 ms steps for at most 200 rounds, about 10 s of sleeping, until the first
        // entry has a file id, which only arrives once the upload has answered.
        for (int i = 0; i < 200 && (uploaded.isEmpty() || uploaded.get(0).first == null); i++) {
            settle(50);
            uploaded = fragment.pictures.getPathList();
        }
        String fileId = uploaded.get(0).first, path = uploaded.get(0).second;
        assertNotNull(fileId);
        // A different path shows the slot uploaded a new, compressed file rather than the crop
        // output itself.
        assertNotEquals(cropped.getPath(), path);
        byte[] compressed = Files.readAllBytes(new File(path).toPath());
        // The server must hold exactly the compressed bytes under the returned id.
        assertArrayEquals(compressed, read(fileId));
        assertEquals(View.VISIBLE, fragment.pictures.findViewById(R.id.img_delete).getVisibility());

        // the same file through UploadManager (TakePituresModelImpl.getFileId)
        TakePituresEntity entity = new TakePituresModelImpl().getFileId(new File(path)).blockingFirst();
        // Uploading the same file again gives a new id, yet the same bytes come back for it.
        assertNotEquals(fileId, entity.getFileId());
        assertArrayEquals(compressed, read(entity.getFileId()));
    }

    /**
     * Idles the main looper both before and after the sleep, so posted work runs, background work
     * gets time, and the callbacks it posts run as well.
     */
    private static void settle(long ms) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(ms);
        ShadowLooper.idleMainLooper();
    }

    private static byte[] png(int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // Red grows with x and green with y, so the picture is not flat; for w = 1000 and x = 500,
        // red is 500 * 255 / 1000 = 127, and it never reaches 255 because x stays below w.
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, (x * 255 / w) << 16 | (y * 255 / h) << 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] read(String fileId) throws IOException {
        // The base URL comes from the "server" system property, and the file id is appended to the
        // read endpoint's query as it stands.
        try (InputStream in = new URL(System.getProperty("server") + "talent-room-file/mobile/MobileFile/read?fileId=" + fileId).openStream()) {
            return in.readAllBytes();
        }
    }
}
