/*
 * Tests the transaction record screens: the tabs, date filter and paging. Records are seeded into
 * the member's `Store` or created through the app's own `ApiClient`. `call` turns an asynchronous
 * `ApiClient` request into a direct return by waiting for its callback. `requests` counts logged
 * server requests, which proves whether a page fetch happened. Other tests reuse `mineTab`, `row`,
 * `data` and `day`. `openRecords` needs a `MineFragment` from `mineTab`.
 */
package com.tordevio.ds;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.SeleRecordDialogActivity;
import com.tordevio.ds.activity.TransactionRecordActivity;
import com.tordevio.ds.domain.ResultData;
import com.tordevio.ds.tab.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Consumer;

import app.data.ApiClient;
import app.request.CallbackObserver;
import app.request.ResultCallback;
import app.session.UserSession;
import io.reactivex.Observer;
import stubserver.Store;

import static com.tordevio.ds.J05LoginTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: transaction records (TransactionRecordActivity, RecordFragment tabs and paging, SeleRecordDialogActivity dates). */
public class J22TransactionRecordTest extends AppTest {

    /** Sends one of the app's own ApiClient calls and waits for its reply. */
    static <T> T call(Consumer<Observer<T>> request) {
        // A one-slot array lets the anonymous callback hand its result out to this method.
        Object[] out = new Object[1];
        request.accept(new CallbackObserver<T>(new ResultCallback<T>() {
            @Override
            public void onNext(T t) {
                out[0] = t;
            }

            @Override
            public void onFailure(String message) {
                // A failure reply turns into an `AssertionError` carrying the server's message.
                throw new AssertionError(message);
            }
        }));
        // A null value from `onNext` would look like no reply, and the wait would time out after
        // 10 s.
        idleUntil(() -> out[0] != null, 10000);
        // The slot only ever holds what `onNext` received as `T`.
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }

