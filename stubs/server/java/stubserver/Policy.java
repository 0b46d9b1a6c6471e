// Stand-in for the app's backend: the policy Q&A service (api/policy/*), the smart Q&A (api/autoqa/*) and the community Q&A (api/bbs/*).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Plain JSON over GET/POST, no AES envelope. The policy paths answer {"data": ...} (refdid adds "details"). A policy applies to
 * the classifications its "benefits" name; its documents (did) hold the detail rows (level 1-3 titles, 0 text, 4/5 steps, ref_did
 * a link to another document; "cids" limits a row to those classifications). The smart Q&A matches the question against the
 * stored Q&A pairs; a posted bbs question must be signed as qa/utils/Utils does it: sha256(key + "from=" + token + "data=" + data
 * + "nonce=" + nonce), token = the member's account, key = a login token of that member.
 */
public class Policy implements Routes.Component {
    static final String P = "/api/policy/", QA = "/api/autoqa/", BBS = "/api/bbs/questions";
    /** token + nonce of the bbs posts taken (a signed body counts once) */
    private final Set<String> nonces = new HashSet<>();

    @Override
    public void register(Routes r) {
        r.raw(P + "classification", q -> data(q, q.store.rows("policyClassifications").stream()
                .map(c -> new JSONObject(true).fluentPut("id", c.getIntValue("id")).fluentPut("name", c.getString("name"))
                        .fluentPut("basis", c.getString("basis"))).collect(Collectors.toList())));
        r.raw(P + "list", q -> {
            String cid = classification(q).getString("id");
            JSONArray out = new JSONArray();
            for (JSONObject p : policies(q)) {
                out.add(new JSONObject(true).fluentPut("id", p.getIntValue("pid")).fluentPut("title", p.getString("title"))
                        .fluentPut("isQualified", p.getJSONObject("benefits").containsKey(cid)));
            }
            data(q, out);
        });
        r.raw(P + "welfare", this::welfare);
        r.raw(P + "jwtrequirement", q -> data(q, classification(q).getJSONArray("requirements")));
        r.raw(P + "details", q -> {
            String cid = classification(q).getString("id");
            JSONObject p = policy(q, q.query("pid"));
            JSONArray out = new JSONArray();
            for (Object d : p.getJSONArray("docs")) out.addAll(rows(p, (JSONObject) d, cid));
            data(q, out);
        });
        r.raw(P + "refdid", q -> {
            for (JSONObject p : policies(q)) {
                for (Object d : p.getJSONArray("docs")) {
                    if (q.query("did").equals(((JSONObject) d).getString("did"))) {
                        q.sendJson(JSON.toJSONString(new JSONObject(true).fluentPut("details", new JSONArray().fluentAdd(new JSONObject(true)
                                .fluentPut("pid", p.getIntValue("pid")).fluentPut("title", p.getString("title"))))
                                .fluentPut("data", rows(p, (JSONObject) d, null))));
                        return;
                    }
                }
            }
            fail(q, 404, "no document " + q.query("did"));
        });
        r.raw(P + "assets/*", q -> {
            String path = q.ex.getRequestURI().getPath(), pid = path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
            JSONObject p = q.store.find("policies", "pid", pid);
            String html = p == null ? "<html><body><p>原文不存在</p></body></html>"
                    : "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + p.getString("title")
                    + "</title></head><body><h3>" + p.getString("title") + "</h3>" + p.getString("original") + "</body></html>";
            q.send(p == null ? 404 : 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        r.raw(QA + "ask", this::ask);
        r.raw(QA + "clicked", q -> feedback(q, false));
        r.raw(QA + "likeClicked", q -> feedback(q, true));
        r.raw(BBS, q -> {
            if ("POST".equals(q.ex.getRequestMethod())) post(q);
            else questions(q);
        });
        r.raw(BBS + "/tags", this::tags);
    }

    // ---- policies ----

    private static void data(Req q, Object data) throws IOException {
        q.sendJson(JSON.toJSONString(new JSONObject(true).fluentPut("data", data)));
    }

    private static void fail(Req q, int status, String msg) throws IOException {
        q.send(status, "application/json;charset=utf-8", JSON.toJSONString(new JSONObject().fluentPut("msg", msg)).getBytes(StandardCharsets.UTF_8));
    }

    /** The classification of the query's cid (an unknown one has no policies, requirements or welfare). */
    private static JSONObject classification(Req q) {
        JSONObject c = q.store.find("policyClassifications", "id", q.query("cid"));
        return c != null ? c : new JSONObject().fluentPut("id", q.query("cid")).fluentPut("requirements", new JSONArray());
    }

    private static List<JSONObject> policies(Req q) {
        List<JSONObject> list = q.store.rows("policies");
        list.sort(Comparator.comparingInt(p -> p.getIntValue("pid")));
        return list;
    }

    private static JSONObject policy(Req q, String pid) {
        JSONObject p = q.store.find("policies", "pid", pid);
        return p != null ? p : new JSONObject().fluentPut("pid", pid).fluentPut("docs", new JSONArray()).fluentPut("benefits", new JSONObject());
    }

    /** The benefits of the policies that apply to cid, by category order: the first document (did, 0 = none) tells more. */
    private void welfare(Req q) throws IOException {
        String cid = classification(q).getString("id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : policies(q)) {
            String benefit = p.getJSONObject("benefits").getString(cid);
            if (benefit == null) continue;
            JSONArray docs = p.getJSONArray("docs");
            out.add(new JSONObject(true).fluentPut("cag_name", p.getString("category")).fluentPut("order", p.getIntValue("order"))
                    .fluentPut("title", p.getString("welfare")).fluentPut("content", benefit).fluentPut("pid", p.getIntValue("pid"))
                    .fluentPut("did", docs.isEmpty() ? 0 : docs.getJSONObject(0).getIntValue("did")));
        }
        out.sort(Comparator.comparingInt(w -> w.getIntValue("order")));
        data(q, out);
    }

    /**
     * A document as Title rows: its title (level 1), then its rows for cid (null = all). Steps (level 5) are coloured
     * "start,label,end": red (2) when the policy applies to cid, else gold (1); no line before the first or after the last.
     */
    private static JSONArray rows(JSONObject p, JSONObject doc, String cid) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : doc.getJSONArray("rows")) {
            JSONArray cids = ((JSONObject) o).getJSONArray("cids");
            if (cid == null || cids == null || cids.contains(cid)) rows.add((JSONObject) o);
        }
        String colour = cid != null && p.getJSONObject("benefits").containsKey(cid) ? "2" : "1";
        int first = -1, last = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getIntValue("level") == 5) {
                if (first < 0) first = i;
                last = i;
            }
        }
        JSONArray out = new JSONArray();
        out.add(title(p, doc, doc.getString("title"), "", 1, "", 0));
        for (int i = 0; i < rows.size(); i++) {
            JSONObject r = rows.get(i);
            String label = r.getIntValue("level") == 5 ? (i == first ? "0" : colour) + "," + colour + "," + (i == last ? "0" : colour) : "";
            out.add(title(p, doc, r.getString("title"), r.getString("content"), r.getIntValue("level"), label, r.getIntValue("ref_did")));
        }
        return out;
    }

    private static JSONObject title(JSONObject p, JSONObject doc, String title, String content, int level, String labelColor, int refDid) {
        return new JSONObject(true).fluentPut("title", title).fluentPut("content", content == null ? "" : content).fluentPut("level", level)
                .fluentPut("labelColor", labelColor).fluentPut("ref_did", refDid).fluentPut("pid", p.getIntValue("pid"))
                .fluentPut("did", doc.getIntValue("did"));
    }

    // ---- smart Q&A ----

    private static JSONObject body(Req q) throws IOException {
        try {
            JSONObject o = JSON.parseObject(new String(q.bytes(), StandardCharsets.UTF_8));
            return o == null ? new JSONObject() : o;
        } catch (RuntimeException e) {
            return new JSONObject();
        }
    }

    /** Stores the question and returns the (at most 5) stored Q&A pairs that share the most with it. */
    private void ask(Req q) throws IOException {
        JSONObject data = body(q).getJSONObject("data");
        String question = data == null ? "" : data.getString("user_question");
        if (question == null || question.trim().isEmpty()) {
            fail(q, 400, "user_question is empty");
            return;
        }
        String text = plain(question);
        Set<String> grams = new LinkedHashSet<>();
        for (int i = 0; i + 1 < text.length(); i++) grams.add(text.substring(i, i + 2));
        if (text.length() == 1) grams.add(text);
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject pair : q.store.rows("qaPairs")) {
            String in = plain(pair.getString("question") + pair.getString("keywords"));
            int score = 0;
            for (String g : grams) if (in.contains(g)) score++;
            for (String k : pair.getString("keywords").split("[,，]")) if (!k.trim().isEmpty() && text.contains(plain(k))) score += 3;
            if (score > 0 && score >= Math.min(2, grams.size())) hits.add(new JSONObject().fluentPut("score", score).fluentPut("pair", pair));
        }
        hits.sort(Comparator.comparingInt((JSONObject h) -> -h.getIntValue("score"))
                .thenComparingInt(h -> -h.getJSONObject("pair").getIntValue("clicks"))
                .thenComparingInt(h -> h.getJSONObject("pair").getIntValue("unlikes") - h.getJSONObject("pair").getIntValue("likes")));
        JSONArray returned = new JSONArray(), ids = new JSONArray();
        for (JSONObject h : hits.subList(0, Math.min(5, hits.size()))) {
            JSONObject pair = h.getJSONObject("pair");
            returned.add(new JSONObject(true).fluentPut("question_id", pair.getIntValue("question_id"))
                    .fluentPut("question", pair.getString("question")).fluentPut("answer", pair.getString("answer")));
            ids.add(pair.getIntValue("question_id"));
        }
        int id = Integer.parseInt(q.store.nextId("qaAsks", "user_question_id"));
        q.store.table("qaAsks").add(new JSONObject(true).fluentPut("user_question_id", id).fluentPut("user_question", question)
                .fluentPut("returned", ids).fluentPut("time", User.now()));
        q.sendJson(JSON.toJSONString(new JSONObject(true).fluentPut("user_question_id", id).fluentPut("returnedQA", returned)));
    }

    /** Lower case, without punctuation, spaces and the question words that say nothing of the subject. */
    private static String plain(String s) {
        return s == null ? "" : s.replaceAll("[\\p{P}\\p{S}\\s]|怎么样|怎么办|怎么|如何|什么|哪些|是否|可以|需要|请问|吗|呢|吧|啊|的|了", "").toLowerCase();
    }

    /** A click on (or a like 1 / dislike 0 of) one of the pairs returned for a stored question; counted on the pair. */
    private void feedback(Req q, boolean like) throws IOException {
        JSONObject data = body(q).getJSONObject("data");
        JSONObject ask = data == null ? null : q.store.find("qaAsks", "user_question_id", data.getString("user_question_id"));
        if (ask == null || !ask.getJSONArray("returned").contains(data.getInteger("user_clicked_id"))) {
            fail(q, 400, "no such question or answer");
            return;
        }
        JSONObject pair = q.store.find("qaPairs", "question_id", data.getString("user_clicked_id"));
        JSONObject rec = new JSONObject(true).fluentPut("user_question_id", ask.getIntValue("user_question_id"))
                .fluentPut("user_clicked_id", pair.getIntValue("question_id")).fluentPut("time", User.now());
        if (like) {
            Integer v = data.getInteger("like");
            if (v == null || (v != 0 && v != 1)) {
                fail(q, 400, "like must be 1 or 0");
                return;
            }
            q.store.table("qaLikes").add(rec.fluentPut("like", v));
            pair.put(v == 1 ? "likes" : "unlikes", pair.getIntValue(v == 1 ? "likes" : "unlikes") + 1);
        } else {
            q.store.table("qaClicks").add(rec);
            pair.put("clicks", pair.getIntValue("clicks") + 1);
        }
        q.sendJson(JSON.toJSONString(new JSONObject(true).fluentPut("question_id", pair.getIntValue("question_id"))
                .fluentPut("clicks", pair.getIntValue("clicks")).fluentPut("likes", pair.getIntValue("likes"))
                .fluentPut("unlikes", pair.getIntValue("unlikes"))));
    }

    // ---- community Q&A ----

    private static int num(String s, int dflt) {
        return s.matches("\\d+") ? Integer.parseInt(s) : dflt;
    }

    /** hotness = likes + 2 × answers; hot from 20. */
    private static int hotness(JSONObject b) {
        return b.getIntValue("like_count") + 2 * b.getIntValue("answer_count");
    }

    /** Questions (is_resolved "yes"/"no" filters) by sort_type, descending when is_reversed is 1, from offset, limit of them. */
    private void questions(Req q) throws IOException {
        String resolved = q.query("is_resolved"), sort = q.query("sort_type");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : q.store.rows("bbsQuestions")) if (resolved.isEmpty() || resolved.equals(b.getString("is_resolved"))) list.add(b);
        Comparator<JSONObject> order = "hotness".equals(sort) ? Comparator.comparingInt(Policy::hotness)
                : "like_count".equals(sort) || "answer_count".equals(sort) ? Comparator.comparingInt(b -> b.getIntValue(sort))
                : Comparator.comparing(b -> b.getString("create_time".equals(sort) ? "create_time" : "update_time"));
        list.sort("1".equals(q.query("is_reversed")) ? order.reversed() : order);
        int from = num(q.query("offset"), 0), limit = num(q.query("limit"), 20);
        JSONArray out = new JSONArray();
        for (JSONObject b : list.subList(Math.min(from, list.size()), Math.min(list.size(), from + limit))) {
            JSONArray tags = new JSONArray();
            for (Object t : b.getJSONArray("question_tags")) {
                JSONObject tag = q.store.find("bbsTags", "tag_id", String.valueOf(t));
                if (tag != null) tags.add(Store.view(tag));
            }
            JSONObject m = q.store.find("members", "memberId", b.getString("member_id"));
            out.add(new JSONObject(true).fluentPut("question_id", b.getIntValue("question_id")).fluentPut("question_title", b.getString("question_title"))
                    .fluentPut("question_content", b.getString("question_content")).fluentPut("question_tags", tags)
                    .fluentPut("nick_name", m == null ? "" : m.getString("nickName"))
                    .fluentPut("answer_count", b.getIntValue("answer_count")).fluentPut("like_count", b.getIntValue("like_count"))
                    .fluentPut("hotness", String.valueOf(hotness(b))).fluentPut("is_hot", hotness(b) >= 20 ? 1 : 0)
                    .fluentPut("is_resolved", b.getString("is_resolved")).fluentPut("create_time", b.getString("create_time"))
                    .fluentPut("update_time", b.getString("update_time")));
        }
        q.sendJson(JSON.toJSONString(new JSONObject(true).fluentPut("question_counts", list.size()).fluentPut("questions", out)));
    }

    /** Tags by sort_type (question_count: how many questions carry it; else by id), from offset, limit of them. */
    private void tags(Req q) throws IOException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : q.store.rows("bbsTags")) {
            int n = 0;
            for (JSONObject b : q.store.rows("bbsQuestions")) if (b.getJSONArray("question_tags").contains(t.getIntValue("tag_id"))) n++;
            list.add(new JSONObject(true).fluentPut("tag_id", t.getIntValue("tag_id")).fluentPut("tag_name", t.getString("tag_name"))
                    .fluentPut("question_count", n));
        }
        Comparator<JSONObject> order = Comparator.comparingInt(t -> t.getIntValue("question_count".equals(q.query("sort_type")) ? "question_count" : "tag_id"));
        list.sort("1".equals(q.query("is_reversed")) ? order.reversed() : order);
        int from = num(q.query("offset"), 0), limit = num(q.query("limit"), 20);
        q.sendJson(JSON.toJSONString(new JSONObject(true).fluentPut("tag_count", list.size())
                .fluentPut("tags", list.subList(Math.min(from, list.size()), Math.min(list.size(), from + limit)))));
    }

    /** A signed question (see the class comment) with a title and known tags is stored for the member of the account. */
    private void post(Req q) throws IOException {
        String text = new String(q.bytes(), StandardCharsets.UTF_8);
        JSONObject body = body(q), data = body.getJSONObject("data");
        String token = body.getString("token"), nonce = body.getString("nonce"), raw = rawValue(text, "data");
        JSONObject m = token == null ? null : q.store.find("members", "account", token);
        boolean signed = false;
        if (m != null && raw != null && nonce != null) {
            for (java.util.Map.Entry<String, String[]> s : q.store.sessions.entrySet()) {
                if ("member".equals(s.getValue()[0]) && m.getString("memberId").equals(s.getValue()[1])) {
                    signed |= Crypto.sha256(s.getKey() + "from=" + token + "data=" + raw + "nonce=" + nonce).equals(body.getString("sign"));
                }
            }
        }
        if (!signed || !nonces.add(token + "|" + nonce)) {
            fail(q, 401, "签名错误");
            return;
        }
        String title = data.getString("question_title");
        JSONArray tags = data.getJSONArray("question_tags") == null ? new JSONArray() : data.getJSONArray("question_tags");
        if (title == null || title.trim().isEmpty()) {
            fail(q, 400, "请输入问题");
            return;
        }
        for (Object t : tags) {
            if (q.store.find("bbsTags", "tag_id", String.valueOf(t)) == null) {
                fail(q, 400, "没有标签 " + t);
                return;
            }
        }
        JSONObject b = new JSONObject(true).fluentPut("question_id", Integer.parseInt(q.store.nextId("bbsQuestions", "question_id")))
                .fluentPut("question_title", title.trim()).fluentPut("question_content", data.getString("question_content") == null ? "" : data.getString("question_content"))
                .fluentPut("question_tags", tags).fluentPut("member_id", m.getString("memberId")).fluentPut("answer_count", 0)
                .fluentPut("like_count", 0).fluentPut("is_resolved", "no").fluentPut("create_time", User.now()).fluentPut("update_time", User.now());
        q.store.table("bbsQuestions").add(b);
        q.sendJson(JSON.toJSONString(b));
    }

    /** The text of a top-level member's value as it stands in the body (the signature covers it verbatim), or null. */
    static String rawValue(String body, String key) {
        boolean inString = false;
        int depth = 0;
        for (int i = 0; i < body.length(); i++) {
            char c = body.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') {
                String rest = body.substring(i);
                if (depth == 1 && rest.startsWith("\"" + key + "\"") && rest.substring(key.length() + 2).trim().startsWith(":")) {
                    int start = body.indexOf(':', i + key.length() + 2) + 1;
                    while (start < body.length() && Character.isWhitespace(body.charAt(start))) start++;
                    return valueAt(body, start);
                }
                inString = true;
            } else if (c == '{' || c == '[') depth++;
            else if (c == '}' || c == ']') depth--;
        }
        return null;
    }

    private static String valueAt(String body, int start) {
        boolean inString = false;
        int depth = 0;
        for (int p = start; p < body.length(); p++) {
            char c = body.charAt(p);
            if (inString) {
                if (c == '\\') p++;
                else if (c == '"') inString = false;
            } else if (c == '"') inString = true;
            else if (c == '{' || c == '[') depth++;
            else if (c == '}' || c == ']') {
                if (depth == 0) return body.substring(start, p).trim();
                if (--depth == 0) return body.substring(start, p + 1);
            } else if (c == ',' && depth == 0) return body.substring(start, p).trim();
        }
        return null;
    }
}
