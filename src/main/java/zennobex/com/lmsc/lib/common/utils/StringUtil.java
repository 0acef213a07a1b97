package zennobex.com.lmsc.lib.common.utils;

import java.util.regex.Pattern;

/**
 * Checks on text the user types.
 */
public class StringUtil {

    /**
     * A "1", then a digit from 3 to 9, then nine more digits: 11 in all. Input is trimmed first.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Without UNICODE_CHARACTER_CLASS, \d matches ASCII digits only. The empty string does not
     * match.
     */
    private static final Pattern NUMBER = Pattern.compile("^\\d+$");
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");

    /** An 11-digit mainland mobile number starting 13 to 19. */
    public static boolean checkMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /** Digits only, at least one. */
    public static boolean isNumber(String text) {
        return text != null && NUMBER.matcher(text).matches();
    }

    /** Whether the text holds any punctuation or symbol character. */
    public static boolean isSpecialChanSequence(String text) {
        // find: a single listed character anywhere is enough. Half-width and full-width
        // punctuation are listed; space, '-' and '_' are not.
        return text != null && SPECIAL.matcher(text).find();
    }
}
