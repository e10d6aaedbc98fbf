/*
 * Converts cent amounts to yuan.
 */
package com.elreno.common.util;

import java.math.BigDecimal;

/** 金额转换 */
public class MoneyUtil {

    /** 分转元，保留两位小数 */
    public static BigDecimal Long2BigDecimal(Long fen) {
        // valueOf(1299, 2) gives 12.99; null throws NullPointerException.
        return BigDecimal.valueOf(fen, 2);
    }
}
