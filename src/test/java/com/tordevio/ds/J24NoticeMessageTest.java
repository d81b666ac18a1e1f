/*
 * Checks the notices and messages screen and the unread badge on the mine tab. `badgeWhen` waits
 * until the badge is hidden or shows a given count. `page` picks a pager page by the type of its
 * adapter. `readMessages` opens the mail icon, switches to messages, waits for the list, then
 * closes the screen. It hands a cancelled result back to the mine tab's activity. The tests check
 * that reading the messages clears the badge, and that only a message added later is counted
 * again.
 */
package com.tordevio.ds;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.NoticeMessageActivity;
import com.tordevio.ds.activity.NoticeMessageContentActivity;
import com.tordevio.ds.adapter.MessageAdapter;
import com.tordevio.ds.tab.MineFragment;

import org.junit.Test;

import stubserver.Store;

import static com.tordevio.ds.J22TransactionRecordTest.data;
import static com.tordevio.ds.J22TransactionRecordTest.mineTab;
import static com.tordevio.ds.J22TransactionRecordTest.row;
import static com.tordevio.ds.J05LoginTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: notices and messages (NoticeMessageActivity, NoticeMessageContentActivity) and the unread badge of the mine tab. */
public class J24NoticeMessageTest extends AppTest {

    static TextView badgeWhen(MineFragment mine, String count) {
        TextView badge = mine.getView().findViewById(R.id.tv_unread_number);
        // A null count means the badge must be hidden; otherwise it must be visible and read
        // exactly that count.
        idleUntil(() -> count == null ? badge.getVisibility() == View.GONE
                : badge.getVisibility() == View.VISIBLE && count.equals(badge.getText().toString()), 10000);
        return badge;
    }

    /** The notices page (0) or the messages page (1). */
    static RecyclerView page(NoticeMessageActivity box, boolean messages) {
        ViewPager pager = box.findViewById(R.id.viewPager1);
        // Pages are matched by adapter type, not position: `MessageAdapter` marks the messages
        // page and anything else the notices page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = (RecyclerView) pager.getChildAt(i);
            if (list.getAdapter() instanceof MessageAdapter == messages) return list;
        }
        throw new AssertionError("no page");
    }

    /** Opens the mail icon, shows the messages page, then comes back to the mine tab. */
    static RecyclerView readMessages(MineFragment mine, int count) {
        mine.getView().findViewById(R.id.iv_e_mail).performClick();
        NoticeMessageActivity box = follow(NoticeMessageActivity.class);
        // The second radio button switches the pager to the messages page.
        box.findViewById(R.id.radio1).performClick();
        RecyclerView messages = page(box, true);
        idleUntil(() -> data(messages).size() == count, 10000);
        box.finish();
        // Finishing alone delivers nothing under Robolectric, so the return is handed to the mine
        // tab's activity here.
        shadowOf(mine.getActivity()).receiveResult(box.getIntent(), Activity.RESULT_CANCELED, null);
        return messages;
    }

    @Test
    public void readingMessagesClearsTheBadge() {
        MineFragment mine = mineTab(unique("j24m"));
        // A new member starts with two unread messages.
        badgeWhen(mine, "2");
        mine.getView().findViewById(R.id.iv_e_mail).performClick();
        NoticeMessageActivity box = follow(NoticeMessageActivity.class);
        RecyclerView notices = page(box, false);
        idleUntil(() -> data(notices).size() == 2, 10000);
        assertTrue(texts(notices).contains("维护通知"));

        box.findViewById(R.id.radio1).performClick();
        assertEquals(1, ((ViewPager) box.findViewById(R.id.viewPager1)).getCurrentItem());
        RecyclerView messages = page(box, true);
        idleUntil(() -> data(messages).size() == 2, 10000);
        // Row 1 opens the second message, whose title and body are checked below.
        row(messages, 1).performClick();
        NoticeMessageContentActivity one = follow(NoticeMessageContentActivity.class);
        assertEquals("敬请注意", ((TextView) one.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("欢迎加入！祝您游戏愉快。", ((TextView) one.findViewById(R.id.tv_content)).getText().toString());

        one.finish();
        box.finish();
        shadowOf(mine.getActivity()).receiveResult(box.getIntent(), Activity.RESULT_CANCELED, null);
        // After returning, the badge hides.
        badgeWhen(mine, null);
    }

    @Test
    public void onlyNewMessagesCountAsUnread() {
        String user = unique("j24n");
        MineFragment mine = mineTab(user);
        readMessages(mine, 2);
        badgeWhen(mine, null);

        Store.Msg msg = new Store.Msg();
        // `addTime` is in epoch seconds, so this message is newer than the reading just done.
        msg.addTime = "" + System.currentTimeMillis() / 1000;
        msg.messageCn = "您的提款已到账。";
        server.store().members.get(user).messages.add(msg);
        MainActivity main = (MainActivity) mine.getActivity();
        main.findViewById(R.id.ll_home).performClick();
        main.findViewById(R.id.rl_mine).performClick(); // the tab shown again asks for the count
        // Only the new message counts, so the badge reads 1.
        badgeWhen(mine, "1");

        RecyclerView messages = readMessages(mine, 3);
        assertTrue(texts(row(messages, 0)).contains("您的提款已到账。")); // newest first
        // Reading all three hides the badge again.
        badgeWhen(mine, null);
    }
}
