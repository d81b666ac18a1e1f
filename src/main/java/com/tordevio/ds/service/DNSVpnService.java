package com.tordevio.ds.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.flb.zj.yifa.R;

import app.session.AppPrefs;
import app.session.Logger;
import app.util.EmptyUtils;

import java.io.IOException;
import java.util.List;

public class DNSVpnService extends VpnService {

    /**
     * Static, so the descriptor outlives a service instance and each new start can close the one
     * it replaces.
     */
    private static ParcelFileDescriptor tunInterface = null;
    private StopReceiver stopReceiver;
    private IntentFilter intentFilter;
    /**
     * These values persist between starts. If the list is later empty, both old values are reused;
     * with one entry, only the old secondary is reused.
     */
    private String primaryDns="";
    private String secondaryDns="";
    private List<String> dnsList;

    // Registers the receiver that closes the tunnel and stops the service
    private void registerStopReceiver() {
        intentFilter = new IntentFilter();

        // Senders must broadcast this exact action string to reach StopReceiver.
        intentFilter.addAction("com.tordevio.ds.servince.DNSVpnService");
        stopReceiver = new StopReceiver();
        registerReceiver(stopReceiver, intentFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (stopReceiver !=null) {
            unregisterReceiver(stopReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnService.Builder builder = new VpnService.Builder();
        builder.setSession(getString(R.string.app_name));
        builder.addAddress("10.0.0.0", 32);

        if (AppPrefs.getInstance().getBaseUrlList()!=null && !EmptyUtils.isEmptyList(AppPrefs.getInstance().getBaseUrlList().getDnsList())){
            dnsList = AppPrefs.getInstance().getBaseUrlList().getDnsList();
            primaryDns = dnsList.get(0);
            if (dnsList.size() > 1) {
                secondaryDns= dnsList.get(1);
            }
        }

        if (!TextUtils.isEmpty(primaryDns)) {
            builder.addDnsServer(primaryDns);
        }

        if (!TextUtils.isEmpty(secondaryDns)) {
            builder.addDnsServer(secondaryDns);
        } else {
            builder.addDnsServer("8.8.8.8");
        }
        try {
            ParcelFileDescriptor previous = tunInterface;
            // establish returns null if the app has not been prepared for VPN use. The old
            // descriptor is still closed in that case, and tunInterface is left null.
            tunInterface = builder.establish();
            if (previous != null && previous != tunInterface) {
                previous.close();
            }
            if (stopReceiver == null) {
                registerStopReceiver();
            }
        } catch (Exception e) {
            Logger.printLine("------" + e.toString());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public class StopReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (tunInterface != null) {
                try {
                    tunInterface.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            stopSelf();
        }
    }
}
