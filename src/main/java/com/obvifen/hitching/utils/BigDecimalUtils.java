package com.obvifen.hitching.utils;

import java.math.BigDecimal;

/**
 * @describe：bigdecimal类精度浮点数运算
 */

public class BigDecimalUtils {

    /**
     * 提供精确加法计算
     *
     * @param value1 被加数
     * @param value2 加数
     *
     * @return 两个参数的和
     */
    public static String add(String value1, String value2, int scale) {
        // Zero is accepted; only a negative scale is rejected. The same rule holds in every method
        // here.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // A null value throws NullPointerException; an empty or non-numeric string throws
        // NumberFormatException.
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // Rounds once, after summing, half-up: add("1.004", "0.001", 2) gives "1.01".
        return b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }
    /**
     * 提供精确加法计算
     *
     * @param value1 被加数
     * @param value2 加数
     * @param value3 加数
     *
     * @return 三个参数的和
     */
    public static String add(String value1, String value2,String value3, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        BigDecimal b3 = new BigDecimal(value3);
        return b1.add(b2).add(b3).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }


    /**
     * 提供精确减法计算
     *
     * @param value1 被减数
     * @param value2 减数
     *
     * @return 两个参数的差
     */
    public static String sub(String value1, String value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();

    }

    /**
     * 提供精确乘法计算
     *
     * @param value1 被乘数
     * @param value2 乘数
     *
     * @return 两个参数的积
     */
    public static String mul(String value1, String value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // Rounds the exact product: mul("1.25", "1.1", 2) is 1.375, which gives "1.38".
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();

    }

    /**
     * 提供精确除法计算
     *
     * @param value1 被除数
     * @param value2 除数
     * @param scale  表示表示需要精确到小数点以后几位
     *
     * @return 两个参数的商
     */
    public static String div(String value1, String value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // Rounds straight to scale, so non-terminating quotients work: div("10", "3", 2) gives
        // "3.33". A divisor of "0" throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的小数位四舍五入功能
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     *
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // Double.toString keeps the shortest decimal form, so round(2.675, 2) gives 2.68. Building
        // from the raw double would give 2.67499… and round down to 2.67.
        BigDecimal b = new BigDecimal(Double.toString(v));

        //四舍五入
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * 提供精确的小数位四舍五入功能
     *
     * @param value     需要四舍五入的数字
     * @param scale 小数点后保留几位
     *
     * @return 四舍五入后的结果
     */
    public static String round(String value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b = new BigDecimal(value);

        //四舍五入
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的取余计算
     * @param scale  表示需要精确到小数点以后几位
     */
    public static String remainder(String b1,String b2,int scale){
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // The remainder keeps the dividend's sign: remainder("-7", "3", 0) gives "-1". A divisor
        // of "0" throws.
        return new BigDecimal(b1).remainder(new BigDecimal(b2)).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }
    /**
     * 提供精确的大小比较，b1 大于 b2 时返回 true
     */
    public static boolean compare(String b1,String b2){

        // compareTo ignores scale, so "2.0" against "2.00" returns false. The result is true only
        // when b1 is strictly greater.
        return new BigDecimal(b1).compareTo(new BigDecimal(b2))>0;
    }
}
