/*
 * Fetches hot forum posts and popular tags page by page, keeping a running offset for each list in
 * fields of this instance. Each getter sends its current offset, and its map function advances the
 * offset by the number of items returned, or sets it back to 0 once the server's total is reached,
 * so repeated calls walk through the list and then wrap round. resetQuestions restarts the post
 * list. postQuestion builds a Gson body for a new post and has Utils sign it with the token.
 */
package com.valrorio.app.component.qa.model.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.component.qa.entity.BbsQuestion;
import com.valrorio.app.component.qa.entity.QuestionTag;
import com.valrorio.app.component.qa.http.RequestQa;
import com.valrorio.app.component.qa.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class BbsQaApiModelImpl extends AbsModel {

    /**
     * Offset of the next post to request; it moves only when a reply is mapped, so two calls made
     * before either reply arrives send the same offset.
     */
    private int quesStart = 0;
    /**
     * Number of posts asked for per request.
     */
    private int quesSize = 20;

    private int tagStart = 0;
    /**
     * Number of tags asked for per request.
     */
    private int tagSize = 5;

    // 获取热帖列表
    public Observable<List<BbsQuestion>> getQuestionsNotLogin() {
        // Asks for the page at quesStart, sorted by like_count, descending, "no" and quesSize items.
        return new RequestQa()
                .getQuestionsNotLogin("like_count", 1, quesStart, quesSize, "no")
                .map(new Function<String, List<BbsQuestion>>() {
                    @Override
                    public List<BbsQuestion> apply(String body) throws Exception {
                        int questionCount = JSON.parseObject(body).getInteger("question_counts");
                        JSONArray questions = JSON.parseObject(body).getJSONArray("questions");
                        List<BbsQuestion> result = JSONObject.parseArray(questions.toJSONString(), BbsQuestion.class);
                        // Example: quesStart 40, 20 posts returned, question_counts 70 gives 60 <
                        // 70, so the next call starts at 60; if that returns 10, 70 is not below
                        // 70 and the offset wraps to 0. An empty page while the offset is still
                        // below the total leaves it unchanged.
                        if (quesStart + result.size() < questionCount) {
                            quesStart += result.size();
                        } else {
                            quesStart = 0;
                        }
                        return result;
                    }
                });
    }

    // 从第一页重新取
    public void resetQuestions() {
        quesStart = 0;
    }

    // 获取热门标签
    public Observable<List<QuestionTag>> getQuestionTags() {
        return new RequestQa()
                .getQuestionTags("question_count", 1, tagStart, tagSize)
                .map(new Function<String, List<QuestionTag>>() {
                    @Override
                    public List<QuestionTag> apply(String body) throws Exception {
                        int tagCount = JSON.parseObject(body).getInteger("tag_count");
                        JSONArray tags = JSON.parseObject(body).getJSONArray("tags");
                        List<QuestionTag> result = JSONObject.parseArray(tags.toJSONString(), QuestionTag.class);
                        // Same wrap rule as for posts: tagStart 5, 5 tags, tag_count 12 moves the
                        // start to 10; a following page of 2 reaches 12 and resets it to 0.
                        if (tagStart + result.size() < tagCount) {
                            tagStart += result.size();
                        } else {
                            tagStart = 0;
                        }
                        return result;
                    }
                });
    }

    // 发布一个新帖子
    public Observable<String> postQuestion(String title, String content, List<Integer> tags,
                                         String token, String staticKey) {

        // Each tag id is unboxed to int, so tags must be non-null and hold no null entries.
        JsonArray tagIds = new JsonArray();
        for (int tagId : tags) {
            tagIds.add(tagId);
        }

        JsonObject data = new JsonObject();
        data.addProperty("question_title", title);
        data.addProperty("question_content", content);
        data.add("question_tags", tagIds);

        // Utils wraps data with the token, a nonce and a signature before it is sent.
        return new RequestQa()
                .postQuestion(Utils.getTokenRequestBody(data, token, staticKey));
    }

}
