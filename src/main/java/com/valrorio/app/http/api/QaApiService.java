package com.valrorio.app.http.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 答疑服务接口
 */
public interface QaApiService {

    /**
     * 获取问题列表（未登录）
     */
    @GET("/api/bbs/questions")
    Observable<ResponseBody> getQuestionsNotLogin(
            @Query("sort_type") String sort_type,
            @Query("is_reversed") int is_reversed,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("is_resolved") String is_resolved
    );

    /**
     * 获取问题标签
     */
    @GET("/api/bbs/questions/tags")
    Observable<ResponseBody> getQuestionTags(
            @Query("sort_type") String sort_type,
            @Query("is_reversed") int is_reversed,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * 提问
     */
    @POST("/api/bbs/questions")
    Observable<ResponseBody> postQuestion(@Body RequestBody body);

    /**
     * 智能答疑，用户已提问
     */
    @POST("/api/autoqa/ask")
    Observable<ResponseBody> postAutoQuestion(@Body RequestBody body);

    /**
     * 智能答疑，用户已点击
     */
    @POST("/api/autoqa/clicked")
    Observable<ResponseBody> postAutoUserClicked(@Body RequestBody body);

    /**
     * 智能答疑，用户已点赞
     */
    @POST("/api/autoqa/likeClicked")
    Observable<ResponseBody> postAutoUserLiked(@Body RequestBody body);

}
