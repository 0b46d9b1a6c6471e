/*
 * Wraps the policy API calls from NetWork in RxJava Observables that emit parsed JSON. Most
 * methods chain the inherited getRespBodyMap step, which yields the response as a String, and then
 * getRespDataMap, which takes out the top-level "data" array. getPolicyByDid builds its own object
 * from that String instead. postQuestion returns the raw ResponseBody without parsing it.
 */
package com.valrorio.app.component.policy.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.http.api.BaseRequest;
import com.valrorio.app.http.api.NetWork;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 政策模块模型 API访问基类
 */
public class RequestPolicy extends BaseRequest {

    /**
     * 根据政策分类ID获取政策列表
     * @param cid
     * @return
     */
    public Observable<JSONArray> getPolicyListByCid(int cid) {
        // The two map steps run in order: the body becomes a String first, because getRespDataMap
        // only accepts a String.
        return NetWork.getPolicyApiService().getPolicyListByCid(cid).map(getRespBodyMap()).map(getRespDataMap());
    }

    /**
     * 取得政策分类列表
     * @return
     */
    public Observable<JSONArray> getPolicyClassifications() {
        return NetWork.getPolicyApiService().getPolicyClassifications().map(getRespBodyMap()).map(getRespDataMap());
    }

    /**
     * 政策目录
     *
     * @param cid
     * @param pid
     * @return
     */
    public Observable<JSONArray> getPolicyByCIdPid(int cid, int pid) {
        return NetWork.getPolicyApiService().getPolicyByCIdPid(cid, pid).map(getRespBodyMap()).map(getRespDataMap());
    }


    /**
     * 根据政策ID取得政策文本
     * @param did
     * @return
     */
    public Observable<JSONObject> getPolicyByDid(int did) {
        NetWork.getPolicyApiService().getPolicyByDid(did).map(getRespBodyMap());
        // Reshapes the body into an object with pid, title and data. pid and title come only from
        // the first element of "details" and are left out when that array is missing or empty.
        // data is whatever the top-level "data" array is, or null if it is absent. For example,
        // details [{pid:3,title:"A"},{pid:4,title:"B"}] gives pid 3 and title "A".
        return NetWork.getPolicyApiService().getPolicyByDid(did).map(getRespBodyMap()).map(new Function<String, JSONObject>() {
            @Override
            public JSONObject apply(String s) throws Exception {
                JSONObject object = JSON.parseObject(s);
                JSONObject result = new JSONObject();
                JSONArray jsonArray = object.getJSONArray("details");
                if (jsonArray != null && jsonArray.size() > 0) {
                    // fastjson's getIntValue gives 0 when the first detail has no pid, so a
                    // missing pid and a pid of zero look the same here.
                    result.put("pid", jsonArray.getJSONObject(0).getIntValue("pid"));
                    result.put("title", jsonArray.getJSONObject(0).getString("title"));
                }
                result.put("data", object.getJSONArray("data"));
                return result;
            }
        });
    }


    /**
     * 福利补贴目录
     *
     * @param cid
     * @return
     */
    public Observable<JSONArray> getWelfareByCid(int cid) {
        return NetWork.getPolicyApiService().getWelfareByCid(cid).map(getRespBodyMap()).map(getRespDataMap());
    }


    /**
     * 求职者信息
     *
     * @param classificationId
     * @return
     */
    public Observable<JSONArray> getJwtRequirementByClf(int classificationId) {
        return NetWork.getPolicyApiService().getJwtRequirementByClf(classificationId).map(getRespBodyMap()).map(getRespDataMap());
    }


    /**
     * 标准问题问答
     *
     * @param requestBody
     * @return
     */
    public Observable<ResponseBody> postQuestion(RequestBody requestBody) {
        // The response body is passed on untouched, so the caller parses it.
        return NetWork.getPolicyApiService().postQuestion(requestBody);
    }

    /**
     * Builds a new mapper on every call. The mapper parses the string as a JSON object and returns
     * its "data" array, which is null when the key is missing. A parse failure throws inside map,
     * so it reaches subscribers as an error.
     */
    public Function<String, JSONArray> getRespDataMap() {
        return new Function<String, JSONArray>() {
            @Override
            public JSONArray apply(String s) throws Exception {
                JSONArray jsonArray = JSON.parseObject(s).getJSONArray("data");
                return jsonArray;
            }
        };
    }

}
