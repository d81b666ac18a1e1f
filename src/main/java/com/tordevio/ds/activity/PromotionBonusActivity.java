/*
 * Shows the user's share link and its QR code in a list header, with the user's promotion bonus
 * records listed below. showShareLink builds the link from the first front domain in the saved app
 * config plus the user's id. loadPromotions fills the list under the header. The copy button puts
 * the link text on the clipboard, and a long press on the QR image asks for storage permissions
 * before saving the image to a file.
 */
package com.tordevio.ds.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.adapter.PromotionAdapter;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.AppSiteConfigBean;
import com.tordevio.ds.domain.PromosBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.ToastUtil;
import app.util.ClipboardUtil;
import app.util.DensityUtil;
import app.util.EmptyUtils;
import app.util.ImageSaver;
import app.util.QrCodeUtils;
import app.util.StorageUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

public class PromotionBonusActivity extends BaseActivity {

    @BindView(R.id.rv_promotion)
    RecyclerView rv_promotion;

    /**
     * These header views are looked up by hand from the inflated header rather than bound. They
     * are set in initData and later used by showShareLink and the listeners.
     */
    ImageView qrImage;
    TextView linkText;
    TextView copyButton;

    private View emptyView;
    private PromotionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_bonus;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("推广红利");

        rv_promotion.setLayoutManager(new LinearLayoutManager(this));

        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_promotion_header, null);
        qrImage = headerView.findViewById(R.id.iv_qr);
        linkText = headerView.findViewById(R.id.tv_http_link);
        copyButton = headerView.findViewById(R.id.tv_copy);

        adapter = new PromotionAdapter(R.layout.item_pro_layout, new ArrayList<>());

        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout_2, null);
        TextView textView = emptyView.findViewById(R.id.textView);
        textView.setText("暂无赚取到推广红利");
        adapter.setEmptyView(emptyView);
        // With setHeaderAndEmpty(true), the header stays visible when the list is empty, so the
        // link and QR code still show above the empty message.
        adapter.setHeaderAndEmpty(true);
        adapter.addHeaderView(headerView);
        rv_promotion.setAdapter(adapter);

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation toast appears only when copyToClipboard reports success. The
                // copied text is empty if showShareLink found no domain.
                if (ClipboardUtil.copyToClipboard(PromotionBonusActivity.this, linkText.getText().toString())) {
                    ToastUtil.showOkToast(PromotionBonusActivity.this, "已复制好，可贴黏");
                }
            }
        });

        qrImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // RxPermissions emits true only when both the read and the write permission are
                // granted. One grant without the other takes the denial branch.
                new RxPermissions(PromotionBonusActivity.this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // A null file gets a toast suggesting a screenshot. Otherwise
                                    // saveViewAsImage writes qrImage to the file, and its result
                                    // picks between the success toast and the failure toast.
                                    File file = StorageUtil.getPicturesFile(PromotionBonusActivity.this);
                                    if (file == null) {
                                        ToastUtil.showToast(PromotionBonusActivity.this, "创建文件失败，请截屏保存");
                                    } else if (ImageSaver.saveViewAsImage(PromotionBonusActivity.this, qrImage, file)) {
                                        ToastUtil.showToast(PromotionBonusActivity.this, "二维码保存成功");
                                    } else {
                                        ToastUtil.showToast(PromotionBonusActivity.this, "保存失败，请截屏保存");
                                    }
                                } else {
                                    // 用户未完全授权
                                    Toast.makeText(PromotionBonusActivity.this, "读写未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        showShareLink();
        loadPromotions();
    }

    private Bitmap createQrBitmap(String url) {
        // The QR side is 70% of the screen width, truncated to an int, so a width of 1080 gives a
        // 756 by 756 code.
        double size = DensityUtil.getScreenWidth(this) * 0.7;
        return QrCodeUtils.createQrCode(url, (int) size, (int) size);
    }

    private void showShareLink() {
        AppSiteConfigBean configBean = AppPrefs.getInstance().getAppConfig();
        // If any link in this chain is null, or the domain list is empty, nothing is set, and the
        // link text and QR image keep their earlier content.
        if (configBean != null && configBean.getData() != null
                && configBean.getData().getFront_domain() != null
                && !EmptyUtils.isEmptyList(configBean.getData().getFront_domain().getList())) {
            String domain = configBean.getData().getFront_domain().getList().get(0).getDomain();
            String httpDomain = domain.startsWith("http") ? domain : "http://" + domain;
            String shareLink = httpDomain + "/m?sp=" + session.getUserData().getId();
            linkText.setText(shareLink);

            Bitmap bitmap = createQrBitmap(shareLink);
            // createQrBitmap can return null, and in that case the image view keeps its earlier
            // content.
            if (null != bitmap) {
                qrImage.setImageBitmap(bitmap);
            }
        }
    }

    private void loadPromotions() {
        ApiClient.getInstance().getPromos(new RequestObserver<>(new ResultCallback<PromosBean>() {
            @Override
            public void onNext(PromosBean bean) {
                // Only code 100000 replaces the list under the header. Other codes and failures
                // leave it unchanged and show no message.
                if (bean.getCode() == 100000) {
                    adapter.setNewData(bean.getData().getList());
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, this), session, "1", "10000");
    }
}
