package com.pelvitec.movie.commonservice.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic and formatting. Amounts from the server are in cents; "real" money is in the
 * main unit.
 */
public class MoneyUtils {

    /** Parses an amount, keeping the whole part: "12.9" gives 12; text that is no number gives 0. */
    public static int getRealMoney(String money) {
        try {
            return (int) Double.parseDouble(money.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float getRealMoney(float money) {
        return money;
    }

    public static double getRealMoney(double money) {
        return money;
    }

    /** Cents to the main unit, at most two decimals: 1250 gives "12.5", 1200 gives "12". */
    public static String getRealMoneyCent(long cents) {
        return plain(BigDecimal.valueOf(cents).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
    }

    public static String getRealMoneyCent(int cents) {
        return getRealMoneyCent((long) cents);
    }

    public static String getRealMoneyCent(double cents) {
        return plain(BigDecimal.valueOf(cents).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
    }

    /** Cents to tenths of the main unit, one decimal: 1250 gives "12.5", 1201 gives "12". */
    public static String getRealMoneyCorner(int cents) {
        return plain(BigDecimal.valueOf(cents).divide(BigDecimal.valueOf(100), 1, RoundingMode.DOWN));
    }

    /** Whole main units of a cent amount: 1299 gives "12". */
    public static String getIntegerMoney(double cents) {
        return String.valueOf((long) (cents / 100));
    }

    /** Two decimals, rounded up: 1.231 gives 1.24. */
    public static BigDecimal formatTwoUpNumber(double number) {
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.UP);
    }

    /** Four decimals, rounded half up. */
    public static BigDecimal formatFourNumber(double number) {
        return BigDecimal.valueOf(number).setScale(4, RoundingMode.HALF_UP);
    }

    /** Two decimals, rounded half up, as text. */
    public static String formatNumberBig2(double number) {
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The number with the given decimals, rounded half up, trailing zeros dropped. */
    public static String keepNumDigits(double number, int digits) {
        return plain(BigDecimal.valueOf(number).setScale(digits, RoundingMode.HALF_UP));
    }

    /** a / b with eight decimals; 0 when b is 0. */
    public static BigDecimal div(double a, double b) {
        if (b == 0) {
            return BigDecimal.ZERO;
        }
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 8, RoundingMode.HALF_UP);
    }

    public static BigDecimal div(int a, double b) {
        return div((double) a, b);
    }

    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double mul(double a, int b) {
        return mul(a, (double) b);
    }

    public static BigDecimal sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b));
    }

    public static BigDecimal sub(int a, float b) {
        return sub((double) a, (double) b);
    }

    public static double getStringToDoubleMoney(String money) {
        try {
            return Double.parseDouble(money.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Main-unit text to cents: "12.5" gives 1250. */
    public static long getStringToIntMoney(String money) {
        return BigDecimal.valueOf(getStringToDoubleMoney(money)).multiply(BigDecimal.valueOf(100)).longValue();
    }

    public static long getStringToLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** What a cent amount is worth at the rate, in the main unit: (cents / 100) * rate. */
    public static String getReceivedMoney2(double cents, Double rate) {
        double r = rate == null ? 0 : rate;
        return plain(BigDecimal.valueOf(cents).divide(BigDecimal.valueOf(100), 8, RoundingMode.HALF_UP)
                .multiply(BigDecimal.valueOf(r)).setScale(2, RoundingMode.HALF_UP));
    }

    public static String getReceivedMoney2(long cents, Double rate) {
        return getReceivedMoney2((double) cents, rate);
    }

    public static String getReceivedMoney2(float cents, Double rate) {
        return getReceivedMoney2((double) cents, rate);
    }

    public static String getSVipMoney(long cents, Double rate) {
        return getReceivedMoney2((double) cents, rate);
    }

    public static String getReceivedMoney2(float cents, BigDecimal rate) {
        return getReceivedMoney2((double) cents, rate == null ? null : rate.doubleValue());
    }

    public static String getSVipMoney(long cents, BigDecimal rate) {
        return getReceivedMoney2((double) cents, rate == null ? null : rate.doubleValue());
    }

    private static String plain(BigDecimal value) {
        BigDecimal stripped = value.stripTrailingZeros();
        return stripped.scale() < 0 ? stripped.setScale(0).toPlainString() : stripped.toPlainString();
    }
}
