/*
 * Holds one welfare category, identified by its order number and name, together with the Welfare
 * items under it. addWelfare skips items the list already contains, and equals treats two
 * categories as the same when both name and order match.
 */
package com.valrorio.app.component.policy.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 政策福利 业务类
 */
public class WelfareCag {
    //排序
    private int order;
    //类别
    private String cag_name;

    //具体内容
    private List<Welfare> welfareList;

    public WelfareCag(int order, String cag_name) {
        this.order = order;
        this.cag_name = cag_name;
        // The list is created here, so getWelfareList never returns null and addWelfare can add
        // without a null check.
        this.welfareList = new ArrayList<>();
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getCag_name() {
        return cag_name;
    }

    public void setCag_name(String cag_name) {
        this.cag_name = cag_name;
    }

    public void addWelfare(Welfare welfare) {
        // The duplicate check goes through Welfare.equals via List.contains, which scans the whole
        // list, so each add takes time linear in the list size.
        if (!welfareList.contains(welfare)) {
            this.welfareList.add(welfare);
        }
    }

    public List<Welfare> getWelfareList() {
        return welfareList;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WelfareCag) {
            WelfareCag welfareCag = (WelfareCag) obj;
            // The other category's name is dereferenced first, so both categories need a non-null
            // name; for example, order 1 and name "housing" on both sides gives true.
            if (welfareCag.getCag_name().equals(this.cag_name) && welfareCag.getOrder() == this.order)
                return true;
        }
        return false;
    }
}
