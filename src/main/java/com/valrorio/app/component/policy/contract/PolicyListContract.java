/*
 * Declares the paged policy article list: getPolicyList takes start and size values plus a CMS
 * type id and parent code, and the result comes back as PolicyEntity items through setPolicyList.
 */
package com.valrorio.app.component.policy.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.policy.entity.PolicyEntity;

import java.util.List;

public class PolicyListContract {

    public interface View extends BaseView<Presenter> {
        void setPolicyList(List<PolicyEntity> list);
    }

    public interface Presenter extends BasePresenter {
        void getPolicyList(int start, int size, String cmsTypeId, String parentCode);
    }
}
