/*
 * Tests withdrawals started from the mine tab. member sets up a stub-server member with a bank
 * card, fund password and wallet balance, then logs in through the screen. audit opens the audit
 * summary, and form walks from it through the channel list to one channel's form fragment once its
 * limits and wallet have loaded. submit fills and confirms a form and pickCard chooses a card in
 * the picker dialog. The tests then check the confirm text, toasts, the stored order and the
 * balance the stub server holds.
 */
package com.tordevio.ds;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.google.gson.JsonObject;
import com.tordevio.ds.activity.CommitMoneyActivity;
import com.tordevio.ds.activity.CommitMoneyListActivity;
import com.tordevio.ds.activity.CommitMoneyNewSecondActivity;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.domain.ResultData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import app.data.ApiClient;
import app.session.UserSession;
import io.reactivex.observers.TestObserver;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: withdraw from the mine tab through the audit summary, the channel list and the four withdraw forms. */
public class J20WithdrawTest extends AppTest {

    /** A member logged in through the login screen, with a real name, bank card, fund password 1234 and money. */
    static Store.Member member(String user, String money) {
        J05LoginTest.registerMember(user, "abc12345");
        Store.Member m = server.store().members.get(user);
        Store.Card c = new Store.Card();
        c.bankId = "1";
        c.bankName = "中国工商银行";
        // nanoTime modulo 10^11 added to 10^11 gives a 12-digit number from 100000000000 to
        // 199999999999, so each account is 16 digits long and differs between runs.
        c.bankAccount = "6222" + (100000000000L + System.nanoTime() % 100000000000L);
        c.bankAdress = "北京";
        m.cards.add(c);
        m.fundPassword = "1234";
        m.wallets.put("main", new BigDecimal(money));
        // The card, password and balance are written to the store record before the screen login.
        J05LoginTest.loginThroughScreen(user, "abc12345");
        return m;
    }

