/*
 * Tests the promotions tab, a promotion's detail page and the referral page against the stub
 * server. saleTab switches MainActivity to the fragment tagged youhui, and shown checks
 * visibility. The failure test edits the server's shared pics data in place and restores it in a
 * finally block. The referral test likewise swaps the static ChannelConfig.buildCode and puts it
 * back. That test links a new friend to the user and then checks the link, that the QR image
 * decodes to that link, the bonus row, the clipboard copy and the media-scan broadcast for the
 * saved image.
 */
package com.tordevio.ds;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.PromotionBonusActivity;
import com.tordevio.ds.activity.SaleSecondActivity;
import com.tordevio.ds.tab.MineFragment;
import com.tordevio.ds.tab.SaleFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.channel.ChannelConfig;
import app.util.StorageUtil;
import stubserver.Store;

import static com.tordevio.ds.J22TransactionRecordTest.mineTab;
import static com.tordevio.ds.J22TransactionRecordTest.data;
import static com.tordevio.ds.J22TransactionRecordTest.row;
import static com.tordevio.ds.J05LoginTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26: the promotions tab, a promotion's detail page, and the referral page (link, QR, saved image, bonuses). */
public class J26PromotionTest extends AppTest {

    static SaleFragment saleTab(MainActivity main) {
        main.findViewById(R.id.ll_sale).performClick();
        // The tab's fragment appears only after the click is processed, so the lookup by tag is
        // polled for up to 5000 ms before the cast.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("youhui") != null, 5000);
        return (SaleFragment) main.getSupportFragmentManager().findFragmentByTag("youhui");
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    @Test
    public void promotionTabListsTypesAndOpensDetail() {
        SaleFragment sale = saleTab(J05LoginTest.freshMain());
        TabLayout types = sale.getView().findViewById(R.id.tl_game_type);
        idleUntil(() -> types.getTabCount() == 2, 10000);
        assertEquals("综合", types.getTabAt(0).getText().toString());
        assertEquals("真人", types.getTabAt(1).getText().toString());
        // The type pages are child fragments of the sale fragment; the first page's view must
        // exist before its list can be looked up.
        idleUntil(() -> sale.getChildFragmentManager().getFragments().size() > 0
                && sale.getChildFragmentManager().getFragments().get(0).getView() != null, 5000);
        RecyclerView list = sale.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_game_list);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000);
        // Row text is compared whole, each text view followed by a newline, so both lines of the
        // first promotion must match exactly.
        assertEquals("新会员首存送100%\n最高送888元\n", texts(row(list, 0)));

