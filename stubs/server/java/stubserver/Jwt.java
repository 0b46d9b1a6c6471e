// Stand-in for the app's backend: the personal-data service (api/jwt/*) and the 5213 projects (api/5213/*).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Plain JSON over POST, answering the stored row itself; 404 when there is none. api/jwt/applications takes
 * {sign, token, nonce, data:{id, id_type}} signed as jwt/http/OKHttpTask does it: sha256(account + "from=" + token + "data="
 * + data + "nonce=" + nonce), token = a login token of the member, account = that member's login; id must be the member's
 * ID number. Its answer is the row of table jwtInfos for that id; api/5213/projects {id} answers the row of p5213Infos.
 */
public class Jwt implements Routes.Component {
    @Override
    public void register(Routes r) {
        r.raw("/api/jwt/applications", q -> {
            JSONObject b = JSON.parseObject(new String(q.bytes(), StandardCharsets.UTF_8), Feature.OrderedField);
            String token = b.getString("token"), data = JSON.toJSONString(b.getJSONObject("data"));
            String[] s = token == null ? null : q.store.sessions.get(token);
            JSONObject m = s != null && "member".equals(s[0]) ? q.store.find("members", "memberId", s[1]) : null;
            if (m == null) {
                fail(q, 401, "请先登录");
            } else if (!Crypto.sha256(m.getString("account") + "from=" + token + "data=" + data + "nonce=" + b.getString("nonce")).equals(b.getString("sign"))) {
                fail(q, 403, "签名错误");
            } else if (!b.getJSONObject("data").getString("id").equals(m.getString("idcardNo"))) {
                fail(q, 403, "只能查询本人的数据");
            } else {
                answer(q, q.store.find("jwtInfos", "id", m.getString("idcardNo")));
            }
        });
        r.raw("/api/5213/projects", q -> answer(q, q.store.find("p5213Infos", "idcardNo",
                JSON.parseObject(new String(q.bytes(), StandardCharsets.UTF_8)).getString("id"))));
    }

    private static void answer(Req q, JSONObject row) throws IOException {
        if (row == null) fail(q, 404, "暂无数据");
        else q.sendJson(Store.view(row, "idcardNo").toJSONString());
    }

    private static void fail(Req q, int status, String msg) throws IOException {
        q.send(status, "application/json;charset=utf-8", new JSONObject().fluentPut("msg", msg).toJSONString().getBytes(StandardCharsets.UTF_8));
    }
}
