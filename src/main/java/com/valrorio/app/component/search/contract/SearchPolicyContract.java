/*
 * Pairs the policy search view with its presenter. A paged keyword search feeds
 * setSearchPolicyData or, in SearchPolicyPresenter, setRandomPolicyList. A lookup by id feeds
 * setPolicyDetail with the raw response object.
 */
package com.valrorio.app.component.search.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.search.entity.SearchPolicyEntity;
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto;

import java.util.List;

public class SearchPolicyContract {

    public interface View extends BaseView<Presenter> {

        void setSearchPolicyData(List<SearchPolicyEntity> policyDatas);

        void setPolicyDetail(MobileCmsArticleResInfoDto dto);

        void setRandomPolicyList(List<SearchPolicyEntity> randomPolicyList);
    }

    public interface Presenter extends BasePresenter{

        void getSearchPolicyData(int size, int start, String key);

        void getDetailPolicy(String id);
    }
}
