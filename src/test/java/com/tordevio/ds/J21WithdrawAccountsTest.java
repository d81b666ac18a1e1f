/*
 * Walks the withdrawal-account screens under Robolectric and checks both what the screens show and
 * what the server's `Store` member holds afterwards. The first test logs in and binds a bank card
 * through `LinkBankActivity`. It then binds four wallets by scanning their addresses and a fifth
 * by typing one. Finally it checks that the withdraw list names every account. The second test
 * seeds a card and a fund password, then feeds bad input to the wallet and card forms and checks
 * each refusal. The helpers depend on each other: `scan` relies on `back` to return the scanner's
 * result to the bind screen.
 */
package com.tordevio.ds;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.BindCGPWalletActivity;
import com.tordevio.ds.activity.BindComWalletActivity;
import com.tordevio.ds.activity.BindGOPWalletActivity;
import com.tordevio.ds.activity.BindWalletActivity;
import com.tordevio.ds.activity.CommitMoneyActivity;
import com.tordevio.ds.activity.CommitMoneyListActivity;
import com.tordevio.ds.activity.LinkBankActivity;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.WithdrawManagerActivity;
import com.tordevio.ds.activity.WithdrawPayListActivity;
import com.tordevio.ds.activity.WithdrawPayListFirstActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static com.tordevio.ds.J05LoginTest.field;
import static com.tordevio.ds.J17BankDepositTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: withdrawal accounts from the mine tab: a bank card, each wallet kind (typed or scanned), then the withdraw list. */
public class J21WithdrawAccountsTest extends AppTest {

    /** Hands child's result back to parent, as the system does when child finishes. */
    static void back(Activity parent, Activity child) {
        // Results are read only after the child calls finish, so this waits up to 10 s for that;
        // reading earlier could pick up an unset result code or intent.
        idleUntil(child::isFinishing, 10000);
        // Robolectric does not route results on its own, so the child's launching intent is passed
        // in to tie the result to the request that started it, then the parent's result callback
        // runs.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Lets the parent's reaction to the result run before the caller goes on.
        idleFor(50);
    }

