package com.tordevio.ds;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.tordevio.ds.J22TransactionRecordTest.unique;

/** J28: a JPush message of type 1, or three taps on the home logo, run the network diagnosis and upload its logs. */
public class J28NetDiagnosisTest extends AppTest {

    @Test
    public void pushTypeOneUploadsDiagnosis() {
        String user = unique("j28p");
        J05LoginTest.registerMember(user, "pass1234");
        J05LoginTest.loginThroughScreen(user, "pass1234");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .addCategory("com.flb.zj.yifa").putExtra("cn.jpush.android.MESSAGE", "{\"type\":1}"));
        long t0 = System.currentTimeMillis();
        idleUntil(() -> {
            synchronized (server.uploads()) {
                for (String k : server.uploads().keySet()) if (k.startsWith(user + "/")) return true;
            }
            return false;
        }, 30000);
        System.out.println("TOOK " + (System.currentTimeMillis() - t0));
        System.out.println("UPLOADS " + server.uploads());
        System.out.println("REQS " + server.requests());
        System.out.println("STATE " + android.os.Environment.getExternalStorageState() + " " + com.tordevio.ds.base.DSApplication.getInstance().getNetMessageDir(0));
    }
}
