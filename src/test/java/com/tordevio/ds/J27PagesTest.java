/*
 * Tests the screens that show web pages. open starts an activity with an explicit intent that
 * carries webview and title extras, and title reads a screen's toolbar text. The first test opens
 * the three digital payment methods from the pay tab and follows each one's guide to a help page
 * under the server base. The second drives the WebViewClient directly: web links stay in the page
 * with a Referer header, weixin links start a view intent, and an empty address closes the screen.
 * The third starts the two screens that no flow reaches.
 */
package com.tordevio.ds;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.CheckingDataActivity;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.PaySecondDigitalActivity;
import com.tordevio.ds.activity.PaySecondDigitalCGPActivity;
import com.tordevio.ds.activity.PaySecondDigitalUSDCActivity;
import com.tordevio.ds.activity.TitleWebViewActivity;
import com.tordevio.ds.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.session.AppPrefs;

import static com.tordevio.ds.J05LoginTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27: help and guide pages (WebViewActivity); TitleWebViewActivity and CheckingDataActivity, which no screen opens. */
public class J27PagesTest extends AppTest {

    static <T extends android.app.Activity> T open(Class<T> cls, String url, String title) {
        // setup runs the activity through create, start and resume, so it has read its extras and
        // begun loading by the time it is returned.
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("webview", url).putExtra("title", title)).setup().get();
    }

    static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.tb_title)).getText().toString();
    }

    @Test
    public void digitalGuidesOpenHelpPagesFromSiteConfig() {
        MainActivity main = J16PayMethodsTest.payTab(unique("j27u"));
        // The guides are tapped only once the app config is present, since the test expects the
        // help addresses to come from it.
        idleUntil(() -> AppPrefs.getInstance().getAppConfig() != null, 10000);
        ((ViewGroup) main.findViewById(R.id.ll_digital_content)).getChildAt(0).findViewById(R.id.rl_pay_layout).performClick();
        // Child 0 of the digital list opens the USDT screen, whose guide tap starts a
        // WebViewActivity that follow picks up.
        follow(PaySecondDigitalActivity.class).findViewById(R.id.ll_usdt_guide).performClick();
        WebView page = follow(WebViewActivity.class).findViewById(R.id.wv_web_view);
        assertEquals(server.base() + "page/help_usdt_pay.html", shadowOf(page).getLastLoadedUrl());
        ((ViewGroup) main.findViewById(R.id.ll_digital_content)).getChildAt(1).findViewById(R.id.rl_pay_layout).performClick();
        follow(PaySecondDigitalCGPActivity.class).findViewById(R.id.ll_usdt_guide).performClick();
        page = follow(WebViewActivity.class).findViewById(R.id.wv_web_view);
        assertEquals(server.base() + "page/help_cgp_pay.html", shadowOf(page).getLastLoadedUrl());
        ((ViewGroup) main.findViewById(R.id.ll_digital_content)).getChildAt(2).findViewById(R.id.rl_pay_layout).performClick();
        follow(PaySecondDigitalUSDCActivity.class).findViewById(R.id.ll_usdt_guide).performClick();
        page = follow(WebViewActivity.class).findViewById(R.id.wv_web_view);
        // The third method opens the same USDT help page as the first, while the second opens the
        // CGP page.
        assertEquals(server.base() + "page/help_usdt_pay.html", shadowOf(page).getLastLoadedUrl());
    }

    /** Web links stay in the page, app links (weixin://) go to the app, and no address closes the screen. */
    @Test
    public void linksInHelpPages() {
        String help = server.base() + "page/help_cgp_pay.html";
        WebViewActivity guide = open(WebViewActivity.class, help, null);
        WebView page = guide.findViewById(R.id.wv_web_view);
        // Clearing earlier starts makes getNextStartedActivity below return only what the weixin
        // link starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A true return means the client handled the link itself, here by loading it in the same
        // WebView.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.base() + "page/step2.html"));
        assertEquals(server.base() + "page/step2.html", shadowOf(page).getLastLoadedUrl());
        // The page being left is sent as the Referer of that load.
        assertEquals(help, shadowOf(page).getLastAdditionalHttpHeaders().get("Referer"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=1");
        Intent app = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " weixin://wap/pay?prepayid=1", app.getAction() + " " + app.getDataString());
        // An empty address is expected to end the screen during setup, so isFinishing is already
        // true when setup returns.
        assertTrue(open(WebViewActivity.class, "", null).isFinishing());
    }

    /** Nothing in the app starts these two; an explicit intent does (see README). */
    @Test
    public void titledPageAndCheckingDataByIntent() {
        TitleWebViewActivity titled = open(TitleWebViewActivity.class, server.base() + "page/help_usdt_draw.html", "提款帮助");
        assertEquals("提款帮助", title(titled));
        assertEquals(server.base() + "page/help_usdt_draw.html", shadowOf((WebView) titled.findViewById(R.id.wv_web_view)).getLastLoadedUrl());
        // A null address likewise closes the titled screen.
        assertTrue(open(TitleWebViewActivity.class, null, "x").isFinishing());
        // CheckingDataActivity is started without extras; only its fixed title is checked.
        assertEquals("查看资料", title(Robolectric.buildActivity(CheckingDataActivity.class).setup().get()));
    }
}
