/*
 * Maps shop-side service-order DTOs to FoundShopOrderEntity items, one per order and in input
 * order.
 */
package com.valrorio.app.component.found.model.conversion;

import com.valrorio.app.component.found.entity.FoundShopOrderEntity;
import com.valrorio.app.http.res.MobileShopAppServiceResListOrderDto;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderListConversion {

    public static List<FoundShopOrderEntity> getShopOrderList(List<MobileShopAppServiceResListOrderDto> orderList) {

        List<FoundShopOrderEntity> result = new ArrayList<>();
        // orderList must be non-null. Fields are renamed on the way: shop name becomes address,
        // price becomes points, id becomes typeid and service id becomes orderNum.
        for (MobileShopAppServiceResListOrderDto o : orderList) {
            FoundShopOrderEntity entity = new FoundShopOrderEntity();

            entity.setState(getOrderCardTitleContent(o.getState()));
            entity.setTime(o.getDueTime());
            entity.setTitle(o.getServiceName());
            entity.setAddress(o.getShopName());
            entity.setPoints(o.getPrice());
            entity.setTypeid(o.getId());
            entity.setOrderNum(o.getServiceId());

            result.add(entity);
        }

        return result;
    }

    public static String getOrderCardTitleContent(String state) {
        String text = "待使用";
        // Null or unknown states keep the APPLY label. CANCEL gets a different label here than in
        // FoundCardOrderListConversion.
        if ("APPLY".equals(state)) {
            text = "待使用";
        } else if ("COMPLETE".equals(state)) {
            text = "已完成";
        } else if ("CANCEL".equals(state)) {
            text = "已取消";
        } else if ("OVERDUE".equals(state)) {
            text = "已过期";
        }
        return text;
    }
}