        row(list, 0).performClick();
        SaleSecondActivity detail = follow(SaleSecondActivity.class);
        assertEquals("优惠详情", ((TextView) detail.findViewById(R.id.tb_title)).getText().toString());
        WebView page = detail.findViewById(R.id.wv_web_view);
        // The detail page loads HTML through loadDataWithBaseURL rather than a URL, so the
        // shadow's last loaded data is searched for the promotion text.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("首次存款即送100%彩金"));
    }

    /** A failed load shows the refresh panel, which loads again; a reply with no types shows the empty panel. */
    @Test
    public void failedAndEmptyPromotionReplies() {
        JsonObject pics = server.data().getAsJsonObject("pics");
        // remove returns the removed element, which is kept so that every exit path can put it
        // back; its absence makes the type load fail.
        JsonElement types = pics.remove("promotiontype");
        try {
            SaleFragment sale = saleTab(J05LoginTest.freshMain());
            View failed = sale.getView().findViewById(R.id.no_data_root);
            idleUntil(() -> shown(failed), 10000);
            // The failed load is expected to raise this toast along with the refresh panel.
            assertEquals("没有图片", ShadowToast.getTextOfLatestToast());

            // The data is restored before the refresh tap, so the second load succeeds and the
            // failure panel must hide.
            pics.add("promotiontype", types);
            sale.getView().findViewById(R.id.btn_refresh).performClick();
            TabLayout tabs = sale.getView().findViewById(R.id.tl_game_type);
            idleUntil(() -> tabs.getTabCount() == 2 && !shown(failed), 10000);
            assertFalse(shown(sale.getView().findViewById(R.id.fl_no_data)));

            // An entry with an empty imgdata object is a successful reply with no types, which
            // must show the empty panel rather than the failure panel.
            pics.add("promotiontype", new com.google.gson.JsonParser().parse("{\"imgHost\":\"\",\"imgdata\":{}}"));
            // A fresh MainActivity makes the promotion load run again against the changed data.
            SaleFragment empty = saleTab(J05LoginTest.freshMain());
            idleUntil(() -> shown(empty.getView().findViewById(R.id.fl_no_data)), 10000);
            assertFalse(shown(empty.getView().findViewById(R.id.no_data_root)));
        } finally {
            // Runs even when an assertion fails, so other tests sharing the server see the
            // original promotion types.
            pics.add("promotiontype", types);
        }
    }

    @Test
    public void referralLinkQrImageAndBonuses() throws Exception {
        String user = unique("j26r"), friend = unique("j26f");
        // The current build code is saved so the finally block can restore it for later tests.
        String code = ChannelConfig.buildCode;
        ChannelConfig.buildCode = "1002a"; // this build (1018a) hides 推广赚钱 on the mine tab; 1002a shows it
        try {
            MineFragment mine = mineTab(user);
            // a friend registered through the user's link and deposited 100
            J05LoginTest.registerMember(friend, "pass1234");
            Store.Member f = server.store().members.get(friend);
            // Setting the friend's sp to the user's id makes the friend the user's referral; the
            // expected link ends with this same id.
            f.sp = server.store().members.get(user).id;
            // The bonus row below is expected to show this 100.00 deposit followed by 10.00.
            Store.Rec deposit = new Store.Rec();
            deposit.key = "b";
            deposit.transType = "in";
            deposit.mgold = "100.00";
            f.records.add(deposit);

            View entry = mine.getView().findViewById(R.id.rl_promotion_money);
            assertTrue(shown(entry));
            entry.performClick();
            PromotionBonusActivity page = follow(PromotionBonusActivity.class);
            RecyclerView list = page.findViewById(R.id.rv_promotion);
            String link = server.base() + "m?sp=" + f.sp;
            // Row 0 is the header with the link, QR image and copy button; bonus rows follow from
            // position 1.
            View header = row(list, 0);
            assertEquals(link, ((TextView) header.findViewById(R.id.tv_http_link)).getText().toString());
            Bitmap qr = ((BitmapDrawable) ((ImageView) header.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
            // The bitmap's pixels are copied into a width-times-height int array, the input
            // RGBLuminanceSource needs for ZXing decoding.
            int[] px = new int[qr.getWidth() * qr.getHeight()];
            qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
            // Decoding the image back proves that it encodes exactly the link, not merely that
            // some image is set.
            assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());

            // The bonus list loads separately from the header; one entry is expected, the friend's
            // deposit.
            idleUntil(() -> data(list).size() == 1, 10000);
            String bonus = texts(row(list, 1));
            assertTrue(bonus, bonus.contains(friend) && bonus.contains("100.00\n10.00"));

            header.findViewById(R.id.tv_copy).performClick();
            assertEquals("已复制好，可贴黏", ShadowToast.getTextOfLatestToast());
            ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied link must be the clipboard's first item, matching the shown text.
            assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());

            // long press saves the QR once storage access is granted
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            header.findViewById(R.id.iv_qr).performLongClick();
            assertEquals("二维码保存成功", ShadowToast.getTextOfLatestToast());
            File saved = StorageUtil.getPicturesFile(page);
            // A non-empty file at the app's pictures path shows that the bitmap was actually
            // written.
            assertTrue(saved.length() > 0);
            // The media-scan broadcast may come later than the toast, so sent broadcasts are
            // polled for a scan intent whose data path equals the saved file's path.
            idleUntil(() -> {
                for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                    if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && saved.getPath().equals(i.getData().getPath())) return true;
                }
                return false;
            }, 5000);
        } finally {
            // Restores the static build code on every exit path.
            ChannelConfig.buildCode = code;
        }
    }
}