    /** Registers, logs in through LoginActivity, then opens the mine tab of MainActivity. */
    static MineFragment mineTab(String user) {
        J05LoginTest.registerMember(user, "pass1234");
        J05LoginTest.loginThroughScreen(user, "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_mine).performClick();
        // The fragment tagged "mine" exists only once the tab has been shown.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("mine") != null, 10000);
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mine");
    }

    static int requests(String path) {
        // Counts logged requests whose path ends with `path`, e.g. two fetches of /wallet/sys800
        // give 2, walking the list under its own lock.
        int n = 0;
        synchronized (server.requests()) {
            for (String r : server.requests()) if (r.endsWith(path)) n++;
        }
        return n;
    }

    /** The row view at a data position, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        // Scrolling first makes the list bind the row; scrolling to the last loaded row is also
        // what asks for the next page.
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.rv_list);
    }

    static String day(long daysAgo, String clock) {
        // Dates use GMT-04:00, so day boundaries follow that zone rather than the machine's; e.g.
        // `day(1, "12:01:00")` gives yesterday's date there plus " 12:01:00".
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(TimeZone.getTimeZone("GMT-04:00"));
        return f.format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)) + " " + clock;
    }

    /** A line the server holds for a transfer the user made at that time. */
    static Store.Rec transfer(String time, String money) {
        Store.Rec r = new Store.Rec();
        r.key = "d";
        r.mtype = "额度转换 ag→main";
        r.transType = "in";
        r.mgold = money;
        r.mnowmoney = money;
        r.mtime = time;
        r.mnote = "ag → main";
        // The bill number is built from the time, so records seeded at distinct times get distinct
        // numbers.
        r.billno = "B" + time;
        return r;
    }

    static TransactionRecordActivity openRecords(MineFragment mine) {
        mine.getView().findViewById(R.id.rl_jiaoyijilu).performClick();
        return follow(TransactionRecordActivity.class);
    }

    @Test
    public void recordsOfWhatTheUserDidByType() {
        String user = unique("j22r");
        MineFragment mine = mineTab(user);
        UserSession s = UserSession.getInstance();
        int prize = server.store().members.get(user).prizes.get(0).id;
        // Two actions through the app's own client create the records the tabs must show; each
        // must answer code 100000.
        ResultData r = call(o -> ApiClient.getInstance().deleteRecord(o, s, "" + prize));
        assertEquals(100000, r.getCode());
        r = call(o -> ApiClient.getInstance().transferGameMoney(o, s, "ag", "main", "10"));
        assertEquals(100000, r.getCode());

        TransactionRecordActivity records = openRecords(mine);
        List<Fragment> tabs = records.getSupportFragmentManager().getFragments();
        idleUntil(() -> data(list(tabs.get(0))).size() == 2, 10000);
        String all = texts(list(tabs.get(0)));
        // The transfer's -10.00 comes before the 18.00 prize, and the balance line reads 8.00.
        assertTrue(all, all.indexOf("-10.00") < all.indexOf("18.00") && all.contains("现有额度： ￥8.00"));

        ((TabLayout) records.findViewById(R.id.tl_game_type)).getTabAt(3).select(); // 优惠奖金
        idleUntil(() -> data(list(tabs.get(3))).size() == 1, 10000);
        assertTrue(texts(list(tabs.get(3))).contains("18.00"));
        // The request count is taken before switching, so the wait below sees the new tab's own
        // fetch.
        int asked = requests("/wallet/sys800");
        ((TabLayout) records.findViewById(R.id.tl_game_type)).getTabAt(1).select(); // 存/提款
        idleUntil(() -> requests("/wallet/sys800") > asked, 10000);
        // Gives the reply time to render before checking for the empty-list text.
        idleFor(300);
        assertTrue(texts(list(tabs.get(1))).contains("暂无交易记录"));
    }

    @Test
    public void dateFilterCoversWholeDays() {
        String user = unique("j22d");
        MineFragment mine = mineTab(user);
        List<Store.Rec> held = server.store().members.get(user).records;
        // Three records sit on each side of the week boundary: 23:59:59 seven days ago, 00:00:00
        // six days ago, and today.
        held.add(transfer(day(7, "23:59:59"), "7.00"));
        held.add(transfer(day(6, "00:00:00"), "6.00"));
        held.add(transfer(day(0, "00:00:01"), "1.00"));
        TransactionRecordActivity records = openRecords(mine);
        RecyclerView all = list(records.getSupportFragmentManager().getFragments().get(0));
        // Unfiltered, only today's record shows.
        idleUntil(() -> data(all).size() == 1, 10000);

        // 近七日: from 00:00:00 six days ago to the end of today
        records.findViewById(R.id.tv_view).performClick();
        SeleRecordDialogActivity filter = follow(SeleRecordDialogActivity.class);
        filter.findViewById(R.id.tv_nearly_week).performClick();
        filter.findViewById(R.id.btn_commit).performClick();
        assertTrue(filter.isFinishing());
        // The filter's result is handed to the records screen, as `back` does in J21.
        shadowOf(records).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        idleUntil(() -> data(all).size() == 2, 10000);
        // The week starts at 00:00:00 six days ago, so the record one second earlier is left out.
        assertTrue(texts(all).contains("6.00") && !texts(all).contains("7.00"));

        // an end picked before the start is refused
        records.findViewById(R.id.tv_view).performClick();
        SeleRecordDialogActivity refused = follow(SeleRecordDialogActivity.class);
        refused.findViewById(R.id.tv_end_time).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = J17BankDepositTest.wheel(picker);
        // Moving the end year back one puts the end before the start.
        year.setValue(year.getValue() - 1);
        J17BankDepositTest.tap(picker, "确定");
        refused.findViewById(R.id.btn_commit).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());
        // The refused filter never sets a result, so it stays `RESULT_CANCELED`.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
    }

    @Test
    public void pagesOfTwentyUntilTheLast() {
        String user = unique("j22p");
        MineFragment mine = mineTab(user);
        List<Store.Rec> held = server.store().members.get(user).records;
        // 45 records on today's date at seconds 1..45 with amounts 1.00..45.00; newest first, page
        // 1 holds 45..26, page 2 25..6, page 3 5..1.
        for (int i = 1; i <= 45; i++) held.add(transfer(day(0, String.format("00:00:%02d", i)), i + ".00"));
        RecyclerView all = list(openRecords(mine).getSupportFragmentManager().getFragments().get(0));
        idleUntil(() -> data(all).size() == 20, 10000);
        // Reaching row 19, the last of page 1, loads page 2.
        row(all, 19);
        idleUntil(() -> data(all).size() == 40, 10000);
        assertTrue(texts(row(all, 20)).contains("25.00")); // the 21st newest: page 2 follows page 1
        row(all, 39);
        idleUntil(() -> data(all).size() == 45, 10000);
        int asked = requests("/wallet/sys800");
        row(all, 44);
        // Half a second gives any extra fetch time to be sent; the short last page (5 < 20) must
        // stop paging.
        idleFor(500);
        assertEquals(asked, requests("/wallet/sys800"));
        assertEquals(45, data(all).size());
    }
}