    /** The first view under v whose text contains text. */
    static View find(View v, String text) {
        // Checks v itself before its children, depth first, and matches text that contains the
        // given text rather than equals it.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the list row (rl_pay_layout) showing text once the list shows it. */
    static void tapRow(View list, String text) {
        idleUntil(() -> find(list, text) != null, 10000);
        View row = find(list, text);
        while (row.getId() != R.id.rl_pay_layout) row = (View) row.getParent();
        row.performClick();
    }

    /** The mine tab's withdraw entry, then the audit summary. */
    static CommitMoneyActivity audit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_mine).performClick();
        idleUntil(() -> main.findViewById(R.id.ll_commit_money) != null, 5000);
        main.findViewById(R.id.ll_commit_money).performClick();
        return follow(CommitMoneyActivity.class);
    }

    /** From the audit summary through the channel list to the withdraw form of that channel. */
    static View form(CommitMoneyActivity audit, String channel, String tag) {
        // A non-empty tv_commit_money_1 means the audit summary has loaded.
        idleUntil(() -> ((TextView) audit.findViewById(R.id.tv_commit_money_1)).length() > 0, 10000);
        audit.findViewById(R.id.btn_commit_money).performClick();
        CommitMoneyListActivity list = follow(CommitMoneyListActivity.class);
        tapRow(list.findViewById(R.id.rvCommitList), channel);
        CommitMoneyNewSecondActivity second = follow(CommitMoneyNewSecondActivity.class);
        // The fragment is found by its tag and must have created its view before its fields can be
        // reached.
        idleUntil(() -> second.getSupportFragmentManager().findFragmentByTag(tag) != null
                && second.getSupportFragmentManager().findFragmentByTag(tag).getView() != null, 5000);
        View f = second.getSupportFragmentManager().findFragmentByTag(tag).getView();
        // The limit range, such as 100.00 - 50,000.00, shows once the form's data has loaded.
        idleUntil(() -> ((TextView) f.findViewById(R.id.tv_commit_money_3)).getText().toString().contains(" - "), 10000);
        // the wallet forms show their wallet once the bound list has come back
        TextView protocol = f.findViewById(R.id.tv_protocol_type);
        // Forms without a protocol field skip this wait.
        if (protocol != null) idleUntil(() -> !protocol.getText().toString().equals("请选择协议"), 10000);
        return f;
    }

    /** Types amount and password, taps submit and, when the confirm dialog shows, confirms; returns its text. */
    static String submit(View f, String amount, String pwd) {
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) f.findViewById(R.id.ed_commit_money)).setText(amount);
        ((EditText) f.findViewById(R.id.ed_commit_money_2)).setText(pwd);
        f.findViewById(R.id.btn_commit_money).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // No new showing dialog means the form refused the input before the confirm step; the
        // caller then reads the toast.
        if (d == before || !d.isShowing()) return null;
        String text = ((TextView) d.findViewById(R.id.tv_balance_content)).getText().toString();
        d.findViewById(R.id.tv_once_pay).performClick();
        idleFor(300);
        return text;
    }

    /** Opens the card picker until it lists the card, then picks it. */
    static void pickCard(View f, String card) {
        idleUntil(() -> {
            f.findViewById(R.id.ll_sele_bank_root).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            // A row matches when its text contains the card's last four digits.
            View row = find(d.getWindow().getDecorView(), card.substring(card.length() - 4));
            // The card list may still be loading, so the picker is dismissed and reopened on each
            // try until a row matches.
            if (row == null) d.dismiss();
            else row.performClick();
            return row != null;
        }, 10000);
    }

    @Test
    public void bankWithdrawLowersServerBalance() {
        String user = "j20a" + System.nanoTime() % 100000;
        Store.Member m = member(user, "1000");
        TestObserver<ResultData> paid = new TestObserver<>();
        // A deposit of 800 is sent directly through ApiClient and its single reply awaited; it
        // becomes order 0 and takes the balance to 1800 before the withdrawal.
        ApiClient.getInstance().submitBankTransfer(paid, UserSession.getInstance(), "800", "2026-12-01 10:00:00", user, "", "1", "1", "");
        idleUntil(() -> paid.valueCount() == 1, 10000);
        CommitMoneyActivity audit = audit();
        idleUntil(() -> ((TextView) audit.findViewById(R.id.tv_commit_tip)).length() > 0, 10000);
        String tip = texts(audit.findViewById(R.id.tv_commit_tip));
        assertTrue(tip, tip.contains("总有效投注：300.00\n") && tip.contains("24小时内3次出款，免收手续费"));
        View f = form(audit, "银行卡", "mBankFragment");
        assertTrue(texts(f), texts(f).contains("1,000.00\n账户名\n" + user) && texts(f).contains("100.00 - 50,000.00"));
        pickCard(f, m.cards.get(0).bankAccount);
        // With no fee set, the 300 withdrawn is paid out in full, so the confirm text shows
        // 300.00.
        assertEquals("出款￥300元扣除手续费后实际出款300.00元", submit(f, "300", "1234"));
        // 1000 + 800 deposited - 300 withdrawn = 1500 on the stub server.
        idleUntil(() -> new BigDecimal("1500").compareTo(m.balance("main")) == 0, 10000);
        // Index 1, since the deposit above is order 0.
        JsonObject order = m.orders.get(1);
        assertEquals("withdraw", order.get("kind").getAsString());
        assertEquals(m.cards.get(0).bankAccount, order.get("bankAccount").getAsString());
        assertEquals("300", order.get("money").getAsString());
        assertEquals("已成功提交订单", ShadowToast.getTextOfLatestToast());
        // A successful submit finishes the form's activity.
        assertTrue(f.getContext() instanceof Activity && ((Activity) f.getContext()).isFinishing());
    }

    @Test
    public void refusedWithdrawalsLeaveTheBalance() {
        Store.Member m = member("j20b" + System.nanoTime() % 100000, "1000");
        View f = form(Robolectric.buildActivity(CommitMoneyActivity.class).setup().get(), "银行卡", "mBankFragment");
        // Each case is refused on the form before any dialog: a fraction, more than the balance,
        // below the 100.00 minimum, and an empty password.
        String[][] cases = {{"12.5", "1234", "金额只能为正整数"}, {"2000", "1234", "您的余额不足"},
                {"50", "1234", "提款金额不能小于100.00元"}, {"300", "", "请输入取款密码"}};
        for (String[] c : cases) {
            assertEquals(null, submit(f, c[0], c[1]));
            assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
        }
        // A valid amount and password reach the confirm dialog; the missing card is reported only
        // after confirming.
        assertTrue(submit(f, "300", "1234") != null);
        assertEquals("请选择出款银行", ShadowToast.getTextOfLatestToast());
        pickCard(f, m.cards.get(0).bankAccount);
        // A wrong fund password passes the form and is refused by the server, so its toast is
        // waited for.
        submit(f, "300", "9999");
        idleUntil(() -> "资金密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(0, new BigDecimal("1000").compareTo(m.balance("main")));
        assertTrue(m.orders.isEmpty());
        // The form stays open after every refusal.
        assertFalse(((Activity) f.getContext()).isFinishing());
    }

    /** Fee = fixed fee + amount x time-fee percent, rounded half up to cents; the wallet amount is the net at the wallet's rate. */
    @Test
    public void walletFormsChargeTheFeeAndConvert() {
        Store.Member m = member("j20c" + System.nanoTime() % 100000, "5000");
        m.digital.put("usdt_trc20", "TTrc20Address000000000000000001");
        m.digital.put("usdc_erc20", "0xUsdcAddress00000000000000002");
        m.digital.put("cgp", "CGP00000000000003");
        JsonObject check = server.data().getAsJsonObject("depositCheck"), take = server.data().getAsJsonObject("moneyTake");
        // With 1.5 percent and a fixed fee of 2, withdrawing 1001 costs 15.015 + 2 = 17.015,
        // rounded half up to 17.02, leaving 983.98.
        check.addProperty("replyFeePercent", "1.5");
        take.addProperty("allNeedFree", "2");
        try {
            // Columns: channel row label, fragment tag, the wallet amount the confirm text ends
            // with, and the bankCode, protocolType and bankAccount stored with the order.
            String[][] kinds = {{"USDT-TRC20", "mUstFragment", "(USDT 137.757200)", "USDT", "1", "TTrc20Address000000000000000001"},
                    {"USDC-ERC20", "mUsdcFragment", "(USDC 137.757200)", "USDC", "2", "0xUsdcAddress00000000000000002"},
                    {"CGPay", "mPayComFragment", "(cgp983.98)", "cgp", "", "CGP00000000000003"}};
            // Zero marks the channel that has no guide link to check.
            int[] guides = {R.id.ll_usdt_guide, R.id.ll_usdc_guide, 0};
            for (int i = 0; i < kinds.length; i++) {
                String[] k = kinds[i];
                View f = form(Robolectric.buildActivity(CommitMoneyActivity.class).setup().get(), k[0], k[1]);
                if (guides[i] != 0) {
                    // the guide pages are served by the site, here the stub server
                    f.findViewById(guides[i]).performClick();
                    String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("webview");
                    // The guide link must start with the address given by the ds.server system
                    // property.
                    assertTrue(url, url.startsWith(System.getProperty("ds.server")));
                }
                ((EditText) f.findViewById(R.id.ed_commit_money)).setText("1001");
                assertEquals(k[0], "17.02", ((TextView) f.findViewById(R.id.tv_commit_money_4)).getText().toString());
                // The order count taken before submitting lets the wait spot this withdrawal's
                // order.
                int n = m.orders.size();
                assertEquals("出款￥1001元扣除手续费后实际出款983.98元 " + k[2], submit(f, "1001", "1234"));
                idleUntil(() -> m.orders.size() == n + 1, 10000);
                JsonObject order = m.orders.get(m.orders.size() - 1);
                assertEquals(k[3], order.get("bankCode").getAsString());
                assertEquals(k[4], order.get("protocolType").getAsString());
                assertEquals(k[5], order.get("bankAccount").getAsString());
                assertEquals("1001", order.get("money").getAsString());
            }
            // 5000 - 3 x 1001 = 1997 left in the main wallet.
            assertEquals(0, new BigDecimal("1997").compareTo(m.balance("main")));
            // three withdrawals within 24 hours: the next one is charged the site's fee
            CommitMoneyActivity audit = Robolectric.buildActivity(CommitMoneyActivity.class).setup().get();
            idleUntil(() -> ((TextView) audit.findViewById(R.id.tv_commit_money_3)).length() > 0, 10000);
            assertEquals("50", ((TextView) audit.findViewById(R.id.tv_commit_money_3)).getText().toString());
        } finally {
            // Resetting in finally returns the shared fee settings to 0 even when an assertion
            // fails.
            check.addProperty("replyFeePercent", "0");
            take.addProperty("allNeedFree", "0");
        }
    }
}
