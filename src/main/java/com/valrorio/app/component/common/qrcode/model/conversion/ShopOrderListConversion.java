/*
 * Converts order list response items into card entities for the scan order list. A status code
 * becomes a short label for the card title, and each other field is copied across.
 */
package com.valrorio.app.component.common.qrcode.model.conversion;

import com.valrorio.app.component.common.qrcode.entity.ScanOrderEntity;
import com.valrorio.app.http.res.MobileShopAppServiceResListOrderDto;

import java.util.ArrayList;
import java.util.List;

/**
 * [核对二维码列表的转化]
 *
 */
public class ShopOrderListConversion {

    /**
     * A null list throws NullPointerException. An empty list gives an empty result.
     */
    public static List<ScanOrderEntity> getShopOrderList(List<MobileShopAppServiceResListOrderDto> list) {
        ArrayList<ScanOrderEntity> orderList = new ArrayList<ScanOrderEntity>();
        // The copied fields go by their names as they stand: shop name into address, price into
        // points, id into typeid, and service id into orderNum.
        for (MobileShopAppServiceResListOrderDto bean : list) {
            ScanOrderEntity entity = new ScanOrderEntity();
            entity.setState(getOrderCardTitleContent(bean.getState()));
            entity.setTime(bean.getDueTime());
            entity.setTitle(bean.getServiceName());
            entity.setAddress(bean.getShopName());
            entity.setPoints(bean.getPrice());
            entity.setTypeid(bean.getId());
            entity.setOrderNum(bean.getServiceId());
            orderList.add(entity);
        }
        return orderList;
    }

    /**
     * 卡片标题右边的提示字
     */
    public static String getOrderCardTitleContent(String state) {
        // Any state that matches none of the codes, including null, keeps this default, the same
        // label as APPLY. Calling equals on the literal means a null state never throws.
        String content="待使用";
        if("APPLY".equals(state)){
            content = "待使用";
        }else if("COMPLETE".equals(state)){
            content = "已完成";
        }else if("CANCEL".equals(state)){
            content = "已取消";
        }else if("OVERDUE".equals(state)){
            content = "已过期";
        }
        return content;
    }

}
