// Stand-in for the app's backend: the user centre's paths (profile, password, phone, real-name verification, messages, push switches, feedback, the Mine tab's apps).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class User implements Routes.Component {
    static final String M = "/talent-room-member/mobile/", MSG = M + "mobileMessage/", FEED = M + "mobileMemberFeedBack/",
            ALIPY = M + "mobileIdentify/alipy/";

    @Override
    public void register(Routes r) {
        r.api(M + "mobileMember/edit", this::edit);
        r.api(M + "mobileMember/editPwd", this::editPwd);
        r.api(M + "mobileMember/changePhone", this::changePhone);
        r.api(M + "mobileMember/realAuthenticationCredentials", this::credentials);
        r.api(ALIPY + "requestCertifyUrl", this::requestCertifyUrl);
        r.raw(ALIPY + "certify", this::certifyPage);
        r.api(ALIPY + "queryResult", this::queryResult);
        r.api(MSG + "recList", q -> messages(q, q.body.getJSONArray("typeList")));
        r.api(MSG + "list", q -> messages(q, q.str("type").isEmpty() ? null : new JSONArray().fluentAdd(q.str("type"))));
        r.api(MSG + "info", q -> {
            JSONObject msg = message(q, q.need("msgId", "msgId不能为空"));
            msg.put("isReaded", "yes");
            return msgView(q, msg);
        });
        r.api(MSG + "read", this::read);
        r.api(MSG + "delete", this::delete);
        r.api(MSG + "pushConfigure", this::pushList);
        r.api(MSG + "pushSwitch", this::pushSwitch);
        r.api(FEED + "feedBackAdd", this::feedBackAdd);
        r.api(FEED + "feedBackList", this::feedBackList);
        r.api(FEED + "info", this::feedBackInfo);
        r.api("/talent-room-app/mobile/mobileAppInfo/mineList", q -> {
            List<JSONObject> apps = q.store.where("mineApps", "state", "online");
            apps.sort(Comparator.comparingInt(a -> a.getIntValue("sort")));
            return apps;
        });
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The items from offset start, at most size of them (all when size is 0 or absent). */
    static <T> List<T> slice(List<T> all, Req q) {
        int start = q.str("start").matches("\\d+") ? Integer.parseInt(q.str("start")) : 0;
        int size = q.str("size").matches("\\d+") ? Integer.parseInt(q.str("size")) : 0;
        if (start >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(start, size > 0 ? Math.min(all.size(), start + size) : all.size()));
    }

    /** Sorts rows by a text field, descending when sortType is DESC. */
    static void sort(List<JSONObject> rows, String field, String sortType) {
        Comparator<JSONObject> c = Comparator.comparing(o -> o.getString(field) == null ? "" : o.getString(field));
        rows.sort("DESC".equalsIgnoreCase(sortType) ? c.reversed() : c);
    }

    /** The request's SMS code must be the last one sent to phone for type; it is used up. */
    private static void checkSms(Req q, String phone, String type) {
        String code = q.need("smsCode", "请输入短信验证码");
        if (!code.equals(q.store.smsCodes.get(phone + "|" + type))) throw new ApiError(1, "短信验证码错误");
        q.store.smsCodes.remove(phone + "|" + type);
    }

    private static void checkFile(Req q, String fileId, String msg) {
        if (!q.store.files.containsKey(fileId)) throw new ApiError(1, msg);
    }

    // ---------------------------------------------------------------- profile, password, phone

    /** editUserType nickname / sex (man, woman) / birthdata (yyyy-MM-dd) / head (a stored fileId) → the member. */
    private Object edit(Req q) {
        JSONObject m = q.member();
        String v = q.str("editValue"), field;
        switch (q.need("editUserType", "缺少修改项")) {
            case "nickname":
                if (v.isEmpty() || v.length() > 20) throw new ApiError(1, "昵称须为1至20个字");
                field = "nickName";
                break;
            case "sex":
                if (!v.equals("man") && !v.equals("woman")) throw new ApiError(1, "性别有误");
                field = "sex";
                break;
            case "birthdata":
            case "birthDate":
                try {
                    if (LocalDate.parse(v).isAfter(LocalDate.now())) throw new ApiError(1, "生日不能晚于今天");
                } catch (java.time.format.DateTimeParseException e) {
                    throw new ApiError(1, "日期格式有误");
                }
                field = "birthDate";
                break;
            case "head":
                checkFile(q, v, "头像文件不存在，请重新上传");
                field = "head";
                break;
            default:
                throw new ApiError(1, "不支持的修改项");
        }
        m.put(field, v);
        return Store.memberView(m, q.token());
    }

    /** New password after the editpwd SMS code; the old one must match when the member has one. */
    private Object editPwd(Req q) {
        JSONObject m = q.member();
        String phone = q.need("account", "请输入手机号");
        if (!phone.equals(m.getString("account"))) throw new ApiError(1, "手机号与当前账号不符");
        String pwd = q.need("loginPwd", "请输入新密码");
        if (!pwd.equals(q.str("confirmLoginPwd"))) throw new ApiError(1, "两次输入的密码不一致");
        String old = m.getString("password");
        if (old != null && !old.isEmpty() && !old.equals(q.str("oldPwd"))) throw new ApiError(1, "原密码错误");
        checkSms(q, phone, "editpwd");
        m.put("password", pwd);
        return null;
    }

    /** account = the new phone (its changephone SMS code checked), oldAccount = the current one; the member's tokens end. */
    private Object changePhone(Req q) {
        JSONObject m = q.member();
        String phone = q.need("account", "请输入新手机号");
        if (!m.getString("account").equals(q.str("oldAccount"))) throw new ApiError(1, "原手机号与当前账号不符");
        if (!phone.matches("1\\d{10}")) throw new ApiError(1, "手机号格式有误");
        if (q.store.find("members", "account", phone) != null) throw new ApiError(1, "该手机号已注册");
        checkSms(q, phone, "changephone");
        m.put("account", phone);
        q.store.sessions.values().removeIf(s -> "member".equals(s[0]) && s[1].equals(m.getString("memberId")));
        return null;
    }

    // ---------------------------------------------------------------- real-name verification

    private static void checkNotVerified(Req q, JSONObject m, String no) {
        if ("passed".equals(m.getString("realState"))) throw new ApiError(1, "您已完成实名认证");
        for (JSONObject o : q.store.where("members", "idcardNo", no)) {
            if (o != m && "passed".equals(o.getString("realState"))) throw new ApiError(1, "该证件已被其他账号认证");
        }
    }

    /** Passport and other credentials: name, number, type and 1 to 3 stored photos; verified at once. */
    private Object credentials(Req q) {
        JSONObject m = q.member();
        String name = q.need("userName", "请填写姓名"), no = q.need("credentialsNo", "请填写证件号码").toUpperCase();
        String type = q.need("credentialsType", "请选择证件类型");
        JSONArray photos = q.body.getJSONArray("passportPhotos");
        if (photos == null || photos.isEmpty() || photos.size() > 3) throw new ApiError(1, "请上传1至3张证件照片");
        for (Object p : photos) checkFile(q, String.valueOf(p), "证件照片不存在，请重新上传");
        checkNotVerified(q, m, no);
        m.fluentPut("userName", name).fluentPut("idcardNo", no).fluentPut("credentialsType", type)
                .fluentPut("credentialsPhotos", photos).fluentPut("realState", "passed");
        return Store.memberView(m, q.token());
    }

    /** ID card: stores a certification (name, number, both photos) and returns the Alipay link to its page on this server. */
    private Object requestCertifyUrl(Req q) {
        JSONObject m = q.member();
        String name = q.need("userName", "请填写真实姓名"), no = q.need("credentialsNo", "请填写身份证号").toUpperCase();
        if (!no.matches("\\d{17}[\\dX]|\\d{15}")) throw new ApiError(1, "身份证号输入有误");
        String front = q.need("idcardFrontPhoto", "请上传身份证正面照片"), back = q.need("idcardBackPhoto", "请上传身份证反面照片");
        checkFile(q, front, "身份证正面照片不存在，请重新上传");
        checkFile(q, back, "身份证反面照片不存在，请重新上传");
        checkNotVerified(q, m, no);
        String id = q.store.newKey();
        q.store.table("certifies").add(new JSONObject(true).fluentPut("certifyId", id).fluentPut("memberId", m.getString("memberId"))
                .fluentPut("userName", name).fluentPut("credentialsNo", no).fluentPut("idcardFrontPhoto", front)
                .fluentPut("idcardBackPhoto", back).fluentPut("state", "init").fluentPut("createTime", now()));
        // the page opens in the Alipay client, which the app reaches by its alipays:// link
        return "alipays://platformapi/startapp?appId=20000067&url="
                + java.net.URLEncoder.encode(q.base() + ALIPY.substring(1) + "certify?certifyId=" + id, StandardCharsets.UTF_8);
    }

    /** The outside certify page: shows the request; result=passed|failed marks it once, then it links back to the app. */
    private void certifyPage(Req q) throws IOException {
        JSONObject c = q.store.find("certifies", "certifyId", q.query("certifyId"));
        String body;
        if (c == null) {
            body = "<p>认证请求不存在</p>";
        } else {
            String r = q.query("result");
            if ("init".equals(c.getString("state")) && (r.equals("passed") || r.equals("failed"))) c.put("state", r);
            String no = c.getString("credentialsNo"), link = q.base() + ALIPY.substring(1) + "certify?certifyId=" + c.getString("certifyId");
            body = "<p>姓名：" + c.getString("userName") + "</p><p>身份证号：" + no.substring(0, 3) + "***********" + no.substring(no.length() - 4) + "</p>"
                    + ("init".equals(c.getString("state"))
                    ? "<p><a id=\"pass\" href=\"" + link + "&result=passed\">本人认证</a></p><p><a id=\"fail\" href=\"" + link + "&result=failed\">不是本人</a></p>"
                    : "<p>认证" + ("passed".equals(c.getString("state")) ? "已通过" : "未通过") + "，请返回人才之家App查看结果。</p>"
                    + "<p><a id=\"back\" href=\"talenthome://user/verify?certifyId=" + c.getString("certifyId") + "\">返回人才之家</a></p>");
        }
        String html = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>实名认证</title></head><body><h3>实名认证</h3>"
                + body + "</body></html>";
        q.send(c == null ? 404 : 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The member's latest certification: passed → the verified member; otherwise an error (failed also marks the member). */
    private Object queryResult(Req q) {
        JSONObject m = q.member();
        List<JSONObject> mine = q.store.where("certifies", "memberId", m.getString("memberId"));
        if (mine.isEmpty()) throw new ApiError(1, "没有实名认证记录");
        JSONObject c = mine.get(mine.size() - 1);
        if ("init".equals(c.getString("state"))) throw new ApiError(1, "认证尚未完成，请先完成认证");
        if ("failed".equals(c.getString("state"))) {
            if (!"passed".equals(m.getString("realState"))) m.put("realState", "failed");
            throw new ApiError(1, "实名认证未通过");
        }
        m.fluentPut("userName", c.getString("userName")).fluentPut("idcardNo", c.getString("credentialsNo"))
                .fluentPut("credentialsType", "1").fluentPut("realState", "passed");
        return Store.memberView(m, q.token());
    }

    // ---------------------------------------------------------------- messages

    private static List<JSONObject> mine(Req q) {
        return q.store.where("messages", "recUserId", q.member().getString("memberId"));
    }

    private static JSONObject msgView(Req q, JSONObject msg) {
        JSONObject o = Store.view(msg).fluentPut("recUserNickname", q.member().getString("nickName"));
        o.putIfAbsent("sendUserId", "0");
        o.putIfAbsent("sendUserNickname", "系统");
        o.putIfAbsent("sendUserType", "system");
        return o;
    }

    /** The member's messages of the types (all when null or empty), by createTime in sortType order, from start. */
    private Object messages(Req q, JSONArray types) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject msg : mine(q)) if (types == null || types.isEmpty() || types.contains(msg.getString("type"))) out.add(msg);
        sort(out, "createTime", q.str("sortType"));
        List<JSONObject> view = new ArrayList<>();
        for (JSONObject msg : slice(out, q)) view.add(msgView(q, msg));
        return view;
    }

    private static JSONObject message(Req q, String msgId) {
        for (JSONObject msg : mine(q)) if (msgId.equals(msg.getString("msgId"))) return msg;
        throw new ApiError(1, "消息不存在");
    }

    /** isAllRead=yes: every message of the member; otherwise those of msgIdList. */
    private Object read(Req q) {
        JSONArray ids = q.body.getJSONArray("msgIdList");
        boolean all = "yes".equals(q.str("isAllRead"));
        if (!all && (ids == null || ids.isEmpty())) throw new ApiError(1, "请选择消息");
        List<JSONObject> read = all ? mine(q) : new ArrayList<>();
        if (!all) for (Object id : ids) read.add(message(q, String.valueOf(id)));
        for (JSONObject msg : read) msg.put("isReaded", "yes");
        return null;
    }

    /** isClear=yes: removes every message of the member; otherwise those of msgIdList. */
    private Object delete(Req q) {
        JSONArray ids = q.body.getJSONArray("msgIdList");
        boolean all = "yes".equals(q.str("isClear"));
        if (!all && (ids == null || ids.isEmpty())) throw new ApiError(1, "请选择消息");
        List<JSONObject> gone = all ? mine(q) : new ArrayList<>();
        if (!all) for (Object id : ids) gone.add(message(q, String.valueOf(id)));
        q.store.table("messages").removeIf(gone::contains);
        return null;
    }

    /** The push types with the member's switch (open unless switched off). */
    private Object pushList(Req q) {
        String memberId = q.member().getString("memberId");
        List<JSONObject> types = q.store.rows("pushTypes");
        types.sort(Comparator.comparingInt(t -> t.getIntValue("sort")));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : types) {
            String open = "yes";
            for (JSONObject s : q.store.where("pushSwitches", "memberId", memberId)) {
                if (t.getString("pushType").equals(s.getString("pushType"))) open = s.getString("open");
            }
            out.add(new JSONObject(true).fluentPut("pushType", t.getString("pushType")).fluentPut("title", t.getString("title"))
                    .fluentPut("description", t.getString("description")).fluentPut("open", open));
        }
        return out;
    }

    private Object pushSwitch(Req q) {
        String memberId = q.member().getString("memberId"), type = q.need("type", "type不能为空"), open = q.str("open");
        if (q.store.find("pushTypes", "pushType", type) == null) throw new ApiError(1, "推送类型不存在");
        if (!open.equals("yes") && !open.equals("no")) throw new ApiError(1, "open须为yes或no");
        JSONObject s = null;
        for (JSONObject o : q.store.where("pushSwitches", "memberId", memberId)) if (type.equals(o.getString("pushType"))) s = o;
        if (s == null) q.store.table("pushSwitches").add(s = new JSONObject(true).fluentPut("memberId", memberId).fluentPut("pushType", type));
        s.put("open", open);
        return pushList(q);
    }

    // ---------------------------------------------------------------- feedback

    /** centent, type and up to 20 stored picture fileIds; returns the new feedId. */
    private Object feedBackAdd(Req q) {
        JSONObject m = q.member();
        String text = q.need("centent", "请输入内容！");
        if (text.length() > 500) throw new ApiError(1, "反馈内容不能超过500字");
        JSONArray files = q.body.getJSONArray("fileList");
        if (files == null) files = new JSONArray();
        if (files.size() > 20) throw new ApiError(1, "最多上传20张图片");
        for (Object f : files) checkFile(q, String.valueOf(f), "图片不存在，请重新上传");
        String id = q.store.nextId("feedbacks", "feedId");
        q.store.table("feedbacks").add(new JSONObject(true).fluentPut("feedId", id).fluentPut("memberId", m.getString("memberId"))
                .fluentPut("type", q.str("type").isEmpty() ? "suggestion" : q.str("type")).fluentPut("feedContent", text)
                .fluentPut("fileIdList", files).fluentPut("feedTime", now()).fluentPut("answerList", new JSONArray()));
        return id;
    }

    /** The member's feedback of type (all when empty), by feedTime in sortType order, with its latest reply. */
    private Object feedBackList(Req q) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : q.store.where("feedbacks", "memberId", q.member().getString("memberId"))) {
            if (q.str("type").isEmpty() || q.str("type").equals(f.getString("type"))) rows.add(f);
        }
        sort(rows, "feedTime", q.str("sortType"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : slice(rows, q)) {
            JSONArray answers = f.getJSONArray("answerList");
            JSONObject last = answers == null || answers.isEmpty() ? new JSONObject() : answers.getJSONObject(answers.size() - 1);
            out.add(new JSONObject(true).fluentPut("feedId", f.getString("feedId")).fluentPut("feedContent", f.getString("feedContent"))
                    .fluentPut("feedTime", f.getString("feedTime"))
                    .fluentPut("answerId", last.getString("answerId")).fluentPut("answerConetnt", last.getString("content")));
        }
        return out;
    }

    private Object feedBackInfo(Req q) {
        JSONObject f = q.store.find("feedbacks", "feedId", q.need("feedId", "feedId不能为空"));
        if (f == null || !q.member().getString("memberId").equals(f.getString("memberId"))) throw new ApiError(1, "反馈不存在");
        JSONArray answers = new JSONArray();
        for (Object a : f.getJSONArray("answerList")) {
            JSONObject o = Store.view((JSONObject) a);
            o.putIfAbsent("fileIdList", new JSONArray());
            o.putIfAbsent("fileUrlList", new JSONArray());
            answers.add(o);
        }
        return new JSONObject(true).fluentPut("feedContent", f.getString("feedContent")).fluentPut("feedTime", f.getString("feedTime"))
                .fluentPut("fileIdList", f.getJSONArray("fileIdList")).fluentPut("answerList", answers);
    }
}
