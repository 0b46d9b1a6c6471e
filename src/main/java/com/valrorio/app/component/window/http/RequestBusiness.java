/*
 * Wraps the business endpoints as calls that emit the raw response text. Each method gets a fresh
 * BusinessApiService proxy from NetWork, which sits over one cached Retrofit, and maps the
 * ResponseBody to a String with getRespBodyMap. Endpoints that need a signed-in user get
 * getToken() as the Authorization header. Parsing the JSON is left to the caller, as
 * ConfigApiModelImpl does.
 */
package com.valrorio.app.component.window.http;

import com.valrorio.app.http.api.BaseRequest;
import com.valrorio.app.http.api.NetWork;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class RequestBusiness extends BaseRequest {

    public RequestBusiness() {
    }

    /**
     * No token is sent here; the Authorization header is attached only in postFeedback,
     * postBusinessRecord, getRecordByCondition, getRecordDetails and addUserOperation.
     */
    public Observable<String> getWindowDescription(){
        return NetWork.getBusinessApiService().getWindowDescription().map(getRespBodyMap());
    }
    /**
     * 获取业务列表
     * @param body
     * @return
     */
    public Observable<String> getBusinessList(RequestBody body){
        return NetWork.getBusinessApiService().getBusinessList(body).map(getRespBodyMap());
    }

    public Observable<String> getBusinessDetails(int id){
        return NetWork.getBusinessApiService().getBusinessDetails(id).map(getRespBodyMap());
    }

    public Observable<String> postFeedback(RequestBody body){
        // getToken() is read when this method is called, not when the Observable is subscribed, so
        // the token in the header is the one held at call time.
        return NetWork.getBusinessApiService().postFeedback(getToken(),body).map(getRespBodyMap());
    }

    public Observable<String> getFeedbackList(RequestBody body){
        return NetWork.getBusinessApiService().getFeedbackList(body).map(getRespBodyMap());
    }

    public Observable<String> getFeedbackDetails(int id){
        return NetWork.getBusinessApiService().getFeedbackDetails(id).map(getRespBodyMap());
    }

    public Observable<String> postBusinessRecord(RequestBody body){
        return NetWork.getBusinessApiService().postBusinessRecord(getToken(),body).map(getRespBodyMap());
    }

    /**
     * statusStr, offset and limit go into the query string unchanged; for example, offset 20 with
     * limit 10 requests the third page of ten records.
     */
    public Observable<String> getRecordByCondition(String statusStr, int offset, int limit){
        return NetWork.getBusinessApiService().getRecordByCondition(getToken(),statusStr,offset,limit).map(getRespBodyMap());
    }

    public Observable<String> getRecordDetails(int id){
        return NetWork.getBusinessApiService().getRecordDetails(getToken(),id).map(getRespBodyMap());
    }

    public Observable<String> getConfigList(String type){
        return NetWork.getBusinessApiService().getConfigList(type).map(getRespBodyMap());
    }
    public Observable<String> addUserOperation(RequestBody body){

        return NetWork.getBusinessApiService().addUserOperation(getToken(),body).map(getRespBodyMap());
    }
}
