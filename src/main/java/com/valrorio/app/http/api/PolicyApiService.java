package com.valrorio.app.http.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/*
*政策问答
* */
public interface PolicyApiService {
    //查询政策问答分类
    @GET("api/policy/classification")
    Observable<ResponseBody> getPolicyClassifications();

    //获取项目清单
    @GET("api/policy/list")
    Observable<ResponseBody> getPolicyListByCid(@Query("cid") int cid);

    //获取待遇项目(列表)
    @GET("api/policy/welfare")
    Observable<ResponseBody> getWelfareByCid(@Query("cid") int cid);

    //获取政策项目管理(详情页面)
    @GET("api/policy/details")
    Observable<ResponseBody> getPolicyByCIdPid(@Query("cid") int cid, @Query("pid") int pid);

    //查询指定文档
    @GET("api/policy/refdid")
    Observable<ResponseBody> getPolicyByDid(@Query("did") int did);

    //获取人才认定信息
    @GET("api/policy/jwtrequirement")
    Observable<ResponseBody> getJwtRequirementByClf(@Query("cid") int cid);

    //提交政策问题反馈
    @POST("api/policy/question")
    Observable<ResponseBody> postQuestion(@Body RequestBody body);

}
