package zennobex.com.lmsc.fuc.main.mine.helper;

import java.math.BigDecimal;

/**
 * 处理Math计算的工具类
 */
public class MathUtil {

    /**
     * 提供精确的加法运算
     *
     * @param value1 被加数
     * @param value2 加数
     * @return 两个参数的和
     */
    public static double add(double value1, double value2) {
        // Double.toString uses the shortest decimal form, so 0.1 + 0.2 gives 0.3 rather than
        // 0.30000000000000004. new BigDecimal(0.1) would keep the binary error.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));

        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算
     *
     * @param value1 被减数
     * @param value2 减数
     * @return 两个参数的差
     */
    public static double sub(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));

        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算.
     *
     * @param value1 被乘数
     * @param value2 乘数
     * @return 两个参数的积
     */
    public static double mul(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));

        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入.
     *
     * @param value1 被除数
     * @param value2 除数
     * @param scale  表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divide(double value1, double value2, int scale) {
        // Scale 0 passes this check and rounds to a whole number, so 5 / 2 gives 3.
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        // Throws ArithmeticException when value2 is 0. With scale 2 and HALF_UP, 1 / 3 gives 0.33
        // and 2 / 3 gives 0.67.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入.
     *
     * @param value1 被除数
     * @param value2 除数
     * @param scale  表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static float divide(float value1, float value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

        // Float.toString keeps the float's short decimal form, so 0.1f becomes "0.1".
        BigDecimal b1 = new BigDecimal(Float.toString(value1));
        BigDecimal b2 = new BigDecimal(Float.toString(value2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

}
