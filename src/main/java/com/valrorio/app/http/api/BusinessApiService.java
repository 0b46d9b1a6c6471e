package com.valrorio.app.http.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BusinessApiService {
    /**
     * 申报指导描述
     * @return
     */
    @GET("/api/record/app/description")
    Observable<ResponseBody> getWindowDescription();

    /**
     * 申报指导 列表
     * @return
     */
    @POST("/api/items/list/filter")
    Observable<ResponseBody> getBusinessList(@Body RequestBody body);

    /**
     * 申报指导 详情
     * @param id
     * @return
     */
    @GET("/api/items/{id}")
    Observable<ResponseBody> getBusinessDetails(@Path("id") int id);

    /**
     * 申报指导 意见留言
     * @param body
     * @return
     */
    @POST("/api/feedback")
    Observable<ResponseBody> postFeedback(@Header("Authorization") String head, @Body RequestBody body);

    /**
     * 申报指导 留言列表
     * @param body
     * @return
     */
    @POST("/api/feedback/list/filter")
    Observable<ResponseBody> getFeedbackList(@Body RequestBody body);
    /**
     * 申报指导 留言详情
     * @param id
     * @return
     */
    @GET("/api/feedback/{id}")
    Observable<ResponseBody> getFeedbackDetails(@Path("id") int id);

    /**
     * 提交申报
     * @param body
     * @return
     */
    @POST("/api/record/app/_add")
    Observable<ResponseBody> postBusinessRecord(@Header("Authorization")String head,@Body RequestBody body);

    /**
     * 申报记录
     * @param statusStr
     * @param offset
     * @param limit
     * @return
     */
    @GET("/api/record/app/condition")
    Observable<ResponseBody> getRecordByCondition(@Header("Authorization") String head,@Query("statusStr")String statusStr,@Query("offset")int offset,@Query("limit")int limit);

    /**
     * 我的申报
     * @param id
     * @return
     */
    @GET("/api/record/app/{id}")
    Observable<ResponseBody> getRecordDetails(@Header("Authorization")String head, @Path("id") int id);

    /**
     * 获取配置信息
     * @param type
     * @return
     */
    @GET("/api/configure/enums")
    Observable<ResponseBody> getConfigList(@Query("type") String type);

    @POST("/api/app/operation/_add")
    Observable<ResponseBody> addUserOperation(@Header("Authorization") String head,@Body RequestBody body);
}
