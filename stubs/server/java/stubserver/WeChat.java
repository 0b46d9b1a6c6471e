// Stand-in for the app's backend: WeChat's OAuth endpoints (/sns/oauth2/access_token, /sns/userinfo) over the stored WeChat users.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

/** An auth code is the one the (absent) WeChat app would hand over for a stored WeChat user (its "code"). */
public class WeChat implements Routes.Component {
    @Override
    public void register(Routes r) {
        r.raw("/sns/oauth2/access_token", q -> {
            JSONObject u = q.query("code").isEmpty() ? null : q.store.find("wechatUsers", "code", q.query("code"));
            if (u == null) {
                reply(q, error(40029, "invalid code"));
                return;
            }
            String token = q.store.newKey();
            q.store.wxTokens.put(token, u);
            reply(q, new JSONObject(true).fluentPut("access_token", token).fluentPut("expires_in", 7200)
                    .fluentPut("refresh_token", q.store.newKey()).fluentPut("openid", u.getString("openid"))
                    .fluentPut("scope", "snsapi_userinfo").fluentPut("unionid", u.getString("unionid")));
        });
        r.raw("/sns/userinfo", q -> {
            JSONObject u = q.store.wxTokens.get(q.query("access_token"));
            if (u == null || !u.getString("openid").equals(q.query("openid"))) {
                reply(q, error(40001, "invalid credential, access_token is invalid or not latest"));
                return;
            }
            reply(q, Store.view(u, "code").fluentPut("privilege", new JSONArray()));
        });
    }

    private static JSONObject error(int code, String msg) {
        return new JSONObject(true).fluentPut("errcode", code).fluentPut("errmsg", msg);
    }

    private static void reply(Req q, JSONObject o) throws IOException {
        q.sendJson(o.toJSONString());
    }
}
