/*
 * Shared base for request wrappers such as RequestBusiness. It exposes the NetWork service
 * proxies, the stored token, a mapper from ResponseBody to String, and builders for CMS page and
 * file URLs. Every service getter returns a new proxy over the Retrofit instance that NetWork
 * caches.
 */
package com.valrorio.app.http.api;

import android.text.TextUtils;

import com.valrorio.app.component.common.utils.BaseUrl;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.common.utils.UrlUtils;

import io.reactivex.functions.Function;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class BaseRequest {


    public ApiService getService(){
        return NetWork.getApi();
    }

    public ApiMapService getMapService(){
        return NetWork.getMapApi();
    }

    public CommonService getCommonService(){ return NetWork.getCommonApi(); }

    public UserInfoService getUserInfoService(){ return NetWork.getUserInfoApi(); }

    public String getToken(){
        return StorageHelper.Companion.getToken();
    }

    /**
     * ResponseBody.string() reads the whole body into memory and closes it, so each body can be
     * mapped only once.
     */
    public Function<ResponseBody, String> getRespBodyMap() {
        return new Function<ResponseBody, String>() {
            @Override
            public String apply(ResponseBody body) throws Exception {
                return body.string();
            }
        };
    }

    /**
     * Optional parameters: an empty or null articleId or queryCode is left out. The LinkedHashMap
     * keeps articleId ahead of queryCode; for example, articleId "5" with an empty queryCode
     * passes only articleId to UrlUtils.getUrl.
     */
    public String getCMSHtmlUrlById(String articleId, String queryCode) {
        // Built from BASE_URL, so the result depends on BASE_URL being set first.
        String baseUrl = NetWork.BASE_URL + "talent-room-cms/mobile/mobileCmsArticle/mobileHtml";
        Map<String, String> param = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(articleId))
            param.put("articleId", articleId);
        if (!TextUtils.isEmpty(queryCode))
            param.put("queryCode", queryCode);
        return UrlUtils.getUrl(baseUrl, param);
    }

    /**
     * Delegates to the same BaseUrl method as getDownloadFileUrl, so both return the same URL for
     * a given name.
     */
    public String getFileUrl(String fileName) {
        return BaseUrl.getDownloadFileUrl(fileName);
    }

    public String getDownloadFileUrl(String fileName) {
        return BaseUrl.getDownloadFileUrl(fileName);
    }
}
