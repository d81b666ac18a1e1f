/*
 * Drives the transfer screens on the mine tab, then checks the wallet balances the stub server
 * holds. Amounts are compared with BigDecimal compareTo, so "300" and 300.00 count as equal.
 * openTransferScreen navigates to the transfer screen and waits until every row has loaded. row
 * finds a wallet by its index in BalanceChangeActivity.balanceList, scrolls it into view and
 * returns its item view. Most tests register a fresh member with a main-wallet amount through
 * J14's register, while the trial test logs in through the 试玩 entry instead.
 */
package com.tordevio.ds;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.BalanceChangeActivity;
import com.tordevio.ds.activity.BalanceChangeSecondActivity;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import app.dialog.BalanceChangeDialog;
import app.dialog.BalanceChooseDialog;
import app.dialog.BalanceListDialog;
import app.session.UserSession;

import static com.tordevio.ds.J14GameLaunchTest.register;
import static com.tordevio.ds.J14GameLaunchTest.startMain;
import static com.tordevio.ds.J14GameLaunchTest.started;
import static com.tordevio.ds.J14GameLaunchTest.tap;
import static com.tordevio.ds.J14GameLaunchTest.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J15: the balance transfer screens and the free-transfer switch. */
public class J15BalanceTransferTest extends AppTest {

    /** Mine tab -> 额度转换, with every platform balance loaded. */
    static BalanceChangeActivity openTransferScreen(MainActivity main) {
        main.findViewById(R.id.rl_mine).performClick();
        // The 300 ms idle lets the mine tab lay out before ll_balance_change is tapped.
        idleFor(300);
        main.findViewById(R.id.ll_balance_change).performClick();
        BalanceChangeActivity screen = follow(BalanceChangeActivity.class);
        // The list must contain no "加载中" placeholder and must contain AG钱包, so that every platform
        // row holds its balance.
        idleUntil(() -> !texts(screen.findViewById(R.id.rv_balance_list)).contains("加载中")
                && texts(screen.findViewById(R.id.rv_balance_list)).contains("AG钱包"), 10000);
        return screen;
    }

    /** The list row of one wallet. */
    static View row(BalanceChangeActivity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.rv_balance_list);
        int i = 0;
        while (!name.equals(BalanceChangeActivity.balanceList.get(i).getName())) i++;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view and given 50 ms first.
        list.scrollToPosition(i);
        idleFor(50);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static void equal(String expected, BigDecimal actual) {
        // compareTo ignores scale: "300" against 300.00 gives 0, where equals would fail.
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    /** Quick transfer in, recycle all and opening a closed platform, as the server then holds them. */
    @Test
    public void quickInRecycleAllAndOpenPlatform() {
        MainActivity main = startMain();
        String user = register("j15a", "300");
        BalanceChangeActivity screen = openTransferScreen(main);
        assertTrue(texts(row(screen, "AG钱包")).contains("￥0.00"));

        row(screen, "AG钱包").findViewById(R.id.tv_money_zhuanru).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose instanceof BalanceChooseDialog);
        // The quick transfer moves the whole main balance, so 300 ends up in AG and main drops to
        // 0.
        choose.findViewById(R.id.tv_zhuanru_huishou).performClick();
        idleUntil(() -> texts(row(screen, "AG钱包")).contains("￥300.00"), 10000);
        equal("300", wallet(user, "ag"));
        equal("0", wallet(user, "main"));

        // Recycling all brings AG back to 0 and returns the 300 to main.
        tap(screen.findViewById(R.id.rv_balance_list), "一键回收");
        idleUntil(() -> texts(row(screen, "AG钱包")).contains("￥0.00"), 10000);
        equal("300", wallet(user, "main"));

        View kk = row(screen, "KK钱包");
        // A closed platform shows its tv_game_kaitong button. Opening it makes the transfer-in
        // button appear and sets permit "30" to 1 in the store.
        assertTrue(kk.findViewById(R.id.tv_game_kaitong).getVisibility() == View.VISIBLE);
        kk.findViewById(R.id.tv_game_kaitong).performClick();
        idleUntil(() -> row(screen, "KK钱包").findViewById(R.id.tv_money_zhuanru).getVisibility() == View.VISIBLE, 10000);
        assertEquals(Integer.valueOf(1), server.store().members.get(user).permits.get("30"));
    }

