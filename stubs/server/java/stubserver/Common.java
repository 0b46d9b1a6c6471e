// Stand-in for the app's backend: the paths the start and the common module call (dictionaries, areas, version, articles, files, unread count).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Common implements Routes.Component {
    static final String CONFIG = "/talent-room-config/mobile/", FILE = "/talent-room-file/mobile/", CMS = "/talent-room-cms/mobile/",
            MESSAGE = "/talent-room-member/mobile/mobileMessage/";

    @Override
    public void register(Routes r) {
        r.api(CONFIG + "mobileConfigDict/info", q -> {
            for (JSONObject d : q.store.where("dicts", "type", q.str("type"))) {
                if (q.str("value").equals(d.getString("value"))) return d;
            }
            throw new ApiError(1, "字典不存在");
        });
        r.api(CONFIG + "mobileConfigDict/list", q -> {
            JSONArray types = q.body.getJSONArray("typeList");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject d : q.store.rows("dicts")) if (types != null && types.contains(d.getString("type"))) out.add(d);
            out.sort(Comparator.comparingInt(d -> d.getIntValue("sort")));
            return out;
        });
        r.api(CONFIG + "mobileConfigDict/tree", q -> dictTree(q.store.where("dicts", "type", q.str("type")), ""));
        r.api(CONFIG + "mobileConfigArea/tree", q -> areaTree(q.store.rows("areas"), ""));
        r.api(FILE + "appVersion/checkVersion", this::checkVersion);
        r.api(CMS + "mobileCmsArticle/info", q -> {
            JSONObject a = article(q.store, or(q.str("articleId"), q.str("cmsId")), or(q.str("queryCode"), q.str("parentCode")));
            if (a == null) throw new ApiError(1, "文章不存在");
            return Store.view(a).fluentPut("content", a.getString("centent")); // CmsResArticleInfoDto reads content
        });
        r.raw(CMS + "mobileCmsArticle/mobileHtml", this::articleHtml);
        r.api(MESSAGE + "unreadCount", q -> {
            Map<String, Integer> count = new LinkedHashMap<>();
            for (JSONObject msg : q.store.where("messages", "recUserId", q.member().getString("memberId"))) {
                count.merge(msg.getString("type"), "no".equals(msg.getString("isReaded")) ? 1 : 0, Integer::sum);
            }
            List<JSONObject> out = new ArrayList<>();
            count.forEach((type, n) -> out.add(new JSONObject(true).fluentPut("type", type).fluentPut("unreadCount", String.valueOf(n))));
            return out;
        });
        r.raw(FILE + "MobileFile/upload", this::upload);
        r.raw(FILE + "MobileFile/read", q -> sendFile(q, false));
        r.raw(FILE + "MobileFile/download", q -> sendFile(q, true));
    }

    /** Dictionary rows of one type nested by parentValue: {dictId, type, value, label, children}. */
    private static List<JSONObject> dictTree(List<JSONObject> rows, String parent) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : rows) {
            String p = d.getString("parentValue");
            if (parent.equals(p == null ? "" : p)) {
                out.add(Store.view(d).fluentPut("children", dictTree(rows, d.getString("value"))));
            }
        }
        out.sort(Comparator.comparingInt(d -> d.getIntValue("sort")));
        return out;
    }

    /** Area rows nested by parentId: {areaId, name, children}. */
    private static List<JSONObject> areaTree(List<JSONObject> rows, String parent) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : rows) {
            String p = a.getString("parentId");
            if (parent.equals(p == null ? "" : p)) {
                out.add(new JSONObject(true).fluentPut("areaId", a.getString("areaId")).fluentPut("name", a.getString("name"))
                        .fluentPut("children", areaTree(rows, a.getString("areaId"))));
            }
        }
        return out;
    }

    /** Compares the app's versionCode (or versionName) with the stored versions. */
    private Object checkVersion(Req q) {
        List<JSONObject> versions = q.store.rows("appVersions");
        JSONObject latest = versions.stream().max(Comparator.comparingInt(v -> v.getIntValue("versionCode"))).orElseThrow();
        JSONObject current = null;
        for (JSONObject v : versions) {
            if (v.getString("versionCode").equals(q.str("versionCode")) || v.getString("versionName").equals(q.str("versionName"))) current = v;
        }
        int have = q.str("versionCode").matches("\\d+") ? Integer.parseInt(q.str("versionCode"))
                : current != null ? current.getIntValue("versionCode") : 0;
        boolean need = latest.getIntValue("versionCode") > have, must = false;
        for (JSONObject v : versions) must |= v.getIntValue("versionCode") > have && "yes".equals(v.getString("mustUpdate"));
        return new JSONObject(true)
                .fluentPut("isNeedUpdate", need ? "yes" : "no")
                .fluentPut("isMustUpdate", must ? "yes" : "no")
                .fluentPut("currIsErr", current != null && "yes".equals(current.getString("isErr")) ? "yes" : "no")
                .fluentPut("fileId", latest.getString("fileId"))
                .fluentPut("versionName", latest.getString("versionName"))
                .fluentPut("versionDesc", latest.getString("versionDesc"));
    }

    /** The article with that id, else the one with that code. */
    static JSONObject article(Store store, String id, String code) {
        JSONObject a = id.isEmpty() ? null : store.find("articles", "articleId", id);
        return a != null || code.isEmpty() ? a : store.find("articles", "code", code);
    }

    private void articleHtml(Req q) throws IOException {
        JSONObject a = article(q.store, q.query("articleId"), q.query("queryCode"));
        String html = a == null ? "<html><body><p>文章不存在</p></body></html>"
                : "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(a.getString("title")) + "</title></head><body><h3>" + esc(a.getString("title")) + "</h3>"
                + a.getString("centent") + "</body></html>";
        q.send(a == null ? 404 : 200, "text/html;charset=utf-8", html.replace("{server}/", q.base()).getBytes(StandardCharsets.UTF_8));
    }

    private static String or(String a, String b) {
        return a.isEmpty() ? b : a;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Multipart parts named "file" are stored under new ids; reply [{fileId, fileName}]. */
    private void upload(Req q) throws IOException {
        List<JSONObject> out = new ArrayList<>();
        for (Store.StoredFile f : fileParts(q.bytes(), q.header("Content-Type"))) {
            String id = q.store.newFileId();
            q.store.files.put(id, f);
            out.add(new JSONObject(true).fluentPut("fileId", id).fluentPut("fileName", f.name));
        }
        q.sendJson(out.isEmpty() ? Req.envelope(1, "没有上传文件", null) : Req.envelope(0, "", out));
    }

    private void sendFile(Req q, boolean download) throws IOException {
        Store.StoredFile f = q.store.files.get(q.query("fileId"));
        if (f == null) {
            q.send(404, "text/plain;charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (download) q.ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + f.name + "\"");
        q.send(200, f.type, f.bytes);
    }

    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\""),
            TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)"), FILE_PART = Pattern.compile("(?i)[;\\s]name=\"file\"");

    static List<Store.StoredFile> fileParts(byte[] body, String contentType) {
        List<Store.StoredFile> out = new ArrayList<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return out;
        byte[] delim = ("\r\n--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        for (int pos = indexOf(data, delim, 0); pos >= 0; ) {
            int start = pos + delim.length, next = indexOf(data, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            if (FILE_PART.matcher(head).find()) {
                Matcher n = FILENAME.matcher(head), t = TYPE.matcher(head);
                out.add(new Store.StoredFile(n.find() ? n.group(1) : "file", t.find() ? t.group(1) : "application/octet-stream",
                        Arrays.copyOfRange(data, headEnd + 4, next)));
            }
            pos = next;
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] key, int from) {
        outer:
        for (int i = from; i <= data.length - key.length; i++) {
            for (int j = 0; j < key.length; j++) if (data[i + j] != key[j]) continue outer;
            return i;
        }
        return -1;
    }
}
