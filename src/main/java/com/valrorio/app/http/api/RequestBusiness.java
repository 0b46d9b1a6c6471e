/*
 * Wraps calls on the business API service so that each one returns an Observable of String, built
 * by mapping the service's response through the mapper that getRespBodyMap() supplies. Five
 * methods also pass the value of getToken() ahead of their own arguments: postFeedback,
 * postBusinessRecord, getRecordByCondition, getRecordDetails and addUserOperation. The others
 * forward only what the caller gives.
 */
package com.valrorio.app.http.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 非服务接口分层-业务
 */

public class RequestBusiness extends BaseRequest {

    /**
     * Takes no arguments and sends no token, so it can be called before any token value exists.
     */
    public Observable<String> getWindowDescription(){
        return NetWork.getBusinessApiService().getWindowDescription().map(getRespBodyMap());
    }

    public Observable<String> getBusinessList(RequestBody body){
        return NetWork.getBusinessApiService().getBusinessList(body).map(getRespBodyMap());
    }

    public Observable<String> getBusinessDetails(int id){
        return NetWork.getBusinessApiService().getBusinessDetails(id).map(getRespBodyMap());
    }

    public Observable<String> postFeedback(RequestBody body){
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
     * The token comes first, then id, status and sortBy in that order, so the order must match the
     * service method's parameters.
     */
    public Observable<String> getRecordByCondition(String id,int status,int sortBy){
        return NetWork.getBusinessApiService().getRecordByCondition(getToken(),id,status,sortBy).map(getRespBodyMap());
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
