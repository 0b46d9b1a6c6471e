/*
 * Turns the raw JSON from RequestPolicy into typed policy entities. Each list method parses the
 * JSONArray with fastjson and returns a fresh empty list when the array is null or empty, so
 * subscribers never receive null. Two methods then group the parsed items: classifications by
 * their basis string, and welfare entries by category name. getApplyManual goes through the shared
 * Request client and the inherited valrorioData and toObject helpers instead. getPolicyByDid and
 * postQuestion pass the RequestPolicy results straight through.
 */
package com.valrorio.app.component.policy.model.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.component.policy.baseconst.TypeConst;
import com.valrorio.app.component.policy.entity.Classification;
import com.valrorio.app.component.policy.entity.ClassificationBasis;
import com.valrorio.app.component.policy.entity.Policy;
import com.valrorio.app.component.policy.entity.Requirement;
import com.valrorio.app.component.policy.entity.Title;
import com.valrorio.app.component.policy.entity.Welfare;
import com.valrorio.app.component.policy.entity.WelfareCag;
import com.valrorio.app.component.policy.http.RequestPolicy;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MobileConfigReqInfoDto;
import com.valrorio.app.http.res.CommonConfigResDictListDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 政策模块模型 API访问基类
 */
public class PolicyApiModelImpl extends AbsModel {
    /**
     * 根据政策分类ID获取政策列表
     * @param cid
     * @return
     */
    public Observable<List<Policy>> getPolicyListByCid(int cid) {
        return new RequestPolicy().getPolicyListByCid(cid)
                .map(new Function<JSONArray, List<Policy>>() {
                    @Override
                    public List<Policy> apply(JSONArray jsonArray) throws Exception {
                        if (jsonArray != null && jsonArray.size() > 0) {
                            List<Policy> result = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                // Each element is turned back into a string and parsed again into
                                // Policy, so field binding follows fastjson's rules for that
                                // class.
                                Policy p = JSON.parseObject(jsonArray.getJSONObject(i).toString(), Policy.class);
                                // Entries whose id is in TypeConst.EXCEPT_POLICY_ID are dropped,
                                // so the result can be shorter than the array. For example, three
                                // items with one listed id give two policies.
                                if (TypeConst.EXCEPT_POLICY_ID.contains(p.getId())) {
                                    continue;
                                }
                                result.add(p);
                            }
                            return result;
                        }
                        return new ArrayList<>();
                    }
                });
    }

    /**
     * 取得政策分类列表
     * @return
     */
    public Observable<List<ClassificationBasis>> getPolicyClassifications() {
        return new RequestPolicy().getPolicyClassifications()
                .map(new Function<JSONArray, List<Classification>>() {
                    @Override
                    public List<Classification> apply(JSONArray jsonArray) throws Exception {
                        if (jsonArray != null && jsonArray.size() > 0) {
                            List<Classification> result = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                result.add(JSON.parseObject(jsonArray.getJSONObject(i).toString(), Classification.class));
                            }
                            return result;
                        }
                        return new ArrayList<>();
                    }
                }).map(new Function<List<Classification>, List<ClassificationBasis>>() {
                    @Override
                    public List<ClassificationBasis> apply(List<Classification> classifications) {
                        // Groups classifications by getBasis(). A group is created the first time
                        // a basis appears, and each classification is then appended to its group
                        // in input order. For example, bases A, B, A give two groups, with A
                        // holding the first and third items. Because basisMap is a HashMap, the
                        // order of the groups in the returned list does not follow the input
                        // order. A null basis forms its own group, since HashMap allows a null
                        // key.
                        Map<String, ClassificationBasis> basisMap = new HashMap<>();
                        for(Classification c:classifications) {
                            String basis = c.getBasis();
                            if (!basisMap.containsKey(basis)) {
                                basisMap.put(basis, new ClassificationBasis(basis));
                            }
                            basisMap.get(basis).addClassification(c);
                        }
                        return new ArrayList<>(basisMap.values());
                    }
                });
    }

    /**
     * Looks up the config dictionary entry by type and value. The response is passed through
     * valrorioData before it is bound to CommonConfigResDictListDto.
     */
    public Observable<CommonConfigResDictListDto> getApplyManual(String string, String string1) {
        // The lookup key is the pair of type and value, put into a fresh request DTO.
        MobileConfigReqInfoDto mobileConfigReqInfoDto = new MobileConfigReqInfoDto();
        mobileConfigReqInfoDto.setType(string);
        mobileConfigReqInfoDto.setValue(string1);
        // The raw string first goes through the inherited valrorioData and is then bound to the
        // DTO by toObject. If either step throws, the stream ends with an error.
        return new Request().getMobileConfigDictInfo(mobileConfigReqInfoDto).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                return valrorioData(s);
            }
        }).map(new Function<String, CommonConfigResDictListDto>() {
            @Override
            public CommonConfigResDictListDto apply(String s) throws Exception {
                return toObject(s,CommonConfigResDictListDto.class);
            }
        });
    }

    /**
     * 政策目录
     *
     * @param cid
     * @param pid
     * @return
     */
    public Observable<List<Title>> getPolicyByCIdPid(int cid, int pid) {
        // Uses the same element-by-element parsing as the policy list, but with no filtering, so
        // every element becomes a Title.
        return new RequestPolicy().getPolicyByCIdPid(cid, pid)
                .map(new Function<JSONArray, List<Title>>() {
                    @Override
                    public List<Title> apply(JSONArray jsonArray) throws Exception {
                        if (jsonArray != null && jsonArray.size() > 0) {
                            List<Title> result = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                Title t = JSON.parseObject(jsonArray.getJSONObject(i).toString(), Title.class);
                                result.add(t);
                            }
                            return result;
                        }
                        return new ArrayList<>();
                    }
                });
    }


    /**
     * 根据政策ID取得政策文本
     * @param did
     * @return
     */
    public Observable<JSONObject> getPolicyByDid(int did) {
        // Passes the result through unchanged; the emitted object carries pid, title and data as
        // built in RequestPolicy.
        return new RequestPolicy().getPolicyByDid(did);
    }


    /**
     * 福利补贴目录
     *
     * @param cid
     * @return
     */
    public Observable<List<WelfareCag>> getWelfareByCid(int cid) {
        return new RequestPolicy().getWelfareByCid(cid)
                .map(new Function<JSONArray, List<Welfare>>() {
                    @Override
                    public List<Welfare> apply(JSONArray jsonArray) throws Exception {
                        if (jsonArray != null && jsonArray.size() > 0) {
                            // The whole array is parsed in one call rather than element by
                            // element.
                            return JSON.parseArray(jsonArray.toString(), Welfare.class);
                        }
                        return new ArrayList<>();
                    }
                }).map(new Function<List<Welfare>, List<WelfareCag>>() {
                    @Override
                    public List<WelfareCag> apply(List<Welfare> welfares) throws Exception {
                        // Works in two passes. The first creates one WelfareCag per distinct
                        // cag_name, in order of first appearance, taking its order value from that
                        // first welfare. The second appends every welfare to each category whose
                        // name equals its own. For example, names X, Y, X give category X with two
                        // items and Y with one. A null cag_name passes the first pass but makes
                        // the equals call in the second pass throw.
                        List<WelfareCag> wcs = new ArrayList<>();
                        List<String> cag_names = new ArrayList<>();
                        for (Welfare w : welfares) {
                            if (!cag_names.contains(w.getCag_name())) {
                                cag_names.add(w.getCag_name());
                                wcs.add(new WelfareCag(w.getOrder(), w.getCag_name()));
                            }
                        }
                        for (Welfare w : welfares) {
                            for (WelfareCag wc : wcs) {
                                if (w.getCag_name().equals(wc.getCag_name())) {
                                    wc.addWelfare(w);
                                }
                            }
                        }
                        return wcs;
                    }
                });
    }


    /**
     * 求职者信息
     *
     * @param classificationId
     * @return
     */
    public Observable<List<Requirement>> getJwtRequirementByClf(int classificationId) {
        return new RequestPolicy().getJwtRequirementByClf(classificationId)
                .map(new Function<JSONArray, List<Requirement>>() {
                    @Override
                    public List<Requirement> apply(JSONArray jsonArray) throws Exception {
                        // Uses the same null-or-empty guard as the other lists and builds one
                        // Requirement per element, in array order.
                        if (jsonArray != null && jsonArray.size() > 0) {
                            List<Requirement> requirements = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                Requirement requirement = JSON.parseObject(jsonArray.getJSONObject(i).toString(), Requirement.class);
                                requirements.add(requirement);
                            }
                            return requirements;
                        }
                        return new ArrayList<>();
                    }
                });
    }


    /**
     * 标准问题问答
     *
     * @param body
     * @return
     */
    public Observable<ResponseBody> postQuestion(RequestBody body) {
        // Returns the raw response body; nothing is parsed here.
        return new RequestPolicy().postQuestion(body);
    }

}
