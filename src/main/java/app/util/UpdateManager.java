/*
 * Fetches the server's Android version information, shows an update dialog, downloads the APK with
 * InstallUtils and installs it once install permission is granted. checkVersion and checkUpdate
 * both compare the server version number with the installed version code, and each picks the
 * dialog type in its own way. The dialog's confirm callback calls downloadApk. The download's
 * progress and failure callbacks update whichever dialog the updateDialog field holds, so that
 * field must be the dialog currently on screen. A finished download goes through a permission
 * check, optionally through the system settings screen, into installApk.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.flb.zj.yifa.R;
import com.maning.updatelibrary.InstallUtils;
import com.tordevio.ds.domain.CheckVersionBean;

import app.data.ApiClient;
import app.dialog.ApkUpdateDialog;
import app.dialog.WhiteTipDialog;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.ToastUtil;
import app.webbridge.ValueCallback2;

import java.io.File;

public class UpdateManager {

    /**
     * Each check replaces this with its newest dialog. The download callbacks change it only while
     * it is showing.
     */
    ApkUpdateDialog updateDialog;

    final void installApk(final Activity activity, final String apkPath) {
        // The only feedback given is a short toast when the library reports that installation has
        // begun.
        InstallUtils.installAPK(activity, apkPath, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(activity, "正在安装程序", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    final void downloadApk(String urlLink, final Activity activity) {
        // A null file means no download target could be created, so the download is never started.
        File downFile = StorageUtil.getApkFile(activity);
        if (downFile == null) {
            ToastUtil.showToast(activity, "创建下载文件失败");
            return;
        }
        InstallUtils.with(activity)
                .setApkUrl(urlLink)
                .setApkPath(downFile.getPath())
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(final String apkPath) {
                        // Install permission is asked for only after the file has downloaded, and
                        // the install uses the path the library reports.
                        InstallUtils.checkInstallPermission(activity, new InstallUtils.InstallPermissionCallBack() {
                            @Override
                            public void onGranted() {
                                installApk(activity, apkPath);
                            }

                            @Override
                            public void onDenied() {
                                new AlertDialog.Builder(activity)
                                        .setTitle("温馨提示")
                                        .setMessage("必须授权才能安装APK，请设置允许安装")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Opens the system setting for installing apps. A
                                                // grant there installs the same apkPath without
                                                // downloading again.
                                                InstallUtils.openInstallPermissionSetting(activity, new InstallUtils.InstallPermissionCallBack() {
                                                    @Override
                                                    public void onGranted() {
                                                        installApk(activity, apkPath);
                                                    }

                                                    @Override
                                                    public void onDenied() {
                                                        Toast.makeText(activity, "不允许下载权限，无法安装app", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                        })
                                        .create().show();
                            }
                        });
                    }

                    @Override
                    public void cancle() {

                    }

                    @Override
                    public void onLoading(long total, long current) {
                        // The percentage is computed in long arithmetic before it becomes a
                        // double, so fractions are dropped: 512 of 2048 bytes gives 25.
                        double downPro = (current * 100 / total);

                        // Progress goes only to a dialog that is still on screen. Otherwise the
                        // download continues with nothing displayed.
                        if (updateDialog != null && updateDialog.isShowing()) {
                            updateDialog.setProgress((int) downPro);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtil.showToast(activity, "下载失败，请检查网络后重试");
                        // The dialog hid its buttons for the download; the confirm button comes
                        // back so the download can be tried again.
                        if (updateDialog != null && updateDialog.isShowing()) {
                            updateDialog.findViewById(R.id.fl_apk_pro).setVisibility(View.GONE);
                            updateDialog.findViewById(R.id.tv_sure).setVisibility(View.VISIBLE);
                        }
                    }
                }).startDownload();
    }

    /**
     * 检查版本更新
     */
    public void checkVersion(final Activity activity) {
        ApiClient.getInstance().checkVersion(new CallbackObserver<>(new ResultCallback<CheckVersionBean>() {
            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onNext(final CheckVersionBean bean) {

                // Without an android section nothing is shown. onFailure is empty too, so failed
                // checks stay silent.
                if (bean == null || bean.getAndroid() == null) {
                    return;
                }

                // An update is offered only when the server version is strictly greater than the
                // installed version code. An equal or older version shows nothing.
                if (AppUtils.getVersionCode(activity) < NumberUtils.toInt(bean.getAndroid().getVersion())) {
                    ApkUpdateDialog.UpdateType type;
                    // The update is forced when the server sends the exact string "true" for must,
                    // or when the installed code is below minVersion. With installed 5 and version
                    // 8, minVersion 6 gives FORCE, while minVersion 5 gives NORMAL unless must is
                    // "true".
                    if ("true".equals(bean.getAndroid().getMust())
                            || AppUtils.getVersionCode(activity) < NumberUtils.toInt(bean.getAndroid().getMinVersion())) {
                        type = ApkUpdateDialog.UpdateType.FORCE;
                    } else {
                        type = ApkUpdateDialog.UpdateType.NORMAL;
                    }

                    // The confirm callback ignores the value passed to it and downloads from the
                    // bean's url.
                    updateDialog = new ApkUpdateDialog(activity, bean.getAndroid(), type, new ValueCallback2<String>() {
                        @Override
                        public void onValue(String value) {
                            downloadApk(bean.getAndroid().getUrl(), activity);
                        }
                    });
                    updateDialog.show();
                }
            }
        }));
    }

    /**
     * 检测版本更新
     */
    public void checkUpdate(final Activity activity) {
        // Unlike checkVersion, this always uses NORMAL for a newer version and never forces an
        // update. When the app is already current it offers a reinstall.
        ApiClient.getInstance().checkVersion(new RequestObserver<>(new ResultCallback<CheckVersionBean>() {
            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onNext(final CheckVersionBean bean) {
                if (bean == null || bean.getAndroid() == null) {
                    return;
                }

                if (AppUtils.getVersionCode(activity) < NumberUtils.toInt(bean.getAndroid().getVersion())) {
                    updateDialog = new ApkUpdateDialog(activity, bean.getAndroid(), ApkUpdateDialog.UpdateType.NORMAL, new ValueCallback2<String>() {
                        @Override
                        public void onValue(String value) {
                            downloadApk(bean.getAndroid().getUrl(), activity);
                        }
                    });
                    updateDialog.show();
                } else {
                    // Shown when the installed code is equal to or above the server version.
                    // Confirming opens an OVERLOAD dialog that downloads the same url.
                    WhiteTipDialog tipDialog = new WhiteTipDialog(activity, "当前版本已是最新版本。\n是否确定重新下载安装？");
                    tipDialog.show();
                    tipDialog.setListener(new ValueCallback2<String>() {
                        @Override
                        public void onValue(String value) {
                            updateDialog = new ApkUpdateDialog(activity, bean.getAndroid(), ApkUpdateDialog.UpdateType.OVERLOAD, new ValueCallback2<String>() {
                                @Override
                                public void onValue(String value) {
                                    downloadApk(bean.getAndroid().getUrl(), activity);
                                }
                            });
                            updateDialog.show();
                        }
                    });
                }
            }
        }, activity));
    }
}
