/*
 * Builds the rows of an order detail view from one order info response: order number, order time,
 * an optional use time, then the amount paid. Each row is a label and value pair, kept in display
 * order.
 */
package com.valrorio.app.component.common.qrcode.model.conversion;

import android.text.TextUtils;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.qrcode.entity.SimpleEntity;
import com.valrorio.app.http.res.MobileShopAppServiceResOrderInfoDto;

import java.util.ArrayList;
import java.util.List;

/**
 * [复核二维码返回model转化成可显示的数据]
 *
 */
public class ShopOrderDetailConversion {

    /**
     * 获取列表显示的订单信息
     */
    public static List<SimpleEntity> getRecyInfo(MobileShopAppServiceResOrderInfoDto bean) {
        // A null bean throws NullPointerException at the first getter, so callers must pass a
        // loaded response.
        List<SimpleEntity> list = new ArrayList<SimpleEntity>();

        SimpleEntity entity = new SimpleEntity();
        entity.setKey("订单编号");
        entity.setValue(bean.getOrderSn());
        list.add(entity);

        entity = new SimpleEntity();
        entity.setKey("下单时间");
        entity.setValue(bean.getOrderTime());
        list.add(entity);

        // The use-time row is added only when the trade time is neither null nor empty, so the
        // list holds three or four rows.
        if(!TextUtils.isEmpty(bean.getTradeTime())) {
            entity = new SimpleEntity();
            entity.setKey("使用时间");
            entity.setValue(bean.getTradeTime());
            list.add(entity);
        }

        entity = new SimpleEntity();
        entity.setKey("实付");
        entity.setValue(bean.getPrice());
        // Only the paid row gets a color, given as a resource id rather than a resolved color
        // value.
        entity.setTextColor(R.color.text_normal_red);
        list.add(entity);

        return list;
    }

}
