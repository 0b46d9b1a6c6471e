/*
 * Loads policy content for the detail screen through PolicyApiModelImpl in two ways. With a cid
 * and pid, the model already returns typed Title objects, and they go straight to the view. With a
 * did, the model returns a raw fastjson object. The presenter parses its data array into Title
 * objects itself, then builds a Policy from the same object's pid and title. It then calls the
 * view's two setPolicyContent overloads in that order.
 */
package com.valrorio.app.component.policy.contract.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.policy.contract.PolicyDetailsContract;
import com.valrorio.app.component.policy.entity.Policy;
import com.valrorio.app.component.policy.entity.Title;
import com.valrorio.app.component.policy.model.impl.PolicyApiModelImpl;

import java.util.ArrayList;
import java.util.List;

public class PolicyDetailsPresenter extends AbsPresenter<PolicyDetailsContract.View, PolicyApiModelImpl> implements PolicyDetailsContract.Presenter {
    public PolicyDetailsPresenter(PolicyDetailsContract.View view) {
        super(view);
    }

    @Override
    protected PolicyApiModelImpl createModel() {
        return new PolicyApiModelImpl();
    }

    @Override
    public void getPolicyContent(int cid, int pid) {
        getModel().getPolicyByCIdPid(cid, pid).compose(tranMain())
                .subscribe(new HttpObserver<List<Title>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<Title> titles) {
                        getView().setPolicyContent(titles);
                    }
                });
    }

    @Override
    public void getPolicyContent(int did) {
        getModel().getPolicyByDid(did).compose(tranMain())
                .subscribe(new HttpObserver<JSONObject>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // A null response produces no view call, so neither the title list nor the
                        // Policy setter runs.
                        if (null != jsonObject) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // list stays null when data is missing or empty. For example, a
                            // response with "data": [] makes the view receive null rather than an
                            // empty list.
                            List<Title> list = null;
                            if (null != jsonArray && jsonArray.size() > 0) {
                                list = new ArrayList<>();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    // Each element is turned back into a JSON string and parsed
                                    // into a Title, with its keys matched to Title's properties. A
                                    // data array of three objects gives three Titles in the same
                                    // order.
                                    list.add(JSON.parseObject(jsonArray.getJSONObject(i).toString(), Title.class));
                                }
                            }
                            // The title list is sent before the Policy, even when it is null.
                            getView().setPolicyContent(list);

                            Policy policy = new Policy();
                            // getIntValue yields 0 when pid is absent and getString yields null
                            // for a missing title, so a Policy is still built and sent in those
                            // cases.
                            policy.setId(jsonObject.getIntValue("pid"));
                            policy.setTitle(jsonObject.getString("title"));
                            getView().setPolicyContent(policy);
                        }
                    }
                });
    }


}
