// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2, github tbruyelle/RxPermissions), not served by any registry.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * request() emits once: true when every permission asked for is granted now. The ones not granted
 * are asked of the system as well, so a later request can find them granted; the answer to that
 * question is not awaited.
 */
public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private FragmentActivity activity;
    private Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Boolean> request(String... permissions) {
        Activity host = activity != null ? activity : fragment.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(host, permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty() && host != null) {
            ActivityCompat.requestPermissions(host, missing.toArray(new String[0]), REQUEST_CODE);
        }
        return Observable.just(missing.isEmpty());
    }

    private static boolean isGranted(Activity host, String permission) {
        return host != null && ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
