/*
 * String-based decimal arithmetic with half-up rounding, in which any null or unparseable operand
 * is read as zero.
 */
package com.priverex.railway.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtil {

    /**
     * a / b，保留 scale 位小数；除数为 0 时返回 0
     */
    public static String div(String a, String b, int scale) {
        BigDecimal divisor = toDecimal(b);
        if (divisor.signum() == 0) {
            // A zero or unparseable divisor gives zero at the requested scale; for example, scale
            // 2 returns "0.00".
            return BigDecimal.ZERO.setScale(scale).toPlainString();
        }
        return toDecimal(a).divide(divisor, scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * a * b，保留 scale 位小数
     */
    public static String mul(String a, String b, int scale) {
        return toDecimal(a).multiply(toDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal toDecimal(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
