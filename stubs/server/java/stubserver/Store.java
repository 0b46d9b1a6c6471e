// Stand-in for the app's backend: the data held in memory, seeded from the JSON files of the data folder.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

/**
 * Each data/<name>.json (a JSON array after its leading // comment line) is the table <name>, and so are the rows of
 * data/<name>.<part>.json (one part's own seed rows for a shared table);
 * files.json seeds the file store. The maps below hold what the server hands out while it runs.
 */
public class Store {
    public static class StoredFile {
        final String name, type;
        final byte[] bytes;

        StoredFile(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final Map<String, JSONArray> tables = new HashMap<>();
    /** token → {kind ("member" or "salesman"), id} */
    final Map<String, String[]> sessions = new HashMap<>();
    /** picture-code session → code */
    final Map<String, String> pictureCodes = new LinkedHashMap<>();
    /** phone + "|" + smsType → code */
    final Map<String, String> smsCodes = new HashMap<>();
    /** WeChat access_token → WeChat user */
    final Map<String, JSONObject> wxTokens = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    private long seq = 1000;
    /** The store of the server started last in this JVM (read by the tests, as a phone would show the codes). */
    private static Store last;

    Store(Path dir) {
        last = this;
        try (Stream<Path> list = Files.list(dir)) {
            for (Path p : (Iterable<Path>) list.filter(f -> f.toString().endsWith(".json"))::iterator) {
                String text = Files.readString(p, StandardCharsets.UTF_8).replaceFirst("^(\\s*//[^\n]*\n)+", "");
                table(p.getFileName().toString().replaceFirst("\\..*", "")).addAll(JSON.parseArray(text));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JSONObject f : rows("files")) {
            files.put(f.getString("fileId"), new StoredFile(f.getString("fileName"), f.getString("contentType"),
                    Base64.getDecoder().decode(f.getString("base64"))));
        }
    }

    /** The code of the picture handed out last, or null. */
    public static String lastPictureCode() {
        synchronized (last) {
            String code = null;
            for (String c : last.pictureCodes.values()) code = c;
            return code;
        }
    }

    /** The code drawn on the picture handed out with session, or null. */
    public static String pictureCode(String session) {
        synchronized (last) {
            return last.pictureCodes.get(session);
        }
    }

    /** The SMS code sent last to phone for smsType and not used yet, or null. */
    public static String lastSmsCode(String phone, String smsType) {
        synchronized (last) {
            return last.smsCodes.get(phone + "|" + smsType);
        }
    }

    public JSONArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JSONArray());
    }

    public List<JSONObject> rows(String table) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(table)) out.add((JSONObject) o);
        return out;
    }

    /** The rows whose field equals value (as text). */
    public List<JSONObject> where(String table, String field, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : rows(table)) if (value != null && value.equals(o.getString(field))) out.add(o);
        return out;
    }

    public JSONObject find(String table, String field, String value) {
        List<JSONObject> l = where(table, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** One more than the largest numeric id of the table, as text. */
    public String nextId(String table, String field) {
        long max = 0;
        for (JSONObject o : rows(table)) max = Math.max(max, o.getLongValue(field));
        return String.valueOf(max + 1);
    }

    public String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public String newFileId() {
        return "F" + (++seq);
    }

    /** A new token for the member or salesman with that id. */
    public String newSession(String kind, String id) {
        String token = newKey();
        sessions.put(token, new String[]{kind, id});
        return token;
    }

    /** A copy of a row without the given fields. */
    public static JSONObject view(JSONObject row, String... hidden) {
        JSONObject o = new JSONObject(true);
        o.putAll(row);
        for (String h : hidden) o.remove(h);
        return o;
    }

    /** A member as the app reads it (MobileMemberResInfoDto), carrying the token it is known by. */
    public static JSONObject memberView(JSONObject m, String token) {
        String pwd = m.getString("password");
        return view(m, "password", "pushToken", "deviceType", "unionId")
                .fluentPut("hasPassword", pwd == null || pwd.isEmpty() ? "no" : "yes")
                .fluentPut("loginToken", token);
    }
}
