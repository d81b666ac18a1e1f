package com.tordevio.ds;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.PromotionBonusActivity;
import com.tordevio.ds.activity.SaleSecondActivity;
import com.tordevio.ds.activity.fragment.SaleSecondFragment;
import com.tordevio.ds.tab.MineFragment;
import com.tordevio.ds.tab.SaleFragment;

import org.junit.Test;

import static com.tordevio.ds.J22TransactionRecordTest.mineTab;
import static com.tordevio.ds.J22TransactionRecordTest.row;
import static com.tordevio.ds.J22TransactionRecordTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26: the promotions tab, a promotion's detail page and the referral page. */
public class J26PromotionTest extends AppTest {

    static SaleFragment saleTab(MainActivity main) {
        main.findViewById(R.id.ll_sale).performClick();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("youhui") != null, 5000);
        return (SaleFragment) main.getSupportFragmentManager().findFragmentByTag("youhui");
    }

    /** Waits until the app starts an activity of that class, then follows it. */
    static <T extends android.app.Activity> T started(Class<T> cls) {
        idleUntil(() -> {
            android.content.Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && cls.getName().equals(next.getComponent().getClassName());
        }, 10000);
        return follow(cls);
    }

    @Test
    public void promotionTypesListsAndDetail() {
        MainActivity main = J05LoginTest.freshMain();
        SaleFragment sale = saleTab(main);
        TabLayout types = sale.getView().findViewById(R.id.tl_game_type);
        idleUntil(() -> types.getTabCount() == 2, 10000);
        System.out.println("TABS " + types.getTabAt(0).getText() + " " + types.getTabAt(1).getText());
        idleUntil(() -> !sale.getChildFragmentManager().getFragments().isEmpty()
                && sale.getChildFragmentManager().getFragments().get(0).getView() != null, 5000);
        Fragment first = sale.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = first.getView().findViewById(R.id.rv_game_list);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000);
        System.out.println("ROW " + texts(row(list, 0)));
        row(list, 0).performClick();
        SaleSecondActivity detail = started(SaleSecondActivity.class);
        WebView page = detail.findViewById(R.id.wv_web_view);
        System.out.println("DATA " + shadowOf(page).getLastLoadDataWithBaseURL().data);
        System.out.println("TITLE " + texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void referralLinkQrAndBonuses() {
        String user = unique("j26r");
        MineFragment mine = mineTab(user);
        mine.getView().findViewById(R.id.rl_promotion_money).performClick();
        PromotionBonusActivity bonus = follow(PromotionBonusActivity.class);
        RecyclerView list = bonus.findViewById(R.id.rv_promotion);
        idleFor(2000);
        System.out.println("BONUS " + texts(list));
        View qr = row(list, 0).findViewById(R.id.iv_qr);
        System.out.println("QR " + ((android.widget.ImageView) qr).getDrawable() + " " + qr.getWidth());
        android.graphics.Bitmap bm = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) qr).getDrawable()).getBitmap();
        int[] px = new int[bm.getWidth() * bm.getHeight()];
        bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        try {
            System.out.println("DECODED " + new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(bm.getWidth(), bm.getHeight(), px)))).getText());
        } catch (Exception e) { System.out.println("DECODED fail " + e); }
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        qr.performLongClick();
        idleFor(2000);
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        java.io.File f = app.util.StorageUtil.getPicturesFile(bonus);
        System.out.println("FILE " + f + " " + f.length());
        for (android.content.Intent i : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents()) System.out.println("BCAST " + i);
        System.out.println("LINK " + texts(list));
    }
}
