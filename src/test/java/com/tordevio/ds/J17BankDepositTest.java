/*
 * Takes an offline bank deposit from the pay tab through the second, third and fourth deposit
 * screens to the confirmation, then checks the order the stub server stored. A second test drives
 * the fourth screen's form checks and the third screen's handling of a missing or withdrawn
 * receiving account. The text-based tap, the dialog-driving pick and its NumberPicker search are
 * shared with later deposit tests. bankSet supplies the receiving-account bean that the screens
 * take in their tag_domain extra.
 */
package com.tordevio.ds;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.PayFourDownActivity;
import com.tordevio.ds.activity.PayOnlineOKActivity;
import com.tordevio.ds.activity.PaySecondDownActivity;
import com.tordevio.ds.activity.PayThreeDownActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tordevio.ds.domain.BankSetListDomain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: offline bank deposit from the pay tab to the recorded order. */
public class J17BankDepositTest extends AppTest {

    /** Taps the view with this text under root. */
    static void tap(View root, String text) {
        View v = J13GameLobbyTest.find(root, text);
        // A missing view fails with every text under root in the message, so the failure shows
        // what the screen did hold.
        if (v == null) throw new AssertionError("no view " + text + " in\n" + texts(root));
        v.performClick();
    }

    /** Waits for a picker dialog, turns its first wheel to index (or leaves it when -1) and submits. */
    static void pick(int index) {
        // The dialog may appear after the tap returns, so this waits, up to 10000, until the
        // latest dialog is showing and already contains a wheel.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // An index of -1 skips setValue so the wheel keeps its initial value; the bank deposit
        // test uses this to confirm that the prefilled time stays unchanged.
        if (index >= 0) wheel(root).setValue(index);
        tap(root, "确定");
        idleFor(50);
    }

