/*
 * Maps payment account strings to display forms: a masked account number, a drawable icon chosen
 * by keywords in the lowercased text, and simple keyword tests.
 */
package app.util;

import com.flb.zj.yifa.R;

public class PayUtils {


    public static String maskAccount(String account) {
        // Keeps only the last four characters, so "6222001234" becomes "**** **** 1234". Text of
        // four or fewer characters, empty text or "null" is returned unchanged.
        if(!EmptyUtils.isEmptyString(account) && account.length() > 4) {
            return "**** **** " + account.substring(account.length()-4);
        }
        return account;
    }
    public static int getPayIcon(String account) {

        if (EmptyUtils.isEmptyString(account)) {
            return R.drawable.icon_pay_com;
        }
        String accountLoweCase = account.toLowerCase();
        // The checks run in order and the first hit wins, so "usdt bank" gets the USDT icon.
        if(accountLoweCase.contains("usdt")) {
            return R.drawable.usdt;
        }
        if(accountLoweCase.contains("usdc")) {
            return R.drawable.usdc;
        }
        if(accountLoweCase.contains("bank")) {
            return R.drawable.wangyin;
        }
        if(accountLoweCase.contains("wangying")) {
            return R.drawable.wangyin;
        }
        if(accountLoweCase.contains("wangyin")) {
            return R.drawable.wangyin;
        }
        if(accountLoweCase.equals("erc20") || accountLoweCase.equals("trc20") || accountLoweCase.equals("omni")) {
            return R.drawable.usdt;
        }

        // Otherwise a drawable named after the lowercased account is looked up through the current
        // activity. A result of 0 falls back to the generic icon.
        int rId = ResourceUtil2.getDrawableId(ActivityStack.getInstance().currentActivity(), accountLoweCase);
        if (rId != 0) {
            return rId;
        }


        return R.drawable.icon_pay_com;
    }

    public static boolean isCgp(String account) {
        if (account == null) {
            return false;
        }
        return account.toLowerCase().contains("cgp");
    }
    public static boolean isUsdc(String account) {
        if (account == null) {
            return false;
        }
        return account.toLowerCase().contains("usdc");
    }
    public static boolean isUsdt(String account) {
        if (account == null) {
            return false;
        }
        return account.toLowerCase().contains("usdt");
    }
}
