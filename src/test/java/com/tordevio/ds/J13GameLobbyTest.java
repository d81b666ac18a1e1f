package com.tordevio.ds;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.PlayGameListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public class J13GameLobbyTest extends AppTest {

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void tiers() {
        int saved = app.channel.ChannelConfig.tier;
        for (int tier : new int[]{1, 3, 4, 5, 100, 101, 102, 103, 200}) {
            app.channel.ChannelConfig.tier = tier;
            long t0 = System.currentTimeMillis();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idleFor(300);
            android.support.v7.widget.RecyclerView rv = main.findViewById(R.id.rv_home_bot_style);
            if (rv == null) rv = main.findViewById(R.id.rv_home_bot_style_3);
            System.out.println("TIER " + tier + " ms=" + (System.currentTimeMillis() - t0) + " rv=" + (rv == null ? null : rv.getAdapter().getItemCount() + "/" + rv.getChildCount()) + " " + texts(main.findViewById(R.id.ll_home_content)).replace('\n', '|'));
        }
        app.channel.ChannelConfig.tier = saved;
    }

    @Test
    public void probe() {
        String user = "j13u" + System.nanoTime() % 100000;
        J05LoginTest.registerMember(user, "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        J05LoginTest.loginThroughScreen(user, "abc12345");
        idleFor(1500);
        View tile = find(main.findViewById(R.id.ll_home_content), "AG电子");
        View p = tile;
        while (p.getId() != R.id.ll_home_game_t_root) p = (View) p.getParent();
        p.performClick();
        idleFor(1000);
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) System.out.println("DLG " + d + " " + d.isShowing() + texts(d.getWindow().getDecorView()).replace('\n', '|'));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_game).performClick();
        PlayGameListActivity list = follow(PlayGameListActivity.class);
        idleFor(1500);
        System.out.println("LIST " + texts(list.getWindow().getDecorView()).replace('\n', '|'));
        View heart = list.findViewById(R.id.ift_heart);
        System.out.println("HEART " + heart + " " + (heart instanceof TextView ? ((TextView) heart).getText() : ""));
        heart.performClick();
        idleFor(1000);
        System.out.println("FAVS " + server.store().members.get(user).favs);
        System.out.println("LIST2 " + texts(list.getWindow().getDecorView()).replace('\n', '|'));
        main.findViewById(R.id.tb_title).performClick();
        idleFor(500);
        System.out.println("LATEST " + org.robolectric.shadows.ShadowDialog.getLatestDialog() + texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).replace('\n', '|'));
        View fav = find(main.findViewById(R.id.ll_home_content), "我的收藏");
        while (fav.getId() != R.id.ll_home_game_t_root) fav = (View) fav.getParent();
        fav.performClick();
        com.tordevio.ds.activity.PlayGameMyFavoriteActivity fa = follow(com.tordevio.ds.activity.PlayGameMyFavoriteActivity.class);
        idleFor(1500);
        System.out.println("FAVLIST " + texts(fa.getWindow().getDecorView()).replace('\n', '|'));
        View ky = find(main.findViewById(R.id.ll_home_content), "开元炸金花");
        System.out.println("KY " + ky + " " + app.session.AppPrefs.getInstance().getString("2game_list").length());
    }
}
