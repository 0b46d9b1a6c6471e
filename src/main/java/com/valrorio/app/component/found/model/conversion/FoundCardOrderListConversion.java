/*
 * Turns user service-order DTOs into FoundOrderListEntity items for list display. It copies
 * fields, maps the state code to a label, resolves images through ImagesUrlConvertImpl and chooses
 * an order number.
 */
package com.valrorio.app.component.found.model.conversion;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.valrorio.app.component.found.entity.FoundOrderListEntity;
import com.valrorio.app.component.found.intf.ImagesUrlConvert;
import com.valrorio.app.component.found.intf.ImagesUrlConvertImpl;
import com.valrorio.app.http.res.MobileUserAppServiceResListOrderDto;

import java.util.ArrayList;
import java.util.List;

public class FoundCardOrderListConversion {

    public static List<FoundOrderListEntity> getOrderListData(List<MobileUserAppServiceResListOrderDto> orderList) {

        List<FoundOrderListEntity> result = new ArrayList<>();
        // orderList must be non-null; an empty list gives an empty result.
        for (MobileUserAppServiceResListOrderDto o : orderList) {
            FoundOrderListEntity entity = new FoundOrderListEntity();

            entity.setTitle(o.getServiceName());
            entity.setTime(o.getOrderTime());
            entity.setShopName(o.getShopName());
            entity.setContent(o.getServiceContent());
            entity.setDutime(o.getDueTime());
            // Both orderId and id come from the DTO id, and contractId comes from the order SN.
            entity.setOrderId(o.getId());
            entity.setShopId(o.getShopId());
            entity.setCancleTime(o.getCancelTime());
            entity.setId(o.getId());
            entity.setTypeid(o.getTypeId());
            entity.setRequestId(o.getRequestId());
            entity.setServiceId(o.getServiceId());
            entity.setTradeTime(o.getTradeTime());
            entity.setPrice(o.getPrice());
            entity.setContractId(o.getOrderSn());
            entity.setCancelTarget(o.getCancelTarget());
            entity.setState(getOrderCardTitleContent(o.getState()));

            // Images are the URLs if present, else URLs built from the ids, else an empty list.
            ImagesUrlConvert urlConvert = new ImagesUrlConvertImpl();
            List<String> images = urlConvert.getImages(o.getServiceImagesUrl(), o.getServiceImagesId());
            entity.setServiceImages(images);
            entity.setOrdernum(getOrderSN(o));

            result.add(entity);
        }

        return result;
    }

    /**
     * Uses the order SN when it is non-empty. Otherwise the order time is parsed with TimeUtils'
     * default pattern, and its epoch milliseconds, written as digits, become the number.
     */
    private static String getOrderSN(MobileUserAppServiceResListOrderDto order) {
        String orderSN;

        if (!TextUtils.isEmpty(order.getOrderSn())) {
            orderSN = order.getOrderSn();
        } else {
            orderSN = String.valueOf(TimeUtils.string2Millis(order.getOrderTime()));
        }

        return orderSN;
    }

    public static String getOrderCardTitleContent(String state) {
        String text = "待使用";
        // The constant comes first, so a null state just falls through: null or unknown codes keep
        // the APPLY label. CANCEL gets a different label here than in ShopOrderListConversion.
        if ("APPLY".equals(state)) {
            text = "待使用";
        } else if ("COMPLETE".equals(state)) {
            text = "已完成";
        } else if ("CANCEL".equals(state)) {
            text = "已结束";
        } else if ("OVERDUE".equals(state)) {
            text = "已过期";
        }
        return text;
    }
}
