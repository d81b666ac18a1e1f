/*
 * Formats numbers with thousands grouping and a fixed count of decimals. Separators follow the
 * default locale, and rounding uses DecimalFormat's default half-even mode.
 */
package app.util;

import java.text.DecimalFormat;

public final class NumberFormatter {

    public static final String formatMoney(double money) {
        return new DecimalFormat("#,##0.00").format(money);
    }

    public static final String formatMoneyString(String money) {
        double moneyValue = NumberUtils.toDouble(money);
        return new DecimalFormat("#,##0.00").format(moneyValue);
    }

    public static final String formatSixDecimals(String money) {
        double moneyValue = NumberUtils.toDouble(money);
        return new DecimalFormat("#,##0.000000").format(moneyValue);
    }

    public static final String formatInteger(double count) {
        // E.g. 1234.5 gives "1,234" and 1235.5 gives "1,236" under half-even rounding.
        return new DecimalFormat("#,##0").format(count);
    }
}
