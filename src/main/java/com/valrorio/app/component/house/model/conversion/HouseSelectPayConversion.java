/*
 * Converts server pay-type records into display entities for choosing a payment plan. Monthly rent
 * and deposit are formatted with PriceUtil, and each pay-type code is mapped to a Chinese label.
 */
package com.valrorio.app.component.house.model.conversion;

import com.valrorio.app.component.common.utils.PriceUtil;
import com.valrorio.app.component.house.entity.PaySelectEntity;
import com.valrorio.app.http.res.MobileHouseResHousePayTypeListDto;

import java.util.ArrayList;
import java.util.List;

public class HouseSelectPayConversion {

    public static List<PaySelectEntity> getPaySelectData(
            List<MobileHouseResHousePayTypeListDto> list) {
        ArrayList<PaySelectEntity> result = new ArrayList<>();
        PaySelectEntity entity;
        // An empty input gives an empty result, and a null input throws NullPointerException.
        for (MobileHouseResHousePayTypeListDto data : list) {
            entity = new PaySelectEntity();
            entity.setRentprice(PriceUtil.format(data.getMonthPrice()));
            entity.setDeposit(PriceUtil.format(data.getDeposit()));
            // The literal is compared first, so a null pay type matches nothing. An unknown code
            // leaves the label unset but the entity is still added. Example: "quarter" gives "季付".
            if ("month".equals(data.getPayType())) {
                entity.setPaytip("月付");
            } else if ("quarter".equals(data.getPayType())) {
                entity.setPaytip("季付");
            } else if ("halfYear".equals(data.getPayType())) {
                entity.setPaytip("半年付");
            } else if ("year".equals(data.getPayType())) {
                entity.setPaytip("年付");
            }
            result.add(entity);
        }
        return result;
    }
}
