/*
 * Tests the profile form and the first-withdrawal bank form, both opened from the mine tab, under
 * Robolectric against the stub server. The profile test fills the form, picks a birthday year with
 * the shared date picker helper, saves, and checks the session and the stub store's member;
 * reopening the form must show the saved values masked or formatted and not editable. bankForm
 * opens the withdrawal form and picks the first bank; the tests then submit valid bank data or
 * check that an address, a card already bound to another member and a short fund password are each
 * refused with nothing stored.
 */
package com.tordevio.ds;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.CommitMoneyActivity;
import com.tordevio.ds.activity.CompleteMaterialActivity;
import com.tordevio.ds.activity.CompleteUserDetailActivity;
import com.tordevio.ds.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;
import stubserver.Store;

import static com.tordevio.ds.J17BankDepositTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J10: the profile form with its date picker, and the first withdrawal's bank data, from the mine tab. */
public class J10ProfileTest extends AppTest {

    /**
     * Casts to TextView, which covers EditText fields too.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void type(View v, int id, String s) {
        ((EditText) v.findViewById(id)).setText(s);
    }

    @Test
    public void completeProfileWithBirthdayFromMine() {
        String user = "j10a" + System.nanoTime() % 100000;
        J05LoginTest.registerMember(user, "abc12345");
        MainActivity main = J08PasswordTest.mineTab(user).get();
        main.findViewById(R.id.rl_go_user_message).performClick();
        CompleteMaterialActivity form = J08PasswordTest.next(CompleteMaterialActivity.class).get();
        View v = form.getWindow().getDecorView();
        // The form is filled from the server asynchronously; the user name showing marks it as
        // loaded.
        idleUntil(() -> user.equals(text(v, R.id.et_user_name)), 10000);
        // The real name is shown with its first character masked.
        assertEquals("*试", text(v, R.id.et_real_name));
        type(v, R.id.et_phone_number, "13800001111");
        type(v, R.id.et_qq, "12345");
        type(v, R.id.et_emain, "a@b.cn");
        type(v, R.id.et_address, "北京");
        v.findViewById(R.id.et_birthday).performClick();
        // pick is shared with J17BankDepositTest and here chooses 1990 in the open date picker.
        pick(1990);
        assertTrue(text(v, R.id.et_birthday).startsWith("1990-"));
        v.findViewById(R.id.btn_save_user).performClick();
        idleUntil(form::isFinishing, 10000);
        assertEquals("13800001111", UserSession.getInstance().getUserData().getMobile());
        // The session keeps the unmasked real name.
        assertEquals("测试", UserSession.getInstance().getUserData().getRealname()); // not the masked "*试"

        Store.Member m = server.store().members.get(user);
        // The birthday sent to the server is compared with the field's tag rather than its shown
        // text.
        assertEquals("13800001111 12345 a@b.cn 北京 " + v.findViewById(R.id.et_birthday).getTag(),
                m.mobile + " " + m.qq + " " + m.email + " " + m.registerAddress + " " + m.dateOfBirth);

        // Back on the form, what the server holds is shown masked or formatted, and locked.
        main.findViewById(R.id.rl_go_user_message).performClick();
        View again = J08PasswordTest.next(CompleteMaterialActivity.class).get().getWindow().getDecorView();
        // The saved phone comes back masked: the first three and last four digits kept, four stars
        // between.
        idleUntil(() -> "138****1111".equals(text(again, R.id.et_phone_number)), 10000);
        assertEquals(text(v, R.id.et_birthday), text(again, R.id.et_birthday));
        // Saved fields are locked against editing.
        assertFalse(again.findViewById(R.id.et_phone_number).isFocusable());
    }

    /** Opens the first-withdrawal form from the mine tab's withdraw button (server code 910000). */
    static View bankForm(String user) {
        // Tapping withdraw for a member with no bank data opens the first-withdrawal form.
        J08PasswordTest.mineTab(user).get().findViewById(R.id.ll_commit_money).performClick();
        View v = follow(CompleteUserDetailActivity.class).getWindow().getDecorView();
        v.findViewById(R.id.tv_complete_user_1).performClick();
        // pick(0) chooses the first entry in the bank list.
        pick(0);
        return v;
    }

    @Test
    public void firstWithdrawalBankDataFromMine() {
        String user = "j10b" + System.nanoTime() % 100000;
        J05LoginTest.registerMember(user, "abc12345");
        View v = bankForm(user);
        // The real name is filled in unmasked here.
        assertEquals("测试", text(v, R.id.ed_complete_user_1));
        String bank = text(v, R.id.tv_complete_user_1);
        type(v, R.id.ed_complete_user_2, "13800002222");
        type(v, R.id.ed_complete_user_3, "6222333344445555");
        type(v, R.id.ed_complete_user_4, "北京朝阳支行");
        type(v, R.id.ed_complete_user_5, "ab1234");
        // Lets the field checks started by typing reply before submitting.
        idleFor(300);
        v.findViewById(R.id.btn_commit_money).performClick();
        // Reaching CommitMoneyActivity shows the submit was accepted.
        follow(CommitMoneyActivity.class);

        Store.Member m = server.store().members.get(user);
        assertEquals(1, m.cards.size());
        assertEquals(bank + " 6222333344445555 北京朝阳支行", m.cards.get(0).bankName + " " + m.cards.get(0).bankAccount + " " + m.cards.get(0).bankAdress);
        // The fund password and phone from this form are stored on the member as well.
        assertEquals("ab1234 13800002222", m.fundPassword + " " + m.mobile);
    }

    @Test
    public void bankDataRefusedOnTheForm() {
        String other = "j10o" + System.nanoTime() % 100000, user = "j10c" + System.nanoTime() % 100000;
        J05LoginTest.registerMember(other, "abc12345");
        // A card bound to another member makes this card number count as taken.
        Store.Card card = new Store.Card();
        card.bankAccount = "6222777788889999";
        server.store().members.get(other).cards.add(card);
        J05LoginTest.registerMember(user, "abc12345");
        View v = bankForm(user);
        type(v, R.id.ed_complete_user_2, "13800003333");
        type(v, R.id.ed_complete_user_3, "6222777788889999");
        type(v, R.id.ed_complete_user_5, "ab1234");

        // A Latin-letter address is refused before anything else is checked.
        type(v, R.id.ed_complete_user_4, "chaoyang");
        v.findViewById(R.id.btn_commit_money).performClick();
        assertEquals("请输入有效的开户地址", ShadowToast.getTextOfLatestToast());

        type(v, R.id.ed_complete_user_4, "北京朝阳支行");
        // The card number check replies asynchronously and shows the tip.
        idleUntil(() -> v.findViewById(R.id.ll_tip_1).getVisibility() == View.VISIBLE, 10000);
        v.findViewById(R.id.btn_commit_money).performClick();
        assertEquals("该银行卡已被绑定", ShadowToast.getTextOfLatestToast());

        type(v, R.id.ed_complete_user_3, "6222000000001111");
        // "a1" has two characters, below the four the rule needs.
        type(v, R.id.ed_complete_user_5, "a1");
        // A new, unbound card number makes the tip hide, so the next toast comes from the password
        // rule.
        idleUntil(() -> v.findViewById(R.id.ll_tip_1).getVisibility() == View.GONE, 10000);
        v.findViewById(R.id.btn_commit_money).performClick();
        assertEquals("密码必须为4至12位", ShadowToast.getTextOfLatestToast());
        idleFor(300);
        // None of the refused submits stored a card for this member.
        assertTrue(server.store().members.get(user).cards.isEmpty());
    }
}
