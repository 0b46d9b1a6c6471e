// Stand-in for the app's backend: the map component (api/maps/*, api/portrait/*, api/recruit/deliver, talent-gene pictures).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Plain JSON, no AES envelope (ApiMapService): a reply is the bare object or array the app parses; an error is an HTTP
 * 4xx with {"message"}. The token travels as the "token" query or body field. Tables: mapParks, mapCorporations,
 * mapRecruitCorps, mapJobs, mapLandmarks, mapActivities (times in ms), mapAppliers, mapComments, mapSuggestions,
 * mapDelivers, mapPortraits, mapUserInfos, mapPois.
 */
public class Maps implements Routes.Component {
    @Override
    public void register(Routes r) {
        r.raw("/api/maps/**", q -> reply(q, () -> maps(q)));
        r.raw("/api/portrait/**", q -> reply(q, () -> portrait(q)));
        r.raw("/api/recruit/deliver", q -> reply(q, () -> deliver(q, body(q))));
        r.raw("/api/talents/gene/pic", q -> reply(q, () -> genePic(q)));
        r.raw("/api/base/post/all/infos", q -> reply(q, () -> userInfo(q, body(q))));
        r.raw("/v3/place/around", q -> reply(q, () -> pois(q, true)));
        r.raw("/v3/assistant/inputtips", q -> reply(q, () -> pois(q, false)));
    }

    private interface Handler {
        Object handle() throws IOException;
    }

