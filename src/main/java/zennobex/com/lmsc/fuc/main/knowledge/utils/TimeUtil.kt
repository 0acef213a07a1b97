/*
 * Formats times as text: the time elapsed since a millisecond timestamp as zero-padded hours,
 * minutes and seconds, and a date-time string cut down to hours and minutes.
 */
package zennobex.com.lmsc.fuc.main.knowledge.utils

import java.text.SimpleDateFormat

object TimeUtil {

    fun diff2HmS(t1: Long): String {
        val now = System.currentTimeMillis()
        // A timestamp later than now gives an empty string.
        if (now < t1) {
            return ""
        }
        // For example, 3725 seconds gives "01:02:05"; hours are not wrapped at 24.
        var t = (now - t1) / 1000 //总秒数
        val hour = t / 3600
        t %= 3600
        val minute = t / 60
        t %= 60

        var result = ""
        result += (if (hour < 10) "0$hour" else hour)
        result += ":" + if (minute < 10) "0$minute" else minute
        result += ":" + if (t < 10) "0$t" else t
        return result
    }

    fun getTime(time: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Text not matching the pattern makes parse throw.
        val parse = simpleDateFormat.parse(time)
        val simpleDateFormat1 = SimpleDateFormat("HH:mm")
        return simpleDateFormat1.format(parse)
    }
}