    /**
     * `setText` fires any `TextWatcher` on the field just as typing would, so live checks such as
     * the card and password tips react to it.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the scan icon; types the code into the scanner stand-in and returns with it. */
    static void scan(Activity bind, String code) {
        // Opens the scanner only when the camera permission is granted; without it the second test
        // shows a toast and the settings page instead.
        bind.findViewById(R.id.iv_scan).performClick();
        CaptureActivity cap = follow(CaptureActivity.class);
        ((EditText) ((ViewGroup) ((ViewGroup) cap.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).setText(code);
        // Confirms the entered code by tapping the view labelled 确定.
        J17BankDepositTest.tap(cap.getWindow().getDecorView(), "确定");
        // Returns the scanned code to the bind screen, which then holds it as the wallet address.
        back(bind, cap);
    }

    @Test
    public void bindCardAndEveryWalletThenWithdrawListsThem() {
        // Suffixes keep names and card numbers apart across runs sharing a store; e.g. a
        // `nanoTime` ending 123456789012345 gives user "j21a12345" and card "6228456789012345".
        String user = "j21a" + System.nanoTime() % 100000, card = "6228" + System.nanoTime() % 1000000000000L;
        J05LoginTest.registerMember(user, "abc12345");
        J05LoginTest.loginThroughScreen(user, "abc12345");
        Store.Member m = server.store().members.get(user);
        // The camera grant is what lets `scan` reach `CaptureActivity` rather than the settings
        // page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_mine).performClick();
        // The mine tab's views appear only after the tab is shown, so this waits before clicking
        // into the account manager.
        idleUntil(() -> main.findViewById(R.id.rl_go_withdraw_manager) != null, 5000);
        main.findViewById(R.id.rl_go_withdraw_manager).performClick();
        WithdrawPayListFirstActivity first = follow(WithdrawPayListFirstActivity.class);
        first.findViewById(R.id.rl_pay_bind_bank).performClick();

        WithdrawManagerActivity mgr = follow(WithdrawManagerActivity.class);
        ViewGroup cards = mgr.findViewById(R.id.ll_bank_root_maneger);
        // The card list fills after loading; its first child opens the bank-link form.
        idleUntil(() -> cards.getChildCount() > 0, 10000);
        cards.getChildAt(0).performClick();
        LinkBankActivity link = follow(LinkBankActivity.class);
        // The form counts as ready once its first field holds 测试.
        idleUntil(() -> "测试".equals(field(link, R.id.ed_complete_user_1)), 10000);
        // Fields 2 to 5 take phone, card number, branch address (the second test shows it must
        // contain Chinese) and a 4–12 character fund password.
        type(link, R.id.ed_complete_user_2, "13912345678");
        type(link, R.id.ed_complete_user_3, card);
        type(link, R.id.ed_complete_user_4, "上海浦东支行");
        type(link, R.id.ed_complete_user_5, "5678");
        // Opens the bank chooser; index 1 is the bank asserted below.
        link.findViewById(R.id.tv_complete_user_1).performClick();
        pick(1);
        link.findViewById(R.id.btn_commit_money).performClick();
        back(mgr, link);
        // The manager lists the new card by its last four digits, e.g. "2345" for the card above.
        idleUntil(() -> texts(cards).contains(card.substring(card.length() - 4)), 10000);
        assertEquals("中国建设银行", m.cards.get(0).bankName);
        // Binding the card also stored 5678 as the fund password, which each wallet bind below
        // must repeat.
        assertEquals("5678", m.fundPassword);

        // sorted gopay, cgp, erc20, trc20; each bind screen takes the address from the scanner
        Class<?>[] screens = {BindGOPWalletActivity.class, BindCGPWalletActivity.class, BindWalletActivity.class, BindWalletActivity.class};
        // The manager shows one wallet row per kind, four in all, in the order `screens` lists
        // them.
        RecyclerView rv = mgr.findViewById(R.id.rv_content);
        idleUntil(() -> rv.getChildCount() == 4, 10000);
        for (int i = 0; i < 4; i++) {
            rv.getChildAt(i).findViewById(R.id.ll_digital_content).performClick();
            Activity bind = follow(screens[i].asSubclass(Activity.class));
            // Each address is ADDR, the index, twenty x's and the index again, e.g.
            // ADDR2xxxxxxxxxxxxxxxxxxxx2 for ERC20.
            scan(bind, "ADDR" + i + "xxxxxxxxxxxxxxxxxxxx" + i);
            type(bind, R.id.et_pwd, "5678");
            bind.findViewById(R.id.btn_commit).performClick();
            // Returning each result to the manager lets it refresh before the next row is tapped.
            back(mgr, bind);
        }
        // The wallet counter reaching 4 shows all four binds landed.
        idleUntil(() -> "4".equals(field(mgr, R.id.tv_usdt_num)), 10000);
        // The row masks the address to its first and last four characters:
        // ADDR3xxxxxxxxxxxxxxxxxxxx3 shows as ADDR **** **** xxx3.
        assertTrue(texts(rv), texts(rv).contains("USDT-TRC20协议钱包\nADDR **** **** xxx3"));
        assertEquals("{gopay=ADDR0xxxxxxxxxxxxxxxxxxxx0, cgp=ADDR1xxxxxxxxxxxxxxxxxxxx1, usdt_erc20=ADDR2xxxxxxxxxxxxxxxxxxxx2, "
                + "usdt_trc20=ADDR3xxxxxxxxxxxxxxxxxxxx3}", m.digital.toString());
        mgr.onBackPressed();
        // Leaving the manager reports `RESULT_OK` to the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(mgr).getResultCode());

        first.findViewById(R.id.rl_pay_bind_vi).performClick();
        WithdrawPayListActivity payList = follow(WithdrawPayListActivity.class);
        // USDC-ERC20 is bound from the pay list and typed by hand, with no scan.
        J20WithdrawTest.tapRow(payList.findViewById(R.id.rvPayList), "USDC-ERC20");
        BindComWalletActivity com = follow(BindComWalletActivity.class);
        type(com, R.id.et_wallet_address, "0xUsdcTyped00000000000000000001");
        type(com, R.id.et_pwd, "5678");
        com.findViewById(R.id.btn_commit).performClick();
        // The bind screen finishes only after a successful commit.
        idleUntil(com::isFinishing, 10000);
        assertEquals("0xUsdcTyped00000000000000000001", m.digital.get("usdc_erc20"));

        main.findViewById(R.id.ll_commit_money).performClick();
        CommitMoneyActivity audit = follow(CommitMoneyActivity.class);
        // The audit screen is ready once its first amount field is non-empty.
        idleUntil(() -> field(audit, R.id.tv_commit_money_1).length() > 0, 10000);
        audit.findViewById(R.id.btn_commit_money).performClick();
        CommitMoneyListActivity list = follow(CommitMoneyListActivity.class);
        // GoPay appearing shows the list has loaded.
        idleUntil(() -> texts(list.findViewById(R.id.rvCommitList)).contains("GoPay"), 10000);
        for (String name : new String[]{"银行卡", "USDT-TRC20", "USDT-ERC20", "USDC-ERC20", "CGPay"}) {
            // The trailing newline makes each name end a text, so it cannot match only as a prefix
            // of a longer label.
            assertTrue(name, texts(list.findViewById(R.id.rvCommitList)).contains(name + "\n"));
        }
    }

    @Test
    public void walletAddressAndCardChecksRefuse() {
        // `taken` is a card number seeded below as already bound to this member.
        String user = "j21b" + System.nanoTime() % 100000, taken = "6229" + System.nanoTime() % 1000000000000L;
        J05LoginTest.registerMember(user, "abc12345");
        Store.Member m = server.store().members.get(user);
        // The fund password is set straight into the store, so wallet binds here must use 1234.
        m.fundPassword = "1234";
        Store.Card c = new Store.Card();
        c.bankId = "1";
        c.bankName = "中国工商银行";
        c.bankAccount = taken;
        m.cards.add(c);
        // Logging in after the store edits makes the session see the seeded card and password.
        J05LoginTest.loginThroughScreen(user, "abc12345");

        // TRC20 as the account manager opens it; no camera permission: the settings page instead of the scanner
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BindWalletActivity.class)
                .putExtra("intent_tag_protocol_type", 1).putExtra("intent_tag__is_setpwd", true);
        BindWalletActivity bind = Robolectric.buildActivity(BindWalletActivity.class, open).setup().get();
        // No permission was granted in this test, so the scan icon toasts and opens app settings.
        bind.findViewById(R.id.iv_scan).performClick();
        assertEquals("没有权限无法扫描呦", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(bind).getNextStartedActivity().getAction());
        // Each row gives address, password and the expected toast, in check order: empty address,
        // angle brackets, no password, wrong password, then success.
        String[][] cases = {{"", "1234", "请输入钱包地址"}, {"T<b>addr", "1234", "钱包地址含有非法括号字符，请重新输入"},
                {"TAddr0000000000000000000001", "", "请输入资金密码"}, {"TAddr0000000000000000000001", "9999", "资金密码错误"},
                {"TAddr0000000000000000000001", "1234", "绑定成功"}};
        for (String[] k : cases) {
            type(bind, R.id.et_wallet_address, k[0]);
            type(bind, R.id.et_pwd, k[1]);
            bind.findViewById(R.id.btn_commit).performClick();
            // Some checks need a server reply, so this waits for the toast instead of reading it
            // at once.
            idleUntil(() -> k[2].equals(ShadowToast.getTextOfLatestToast()), 10000);
            // The screen finishes only on the success row; every refused row leaves it open for
            // the next.
            assertEquals(k[2].equals("绑定成功"), bind.isFinishing());
        }
        // Only the successful address was stored.
        assertEquals("{usdt_trc20=TAddr0000000000000000000001}", m.digital.toString());
        BindWalletActivity again = Robolectric.buildActivity(BindWalletActivity.class, open).setup().get();
        type(again, R.id.et_wallet_address, "TOther00000000000000000000002");
        type(again, R.id.et_pwd, "1234");
        again.findViewById(R.id.btn_commit).performClick();
        // A second TRC20 address for the same member is refused.
        idleUntil(() -> "该钱包已绑定".equals(ShadowToast.getTextOfLatestToast()), 10000);

        // the bound wallet opened from the wallet list shows read-only
        BindComWalletActivity com = Robolectric.buildActivity(BindComWalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), BindComWalletActivity.class)
                .putExtra("BindComWallet_Type", "usdt_trc20").putExtra("BindComWallet_Name", "USDT-TRC20")).setup().get();
        // The read-only screen fills its address from the bound wallet, so this waits for the
        // stored value.
        idleUntil(() -> "TAddr0000000000000000000001".equals(field(com, R.id.et_wallet_address)), 10000);
        assertEquals(View.GONE, com.findViewById(R.id.ll_pwd).getVisibility());
        assertFalse(com.findViewById(R.id.et_wallet_address).isFocusable());

