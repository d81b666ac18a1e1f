/*
 * Tests the prize screen reached from the mine tab against the stub server, where each new member
 * is expected to hold two prizes: the first activated, the second not. The two helpers are shared
 * by both tests. openPrizes taps the mine-tab entry, follows the started PrizeMoreActivity and
 * waits for its list, and status reads one row's status text. One test claims the activated prize
 * and checks the server's balance and last record. The other checks that the inactive prize sends
 * no claim request, and that a server refusal leaves both the row and the balance unchanged.
 */
package com.tordevio.ds;

import android.support.v7.widget.RecyclerView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.PrizeMoreActivity;
import com.tordevio.ds.tab.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import stubserver.Store;

import static com.tordevio.ds.J22TransactionRecordTest.data;
import static com.tordevio.ds.J22TransactionRecordTest.mineTab;
import static com.tordevio.ds.J22TransactionRecordTest.requests;
import static com.tordevio.ds.J22TransactionRecordTest.row;
import static com.tordevio.ds.J05LoginTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J25: prizes (PrizeMoreActivity: wallet/getPrize, claim through wallet/getPrizesOut). */
public class J25PrizeTest extends AppTest {

    static RecyclerView openPrizes(MineFragment mine) {
        mine.getView().findViewById(R.id.rl_commit_jiangjin).performClick();
        RecyclerView list = follow(PrizeMoreActivity.class).findViewById(R.id.rv_prize_view);
        // Polls for up to 10000 ms until the list's data holds both prizes, so that later row
        // lookups see the server's reply.
        idleUntil(() -> data(list).size() == 2, 10000);
        return list;
    }

    static String status(RecyclerView list, int position) {
        return texts(row(list, position).findViewById(R.id.fl_tv_status)).trim();
    }

    @Test
    public void claimAnActivatedPrize() {
        String user = unique("j25c");
        MineFragment mine = mineTab(user);
        RecyclerView list = openPrizes(mine);
        assertEquals("已激活", status(list, 0));
        // texts is expected to join the row's texts with newlines, so this matches an amount of
        // 18.00 followed by its label.
        assertTrue(texts(row(list, 0)).contains("18.00\n奖金"));

        row(list, 0).findViewById(R.id.fl_tv_status).performClick();
        // The claim runs asynchronously, so the row's status is awaited before the store is read.
        idleUntil(() -> "已提取".equals(status(list, 0)), 10000);
        Store.Member m = server.store().members.get(user);
        assertEquals(new BigDecimal("18.00"), m.balance("main"));
        // A successful claim is expected to append a record with key e as the member's newest
        // record.
        assertEquals("e", m.records.get(m.records.size() - 1).key);
        // Reopening loads the list again, so the claimed state is checked as the server now stores
        // it and not only as the row was redrawn.
        assertEquals("已提取", status(openPrizes(mine), 0)); // as the server now holds it
    }

    @Test
    public void onlyActivatedPrizesAreClaimed() {
        String user = unique("j25r");
        RecyclerView list = openPrizes(mineTab(user));
        // Counts claim requests so far; the tap on the inactive second row must leave this count
        // unchanged after 300 ms of idling.
        int asked = requests("/wallet/getPrizesOut");
        row(list, 1).findViewById(R.id.fl_tv_status).performClick(); // 未激活: no request
        idleFor(300);
        assertEquals(asked, requests("/wallet/getPrizesOut"));
        assertEquals("未激活", status(list, 1));

        // claimed meanwhile elsewhere: the server refuses and its message is shown
        List<Store.Prize> held = server.store().members.get(user).prizes;
        // Changing the stored prize behind the app's back leaves the shown row stale, so the tap
        // still sends a claim, which the server then refuses.
        held.get(0).status = 3;
        row(list, 0).findViewById(R.id.fl_tv_status).performClick();
        idleUntil(() -> "该奖金不可提取".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("已激活", status(list, 0));
        // Both sides are set to scale 2 because BigDecimal.equals compares scale: 0 and 0.00 would
        // otherwise differ.
        assertEquals(BigDecimal.ZERO.setScale(2), server.store().members.get(user).balance("main").setScale(2));
    }
}
