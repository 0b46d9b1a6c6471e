// Stand-in for the app's backend: the login screens' paths (codes, login, register, password reset, WeChat bind, merchant login, member info).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import javax.imageio.ImageIO;

public class Login implements Routes.Component {
    static final String M = "/talent-room-member/mobile/";
    private static final SecureRandom RND = new SecureRandom();
    static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    @Override
    public void register(Routes r) {
        r.api(M + "mobilePictureCode/getCodeEncode", this::pictureCode);
        r.api(M + "mobileSmsCode/sendSms", this::sendSms);
        r.api(M + "mobileMember/login", this::login);
        r.api(M + "mobileMember/register", this::register);
        r.api(M + "mobileMember/retrievePwd", this::retrievePwd);
        r.api(M + "mobileMemberThird/thirdLogin", this::thirdLogin);
        r.api(M + "mobileMemberThird/thirdBind", this::thirdBind);
        r.api("/talent-room-org/mobile/mobileShopOrg/salesmanLogin", this::salesmanLogin);
        r.api(M + "mobileMember/info", q -> Store.memberView(q.member(), q.token()));
        r.api(M + "mobileMember/updatePushToken", q -> {
            String[] s = q.store.sessions.get(q.token()); // a salesman's phone registers its push id too
            JSONObject m = s != null && "salesman".equals(s[0]) ? q.store.find("salesmen", "salesmanId", s[1]) : q.member();
            m.put("pushToken", q.str("pushToken"));
            m.put("deviceType", q.str("deviceType"));
            return null;
        });
    }

