/*
 * Covers HouseSendMeailActivity as opened by three ComponentHouse CC actions from a plain host
 * activity, each with params naming the document to send. The fragment's header names the
 * document, and the address is validated before sending. A successful send finishes the screen and
 * leaves a mail in the backend, which mails reads back by recipient so its subject can be checked.
 * The lifecycle is checked too: stopping the screen while it stays alive starts nothing, while
 * finishing it starts the member's applications deep link. A request for another member's
 * application is refused, and no mail is sent.
 */
package com.valrorio.app.component.house.fragment;

import android.widget.TextView;

import android.app.Activity;

import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseSendMeailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.valrorio.app.component.house.HouseApplyHands.logIn;
import static com.valrorio.app.component.house.HouseApplyHands.mails;
import static com.valrorio.app.component.house.HouseApplyHands.open;
import static com.valrorio.app.component.house.HouseApplyHands.press;
import static com.valrorio.app.component.house.HouseApplyHands.screen;
import static com.valrorio.app.component.house.HouseApplyHands.started;
import static com.valrorio.app.component.house.HouseApplyHands.text;
import static com.valrorio.app.component.house.HouseApplyHands.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The application form, a permit and a matter's form are sent by e-mail from the send-mail screen the CC actions open. */
@RunWith(RobolectricTestRunner.class)
public class HouseApplySendMailTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void formsAndPermitsAreMailed() {
        logIn("13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get(); // the calling screen

        // the housing application's form (CC toSendEmail, as the application list calls it)
        CC.obtainBuilder("ComponentHouse").setContext(host).setActionName("toSendEmail").addParam("emailType", "applyDetail").addParam("applyId", "9001").build().call();
        HouseSendMeailActivity mail = open(started(host));
        HouseSendMeailFragment screen = screen(mail, HouseSendMeailFragment.class);
        assertTrue(text(screen, R.id.tv_send_mail).getText().toString().contains("《租赁住房申请表》"));
        TextView address = text(screen, R.id.edit_mail);
        // An empty address gives the input message, an address without a dot in its domain is then
        // rejected as invalid, and only the complete address is sent.
        assertEquals("请输入邮箱！", toastAfter(() -> press(screen.getView().findViewById(R.id.btn_send))));
        address.setText("zhangsan@example");
        assertEquals("无效的邮箱地址！", toastAfter(() -> press(screen.getView().findViewById(R.id.btn_send))));
        address.setText("zhangsan@example.com");
        assertEquals("发送成功！", toastAfter(() -> press(screen.getView().findViewById(R.id.btn_send))));
        // A successful send closes the screen.
        assertTrue(mail.isFinishing());
        // The subject joins the document title with the application number given as applyId.
        assertEquals("《租赁住房申请表》（申请编号9001）", mails("zhangsan@example.com").get(0).getString("subject"));

        // the app going to the background stays there; closing the screen opens the member's applications
        CC.obtainBuilder("ComponentHouse").setContext(host).setActionName("toSendEmail").addParam("emailType", "applyDetail").addParam("applyId", "9001").build().call();
        // Built with a controller instead of open, so the test can drive pause, stop and restart
        // itself, using the intent the second CC call started.
        ActivityController<HouseSendMeailActivity> away = Robolectric.buildActivity(HouseSendMeailActivity.class, started(host)).setup();
        away.pause().stop();
        // Stopping while the screen is still alive must start nothing; this is checked on the
        // application's shadow.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        away.restart().resume();
        // Only after finish does the next pause and stop lead to the applications list being
        // started, unlike the first stop above.
        away.get().finish();
        away.pause().stop();
        assertEquals("talenthome://apply/myapply", started(host).getDataString());

        // the residence permit of the same application (CC toEmailPermit)
        CC.obtainBuilder("ComponentHouse").setContext(host).setActionName("toEmailPermit").addParam("emailType", "residencePermit").addParam("applyId", "9001").build().call();
        HouseSendMeailActivity permit = open(started(host));
        HouseSendMeailFragment permitScreen = screen(permit, HouseSendMeailFragment.class);
        assertTrue(text(permitScreen, R.id.tv_send_mail).getText().toString().contains("《准住证》"));
        text(permitScreen, R.id.edit_mail).setText("zs.permit@example.com");
        assertEquals("发送成功！", toastAfter(() -> press(permitScreen.getView().findViewById(R.id.btn_send))));
        // The permit's subject carries the title alone, without an application number.
        assertEquals("《准住证》", mails("zs.permit@example.com").get(0).getString("subject"));

        // a talent identification's form (CC talentEmail, as its detail page calls it)
        CC.obtainBuilder("ComponentHouse").setContext(host).setActionName("talentEmail").addParam("applyClass", "talentIdentificationApplyDetail").addParam("matterId", "8001").build().call();
        HouseSendMeailActivity talent = open(started(host));
        HouseSendMeailFragment talentScreen = screen(talent, HouseSendMeailFragment.class);
        assertTrue(text(talentScreen, R.id.tv_send_mail).getText().toString().contains("《人才认定申请》"));
        text(talentScreen, R.id.edit_mail).setText("zs.talent@example.com");
        assertEquals("发送成功！", toastAfter(() -> press(talentScreen.getView().findViewById(R.id.btn_send))));
        // The talent subject carries the matter number, not the matterId param.
        assertEquals("《人才认定申请表》（RC202611208001）", mails("zs.talent@example.com").get(0).getString("subject"));

        // another member's application is not sent
        CC.obtainBuilder("ComponentHouse").setContext(host).setActionName("toSendEmail").addParam("emailType", "applyDetail").addParam("applyId", "9002").build().call();
        HouseSendMeailActivity other = open(started(host));
        HouseSendMeailFragment otherScreen = screen(other, HouseSendMeailFragment.class);
        text(otherScreen, R.id.edit_mail).setText("zs.other@example.com");
        // Application 9002 belongs to another member, so the send is refused and no mail reaches
        // that address.
        assertEquals("申请不存在", toastAfter(() -> press(otherScreen.getView().findViewById(R.id.btn_send))));
        assertTrue(mails("zs.other@example.com").isEmpty());
    }
}
