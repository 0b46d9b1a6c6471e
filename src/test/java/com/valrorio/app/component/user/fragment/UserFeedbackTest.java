/*
 * Sends feedback with a camera photo from the Mine tab, then checks the my-feedback list and two
 * feedback details. The first test submits an empty form and expects a rejection. It then types a
 * text that differs on each run, attaches a photo through takePhoto and submits, expecting the
 * list to open with that feedback first. Its detail must show today's time, the uploaded picture's
 * id and bytes, and no reply. The second test reaches the list through the form's title link and
 * opens an answered feedback, checking its reply and picture. takePhoto stands in for the camera:
 * it registers a capture activity, answers the capture intent with a generated PNG, and waits for
 * the upload.
 */
package com.valrorio.app.component.user.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.main.activity.MainIndexActivity;
import com.valrorio.app.component.photo.FileUtils;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.UserScreens;
import com.valrorio.app.component.user.activity.UserFeedBackActivity;
import com.valrorio.app.component.user.activity.UserMyFeedBackActivity;
import com.valrorio.app.component.user.activity.UserMyFeedbackDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import javax.imageio.ImageIO;

import static com.valrorio.app.component.user.UserScreens.follow;
import static com.valrorio.app.component.user.UserScreens.logIn;
import static com.valrorio.app.component.user.UserScreens.mine;
import static com.valrorio.app.component.user.UserScreens.mineTab;
import static com.valrorio.app.component.user.UserScreens.reads;
import static com.valrorio.app.component.user.UserScreens.shows;
import static com.valrorio.app.component.user.UserScreens.texts;
import static com.valrorio.app.component.user.UserScreens.toasted;
import static com.valrorio.app.component.user.UserScreens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Send feedback with a picture from the Mine tab; my feedback list; a feedback's detail with the replies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // a tall phone: the whole list is on screen
public class UserFeedbackTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void sendWithAPictureThenListAndDetail() throws Exception {
        logIn("13800000001", "abc123456");
        MainIndexActivity main = mineTab().get();
        mine(main).getView().findViewById(R.id.user_feedback_lvt).performClick();
        UserFeedBackActivity form = follow(main, UserFeedBackActivity.class).get();
        assertTrue(reads(UserScreens.find(form, UserFeedBackFragment.class).getView(), com.valrorio.app.component.common.R.id.common_title, "问题反馈"));

        // nothing typed: the form says so and sends nothing
        form.findViewById(R.id.feedback_submit_tv).performClick();
        assertTrue(toasted("请输入内容！"));
        // A form that is not finishing shows the empty submit was stopped before anything was
        // sent.
        assertFalse(form.isFinishing());

        // The nanoTime suffix, 0 to 999, makes the text differ from feedback left by earlier runs,
        // so the first-row checks match this submission.
        String text = "反馈页面的图片能否支持放大查看？" + System.nanoTime() % 1000;
        ((EditText) form.findViewById(R.id.feedback_content_edit)).setText(text);
        LineViewTakePictures pictures = form.findViewById(R.id.lvt_take_pictures_feedback);
        // Returns the picture's file id and the local path of the compressed file that was
        // uploaded.
        Pair<String, String> photo = takePhoto(form, pictures);

        form.findViewById(R.id.feedback_submit_tv).performClick();
        assertTrue(toasted("操作成功"));
        // The form finishes only after the submit response arrives, so this waits instead of
        // checking at once.
        assertTrue(until(form::isFinishing));

        // my feedback: the new one first, unanswered; the answered one shows its latest reply
        UserMyFeedBackActivity list = follow(form, UserMyFeedBackActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.user_my_feedback_recy);
        assertTrue(shows(rows, "反馈：" + text));
        List<String> shown = texts(rows);
        // texts flattens rows in order, and each row's feedback line is followed by its reply
        // line. So index 1 is the first row's reply, and answered + 1 is the answered feedback's
        // reply.
        assertEquals("反馈：" + text, shown.get(0));
        assertEquals("最新回复：暂未回复，请耐心等待。", shown.get(1));
        assertTrue(shown.toString(), shown.contains("反馈：希望增加按地铁线路筛选房源的功能。"));
        int answered = shown.indexOf("反馈：选房页面加载比较慢，希望能优化一下。");
        assertEquals("最新回复：感谢您的反馈，我们已对选房页面进行了优化，请更新到最新版本后再试。", shown.get(answered + 1));

