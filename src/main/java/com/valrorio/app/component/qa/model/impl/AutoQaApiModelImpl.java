/*
 * Builds JSON bodies for the smart-search endpoints and turns their replies into AutoQuestion
 * lists. postAutoQuestion sends the user's text wrapped as data.user_question and stamps every
 * returned question with the reply's user_question_id. The click and like calls read that id back
 * from the AutoQuestion, so the question passed to them should come from a postAutoQuestion
 * result. Each request goes through RequestQa as a UTF-8 JSON body.
 */
package com.valrorio.app.component.qa.model.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.component.qa.entity.AutoQuestion;
import com.valrorio.app.component.qa.http.RequestQa;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AutoQaApiModelImpl extends AbsModel {

    // 智能搜索将相关问题返回
    public Observable<List<AutoQuestion>> postAutoQuestion(String content) {

        JSONObject questionObject = new JSONObject();
        questionObject.put("user_question", content);

        JSONObject body = new JSONObject();
        body.put("data", questionObject);

        return new RequestQa()
                .postAutoQuestion(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .map(new Function<String, List<AutoQuestion>>() {
                    @Override
                    public List<AutoQuestion> apply(String body) throws Exception {
                        // getInteger yields an Integer that is unboxed here, so a reply without
                        // user_question_id throws and the error travels down the Observable
                        // instead of a list.
                        int user_question_id = JSON.parseObject(body).getInteger("user_question_id");
                        // The body text is parsed a second time for the array; if returnedQA is
                        // absent, questions is null and the next line throws.
                        JSONArray questions = JSON.parseObject(body).getJSONArray("returnedQA");
                        List<AutoQuestion> result = JSONObject.parseArray(questions.toJSONString(), AutoQuestion.class);
                        // Each question is tagged with the id of the search that produced it,
                        // which is what later click and like posts send back as user_question_id.
                        for (AutoQuestion question : result) {
                            question.setUser_question_id(user_question_id);
                        }
                        return result;
                    }
                });
    }

    // 点击智能搜索列表中的问题时，告诉server点击记录
    public Observable<String> postAutoUserClicked(AutoQuestion question) {

        JSONObject dataObject = new JSONObject();
        dataObject.put("user_question_id", question.getUser_question_id());
        // user_clicked_id is the chosen question's own id, paired with the search id above so the
        // server can tie the click to that search.
        dataObject.put("user_clicked_id", question.getQuestion_id());

        JSONObject body = new JSONObject();
        body.put("data", dataObject);

        return new RequestQa()
                .postAutoUserClicked(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()));
    }

    // 对智能搜索的结果给出反馈，有用或没用
    public Observable<String> postAutoUserLiked(AutoQuestion question, int likeOrUnlike) {

        JSONObject dataObject = new JSONObject();
        dataObject.put("user_question_id", question.getUser_question_id());
        dataObject.put("user_clicked_id", question.getQuestion_id());
        // likeOrUnlike is sent unchanged as the like field; no range check is made here.
        dataObject.put("like", likeOrUnlike);

        JSONObject body = new JSONObject();
        body.put("data", dataObject);

        return new RequestQa()
                .postAutoUserLiked(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()));
    }

}
