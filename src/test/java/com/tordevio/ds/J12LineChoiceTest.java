package com.tordevio.ds;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.domain.LineBean;
import com.tordevio.ds.service.DNSVpnService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import app.data.ApiClient;
import app.session.AppPrefs;

import static org.robolectric.Shadows.shadowOf;

public class J12LineChoiceTest extends AppTest {

    @Test
    public void probe() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(1500);
        main.findViewById(R.id.ll_home_line_select).performClick();
        RecyclerView rv = main.findViewById(R.id.rv_home_head_line_select);
        idleUntil(() -> main.findViewById(R.id.xscrollview_header_choose_line).getVisibility() == View.VISIBLE && rv.getChildCount() == 3, 10000);
        idleFor(500);
        System.out.println("LINES " + texts(rv).replace('\n', '|') + " msg=" + ((TextView) main.findViewById(R.id.tv_line_msg)).getText());
        server.requests().clear();
        rv.getChildAt(1).findViewById(R.id.tv_sele_bth).performClick();
        idleFor(3000);
        System.out.println("SEL " + ((TextView) main.findViewById(R.id.tv_home_line_select)).getText() + " base=" + ApiClient.apiBaseUrl + " saved=" + AppPrefs.getInstance().getLine().getLine());
        System.out.println("REQ " + server.requests());
        System.out.println("HEAD vis=" + main.findViewById(R.id.xscrollview_header_choose_line).getVisibility());
        main.findViewById(R.id.ll_home_line_select).performClick();
        idleUntil(() -> main.findViewById(R.id.xscrollview_header_choose_line).getVisibility() == View.VISIBLE, 10000);
        main.findViewById(R.id.btn_protect).performClick();
        Intent consent = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(consent, android.app.Activity.RESULT_OK, null);
        idleFor(300);
        AlertDialog d = null;
        for (android.app.Dialog x : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (x instanceof AlertDialog) d = (AlertDialog) x;
        System.out.println("DLG " + (d == null ? null : shadowOf(d).getMessage()));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(300);
        Intent svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        System.out.println("SVC " + svc);
        DNSVpnService s = Robolectric.buildService(DNSVpnService.class, svc).create().startCommand(0, 1).get();
        System.out.println("SVC started " + s);
        main.sendBroadcast(new Intent("com.tordevio.ds.servince.DNSVpnService"));
        idleFor(300);
        System.out.println("SVC stopped " + shadowOf(s).isStoppedBySelf());
    }
}
