/*
 * Adds the fixed, mileage and duration parts of an expected taxi fare into one float, and returns
 * 0 when no cost info is given.
 */
package com.cynevia.zhuanche.customer.utils;

import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;

import java.math.BigDecimal;

public class TaxiCostUtils {
    public static float totalExpectCost(TaxiExpectCostInfo expectCost) {
        BigDecimal totalExpect = new BigDecimal("0");
        if (expectCost != null) {
            // Each part goes through String.valueOf so its decimal text is kept, making 0.1 plus
            // 0.2 sum to exactly 0.3 before the final float conversion.
            BigDecimal fixedCost = new BigDecimal(String.valueOf(expectCost.getFixedCost()));
            BigDecimal mileageCost = new BigDecimal(String.valueOf(expectCost.getMileageCost()));
            BigDecimal durationCost = new BigDecimal(String.valueOf(expectCost.getDurationCost()));
            totalExpect = fixedCost.add(mileageCost).add(durationCost);
        }
        return totalExpect.floatValue();
    }
}
