package com.tordevio.ds;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.google.gson.JsonObject;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.PayFourDownActivity;
import com.tordevio.ds.activity.PayOnlineOKActivity;
import com.tordevio.ds.activity.PaySecondDigitalActivity;
import com.tordevio.ds.activity.PayThreeDownActivity;

import org.junit.Test;

import java.util.List;

import static com.tordevio.ds.J17BankDepositTest.followWithin;
import static com.tordevio.ds.J17BankDepositTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J18: offline digital deposit (USDT, CGP, USDC) from the pay tab to the recorded digital order. */
public class J18DigitalDepositTest extends AppTest {

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void usdtDepositIsRecorded() {
        String user = "j18u" + System.nanoTime() % 100000;
        MainActivity main = J16PayMethodsTest.payTab(user);
        ((ViewGroup) main.findViewById(R.id.ll_digital_content)).getChildAt(0).findViewById(R.id.rl_pay_layout).performClick();
        PaySecondDigitalActivity second = follow(PaySecondDigitalActivity.class);
        idleUntil(() -> text(second, R.id.tv_protocol_type).equals("USDT TRC20"), 10000);
        assertEquals("7.00", text(second, R.id.tv_rate));
        tap(second.findViewById(R.id.snv_number), "500");
        assertEquals("500", text(second, R.id.et_money));
        assertEquals("3,500.00", text(second, R.id.tv_rmb));
        second.findViewById(R.id.btn_next_step).performClick();

        PayThreeDownActivity three = follow(PayThreeDownActivity.class);
        assertTrue(texts(three.findViewById(R.id.ll_mid_layout)).contains("TStubTrc20Address000000000000001"));
        three.findViewById(R.id.btn_next_step).performClick();

        PayFourDownActivity four = follow(PayFourDownActivity.class);
        assertEquals("USDT", text(four, R.id.tv_unit));
        ((EditText) four.findViewById(R.id.et_transfer)).setText("TMyOwnWallet01");
        four.findViewById(R.id.btn_commit).performClick();

        PayOnlineOKActivity ok = followWithin(PayOnlineOKActivity.class);
        assertEquals("USDT500.00", text(ok, R.id.tv_view_3));
        assertEquals("￥3,500.00", text(ok, R.id.tv_view_3_1));
        List<JsonObject> orders = server.store().members.get(user).orders;
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals("digital", order.get("kind").getAsString());
        assertEquals("500", order.get("money").getAsString());
        assertEquals("usdt", order.get("bankCode").getAsString());
        assertEquals("11", order.get("inBankSetId").getAsString());
        assertEquals("TMyOwnWallet01", order.get("remark").getAsString());
    }
}