        // its detail: the text, the time it was sent, the picture as stored, no reply yet
        rows.getChildAt(0).performClick();
        UserMyFeedbackDetailActivity detail = follow(list, UserMyFeedbackDetailActivity.class).get();
        View page = detail.getWindow().getDecorView();
        assertTrue(reads(page, R.id.tv_feedback_content, text));
        // Only the date part is known ahead, so the time of day matches any hh:mm:ss. LocalDate
        // prints the date as yyyy-MM-dd, which is the form this pattern expects.
        assertTrue(texts(page).toString(), texts(page).stream().anyMatch(t -> t.matches("反馈时间      " + LocalDate.now() + " \\d\\d:\\d\\d:\\d\\d")));
        List<Pair<String, String>> shownPictures = ((LineViewTakePictures) detail.findViewById(R.id.lvt_take_pictures_feedback)).getPathList();
        assertEquals(1, shownPictures.size());
        // The picture shown must carry the file id returned at upload.
        assertEquals(photo.first, shownPictures.get(0).first);
        // Its bytes, fetched from the URL the detail shows, must equal the compressed file that
        // was uploaded.
        assertArrayEquals(Files.readAllBytes(new File(photo.second).toPath()), read(shownPictures.get(0).second));
        assertTrue(texts(page).contains("暂未回复，请耐心等待。"));
    }

    @Test
    public void detailWithTheReplies() throws Exception {
        logIn("13800000001", "abc123456");
        MainIndexActivity main = mineTab().get();
        mine(main).getView().findViewById(R.id.user_feedback_lvt).performClick();
        UserFeedBackActivity form = follow(main, UserFeedBackActivity.class).get();
        // The title bar's right text is the link to my feedback, checked by its label before the
        // tap.
        View mineLink = UserScreens.find(form, UserFeedBackFragment.class).getView().findViewById(com.valrorio.app.component.common.R.id.right_tv);
        assertEquals("我的反馈", ((android.widget.TextView) mineLink).getText().toString());
        mineLink.performClick();
        UserMyFeedBackActivity list = follow(form, UserMyFeedBackActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.user_my_feedback_recy);
        String question = "反馈：选房页面加载比较慢，希望能优化一下。";
        assertTrue(shows(rows, question));
        // Picks the row whose texts include the question. If several match, the last one wins.
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(question)) row = rows.getChildAt(i);
        }
        row.performClick();

        UserMyFeedbackDetailActivity detail = follow(list, UserMyFeedbackDetailActivity.class).get();
        View page = detail.getWindow().getDecorView();
        assertTrue(reads(page, R.id.tv_feedback_time, "反馈时间      2026-12-03 14:20:00"));
        assertTrue(reads(page, R.id.tv_feedback_content, "选房页面加载比较慢，希望能优化一下。"));
        List<Pair<String, String>> pictures = ((LineViewTakePictures) detail.findViewById(R.id.lvt_take_pictures_feedback)).getPathList();
        // Only the picture's id is fixed for this feedback, so its content is checked just for
        // being non-empty.
        assertEquals("FB1", pictures.get(0).first);
        assertTrue(read(pictures.get(0).second).length > 0);
        assertTrue(reads(page, R.id.tv_reply_time, "回复时间   2026-12-04 09:30:00"));
        assertTrue(reads(page, R.id.tv_reply_content, "感谢您的反馈，我们已对选房页面进行了优化，请更新到最新版本后再试。"));
        // The hint shown for unanswered feedback stays hidden once a reply exists.
        assertFalse(page.findViewById(R.id.tv_hint).isShown());
    }

    /** Takes a photo for the picture block as the camera would, and waits for its upload: (fileId, compressed file). */
    private static Pair<String, String> takePhoto(Activity form, LineViewTakePictures pictures) throws Exception {
        // Grants camera and storage permissions up front, so any permission check the picture
        // block makes passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Gives ACTION_IMAGE_CAPTURE an activity to resolve to, since Robolectric's package
        // manager has none by default.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "device.camera";
        camera.activityInfo.name = "device.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        pictures.findViewById(com.valrorio.app.component.common.R.id.img_pictures).performClick();
        // The option sheet is a fragment tagged Builder that appears asynchronously. Its first
        // item leads to the capture intent checked below.
        assertTrue(until(() -> ((UserFeedBackActivity) form).getSupportFragmentManager().findFragmentByTag("Builder") != null));
        ((UserFeedBackActivity) form).getSupportFragmentManager().findFragmentByTag("Builder").getView()
                .findViewById(com.valrorio.app.component.common.R.id.dialog_first_item).performClick();

        // Robolectric records the capture request without running it, so the test acts as the
        // camera.
        ShadowActivity.IntentForResult shot = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the image under FileUtils.createRootPath with the output Uri's last segment as
        // the file name, then reports RESULT_OK so the app processes it.
        Files.write(new File(FileUtils.createRootPath(form), out.getLastPathSegment()).toPath(), png(900, 1200));
        shadowOf(form).receiveResult(shot.intent, Activity.RESULT_OK, null);

        // A non-null first value means the upload returned a file id, while the second value is
        // the compressed local file.
        assertTrue(until(() -> !pictures.getPathList().isEmpty() && pictures.getPathList().get(0).first != null));
        Pair<String, String> photo = pictures.getPathList().get(0);
        assertNotNull(photo.second);
        return photo;
    }

    private static byte[] png(int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // Green comes from x and blue from y. For example, x = 450 of 900 gives 450 * 255 / 900 =
        // 127, and y = 600 of 1200 also gives 127, so that pixel is 0x007F7F.
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, (x * 255 / w) << 8 | (y * 255 / h));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] read(String url) throws IOException {
        // Fetches the whole body at the URL, and try-with-resources closes the stream even when
        // reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
