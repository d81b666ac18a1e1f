/*
 * Tests online deposits. The member picks a channel, bank and amount on the second online screen
 * and confirms in a tip dialog. They are then sent either to a payment web page or to a QR screen,
 * and on to the confirmation screen. submit goes through the tip dialog, refused only reads the
 * toast that turns an amount down, and start opens the screen for a type and waits for its channel
 * data. The rules test edits the stub server's channel data and puts it back in finally blocks.
 */
package com.tordevio.ds;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.PayOnlineOKActivity;
import com.tordevio.ds.activity.PayQrActivity;
import com.tordevio.ds.activity.PaySecondOnlineActivity;
import com.tordevio.ds.activity.PayWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.tordevio.ds.J17BankDepositTest.pick;
import static com.tordevio.ds.J17BankDepositTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J19: online deposit: channel, amount, the payment page or QR, then the confirmation. */
public class J19OnlineDepositTest extends AppTest {

    /** Taps submit and confirms in the OnlinePayTipDialog. */
    static void submit(PaySecondOnlineActivity online) {
        online.findViewById(R.id.tv_go_balance).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.tv_once_pay).performClick();
    }

    @Test
    public void bankPageDepositIsRecorded() {
        String user = "j19u" + System.nanoTime() % 100000;
        MainActivity main = J16PayMethodsTest.payTab(user);
        ((ViewGroup) main.findViewById(R.id.ll_online_content)).getChildAt(0).findViewById(R.id.rl_pay_layout).performClick();
        PaySecondOnlineActivity online = follow(PaySecondOnlineActivity.class);
        // The first channel's title appearing means the channel data has arrived.
        idleUntil(() -> ((TextView) online.findViewById(R.id.tv_tongdao_title)).getText().toString().equals("【通道一】"), 10000);
        online.findViewById(R.id.fl_sele_bank).performClick();
        // Index 1 on the bank wheel gives the bank whose code, CCB, is stored with the order.
        pick(1);
        assertEquals("建设银行", ((TextView) online.findViewById(R.id.tv_sele_bank)).getText().toString());
        tap(online.findViewById(R.id.snv_number), "1000");
        submit(online);

        PayWebViewActivity page = follow(PayWebViewActivity.class);
        List<JsonObject> orders = server.store().members.get(user).orders;
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals("online", order.get("kind").getAsString());
        assertEquals("1000", order.get("money").getAsString());
        assertEquals("CCB", order.get("bankCode").getAsString());
        assertEquals("wy", order.get("transferType").getAsString());
        // The web page address is built from the server base, the order id and .html, so it exists
        // only once the order has been stored.
        assertEquals(server.base() + "pay/" + order.get("orderId").getAsString() + ".html", page.getIntent().getStringExtra("webview"));
        // While the page is open the second screen shows ly_root_2, whose tv_pay_ok leads on to
        // the confirmation.
        assertEquals(View.VISIBLE, online.findViewById(R.id.ly_root_2).getVisibility());
        online.findViewById(R.id.tv_pay_ok).performClick();
        PayOnlineOKActivity ok = follow(PayOnlineOKActivity.class);
        String shown = texts(ok.getWindow().getDecorView());
        assertTrue(shown, shown.contains("￥1,000.00") && shown.contains("10秒"));
    }
    static PaySecondOnlineActivity start(String type) {
        PaySecondOnlineActivity online = Robolectric.buildActivity(PaySecondOnlineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaySecondOnlineActivity.class).putExtra("pay_online_type", type)).setup().get();
        // A non-empty channel title means the channel data has arrived and the screen is ready for
        // input.
        idleUntil(() -> ((TextView) online.findViewById(R.id.tv_tongdao_title)).getText().length() > 0, 10000);
        return online;
    }

    static String refused(PaySecondOnlineActivity online, String money) {
        ((EditText) online.findViewById(R.id.et_money)).setText(money);
        online.findViewById(R.id.tv_go_balance).performClick();
        // Returns the latest toast, which is also what an earlier call left when this tap raises
        // none.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void amountRulesAndQrPayment() {
        String user = "j19r" + System.nanoTime() % 100000;
        J05LoginTest.registerMember(user, "pass1234");
        J05LoginTest.loginThroughScreen(user, "pass1234");
        PaySecondOnlineActivity bank = start("wangyin");
        // Checks run bank first, then amount: 500 is a valid amount, but no bank is chosen yet.
        assertEquals("请选择银行", refused(bank, "500"));
        bank.findViewById(R.id.fl_sele_bank).performClick();
        pick(0);
        assertEquals("请输入汇款金额", refused(bank, ""));
        // The limits are 100 and 50000, and 99.99 and 50000.01 fall just outside them.
        assertEquals("充值金额不能低于100.0元", refused(bank, "99.99"));
        assertEquals("充值金额不能高于50000.0元", refused(bank, "50000.01"));

        JsonObject channel = server.data().getAsJsonObject("onlineBanks").getAsJsonArray("zhifubao").get(0).getAsJsonObject();
        // Of 50|100|200|9000 the limit line shows 50, 100 and 200, and 150, which is not among
        // them, is refused.
        channel.addProperty("fixedMoney", "50|100|200|9000");
        try {
            PaySecondOnlineActivity fixed = start("zhifubao");
            assertEquals("50元、100元、200元", ((TextView) fixed.findViewById(R.id.tv_tongdao_xiane)).getText().toString());
            assertEquals("请输入有效金额", refused(fixed, "150"));
        } finally {
            // Resetting in finally puts the shared channel data back even when an assertion fails.
            channel.addProperty("fixedMoney", "");
        }
        JsonArray zhifubao = server.data().getAsJsonObject("onlineBanks").getAsJsonArray("zhifubao");
        // A copy of the first channel with an empty banks list is added as a second channel, so
        // the channel list shows two rows.
        JsonObject bankless = channel.deepCopy();
        bankless.add("banks", new JsonArray());
        zhifubao.add(bankless);
        try {
            PaySecondOnlineActivity second = start("zhifubao");
            idleUntil(() -> ((RecyclerView) second.findViewById(R.id.rv_tongdao)).getChildCount() == 2, 5000);
            ((RecyclerView) second.findViewById(R.id.rv_tongdao)).getChildAt(1).performClick();
            // Choosing the bankless channel and submitting 20 is refused; the removal below
            // restores the one-channel list.
            assertEquals("请支付通道", refused(second, "20"));
        } finally {
            zhifubao.remove(1);
        }
        // None of the refused attempts stored an order.
        assertEquals(0, server.store().members.get(user).orders.size());

        PaySecondOnlineActivity qr = start("zhifubao");
        ((EditText) qr.findViewById(R.id.et_money)).setText("20");
        submit(qr);
        PayQrActivity code = follow(PayQrActivity.class);
        // The QR path finishes the second screen, unlike the web page path, which keeps it open
        // for tv_pay_ok.
        assertTrue(qr.isFinishing());
        assertEquals("￥20", ((TextView) code.findViewById(R.id.tv_money)).getText().toString());
        JsonObject order = server.store().members.get(user).orders.get(0);
        assertEquals("sm", order.get("transferType").getAsString());
        // The QR image address follows the same pattern as the web page, under img/qr/ with .png.
        assertEquals(server.base() + "img/qr/" + order.get("orderId").getAsString() + ".png", code.getIntent().getStringExtra("url"));
        code.findViewById(R.id.tv_pay_ok).performClick();
        assertTrue(texts(follow(PayOnlineOKActivity.class).getWindow().getDecorView()).contains("10秒"));
    }
}
