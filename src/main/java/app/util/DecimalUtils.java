/*
 * Does decimal arithmetic on numeric strings with BigDecimal and returns plain strings, without
 * exponent notation. Each method first replaces an argument that EmptyUtils.isEmptyString judges
 * empty with "0", then parses both sides. Text that BigDecimal cannot parse throws
 * NumberFormatException to the caller. The methods differ only in the operation and in whether,
 * and how, the result's scale is fixed.
 */
package app.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public final class DecimalUtils {

    public final static String add2(String left, String right) {
        left = EmptyUtils.isEmptyString(left) ? "0" : left;
        right = EmptyUtils.isEmptyString(right) ? "0" : right;
        BigDecimal leftValue = new BigDecimal(left);
        BigDecimal rightValue = new BigDecimal(right);
        // No rounding is applied: the scale is the larger input scale, so "1.5" + "2.25" gives
        // "3.75" and "1.50" + "2" gives "3.50".
        BigDecimal result = leftValue.add(rightValue);
        return result.toPlainString();
    }

    public final static String addToTwoDecimals(String left, String right) {
        left = EmptyUtils.isEmptyString(left) ? "0" : left;
        right = EmptyUtils.isEmptyString(right) ? "0" : right;
        BigDecimal leftValue = new BigDecimal(left);
        BigDecimal rightValue = new BigDecimal(right);
        BigDecimal result = leftValue.add(rightValue);
        // HALF_UP to two places, so a sum of "1.005" becomes "1.01" and a sum of "1.004" becomes
        // "1.00".
        result = result.setScale(2, RoundingMode.HALF_UP);
        return result.toPlainString();
    }

    public final static String subtract2(String left, String right) {
        left = EmptyUtils.isEmptyString(left) ? "0" : left;
        right = EmptyUtils.isEmptyString(right) ? "0" : right;
        BigDecimal leftValue = new BigDecimal(left);
        BigDecimal rightValue = new BigDecimal(right);
        // The scale follows the inputs as in add2, so "1" - "0.25" gives "0.75".
        BigDecimal result = leftValue.subtract(rightValue);
        return result.toPlainString();
    }

    public final static String subtractToTwoDecimals(String left, String right) {
        left = EmptyUtils.isEmptyString(left) ? "0" : left;
        right = EmptyUtils.isEmptyString(right) ? "0" : right;
        BigDecimal leftValue = new BigDecimal(left);
        BigDecimal rightValue = new BigDecimal(right);
        BigDecimal result = leftValue.subtract(rightValue);
        result = result.setScale(2, RoundingMode.HALF_UP);
        return result.toPlainString();
    }

    public final static String multiply2(String left, String right) {
        left = EmptyUtils.isEmptyString(left) ? "0" : left;
        right = EmptyUtils.isEmptyString(right) ? "0" : right;
        BigDecimal leftValue = new BigDecimal(left);
        BigDecimal rightValue = new BigDecimal(right);
        // The product's scale is the sum of the input scales, so "1.5" × "0.25" gives "0.375".
        BigDecimal result = leftValue.multiply(rightValue);
        return result.toPlainString();
    }

    public final static String divide2(String left, String right) {
        left = EmptyUtils.isEmptyString(left) ? "0" : left;
        right = EmptyUtils.isEmptyString(right) ? "0" : right;
        // A divisor that is zero by its double value, including "0.00" or an empty divisor,
        // returns "0" here instead of reaching BigDecimal, which would throw ArithmeticException.
        if (NumberUtils.toDouble(right) == 0) {
            return "0";
        }
        BigDecimal leftValue = new BigDecimal(left);
        BigDecimal rightValue = new BigDecimal(right);
        // DECIMAL64 caps the quotient at 16 significant digits with HALF_EVEN rounding, so
        // non-terminating results do not throw: "1" / "3" gives "0.3333333333333333".
        BigDecimal result = leftValue.divide(rightValue, MathContext.DECIMAL64);
        return result.toPlainString();
    }

    public final static String multiplyWithScale(int scale, String left, String right) {
        left = EmptyUtils.isEmptyString(left) ? "0" : left;
        right = EmptyUtils.isEmptyString(right) ? "0" : right;
        BigDecimal leftValue = new BigDecimal(left);
        BigDecimal rightValue = new BigDecimal(right);
        BigDecimal result = leftValue.multiply(rightValue);
        // ROUND_DOWN truncates toward zero: with scale 2, "1.999" × "1" gives "1.99" and "-1.999"
        // × "1" gives "-1.99". A larger scale pads with zeros.
        result = result.setScale(scale, BigDecimal.ROUND_DOWN);
        return result.toPlainString();
    }
}