        // a card already bound, an address without Chinese and a short password are refused before submitting
        LinkBankActivity link = Robolectric.buildActivity(LinkBankActivity.class).setup().get();
        idleUntil(() -> "测试".equals(field(link, R.id.ed_complete_user_1)), 10000);
        type(link, R.id.ed_complete_user_2, "13912345678");
        type(link, R.id.ed_complete_user_3, taken);
        // Typing an already-bound number makes the form show tip 1 once its check completes.
        idleUntil(() -> link.findViewById(R.id.ll_tip_1).getVisibility() == View.VISIBLE, 10000);
        assertEquals("该银行卡已被绑定", field(link, R.id.tv_tip_1));
        link.findViewById(R.id.tv_complete_user_1).performClick();
        // Any bank will do here; index 0 is the first in the chooser.
        pick(0);
        type(link, R.id.ed_complete_user_5, "ab");
        // A two-character password shows its tip as soon as it is typed, without a submit.
        assertEquals("密码必须为4至12位", field(link, R.id.tv_tip_2));
        // The address is checked before the card on submit: a Latin address is refused first, and
        // a Chinese one then hits the bound-card refusal.
        String[][] steps = {{"Shanghai", "请输入有效的开户地址"}, {"上海", "该银行卡已被绑定"}};
        for (String[] k : steps) {
            type(link, R.id.ed_complete_user_4, k[0]);
            link.findViewById(R.id.btn_commit_money).performClick();
            assertEquals(k[1], ShadowToast.getTextOfLatestToast());
        }
        // A fresh number clears the bound-card tip, leaving only the short password to refuse.
        type(link, R.id.ed_complete_user_3, "6230" + System.nanoTime() % 1000000000000L);
        idleUntil(() -> link.findViewById(R.id.ll_tip_1).getVisibility() == View.GONE, 10000);
        link.findViewById(R.id.btn_commit_money).performClick();
        assertEquals("密码必须为4至12位", ShadowToast.getTextOfLatestToast());
        // The seeded card is still the only one, and the form stays open.
        assertEquals(1, m.cards.size());
        assertFalse(link.isFinishing());
    }
}
