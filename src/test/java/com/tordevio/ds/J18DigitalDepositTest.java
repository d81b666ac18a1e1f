/*
 * Follows offline digital deposits through the second, third and fourth screens to the
 * confirmation, checking the coin-to-yuan conversion shown along the way and the digital order the
 * stub server stores. The deposits start either from the pay tab or from a second screen opened
 * directly. start builds such a screen with the type and name extras a pay-tab row would send, so
 * the rules test can skip the tab. The first test runs one coin end to end. The second covers
 * another coin's own screen and rate, truncation, empty and zero amounts, and a coin label taken
 * from the type.
 */
package com.tordevio.ds;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.flb.zj.yifa.R;
import com.google.gson.JsonObject;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.PayFourDownActivity;
import com.tordevio.ds.activity.PayOnlineOKActivity;
import com.tordevio.ds.activity.PaySecondDigitalActivity;
import com.tordevio.ds.activity.PaySecondDigitalCGPActivity;
import com.tordevio.ds.activity.PaySecondDigitalUSDCActivity;
import com.tordevio.ds.activity.PayThreeDownActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import static com.tordevio.ds.J17BankDepositTest.tap;
import static com.tordevio.ds.J05LoginTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J18: offline digital deposit (USDT, CGP, USDC) from the pay tab to the recorded digital order. */
public class J18DigitalDepositTest extends AppTest {