    /**
     * Depth-first search in child order: returns root itself if it is a NumberPicker, else the
     * first picker in any descendant, or null when there is none, which pick's wait treats as not
     * ready yet.
     */
    static NumberPicker wheel(View root) {
        if (root instanceof NumberPicker) return (NumberPicker) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker p = wheel(((ViewGroup) root).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void bankDepositIsRecorded() {
        String user = "j17u" + System.nanoTime() % 100000;
        MainActivity main = J16PayMethodsTest.payTab(user);
        ((ViewGroup) main.findViewById(R.id.ll_transfer_content)).getChildAt(0).findViewById(R.id.rl_pay_layout).performClick();
        PaySecondDownActivity second = follow(PaySecondDownActivity.class);
        idleUntil(() -> ((ViewGroup) second.findViewById(R.id.ll_mid_pay)).getChildCount() > 0, 10000);
        // Tapping the 500 quick-amount button fills et_money, and this amount is carried on to the
        // fourth screen's et_pay_money.
        tap(second.findViewById(R.id.snv_number), "500");
        assertEquals("500", ((EditText) second.findViewById(R.id.et_money)).getText().toString());
        ((ViewGroup) second.findViewById(R.id.ll_mid_pay)).getChildAt(0).performClick();

        PayThreeDownActivity three = follow(PayThreeDownActivity.class);
        String account = texts(three.findViewById(R.id.ll_mid_layout));
        assertTrue(account, account.contains("6222000011112222") && account.contains("张三") && account.contains("北京朝阳支行"));
        three.findViewById(R.id.btn_next_step).performClick();

        PayFourDownActivity four = follow(PayFourDownActivity.class);
        assertEquals("500", ((EditText) four.findViewById(R.id.et_pay_money)).getText().toString());
        four.findViewById(R.id.tv_sele_bank).performClick();
        // Index 1 picks the second bank on the wheel; the stored order below records it as
        // outBankId 2.
        pick(1);
        four.findViewById(R.id.tv_sele_pay_way).performClick();
        pick(1);
        String time = ((TextView) four.findViewById(R.id.tv_pay_time)).getText().toString();
        four.findViewById(R.id.tv_pay_time).performClick();
        // The time picker is submitted untouched, so the time shown before must still be shown,
        // and it must lie within 120000 ms of now.
        pick(-1);
        assertEquals(time, ((TextView) four.findViewById(R.id.tv_pay_time)).getText().toString());
        // The shown time has no seconds, so ":00" is appended before parsing, and the order's
        // userAddTime is compared in the same form.
        assertTrue(time, Math.abs(System.currentTimeMillis() - app.util.DateUtils.parseTimeMillis(time + ":00")) < 120000);
        four.findViewById(R.id.btn_commit).performClick();

        PayOnlineOKActivity ok = follow(PayOnlineOKActivity.class);
        assertTrue(texts(ok.getWindow().getDecorView()), texts(ok.getWindow().getDecorView()).contains("￥500.00"));
        List<JsonObject> orders = server.store().members.get(user).orders;
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals("bank", order.get("kind").getAsString());
        assertEquals("500", order.get("money").getAsString());
        assertEquals("2", order.get("outBankId").getAsString());
        assertEquals("网银转账", order.get("payType").getAsString());
        assertEquals(time + ":00", order.get("userAddTime").getAsString());
        ok.findViewById(R.id.btn_com_ok).performClick();
        // Confirming on the result screen finishes it together with the three deposit screens
        // behind it.
        assertTrue(four.isFinishing() && three.isFinishing() && second.isFinishing() && ok.isFinishing());
    }

    /** The receiving account of a pay type, as wallet/getBankSet sends it. */
    static BankSetListDomain.DataBean.BanksetBean bankSet(String payType) {
        // Reads the first account listed under payType in the stub server's bankSets data and
        // parses it with Gson into the bean, the same shape the screens receive in tag_domain.
        return new Gson().fromJson(server.data().getAsJsonObject("bankSets").getAsJsonArray(payType).get(0), BankSetListDomain.DataBean.BanksetBean.class);
    }

    @Test
    public void formChecksAndWithdrawnAccount() {
        String user = "j17r" + System.nanoTime() % 100000;
        J05LoginTest.registerMember(user, "pass1234");
        J05LoginTest.loginThroughScreen(user, "pass1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayFourDownActivity.class)
                .putExtra("tag_domain", bankSet("wangyin")).putExtra("pay_online_type", "wangyin").putExtra("tag_money_money", "");
        PayFourDownActivity four = Robolectric.buildActivity(PayFourDownActivity.class, intent).setup().get();
        // Validation runs in a fixed order (amount, then bank, then pay way), so each commit below
        // shows the toast for the next missing field once the earlier ones are filled.
        four.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入汇款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) four.findViewById(R.id.et_pay_money)).setText("300");
        four.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择使用银行", ShadowToast.getTextOfLatestToast());
        four.findViewById(R.id.tv_sele_bank).performClick();
        pick(0);
        four.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择使用的支付方式", ShadowToast.getTextOfLatestToast());
        // The idle gives any request a commit might have sent time to land before the store is
        // checked for zero orders.
        idleFor(300);
        assertEquals(0, server.store().members.get(user).orders.size());

        // no account passed: the screen closes; an account the server no longer offers: closes with 4001
        PayThreeDownActivity none = Robolectric.buildActivity(PayThreeDownActivity.class,
                new Intent().putExtra("pay_online_type", "wangyin")).setup().get();
        // Started without tag_domain, the third screen finishes during setup.
        assertTrue(none.isFinishing());
        BankSetListDomain.DataBean.BanksetBean gone = bankSet("wangyin");
        // Changing only the id leaves an otherwise valid account that the stub server does not
        // offer.
        gone.setId(99);
        PayThreeDownActivity three = Robolectric.buildActivity(PayThreeDownActivity.class,
                new Intent().putExtra("pay_online_type", "wangyin").putExtra("tag_domain", gone)).setup().get();
        idleUntil(three::isFinishing, 10000);
        assertEquals(4001, shadowOf(three).getResultCode());
        assertEquals("收款信息已修改，请重新进入入款页面", ShadowToast.getTextOfLatestToast());
    }
}
