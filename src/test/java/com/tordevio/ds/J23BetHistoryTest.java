/*
 * Drives bet history from the day list down through game kind and game to single bets, using bets
 * the server already holds for a new member. `openDays` logs in a fresh user, opens the day list
 * from the mine tab and waits for it to fill. Each level is opened by clicking a row from
 * `J22TransactionRecordTest.row` and following the started screen. The tests check the totals at
 * each level, which days are listed, and that a day without bets opens nothing.
 */
package com.tordevio.ds;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.ZdHistoryActivity;
import com.tordevio.ds.activity.ZdHistoryFourActivity;
import com.tordevio.ds.activity.ZdHistorySecondActivity;
import com.tordevio.ds.activity.ZdHistoryThreeActivity;
import com.tordevio.ds.tab.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.tordevio.ds.J22TransactionRecordTest.data;
import static com.tordevio.ds.J22TransactionRecordTest.day;
import static com.tordevio.ds.J22TransactionRecordTest.mineTab;
import static com.tordevio.ds.J22TransactionRecordTest.row;
import static com.tordevio.ds.J05LoginTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: bet history, day -> game kind -> game -> bets (ZdHistoryActivity .. ZdHistoryFourActivity). */
public class J23BetHistoryTest extends AppTest {

    static ZdHistoryActivity openDays() {
        MineFragment mine = mineTab(unique("j23"));
        mine.getView().findViewById(R.id.rl_bet_jilu).performClick();
        ZdHistoryActivity days = follow(ZdHistoryActivity.class);
        // The day list fills after loading, so this waits for at least one row.
        idleUntil(() -> data(days.findViewById(R.id.rv_bet_one)).size() > 0, 10000);
        return days;
    }

    @Test
    public void drillFromDayToBets() {
        ZdHistoryActivity days = openDays();
        RecyclerView dayList = days.findViewById(R.id.rv_bet_one);
        // The totals row sits outside the list, so texts are read from the list's parent.
        String shown = texts((View) dayList.getParent());
        assertTrue(shown, shown.contains("合计\n450.00\n50.00"));

        row(dayList, 0).performClick(); // today
        ZdHistorySecondActivity kinds = follow(ZdHistorySecondActivity.class);
        RecyclerView kindList = kinds.findViewById(R.id.rv_bet_two);
        idleUntil(() -> data(kindList).size() == 2, 10000);
        // The footer totals both kinds: count 3, amounts 300.00, 5.00 and 300.00.
        assertTrue(texts(kindList), texts(kindList).contains("合计\n3\n300.00\n5.00\n300.00")); // the totals footer

        row(kindList, 0).performClick(); // 真人视讯
        ZdHistoryThreeActivity games = follow(ZdHistoryThreeActivity.class);
        row(games.findViewById(R.id.rv_bet_two), 0).performClick(); // AG百家乐
        ZdHistoryFourActivity bets = follow(ZdHistoryFourActivity.class);
        RecyclerView betList = bets.findViewById(R.id.rv_bet_four);
        // The adapter is set only when data arrives, so a null adapter is waited out rather than
        // read.
        idleUntil(() -> betList.getAdapter() != null && data(betList).size() == 2, 10000);
        shown = texts(row(betList, 0));
        // The first bet shows its period and pick, and today's noon in the GMT-04:00 dates `day`
        // builds.
        assertTrue(shown, shown.contains("第GB0012期\n庄 百家乐 @0.95") && shown.contains(day(0, "12:00:00")));
    }

    @Test
    public void daysInRangeAndOnlyDaysWithBetsOpen() {
        ZdHistoryActivity days = openDays();
        RecyclerView dayList = days.findViewById(R.id.rv_bet_one);
        // the last fifteen days only: today, yesterday and a day without bets, not the one 20 days ago
        assertEquals(3, data(dayList).size());
        // Row 2 is the day without bets.
        row(dayList, 2).performClick();
        idleFor(200);
        // Drains every started intent and fails if any targets the kind screen; an intent with no
        // component counts as "".
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(ZdHistorySecondActivity.class.getName(), next.getComponent() == null ? "" : next.getComponent().getClassName());
        }

        // yesterday has its own kinds; its slot game has rows without play, shown in the four-column form
        row(dayList, 1).performClick();
        ZdHistorySecondActivity kinds = follow(ZdHistorySecondActivity.class);
        RecyclerView kindList = kinds.findViewById(R.id.rv_bet_two);
        idleUntil(() -> data(kindList).size() == 1, 10000);
        assertTrue(texts(kindList).contains("电子游艺"));
        row(kindList, 0).performClick();
        row(follow(ZdHistoryThreeActivity.class).findViewById(R.id.rv_bet_two), 0).performClick();
        ZdHistoryFourActivity bets = follow(ZdHistoryFourActivity.class);
        // This game's rows have no play, so the four-column layout is shown.
        idleUntil(() -> bets.findViewById(R.id.ll_bet_four_2_root).getVisibility() == View.VISIBLE, 10000);
        // Row 1 carries yesterday's 12:01:00 with amounts 50.00, 50.00 and -15.00.
        assertTrue(texts(row(bets.findViewById(R.id.rv_bet_four), 1)).contains(day(1, "12:01:00") + "\n50.00\n50.00\n-15.00"));
    }
}