    private static void reply(Req q, Handler h) throws IOException {
        try {
            Object o = h.handle();
            if (o instanceof byte[]) q.send(200, "image/png", (byte[]) o);
            else q.sendJson(JSON.toJSONString(o));
        } catch (ApiError e) {
            q.send(e.code, "application/json;charset=utf-8", new JSONObject().fluentPut("message", e.getMessage()).toJSONString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject body(Req q) throws IOException {
        String s = new String(q.bytes(), StandardCharsets.UTF_8).trim();
        if (s.startsWith("{")) return JSON.parseObject(s);
        JSONObject form = new JSONObject();
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) form.put(kv.substring(0, i), java.net.URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /** The member of the token (query or body field): 401 without one the server knows. */
    private static JSONObject member(Req q, String token) {
        String[] s = q.store.sessions.get(token == null ? "" : token);
        JSONObject m = s != null && "member".equals(s[0]) ? q.store.find("members", "memberId", s[1]) : null;
        if (m == null) throw new ApiError(401, "请先登录");
        return m;
    }

    private static JSONObject row(Req q, String table, String field, String id, String what) {
        JSONObject o = q.store.find(table, field, id);
        if (o == null) throw new ApiError(404, what + "不存在");
        return o;
    }

    private static <T> List<T> page(List<T> all, String offset, String limit) {
        int from = offset.isEmpty() ? 0 : Integer.parseInt(offset), n = limit.isEmpty() ? all.size() : Integer.parseInt(limit);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    private static JSONObject list(List<?> rows) {
        return new JSONObject().fluentPut("list", rows);
    }

    private static JSONObject id(Object id) {
        return new JSONObject().fluentPut("id", id);
    }

    private Object maps(Req q) throws IOException {
        String method = q.ex.getRequestMethod();
        String[] seg = q.ex.getRequestURI().getPath().substring("/api/maps/".length()).split("/");
        String id = seg.length > 1 ? seg[1] : "";
        String route = method + " " + String.join("/", seg).replaceAll("(^|/)\\d+(?=/|$)", "$1#");
        switch (route) {
            case "GET parks":
                return q.store.rows("mapParks").stream().map(p -> Store.view(p, "briefInfoList", "address", "rental")).collect(Collectors.toList());
            case "POST parks/list": {
                JSONObject b = body(q);
                String kw = b.getString("keyword") == null ? "" : b.getString("keyword").trim();
                List<JSONObject> found = q.store.rows("mapParks").stream().filter(p -> p.getString("name").contains(kw) || p.getString("address").contains(kw))
                        .map(p -> Store.view(p, "briefInfoList")).collect(Collectors.toList());
                return list(page(found, b.getString("offset") == null ? "" : b.getString("offset"), b.getString("limit") == null ? "" : b.getString("limit")));
            }
            case "GET parks/#":
                return row(q, "mapParks", "id", id, "园区");
            case "GET parks/#/corporations":
                return page(q.store.where("mapCorporations", "parkId", id).stream().map(c -> Store.view(c, "profile")).collect(Collectors.toList()), q.query("offset"), q.query("limit"));
            case "GET corporations/#":
                return row(q, "mapCorporations", "id", id, "企业");
            case "GET landmarks":
                return list(q.store.rows("mapLandmarks").stream().map(l -> Store.view(l, "description", "address")).collect(Collectors.toList()));
            case "GET landmarks/#":
                return row(q, "mapLandmarks", "id", id, "地标");
            case "GET recruit/corporations":
                return list(q.store.rows("mapRecruitCorps").stream().map(Maps::corpRow).collect(Collectors.toList()));
            case "POST recruit/company_industry/companies": {
                String industry = String.valueOf(body(q).getString("industry"));
                return list(q.store.rows("mapRecruitCorps").stream().filter(c -> List.of(c.getString("industry").split("/")).contains(industry))
                        .map(Maps::corpRow).collect(Collectors.toList()));
            }
            case "GET recruit/company_industry/jobs/labels": {
                Map<String, JSONObject> labels = new LinkedHashMap<>();
                for (JSONObject c : q.store.rows("mapRecruitCorps"))
                    for (String ind : c.getString("industry").split("/")) {
                        JSONObject l = labels.computeIfAbsent(ind, k -> new JSONObject(true).fluentPut("industry", k).fluentPut("positionList", new JSONArray()));
                        for (JSONObject j : q.store.where("mapJobs", "company_id", c.getString("id"))) l.getJSONArray("positionList").add(j.getString("job_title"));
                    }
                return new ArrayList<>(labels.values());
            }
            case "GET recruit/corporations/#": {
                JSONObject c = Store.view(row(q, "mapRecruitCorps", "id", seg[2], "企业"));
                return c.fluentPut("published_job_num", q.store.where("mapJobs", "company_id", seg[2]).size());
            }
            case "GET recruit/corporations/#/jobs":
                row(q, "mapRecruitCorps", "id", seg[2], "企业");
                return q.store.where("mapJobs", "company_id", seg[2]);
            case "GET recruit/jobs/#": {
                JSONObject j = Store.view(row(q, "mapJobs", "job_id", seg[2], "职位"));
                JSONObject c = row(q, "mapRecruitCorps", "id", j.getString("company_id"), "企业");
                return j.fluentPut("company_name", c.getString("company_name")).fluentPut("company_industry", c.getString("industry"));
            }
            case "GET activities":
                return list(q.store.rows("mapActivities").stream().filter(a -> !a.getBooleanValue("draft")).map(a -> act(q, a, null)).collect(Collectors.toList()));
            case "POST activities":
            case "POST activities/drafts":
                return publish(q, body(q), route.endsWith("drafts"));
            case "GET activities/#":
                return act(q, activity(q, id), q.store.sessions.containsKey(q.query("token")) ? member(q, q.query("token")) : null);
            case "DELETE activities/#": {
                JSONObject a = activity(q, id);
                if (!a.getString("memberId").equals(member(q, q.query("token")).getString("memberId"))) throw new ApiError(403, "只有发起人可以取消活动");
                if (status(a) >= 4) throw new ApiError(400, "活动已开始，不能取消");
                a.put("cancelled", true);
                return id(a.get("id"));
            }
            case "POST activities/#/apply":
                return apply(q, activity(q, id), body(q));
            case "GET activities/#/appliers":
                return appliers(q, owned(q, id, q.query("token")));
            case "POST activities/#/email": {
                JSONObject b = body(q);
                JSONObject a = owned(q, id, b.getString("token"));
                String email = b.getString("email") == null ? "" : b.getString("email").trim();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "邮箱格式不正确");
                System.out.println("[mail] to=" + email + " activity=" + a.getString("name") + " appliers=" + appliers(q, a).size());
                return id(a.get("id"));
            }
            case "GET activities/#/comments":
                return list(page(newest(q.store.where("mapComments", "activityId", id)), q.query("offset"), q.query("limit")));
            case "POST activities/#/comments":
                return comment(q, activity(q, id), body(q));
            case "GET activities/#/suggestions":
                return list(page(newest(q.store.where("mapSuggestions", "activityId", id)), q.query("offset"), q.query("limit")));
            case "POST activities/#/suggestions": {
                JSONObject b = body(q), m = member(q, b.getString("token")), a = activity(q, id);
                String content = b.getString("content") == null ? "" : b.getString("content").trim();
                if (content.isEmpty()) throw new ApiError(400, "请输入建议内容");
                q.store.table("mapSuggestions").add(new JSONObject(true).fluentPut("id", Integer.parseInt(q.store.nextId("mapSuggestions", "id"))).fluentPut("activityId", a.getString("id"))
                        .fluentPut("account", m.getString("nickName")).fluentPut("content", content).fluentPut("createTime", System.currentTimeMillis()));
                return id(a.get("id"));
            }
            case "GET members/activities/applied": {
                JSONObject m = member(q, q.query("token"));
                List<JSONObject> mine = q.store.where("mapAppliers", "memberId", m.getString("memberId")).stream()
                        .map(ap -> act(q, activity(q, ap.getString("activityId")), m)).collect(Collectors.toList());
                return list(page(mine, q.query("offset"), q.query("limit")));
            }
            case "GET members/activities": {
                JSONObject m = member(q, q.query("token"));
                List<JSONObject> mine = q.store.where("mapActivities", "memberId", m.getString("memberId")).stream().filter(a -> !a.getBooleanValue("draft"))
                        .map(a -> act(q, a, m)).collect(Collectors.toList());
                return list(page(mine, q.query("offset"), q.query("limit")));
            }
            case "POST members/images": {
                member(q, q.query("token"));
                List<Store.StoredFile> files = Common.fileParts(q.bytes(), q.header("Content-Type"));
                if (files.isEmpty()) throw new ApiError(400, "请选择图片");
                int n = Integer.parseInt(q.store.nextId("mapImages", "id"));
                q.store.table("mapImages").add(new JSONObject().fluentPut("id", n));
                q.store.files.put("map" + n, files.get(0));
                return id(n);
            }
            case "GET images/#": {
                Store.StoredFile f = q.store.files.get("map" + id);
                if (f == null) throw new ApiError(404, "图片不存在");
                return f.bytes;
            }
            default:
                throw new ApiError(404, "no such path: " + route);
        }
    }

    private static JSONObject corpRow(JSONObject c) {
        return new JSONObject(true).fluentPut("id", c.get("id")).fluentPut("name", c.get("company_name"))
                .fluentPut("latitude", c.get("latitude")).fluentPut("longitude", c.get("longitude"));
    }

    private static List<JSONObject> newest(List<JSONObject> rows) {
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createTime")).reversed());
        return rows;
    }

    private static JSONObject activity(Req q, String id) {
        return row(q, "mapActivities", "id", id, "活动");
    }

    private static JSONObject owned(Req q, String id, String token) {
        JSONObject a = activity(q, id);
        if (!a.getString("memberId").equals(member(q, token).getString("memberId"))) throw new ApiError(403, "只有发起人可以查看报名名单");
        return a;
    }

    /** 1 signing up, 2 sign-up closed, 4 under way, 5 ended, 6 cancelled; from the times and now. */
    private static int status(JSONObject a) {
        long now = System.currentTimeMillis();
        return a.getBooleanValue("cancelled") ? 6 : now >= a.getLongValue("endTime") ? 5 : now >= a.getLongValue("startTime") ? 4 : now >= a.getLongValue("deadline") ? 2 : 1;
    }

    /** An activity as the app reads it, for the member m (null: no member). */
    private static JSONObject act(Req q, JSONObject a, JSONObject m) {
        String mid = m == null ? "" : m.getString("memberId");
        List<JSONObject> aps = q.store.where("mapAppliers", "activityId", a.getString("id"));
        return Store.view(a, "memberId", "draft", "cancelled").fluentPut("status", status(a)).fluentPut("applierCount", aps.size())
                .fluentPut("reporter", a.getString("memberId").equals(mid))
                .fluentPut("applied", aps.stream().anyMatch(ap -> ap.getString("memberId").equals(mid)))
                .fluentPut("isCommented", q.store.where("mapComments", "activityId", a.getString("id")).stream().anyMatch(c -> c.getString("memberId").equals(mid)));
    }

    private static List<JSONObject> appliers(Req q, JSONObject a) {
        return q.store.where("mapAppliers", "activityId", a.getString("id")).stream()
                .map(ap -> new JSONObject(true).fluentPut("applierName", ap.get("applierName")).fluentPut("applierPhone", ap.get("applierPhone"))).collect(Collectors.toList());
    }

    private static Object publish(Req q, JSONObject b, boolean draft) {
        JSONObject m = member(q, b.getString("token"));
        if (b.getString("name") == null || b.getString("name").trim().isEmpty()) throw new ApiError(400, "请填写活动主题");
        if (!draft) {
            long start = b.getLongValue("startTime"), end = b.getLongValue("endTime"), deadline = b.getLongValue("deadline");
            if (end <= start) throw new ApiError(400, "结束时间需晚于开始时间");
            if (deadline > start) throw new ApiError(400, "报名截止时间需早于开始时间");
        }
        String id = q.store.nextId("mapActivities", "id");
        JSONObject a = Store.view(b, "token").fluentPut("id", Integer.parseInt(id)).fluentPut("memberId", m.getString("memberId")).fluentPut("draft", draft);
        q.store.table("mapActivities").add(a);
        return id(a.get("id"));
    }

    private static Object apply(Req q, JSONObject a, JSONObject b) {
        JSONObject m = member(q, b.getString("token"));
        if (a.getString("memberId").equals(m.getString("memberId"))) throw new ApiError(400, "发起人不需要报名");
        if (status(a) != 1) throw new ApiError(400, "报名已截止");
        List<JSONObject> aps = q.store.where("mapAppliers", "activityId", a.getString("id"));
        if (aps.stream().anyMatch(ap -> ap.getString("memberId").equals(m.getString("memberId")))) throw new ApiError(400, "您已报名该活动");
        if (a.getIntValue("quota") > 0 && aps.size() >= a.getIntValue("quota")) throw new ApiError(400, "报名人数已满");
        if (b.getString("name") == null || b.getString("name").trim().isEmpty() || b.getString("phone") == null || b.getString("phone").trim().isEmpty())
            throw new ApiError(400, "请填写姓名和联系方式");
        q.store.table("mapAppliers").add(new JSONObject(true).fluentPut("activityId", a.getString("id")).fluentPut("memberId", m.getString("memberId"))
                .fluentPut("applierName", b.getString("name").trim()).fluentPut("applierPhone", b.getString("phone").trim())
                .fluentPut("position", b.getString("position")).fluentPut("company", b.getString("company")));
        return id(a.get("id"));
    }

    private static Object comment(Req q, JSONObject a, JSONObject b) {
        JSONObject m = member(q, b.getString("token"));
        String mid = m.getString("memberId");
        if (q.store.where("mapAppliers", "activityId", a.getString("id")).stream().noneMatch(ap -> ap.getString("memberId").equals(mid)))
            throw new ApiError(403, "报名参加的活动才能评价");
        if (status(a) != 4 && status(a) != 5) throw new ApiError(400, "活动开始后才能评价");
        if (q.store.where("mapComments", "activityId", a.getString("id")).stream().anyMatch(c -> c.getString("memberId").equals(mid))) throw new ApiError(400, "您已评价");
        for (Object img : b.getJSONArray("imageIdList")) if (!q.store.files.containsKey("map" + img)) throw new ApiError(400, "图片不存在");
        q.store.table("mapComments").add(new JSONObject(true).fluentPut("id", Integer.parseInt(q.store.nextId("mapComments", "id"))).fluentPut("activityId", a.getString("id"))
                .fluentPut("memberId", mid).fluentPut("account", m.getString("nickName")).fluentPut("content", b.getString("content"))
                .fluentPut("star", b.getFloatValue("star")).fluentPut("imageIdList", b.getJSONArray("imageIdList")).fluentPut("createTime", System.currentTimeMillis()));
        return id(a.get("id"));
    }

    private static Object deliver(Req q, JSONObject b) {
        JSONObject job = row(q, "mapJobs", "job_id", b.getString("jobId"), "职位");
        for (String f : new String[]{"name", "phone"})
            if (b.getString(f) == null || b.getString(f).trim().isEmpty()) throw new ApiError(400, "请填写" + ("name".equals(f) ? "姓名" : "手机号"));
        if (!b.getString("phone").trim().matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
        String id = q.store.nextId("mapDelivers", "id");
        q.store.table("mapDelivers").add(Store.view(b).fluentPut("id", Integer.parseInt(id)).fluentPut("companyId", job.get("company_id")));
        return id(Integer.parseInt(id));
    }

    private Object portrait(Req q) {
        JSONObject m = member(q, q.query("token"));
        JSONObject p = q.store.find("mapPortraits", "memberId", m.getString("memberId"));
        if (!"passed".equals(m.getString("realState")) || p == null) throw new ApiError(403, "您还未认证");
        if (q.ex.getRequestURI().getPath().endsWith("talent_wordcloud")) return p.getJSONArray("words");
        return Store.view(p, "memberId", "words");
    }

    /** Draws the words of the word cloud (str: [{"name","value"}]), each sized by its weight, and hands out the picture's address. */
    private Object genePic(Req q) throws IOException {
        JSONArray words = JSON.parseArray(String.valueOf(body(q).getString("str")));
        if (words == null || words.isEmpty()) throw new ApiError(400, "词云为空");
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 240, 240);
        int y = 30;
        for (Object o : words) {
            JSONObject w = (JSONObject) o;
            g.setColor(new Color(23, 90, 235));
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 10 + 2 * w.getIntValue("value")));
            g.drawString(w.getString("name"), 10 + (y * 7) % 80, y);
            y += 12 + 2 * w.getIntValue("value");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        int n = Integer.parseInt(q.store.nextId("mapImages", "id"));
        q.store.table("mapImages").add(new JSONObject().fluentPut("id", n));
        q.store.files.put("map" + n, new Store.StoredFile("gene.png", "image/png", out.toByteArray()));
        return new JSONObject().fluentPut("id", n).fluentPut("data", q.base() + "api/maps/images/" + n);
    }

    private static Object userInfo(Req q, JSONObject b) {
        if (b.getString("credentials_type") == null) throw new ApiError(400, "请选择证件类型");
        String no = b.getString("credentials_no") == null ? "" : b.getString("credentials_no").trim();
        if ("1".equals(b.getString("credentials_type")) && !no.matches("\\d{17}[\\dXx]")) throw new ApiError(400, "身份证号格式不正确");
        q.store.table("mapUserInfos").add(Store.view(b));
        return b;
    }

    /** The places near location ("lng,lat") within radius metres, or those whose name holds keywords (in city). */
    private static Object pois(Req q, boolean around) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : q.store.rows("mapPois")) {
            if (around) {
                String[] c = q.query("location").split(",");
                double dLat = Math.toRadians(p.getDoubleValue("latitude") - Double.parseDouble(c[1])),
                        dLng = Math.toRadians(p.getDoubleValue("longitude") - Double.parseDouble(c[0])) * Math.cos(Math.toRadians(Double.parseDouble(c[1])));
                if (6371000 * Math.hypot(dLat, dLng) > Double.parseDouble(q.query("radius"))) continue;
            } else if (q.query("keywords").isEmpty() || !p.getString("name").contains(q.query("keywords")) || !p.getString("district").contains(q.query("city"))) continue;
            out.add(p);
        }
        return new JSONObject().fluentPut("status", "1").fluentPut(around ? "pois" : "tips", out);
    }
}
