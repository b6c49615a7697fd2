/*
 * Decimal add, subtract and multiply for doubles, with the exact result converted back to double.
 */
package com.daltanor.appointment.utils;

import java.math.BigDecimal;

/**
 * Money sums in BigDecimal, so 0.1 + 0.2 gives 0.3.
 */
public class MathUtils {

    public static double add(double v1, double v2) {
        // valueOf goes through Double.toString, so 0.1 enters as exactly 0.1, not its binary
        // expansion.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double reduce(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }
}
