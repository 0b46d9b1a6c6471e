/*
 * Maps article list DTOs one to one into ProblemEntity items, keeping input order and copying only
 * the title into the name.
 */
package com.valrorio.app.component.user.model.conversion;

import com.valrorio.app.component.user.entity.ProblemEntity;
import com.valrorio.app.http.res.MobileCmsArticleResListDto;

import java.util.ArrayList;
import java.util.List;

public class NormalProblemConversion {
    /**
     * Returns a new list. Empty input gives an empty list, and a null list throws
     * NullPointerException from the loop.
     */
    public static List<ProblemEntity> getProblemData(List<MobileCmsArticleResListDto> list){
        List<ProblemEntity> list1 = new ArrayList<>();

        for(MobileCmsArticleResListDto t : list){
            ProblemEntity problemEntity = new ProblemEntity();
            problemEntity.setName(t.getTitle());
            list1.add(problemEntity);
        }
       return list1;
    }
}
