/*
 * Wraps the QA API service so that each call returns an Observable of the response body text.
 * Every method fetches the service from NetWork, invokes the endpoint of the same name with its
 * arguments unchanged, and maps the raw response through getRespBodyMap inherited from
 * BaseRequest. The class keeps no state of its own, so a new instance per call, as the model
 * classes create, behaves the same as a shared one.
 */
package com.valrorio.app.component.qa.http;

import com.valrorio.app.http.api.BaseRequest;
import com.valrorio.app.http.api.NetWork;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class RequestQa extends BaseRequest {

    // 智能搜索将相关问题返回
    public Observable<String> postAutoQuestion(RequestBody body) {
        return NetWork.
                getQaApiService()
                .postAutoQuestion(body)
                .map(getRespBodyMap());
    }

    // 点击智能搜索列表中的问题时，告诉server点击记录
    public Observable<String> postAutoUserClicked(RequestBody body) {
        return NetWork.
                getQaApiService()
                .postAutoUserClicked(body)
                .map(getRespBodyMap());
    }

    // 对智能搜索的结果给出反馈，有用或没用
    public Observable<String> postAutoUserLiked(RequestBody body) {
        return NetWork.
                getQaApiService()
                .postAutoUserLiked(body)
                .map(getRespBodyMap());
    }

    // 获取论坛里的问题
    public Observable<String> getQuestionsNotLogin(String sort, int page, int user_id, int page_number, String improved) {
        // The five arguments go to the service in declared order; BbsQaApiModelImpl fills the
        // user_id slot with its running list offset and page_number with its page size.
        return NetWork.
                getQaApiService()
                .getQuestionsNotLogin(sort, page, user_id, page_number, improved)
                .map(getRespBodyMap());
    }

    // 获取论坛热门标签
    public Observable<String> getQuestionTags(String sort, int page, int start, int page_number) {
        return NetWork.
                getQaApiService()
                .getQuestionTags(sort, page, start, page_number)
                .map(getRespBodyMap());
    }

    // 发布一条问题
    public Observable<String> postQuestion(RequestBody body) {
        // The body arrives already built; for new posts it is the token-signed body from
        // Utils.getTokenRequestBody.
        return NetWork.
                getQaApiService()
                .postQuestion(body)
                .map(getRespBodyMap());
    }

}
