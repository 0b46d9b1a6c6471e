/*
 * Copies each CMS article DTO into a PolicyEntity for the policy list, keeping its cover as the
 * icon URL, along with its title, creation time and CMS id.
 */
package com.valrorio.app.component.policy.model.conversion;

import com.valrorio.app.component.policy.entity.PolicyEntity;
import com.valrorio.app.http.res.MobileCmsArticleResListDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 政策模块的数据转换基类
 */

public class PolicyConversion {

    /**
     * Returns a new list in input order, with one entity per DTO. An empty input gives an empty
     * list, and a null input throws when the loop starts.
     */
    public static List<PolicyEntity> getPolicyListData(List<MobileCmsArticleResListDto> mobileCmsArticleResListDtos)
    {
        List<PolicyEntity> policyEntities = new ArrayList<>();
        for (MobileCmsArticleResListDto mobile:mobileCmsArticleResListDtos)
        {
            PolicyEntity policyEntity = new PolicyEntity();
            policyEntity.setIconurl(mobile.getCover());
            policyEntity.setTitle(mobile.getTitle());
            policyEntity.setTime(mobile.getCreateTime());
            policyEntity.setCmsId(mobile.getCmsId());
            policyEntities.add(policyEntity);
        }
        return policyEntities;
    }
}
