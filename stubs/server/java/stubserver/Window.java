// Stand-in for the app's backend: the window service (items, records, feedback, configure enums, operations).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Plain JSON, no AES envelope (BusinessApiService); a failure is an HTTP error with {"message"} (WindowObserver).
 * GET /api/configure/enums?type=T answers the bare array of the rows of table "enums" whose "type" is T (each row:
 * {"type", "options":[{"name","value","options"?}]}). Items: table windowItems; a member's records (Authorization =
 * login token): table windowRecords (status 1 not started .. 4 invalid, operationHistoryList, feedback).
 */
public class Window implements Routes.Component {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Routes r) {
        raw(r, "/api/configure/enums", q -> q.sendJson(JSON.toJSONString(q.store.where("enums", "type", q.query("type")))));
        raw(r, "/api/record/app/description", q -> q.sendJson(JSON.toJSONString(q.store.rows("windowTexts").get(0))));
        raw(r, "/api/items/list/filter", q -> {
            JSONObject b = body(q);
            List<JSONObject> all = q.store.rows("windowItems").stream().filter(i -> Arrays.asList("groupId", "departmentId", "type").stream()
                    .allMatch(f -> !b.containsKey(f) || b.getString(f).equals(i.getString(f)))).collect(Collectors.toList());
            page(q, all, b.getIntValue("offset"), b.getIntValue("limit"));
        });
        raw(r, "/service/detail", q -> {
            String id = q.query("id"), kind = id.endsWith("!material") ? "materials" : "guide";
            JSONObject i = q.store.find("windowItems", "id", id.replace("!material", ""));
            String html = "<html><head><meta charset=\"utf-8\"></head><body>" + (i == null ? "<p>事项不存在</p>"
                    : "<h3>" + i.getString("name") + "</h3><p>" + i.getString(kind) + "</p>") + "</body></html>";
            q.send(i == null ? 404 : 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        raw(r, "/api/app/operation/_add", q -> {
            JSONObject b = body(q), o = new JSONObject(true).fluentPut("id", Integer.parseInt(q.store.nextId("windowOperations", "id")))
                    .fluentPut("memberId", member(q).getString("memberId")).fluentPut("operation", b.getString("operation"))
                    .fluentPut("itemId", b.get("itemId")).fluentPut("createTime", LocalDateTime.now().format(TIME));
            q.store.table("windowOperations").add(o);
            q.sendJson(o.toJSONString());
        });
        raw(r, "/api/record/app/_add", q -> {
            JSONObject b = body(q), m = member(q);
            JSONArray ids = new JSONArray();
            for (Object itemId : b.getJSONArray("itemIdList")) {
                if (q.store.find("windowItems", "id", String.valueOf(itemId)) == null) throw new ApiError(404, "事项不存在: " + itemId);
                String now = LocalDateTime.now().format(TIME);
                int id = Integer.parseInt(q.store.nextId("windowRecords", "id"));
                q.store.table("windowRecords").add(new JSONObject(true).fluentPut("id", id).fluentPut("memberId", m.getString("memberId"))
                        .fluentPut("itemId", itemId).fluentPut("status", 1).fluentPut("submitTime", now).fluentPut("customerExt", b.getJSONObject("customerExt"))
                        .fluentPut("operationHistoryList", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("operation", 1).fluentPut("time", now))));
                ids.add(id);
            }
            q.sendJson(new JSONObject().fluentPut("idList", ids).toJSONString());
        });
        raw(r, "/api/record/app/condition", q -> {
            List<String> states = Arrays.asList(q.query("statusStr").split(","));
            String mid = member(q).getString("memberId");
            page(q, q.store.where("windowRecords", "memberId", mid).stream().filter(o -> states.contains(o.getString("status")))
                    .sorted(Comparator.comparing((JSONObject o) -> o.getIntValue("id")).reversed()).map(o -> view(q, o)).collect(Collectors.toList()),
                    Integer.parseInt(q.query("offset")), Integer.parseInt(q.query("limit")));
        });
        raw(r, "/api/record/app/*", q -> q.sendJson(view(q, record(q, q.ex.getRequestURI().getPath().replaceFirst(".*/", ""))).toJSONString()));
        raw(r, "/api/feedback", q -> {
            JSONObject b = body(q), o = record(q, b.getString("recordId"));
            if (o.getIntValue("status") != 3) throw new ApiError(400, "事项办理结束后才能评价");
            if (o.get("feedback") != null) throw new ApiError(400, "该事项已评价");
            if (b.getIntValue("star") < 1 || b.getIntValue("star") > 5) throw new ApiError(400, "请选择评分");
            o.put("feedback", new JSONObject(true).fluentPut("recordId", o.getIntValue("id")).fluentPut("star", b.getIntValue("star"))
                    .fluentPut("comment", b.getString("comment")).fluentPut("createTime", LocalDateTime.now().format(TIME)));
            q.sendJson(o.getJSONObject("feedback").toJSONString());
        });
    }

    /** A raw path whose ApiError becomes an HTTP error with {"message"}. */
    private static void raw(Routes r, String path, Routes.Raw h) {
        r.raw(path, q -> {
            try {
                h.handle(q);
            } catch (ApiError e) {
                q.send(e.code >= 400 ? e.code : 400, "application/json;charset=utf-8",
                        new JSONObject().fluentPut("message", e.getMessage()).toJSONString().getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    private static JSONObject body(Req q) throws IOException {
        String s = new String(q.bytes(), StandardCharsets.UTF_8).trim();
        return s.isEmpty() ? new JSONObject() : JSON.parseObject(s);
    }

    /** The member of the Authorization header (the login token). */
    private static JSONObject member(Req q) {
        String t = q.header("Authorization");
        String[] s = t == null ? null : q.store.sessions.get(t.trim());
        JSONObject m = s != null && "member".equals(s[0]) ? q.store.find("members", "memberId", s[1]) : null;
        if (m == null) throw new ApiError(401, "请先登录");
        return m;
    }

    private static JSONObject record(Req q, String id) {
        JSONObject o = q.store.find("windowRecords", "id", id);
        if (o == null || !o.getString("memberId").equals(member(q).getString("memberId"))) throw new ApiError(404, "申报记录不存在");
        return o;
    }

    /** A record as the app reads it: with its item as itemExt. */
    private static JSONObject view(Req q, JSONObject o) {
        return Store.view(o, "memberId").fluentPut("itemExt", Store.view(q.store.find("windowItems", "id", o.getString("itemId"))));
    }

    private static void page(Req q, List<JSONObject> all, int offset, int limit) throws IOException {
        List<JSONObject> list = all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + limit));
        q.sendJson(new JSONObject(true).fluentPut("list", list).fluentPut("count", all.size()).toJSONString());
    }
}