    @Test
    public void usdtDepositIsRecorded() {
        String user = "j18u" + System.nanoTime() % 100000;
        MainActivity main = J16PayMethodsTest.payTab(user);
        ((ViewGroup) main.findViewById(R.id.ll_digital_content)).getChildAt(0).findViewById(R.id.rl_pay_layout).performClick();
        PaySecondDigitalActivity second = follow(PaySecondDigitalActivity.class);
        // The protocol label is filled from the server reply, so waiting for it also means the
        // rate read on the next line has arrived.
        idleUntil(() -> field(second, R.id.tv_protocol_type).equals("USDT TRC20"), 10000);
        assertEquals("7.00", field(second, R.id.tv_rate));
        tap(second.findViewById(R.id.snv_number), "500");
        assertEquals("500", field(second, R.id.et_money));
        // 500 coins at rate 7.00 give 3,500.00 yuan, shown with a thousands separator.
        assertEquals("3,500.00", field(second, R.id.tv_rmb));
        second.findViewById(R.id.btn_next_step).performClick();

        PayThreeDownActivity three = follow(PayThreeDownActivity.class);
        // The third screen shows the receiving wallet address of the chosen account.
        assertTrue(texts(three.findViewById(R.id.ll_mid_layout)).contains("TStubTrc20Address000000000000001"));
        three.findViewById(R.id.btn_next_step).performClick();

        PayFourDownActivity four = follow(PayFourDownActivity.class);
        assertEquals("USDT", field(four, R.id.tv_unit));
        ((EditText) four.findViewById(R.id.et_transfer)).setText("TMyOwnWallet01");
        four.findViewById(R.id.btn_commit).performClick();

        PayOnlineOKActivity ok = follow(PayOnlineOKActivity.class);
        assertEquals("USDT500.00", field(ok, R.id.tv_view_3));
        assertEquals("￥3,500.00", field(ok, R.id.tv_view_3_1));
        List<JsonObject> orders = server.store().members.get(user).orders;
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals("digital", order.get("kind").getAsString());
        assertEquals("500", order.get("money").getAsString());
        assertEquals("usdt", order.get("bankCode").getAsString());
        assertEquals("11", order.get("inBankSetId").getAsString());
        assertEquals("TMyOwnWallet01", order.get("remark").getAsString());
        // After the deposit the main wallet holds 3500, the converted amount, not the 500 coins
        // entered.
        assertEquals(0, new BigDecimal("3500").compareTo(server.store().members.get(user).balance("main")));
    }
    /**
     * Builds and sets up a second screen directly, passing pay_online_type and pay_online_name in
     * place of a pay-tab tap.
     */
    static <T extends android.app.Activity> T start(Class<T> cls, String type, String name) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("pay_online_type", type).putExtra("pay_online_name", name)).setup().get();
    }

    @Test
    public void conversionAndAmountRules() {
        String user = "j18r" + System.nanoTime() % 100000;
        J05LoginTest.registerMember(user, "pass1234");
        J05LoginTest.loginThroughScreen(user, "pass1234");
        // CGP has its own screen at its rate 1.00, and its order goes on as a digital one
        PaySecondDigitalCGPActivity cgp = start(PaySecondDigitalCGPActivity.class, "cgp", "CGPay");
        // A non-empty rate means the screen's data has loaded; at rate 1.00 the amount 1234.5 is
        // shown as 1,234.50.
        idleUntil(() -> !field(cgp, R.id.tv_rate).isEmpty(), 10000);
        ((EditText) cgp.findViewById(R.id.et_money)).setText("1234.5");
        assertEquals("1,234.50", field(cgp, R.id.tv_rmb));
        cgp.findViewById(R.id.btn_next_step).performClick();
        // The third screen receives Intent_tag_pay_digital as true, so this coin's order goes on
        // as a digital one.
        assertTrue(follow(PayThreeDownActivity.class).getIntent().getBooleanExtra("Intent_tag_pay_digital", false));

        // USDC: rate 7.00, the converted amount is cut (not rounded) to 2 decimals
        PaySecondDigitalUSDCActivity usdc = start(PaySecondDigitalUSDCActivity.class, "usdc", "USDC");
        idleUntil(() -> field(usdc, R.id.tv_protocol_type).equals("USDC ERC20"), 10000);
        assertEquals("USDC", field(usdc, R.id.tv_huobi_type));
        ((EditText) usdc.findViewById(R.id.et_money)).setText("12.345");
        // 12.345 x 7.00 = 86.415, which truncation turns into 86.41 where rounding half up would
        // give 86.42.
        assertEquals("86.41", field(usdc, R.id.tv_rmb));
        usdc.findViewById(R.id.tv_clear_number).performClick();
        // Clearing leaves no amount, so the converted figure falls back to 0.00 and an empty
        // amount is carried to the fourth screen.
        assertEquals("0.00", field(usdc, R.id.tv_rmb));
        usdc.findViewById(R.id.btn_next_step).performClick();
        follow(PayThreeDownActivity.class).findViewById(R.id.btn_next_step).performClick();

        // an empty amount is refused on the screen, a zero amount by the server, 20 USDC goes through
        PayFourDownActivity four = follow(PayFourDownActivity.class);
        ((EditText) four.findViewById(R.id.et_transfer)).setText("0xMyOwnWallet");
        four.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入汇款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) four.findViewById(R.id.et_pay_money)).setText("0");
        four.findViewById(R.id.btn_commit).performClick();
        // The zero amount passes the screen's own check but the server refuses it, so its toast
        // arrives later and is waited for.
        idleUntil(() -> "请输入正确的金额".equals(ShadowToast.getTextOfLatestToast()), 10000);
        ((EditText) four.findViewById(R.id.et_pay_money)).setText("20");
        four.findViewById(R.id.btn_commit).performClick();
        PayOnlineOKActivity ok = follow(PayOnlineOKActivity.class);
        assertEquals("USDC20.00", field(ok, R.id.tv_view_3));
        // For this coin the yuan figure appears in ll_usdc_content: 20 x 7.00 = 140.00.
        assertEquals(android.view.View.VISIBLE, ok.findViewById(R.id.ll_usdc_content).getVisibility());
        assertEquals("￥140.00", field(ok, R.id.tv_view_3_2));
        assertEquals("usdc", server.store().members.get(user).orders.get(0).get("bankCode").getAsString());

        // another coin takes its label from pay_online_type, as PayFourDownActivity sends it
        PayOnlineOKActivity other = Robolectric.buildActivity(PayOnlineOKActivity.class, new Intent().putExtra("money", "10")
                .putExtra("tag_domain", J17BankDepositTest.bankSet("cgp")).putExtra("Intent_tag_pay_digital", true)
                .putExtra("pay_online_type", "gopay")).setup().get();
        // The label is pay_online_type upper-cased, so type gopay with money 10 shows as
        // GOPAY10.00.
        assertEquals("GOPAY10.00", field(other, R.id.tv_view_3));
    }
}
