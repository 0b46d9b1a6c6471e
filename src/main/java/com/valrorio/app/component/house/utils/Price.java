/*
 * Parses a decimal price string and gives it in hundredths, truncating, so "12.345" becomes 1234.
 */
package com.valrorio.app.component.house.utils;

import java.math.BigDecimal;

public class Price {
    private BigDecimal price;
    public Price(String price){
        this.price = new BigDecimal(price);
    }
    public Long getFen(){
        return this.price.multiply(new BigDecimal(100)).longValue();
    }
}
