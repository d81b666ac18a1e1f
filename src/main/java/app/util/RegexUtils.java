/*
 * Checks whole strings against fixed patterns: Chinese ideographs (range 4E00–9FA5, plus the
 * middle dot ·), ASCII letters and digits, password strength, and positive integers. Only
 * containsChinese succeeds on a single match anywhere in the string.
 */
package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    public static boolean isChineseWithDigits(String input) {
        // Digits may only come after the Chinese characters: "中文12" passes and "12中文" fails.
        return input.matches("^[\\u4e00-\\u9fa5·]+[0-9]*$");
    }

    public static boolean isChinese(String input) {
        return input.matches("^[\\u4e00-\\u9fa5·]+$");
    }

    public static boolean containsChinese(String input) {
        // The middle dot · is not in this class, unlike in the two methods above.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(input);
        if (m.find()) {
            return true;
        }
        return false;
    }

    public static boolean isAlphanumeric(String input) {
        return input.matches("^[a-z0-9A-Z]+$");
    }

    // 密码须为8-12位，且同时包含数字、大写字母和小写字母
    public static boolean isValidPassword(String input) {
        return input.matches("^(?=.*[0-9].*)(?=.*[A-Z].*)(?=.*[a-z].*).{8,12}$");
    }

    public static boolean isPositiveInteger(String input) {
        // The first digit must be 1-9, which rules out leading zeros: "10" passes, while "010" and
        // "0" fail.
        return input.matches("^[1-9]+[0-9]*$");
    }
}
