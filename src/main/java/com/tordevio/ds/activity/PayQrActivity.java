/*
 * Shows a payment QR code loaded from the url extra together with the money extra, then lets the
 * user cancel, confirm or save the code. Confirming opens PayOnlineOKActivity as a non-digital
 * online top-up and closes this screen, while cancelling just closes it. A long press requests
 * storage permissions and, once they are granted, writes the image view to a pictures file,
 * reporting the outcome in a toast.
 */
package com.tordevio.ds.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.session.ToastUtil;
import app.util.ImageSaver;
import app.util.StorageUtil;

import io.reactivex.functions.Consumer;

import java.io.File;

public class PayQrActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_pay_no)
    TextView tv_pay_no;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.tv_pay_ok)
    TextView tv_pay_ok;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_qr;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("充值确认");
        String url = getIntent().getStringExtra("url");
        final String money = getIntent().getStringExtra("money");

        // The money is shown exactly as passed, without the number formatting used on the
        // confirmation screen.
        tv_money.setText("￥"+money);
        // Disk caching is turned off, so Glide keeps no copy of the QR image on disk between
        // visits.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide
                .with(this)
                .load(url)
                .apply(options)
                .into(iv_qr);

        tv_pay_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayQrActivity.this.finish();
            }
        });

        tv_pay_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes only money and type online. Without the digital flag, the next screen
                // takes its non-digital path, so no tag_domain extra is needed.
                startActivity(new Intent(PayQrActivity.this, PayOnlineOKActivity.class).putExtra("money",money).putExtra("type","online"));
                PayQrActivity.this.finish();
            }
        });

        iv_qr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // RxPermissions delivers the result asynchronously through the Consumer, and it is
                // true only when both permissions are granted.
                new RxPermissions(PayQrActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE,//读sd卡权限
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // A null file means no target could be created, so the user is
                                    // asked to take a screenshot instead.
                                    File saveToFile = StorageUtil.getPicturesFile(PayQrActivity.this);
                                    if(saveToFile == null) {
                                        ToastUtil.showToast(PayQrActivity.this, "创建文件失败，请截屏保存");
                                        return;
                                    }
                                    // The boolean returned by the save selects either the success
                                    // toast or the screenshot fallback toast.
                                    if(ImageSaver.saveViewAsImage(PayQrActivity.this, iv_qr, saveToFile)) {
                                        ToastUtil.showToast(PayQrActivity.this, "二维码保存成功");
                                    } else {
                                        ToastUtil.showToast(PayQrActivity.this, "保存失败，请截屏保存");
                                    }
                                } else {
                                    Toast.makeText(PayQrActivity.this, "读写未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                // Returning false leaves the long press unconsumed; the save itself happens later,
                // in the permission callback.
                return false;
            }
        });
    }
}