    /** The manual screen moves the amount typed between the two accounts chosen, and refuses more than the source holds. */
    @Test
    public void manualTransferBetweenChosenAccounts() {
        MainActivity main = startMain();
        String user = register("j15b", "300");
        BalanceChangeActivity screen = openTransferScreen(main);
        row(screen, "AG钱包").findViewById(R.id.tv_money_zhuanru).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_balance_change).performClick();
        BalanceChangeSecondActivity second = follow(BalanceChangeSecondActivity.class);
        EditText amount = second.findViewById(R.id.et_change_money);

        // 301 is one above the 300 held in main, so the transfer is refused and AG stays at 0.
        amount.setText("301");
        second.findViewById(R.id.tv_go_change_balance).performClick();
        assertEquals("转账金额不足", ShadowToast.getTextOfLatestToast());
        equal("0", wallet(user, "ag"));

        second.findViewById(R.id.cv_balance_dao).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list instanceof BalanceListDialog);
        // The destination list leaves out 中心钱包, and choosing OG钱包 fills in the destination name.
        assertFalse(texts(list.getWindow().getDecorView()).contains("中心钱包"));
        tap(list.findViewById(R.id.rv_balance_list), "OG钱包");
        assertEquals("OG钱包", ((TextView) second.findViewById(R.id.tv_balance_dao_name)).getText().toString());
        second.findViewById(R.id.tv_money_200).performClick();
        second.findViewById(R.id.tv_go_change_balance).performClick();
        // The amount field is cleared only after a successful transfer, so the wait uses that as
        // the sign of completion: 200 then sits in OG and 100 in main.
        idleUntil(() -> amount.getText().length() == 0, 10000);
        equal("200", wallet(user, "og"));
        equal("100", wallet(user, "main"));
    }

    /** A trial account may not move money through the listed platforms, nor recycle all. */
    @Test
    public void trialAccountTransfersRefused() {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_pay).performClick();
        idleUntil(() -> UserSession.getInstance().isLoggedIn(), 10000);
        // The trial account's access token is used as its member key in the store.
        String user = UserSession.getInstance().getAccessToken();
        BalanceChangeActivity screen = openTransferScreen(main);

        row(screen, "AG钱包").findViewById(R.id.tv_money_zhuanru).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_zhuanru_huishou).performClick();
        // A trial account is refused both the quick transfer and recycle-all by toast, and AG
        // stays at 0.
        assertEquals("该平台不支持试玩转账", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.rv_balance_list), "一键回收");
        assertEquals("试玩账号不支持此操作", ShadowToast.getTextOfLatestToast());
        equal("0", wallet(user, "ag"));
    }

    /** 免转 on the mine tab: stored on the server, and games then open with no transfer prompt. */
    @Test
    public void freeTransferSwitch() {
        MainActivity main = startMain();
        String user = register("j15c", "80");
        main.findViewById(R.id.rl_mine).performClick();
        idleFor(300);
        // The switch shows as selected only once the server has it, and the stored freeTran then
        // reads 1.
        main.findViewById(R.id.rl_mina_zhuan).performClick();
        idleUntil(() -> main.findViewById(R.id.tv_mian_zhuan).isSelected(), 10000);
        assertEquals(1, server.store().members.get(user).freeTran);

        main.findViewById(R.id.ll_home).performClick();
        idleFor(300);
        tap(main.getWindow().getDecorView(), "OG视讯");
        // With free transfer on, OG opens straight away with no prompt, and the whole 80 moves
        // into the OG wallet.
        assertTrue(started(WebViewActivity.class).getStringExtra("webview").contains("game/og.html"));
        assertTrue(J11HomeTest.shown(BalanceChangeDialog.class) == null);
        equal("80", wallet(user, "og"));
    }
}