    /** {session, code}: code is Base64 of the Base64 text of a PNG showing 4 characters. */
    private Object pictureCode(Req q) throws IOException {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CODE_CHARS.charAt(RND.nextInt(CODE_CHARS.length())));
        String session = q.store.newKey();
        q.store.pictureCodes.put(session, code.toString());
        System.out.println("[captcha] session=" + session + " code=" + code);
        String png = Base64.getEncoder().encodeToString(draw(code.toString()));
        return new JSONObject(true).fluentPut("session", session)
                .fluentPut("code", Base64.getEncoder().encodeToString(png.getBytes(StandardCharsets.US_ASCII)));
    }

    private static byte[] draw(String code) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(240, 240, 240));
        g.fillRect(0, 0, 100, 40);
        g.setStroke(new BasicStroke(1));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RND.nextInt(200), RND.nextInt(200), RND.nextInt(200)));
            g.drawLine(RND.nextInt(100), RND.nextInt(40), RND.nextInt(100), RND.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(RND.nextInt(120), RND.nextInt(120), RND.nextInt(120)));
            g.drawString(code.substring(i, i + 1), 8 + i * 22, 30 + RND.nextInt(5) - 2);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Checks the picture code when the request carries one, then makes, keeps and logs a 6-digit code. */
    private Object sendSms(Req q) {
        String phone = q.need("account", "请输入手机号");
        String type = q.str("smsType");
        String session = q.str("pictureCodeSession"), pic = q.str("pictureVerificationCode");
        if (!session.isEmpty() || !pic.isEmpty()) {
            String want = q.store.pictureCodes.get(session);
            if (want == null || !want.equalsIgnoreCase(pic)) throw new ApiError(1, "图形验证码错误");
        }
        JSONObject m = q.store.find("members", "account", phone);
        if ("register".equals(type) && m != null) throw new ApiError(1, "该手机号已注册");
        if (("login".equals(type) || "retrievepwd".equals(type)) && m == null) throw new ApiError(1, "该手机号未注册");
        String code = String.format("%06d", RND.nextInt(1000000));
        q.store.smsCodes.put(phone + "|" + type, code);
        System.out.println("[sms] phone=" + phone + " type=" + type + " code=" + code);
        return new JSONObject().fluentPut("smsCodeSn", q.store.newKey());
    }

    /** The request's smsCode must be the last one sent to phone for type; it is used up. */
    private static void checkSms(Req q, String phone, String type) {
        String code = q.need("smsCode", "请输入短信验证码");
        if (!code.equals(q.store.smsCodes.get(phone + "|" + type))) throw new ApiError(1, "短信验证码错误");
        q.store.smsCodes.remove(phone + "|" + type);
    }

    private static Object signIn(Req q, JSONObject m) {
        return Store.memberView(m, q.store.newSession("member", m.getString("memberId")));
    }

    private static JSONObject newMember(Req q, String phone, String password, String nickName) {
        JSONObject m = new JSONObject(true).fluentPut("memberId", q.store.nextId("members", "memberId"))
                .fluentPut("account", phone).fluentPut("password", password)
                .fluentPut("nickName", nickName.isEmpty() ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : nickName)
                .fluentPut("userName", "").fluentPut("head", "").fluentPut("sex", "").fluentPut("birthDate", "")
                .fluentPut("realState", "none").fluentPut("idcardNo", "");
        q.store.table("members").add(m);
        return m;
    }

    /** type pwdlogin: account + loginPwd; type smslogin: account + the login SMS code. */
    private Object login(Req q) {
        String account = q.need("account", "请输入账号");
        JSONObject m = q.store.find("members", "account", account);
        if ("smslogin".equals(q.str("type"))) {
            if (m == null) throw new ApiError(1, "该手机号未注册");
            checkSms(q, account, "login");
        } else {
            String pwd = q.need("loginPwd", "请输入密码");
            if (m == null || !pwd.equals(m.getString("password"))) throw new ApiError(1, "账号或密码错误");
        }
        return signIn(q, m);
    }

    private Object register(Req q) {
        String phone = q.need("account", "请输入手机号");
        String pwd = q.need("loginPwd", "请输入密码");
        if (!pwd.equals(q.str("confirmLoginPwd"))) throw new ApiError(1, "两次输入的密码不一致");
        if (q.store.find("members", "account", phone) != null) throw new ApiError(1, "该手机号已注册");
        checkSms(q, phone, "register");
        return signIn(q, newMember(q, phone, pwd, ""));
    }

    private Object retrievePwd(Req q) {
        String phone = q.need("account", "请输入手机号");
        String pwd = q.need("loginPwd", "请输入新密码");
        if (!pwd.equals(q.str("confirmLoginPwd"))) throw new ApiError(1, "两次输入的密码不一致");
        JSONObject m = q.store.find("members", "account", phone);
        if (m == null) throw new ApiError(1, "该手机号未注册");
        checkSms(q, phone, "retrievepwd");
        m.put("password", pwd);
        return null;
    }

    /** The member bound to the WeChat unionId, or one with an empty account so that the app asks to bind. */
    private Object thirdLogin(Req q) {
        String unionId = q.need("unionId", "缺少微信标识");
        JSONObject m = q.store.find("members", "unionId", unionId);
        if (m != null) return signIn(q, m);
        return new JSONObject(true).fluentPut("account", "").fluentPut("loginToken", "").fluentPut("nickName", q.str("nickName"));
    }

    /** Binds the unionId to the phone's member (made if new) after the thirdBind SMS code, and logs in. */
    private Object thirdBind(Req q) {
        String phone = q.need("account", "请输入手机号");
        String unionId = q.need("unionId", "缺少微信标识");
        JSONObject m = q.store.find("members", "account", phone);
        JSONObject bound = q.store.find("members", "unionId", unionId);
        if (bound != null && bound != m) throw new ApiError(1, "该微信已绑定其他手机号");
        String had = m == null ? null : m.getString("unionId");
        if (had != null && !had.isEmpty() && !had.equals(unionId)) {
            throw new ApiError(1, "该手机号已绑定其他微信");
        }
        checkSms(q, phone, "thirdBind");
        if (m == null) m = newMember(q, phone, "", q.str("nickName"));
        m.put("unionId", unionId);
        return signIn(q, m);
    }

    private Object salesmanLogin(Req q) {
        String account = q.need("account", "请输入账号");
        String pwd = q.need("password", "请输入密码");
        JSONObject s = q.store.find("salesmen", "account", account);
        if (s == null || !pwd.equals(s.getString("password"))) throw new ApiError(1, "账号或密码错误");
        return Store.view(s, "password").fluentPut("token", q.store.newSession("salesman", s.getString("salesmanId")));
    }
}
