package com.tordevio.ds;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.HongbaoWebViewActivity;
import com.tordevio.ds.activity.InitActivity;
import com.tordevio.ds.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ImageDialog;
import app.dialog.NoticeListDialog;
import app.dialog.NoticeTextDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: the home tab after the splash: banners, notices, site push, red packet. */
public class J11HomeTest extends AppTest {

    static <T extends Dialog> T shown(Class<T> cls) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) return cls.cast(d);
        }
        return null;
    }

    static MainActivity fromSplash() {
        Robolectric.buildActivity(InitActivity.class).setup();
        idleUntil(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(MainActivity.class.getName());
        }, 15000);
        return follow(MainActivity.class);
    }

    @Test
    public void homeShowsBannersNoticesPushAndRedPacket() {
        MainActivity main = fromSplash();
        ViewPager banners = main.findViewById(R.id.vp_banner);
        TextView hongbao = main.findViewById(R.id.tv_hongbao);
        idleUntil(() -> banners.getAdapter() != null && shown(ImageDialog.class) != null
                && "进行中".contentEquals(hongbao.getText()) && main.findViewById(R.id.dfl_quanzhan_tuisong) != null, 15000);
        RadioGroup dots = main.findViewById(R.id.rg_banner);
        assertEquals(2, dots.getChildCount());
        TextView marquee = main.findViewById(R.id.mav_home_marquee);
        assertTrue(marquee.getText().toString().contains("欢迎光临"));
        idleUntil(() -> ((RadioButton) dots.getChildAt(1)).isChecked(), 8000);

        marquee.performClick();
        View list = shown(NoticeListDialog.class).getWindow().getDecorView();
        idleUntil(() -> texts(list).contains("欢迎光临") && texts(list).contains("旧账户已停用"), 3000);

        String user = "j11u" + System.nanoTime() % 100000;
        J05LoginTest.registerMember(user, "abc12345");
        J05LoginTest.loginThroughScreen(user, "abc12345");
        idleUntil(() -> shown(NoticeTextDialog.class) != null, 10000);
        assertTrue(texts(shown(NoticeTextDialog.class).getWindow().getDecorView()).contains("弹窗公告"));

        hongbao.performClick();
        HongbaoWebViewActivity page = follow(HongbaoWebViewActivity.class);
        String url = page.getIntent().getStringExtra("webview");
        assertTrue(url, url.contains("/m/hongbao.html?userType=0&userName=" + user));
    }
}
