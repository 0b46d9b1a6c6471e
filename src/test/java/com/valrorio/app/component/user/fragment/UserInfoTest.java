/*
 * Exercises the profile screen of a seeded, logged-in member against the backend, checking after
 * each edit that the backend's member record changed. Nickname, sex and birthday are edited
 * through their field, bottom dialog and date wheels. For the avatar, a camera app is registered
 * for the capture intent and a generated PNG is written where the capture intent points. Results
 * for both the capture and crop requests are fed back, and the uploaded file is read back from the
 * server. At the end the stored login JSON must reflect the edits and keep the token. png and read
 * are package-visible so other tests can use them.
 */
package com.valrorio.app.component.user.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.photo.FileUtils;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.UserInfoActivity;
import com.valrorio.app.component.user.activity.UserVerifyActivity;
import com.valrorio.app.http.entity.LoginEntity;

import kankan.wheel.widget.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static com.valrorio.app.component.user.fragment.UserHands.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile shows the member and edits the nickname, sex, birthday and avatar (taken, cropped and uploaded). */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    /**
     * Starts the backend once for the class, before the member is seeded.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void profileShowsAndEditsTheMember() throws Exception {
        JSONObject m = member("13900000102");
        logIn("13900000102");
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The profile fragment is the one on top when the activity is first built.
        UserInfoFragment profile = (UserInfoFragment) top(screen);
        View page = profile.getView();
        // The member loads from the backend, so the account row is awaited before the other rows
        // are read without waiting.
        assertTrue(until(() -> row(page, R.id.mine_profile_lnv_account).equals("13900000102")));
        // The nickname row is an editable line view. Its inner EditText is what takes focus and
        // text.
        EditText nickname = ((com.valrorio.app.component.common.view.LineViewClearEdit) page.findViewById(R.id.mine_profile_lnv_nickname)).getContentTextView();
        assertEquals("小0102", nickname.getText().toString());
        assertEquals("女", row(page, R.id.mine_profile_lnv_gender));
        assertEquals("1993-08-16", row(page, R.id.mine_profile_lnv_birthday));
        assertEquals("未认证", row(page, R.id.user_profile_verify));

        // the nickname is saved when the field loses focus; the stand-in's limit comes back as a toast
        nickname.requestFocus();
        // This text is twenty-one characters, one more than the limit the toast names, so it is
        // refused and the member record keeps the old nickname.
        nickname.setText("一二三四五六七八九十一二三四五六七八九十一");
        nickname.clearFocus();
        assertTrue(until(() -> "昵称须为1至20个字".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("小0102", field(m, "nickName"));
        nickname.requestFocus();
        nickname.setText("阿明");
        nickname.clearFocus();
        // A save happens only on focus loss, so each edit is requestFocus, then setText, then
        // clearFocus.
        assertTrue(until(() -> "阿明".equals(field(m, "nickName"))));

        // sex from the bottom dialog
        page.findViewById(R.id.mine_profile_lnv_gender).performClick();
        // The dialog's first item picks the male option. The row changes at once, while the
        // backend's value arrives later and is awaited.
        until(() -> dialogView(R.id.dialog_first_item)).performClick();
        assertEquals("男", row(page, R.id.mine_profile_lnv_gender));
        assertTrue(until(() -> "man".equals(field(m, "sex"))));

        // birthday from the date wheels
        page.findViewById(R.id.mine_profile_lnv_birthday).performClick();
        // The date dialog is added as a child fragment of the profile under the tag takeDate, not
        // to the activity.
        DialogFragment date = until(() -> (DialogFragment) profile.getChildFragmentManager().findFragmentByTag("takeDate"));
        View wheels = date.getView();
        WheelView year = wheels.findViewById(R.id.common_dialog_data_year), month = wheels.findViewById(R.id.common_dialog_data_month);
        // Moving the year wheel back two items and the month wheel back five shifts the birthday
        // two years and five months earlier, with the day unchanged. For example, month eight
        // becomes month three.
        year.setCurrentItem(year.getCurrentItem() - 2);
        month.setCurrentItem(month.getCurrentItem() - 5);
        wheels.findViewById(R.id.common_dialog_title_complete_btn).performClick();
        assertEquals("1991-03-16", row(page, R.id.mine_profile_lnv_birthday));
        assertTrue(until(() -> "1991-03-16".equals(field(m, "birthDate"))));

        // the avatar: camera, crop 400x400, upload, then stored as the member's head
        freshFileProvider();
        // The permissions are granted up front so the photo flow goes straight to the camera
        // intent instead of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric's package manager resolves no activities unless told to. Without this entry
        // nothing answers the capture intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "device.camera";
        camera.activityInfo.name = "device.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        page.findViewById(R.id.mine_layout_icon).performClick();
        // The photo dialog is a child fragment tagged TakePhotoDialog. Its first item is the one
        // that starts the capture.
        DialogFragment photo = until(() -> (DialogFragment) profile.getChildFragmentManager().findFragmentByTag("TakePhotoDialog"));
        photo.getView().findViewById(R.id.dialog_first_item).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri taken = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written under the app's root path, in a file named by the last segment of
        // the capture output Uri, since that is where the app looks for it.
        Files.write(new File(FileUtils.createRootPath(screen), taken.getLastPathSegment()).toPath(), png(800, 600));
        // RESULT_OK with no data makes the app read the photo it asked for and then start a crop
        // request.
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output is a 400x400 PNG written at the path of the crop's output Uri. The
        // result data carries the same Uri back under EXTRA_OUTPUT.
        byte[] head = png(400, 400);
        Files.write(new File(cropped.getPath()).toPath(), head);
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        // After the upload the member's head field holds a file id. Reading that file back byte
        // for byte proves the cropped image went up unchanged.
        assertTrue(until(() -> !field(m, "head").isEmpty()));
        assertArrayEquals(head, read(field(m, "head")));

        // the stored login follows the edits; the verify row opens the verification
        LoginEntity saved = until(() -> {
            LoginEntity e = JSON.parseObject(StorageHelper.Companion.getUserInfoJson(), LoginEntity.class);
            return field(m, "head").equals(e.getHead()) ? e : null;
        });
        assertEquals("阿明", saved.getNickName());
        assertEquals("1991-03-16", saved.getBirthDate());
        // The edits must not replace the stored token: the login JSON keeps the same token
        // StorageHelper holds.
        assertEquals(StorageHelper.Companion.getToken(), saved.getLoginToken());
        page.findViewById(R.id.user_profile_verify).performClick();
        assertEquals(UserVerifyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the content side of a LineViewText row, the value shown beside its title.
     */
    private static String row(View page, int id) {
        return ((LineViewText) page.findViewById(id)).getContentTextView().getText().toString();
    }

    /**
     * Builds a w by h RGB image where red rises with x and green with y, each scaled to 0..254,
     * with blue at zero. For example, x=400 of w=800 gives red 400*255/800=127. Each size gives
     * different bytes, so an upload can only match the crop output it came from.
     */
    static byte[] png(int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, (x * 255 / w) << 16 | (y * 255 / h) << 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * Fetches a stored file by id from the server's file read endpoint and returns the whole body.
     * The stream is closed by try-with-resources even if reading fails.
     */
    static byte[] read(String fileId) throws IOException {
        try (InputStream in = new URL(System.getProperty("server") + "talent-room-file/mobile/MobileFile/read?fileId=" + fileId).openStream()) {
            return in.readAllBytes();
        }
    }
}
