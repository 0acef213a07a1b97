/*
 * Parses money strings leniently and formats doubles to at most, or exactly, two decimals.
 * DecimalFormat uses the default locale's symbols for this.
 */
package zennobex.com.lmsc.fuc.main.mine.helper;

import java.text.DecimalFormat;

/**
 * Description:Double数据类型的工具
 */

public class DoubleUtil {

    public static double getDefaultZeroDouble(String money) {
        // null, an empty string and the literal text "null" all give 0.0. Text that will not
        // parse, such as "abc", is logged and also gives 0.0.
        if (money != null && !money.equals("") && !money.equals("null")) {
            try {
                return Double.valueOf(money);

            } catch (NumberFormatException e) {
                e.printStackTrace();
                return 0.00;
            }
        }
        return 0.00;
    }

    public static String getMaxTwoPoint(double money) {
        // Trailing zeros are dropped: 3.456 gives "3.46" and 3.0 gives "3".
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(money);
    }

    public static String getTwoPoint(double money){
        // The result always has two decimals: 3 gives "3.00" and 3.456 gives "3.46".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(money);
    }

    public static String getMaxTwoPoint(String money) {
        DecimalFormat df = new DecimalFormat("#.##");
        // Parses the string first, so "abc" gives "0".
        return df.format(getDefaultZeroDouble(money));
    }
}
