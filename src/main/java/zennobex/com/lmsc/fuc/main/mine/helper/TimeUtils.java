/*
 * Formats a count of seconds as mm:ss below one hour and as hh:mm:ss from one hour on, with each
 * field zero-padded to two digits.
 */
package zennobex.com.lmsc.fuc.main.mine.helper;

public class TimeUtils {

    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero or negative input gives 00:00.
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // Hours above 99 are capped at 99:59:59, so the hour field stays at two digits.
                if(hour>99){
                    return "99:59:59";
                }
                minute = minute % 60;
                // Example: 3725 gives minute 62, then hour 1, minute 2, and second 3725 - 3600 -
                // 120 = 5, printed as 01:02:05.
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    private static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }
}
