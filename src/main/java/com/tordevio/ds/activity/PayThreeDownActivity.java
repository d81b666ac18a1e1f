/*
 * Shows the payee details for an offline deposit and keeps them current while the page is open.
 * initData reads the payee record, amount, pay type and digital flag from the launching Intent,
 * then fillPayInfo builds the middle section from layout templates chosen by pay type. A 60-second
 * poll started by startPolling calls loadBankSet, which re-fetches the payee list, finds the same
 * record by id and either redraws the section or finishes the activity with result 4001. Copy
 * buttons, the guide row and the QR image all route back to this activity's click and long-click
 * handlers, and onDestroy disposes the poll.
 */
package com.tordevio.ds.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.BankSetListDomain;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.session.ToastUtil;
import app.request.ResultCallback;
import app.request.CallbackObserver;
import app.data.ApiClient;
import app.session.Logger;
import app.session.AppPrefs;
import app.util.EmptyUtils;
import app.util.PayUtils;
import app.util.ImageSaver;
import app.util.ClipboardUtil;
import app.util.StorageUtil;
import app.util.AppLaunchUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the click listener for every copy button and the guide row, and as the
 * long-click listener for the QR image, so both handlers dispatch on view id.
 */
public class PayThreeDownActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    @BindView(R.id.iv_guide_src_usdt_cgp_2)
    ImageView iv_guide_src_usdt_cgp_2;
    @BindView(R.id.tv_step_text_1)
    TextView tv_step_text_1;
    @BindView(R.id.tv_shuzi_liucheng)
    TextView tv_shuzi_liucheng;
    @BindView(R.id.ll_usdt_guide)
    LinearLayout ll_usdt_guide;
    @BindView(R.id.ll_mid_layout)
    LinearLayout ll_mid_layout;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    /**
     * These text fields are assigned only in the fillPayInfo branch whose template contains them;
     * onClick reads each one only for a copy-button id that exists in that same template.
     */
    TextView tvCardAccount;
    TextView tvCardNumber;
    TextView tvWangyingCard;
    TextView tvWangyingCardName;
    TextView tvWangyingCardNumber;
    TextView tvWangyingCardAddr;
    /**
     * Set only when the payee record has a picture; onLongClick renders this view to a file when
     * the QR is saved.
     */
    ImageView ivPayQr;
    /**
     * Record passed in from the previous step; its id is the key findMatchingBankSet compares each
     * refreshed entry against. Refreshes redraw from the matched entry but do not replace this
     * field, so the Next button always forwards the record received at launch.
     */
    private BankSetListDomain.DataBean.BanksetBean bankSet;
    private String money;
    private String payType;
    private boolean digital;
    /**
     * Null until startPolling subscribes; onDestroy disposes it and sets it back to null.
     */
    DisposableObserver<Long> timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_three_down;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("收款信息");
        // These four extras use the same keys that the Next button forwards, so each step reads
        // what the previous one passed.
        bankSet = (BankSetListDomain.DataBean.BanksetBean) getIntent().getSerializableExtra("tag_domain");
        money = getIntent().getStringExtra("tag_money_money");
        payType = getIntent().getStringExtra("pay_online_type");
        digital = getIntent().getBooleanExtra("Intent_tag_pay_digital", false);

        // Without a payee record there is nothing to show, and returning here also means
        // startPolling never runs and the timer stays null.
        if (bankSet == null) {
            finish();
            return;
        }

        fillPayInfo(bankSet);
        btn_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the amount, type, digital flag and the launch-time record unchanged to
                // the next deposit step.
                startActivity(new Intent(PayThreeDownActivity.this, PayFourDownActivity.class)
                        .putExtra("tag_money_money", money)
                        .putExtra("pay_online_type", payType)
                        .putExtra("Intent_tag_pay_digital", digital)
                        .putExtra("tag_domain", bankSet));
            }
        });
        ll_usdt_guide.setOnClickListener(this);
        // CGP is tested before USDT, and each gets its own guide image; all other types hide the
        // image entirely and use the channel wording in step one.
        if (PayUtils.isCgp(payType)) {
            iv_guide_src_usdt_cgp_2.setImageDrawable(getResources().getDrawable(R.drawable.cgpay_guide));
            tv_step_text_1.setText("选金额及协议");

        } else if (PayUtils.isUsdt(payType)) {
            iv_guide_src_usdt_cgp_2.setImageDrawable(getResources().getDrawable(R.drawable.usdt_guide));
            tv_step_text_1.setText("选金额及协议");

        } else {
            tv_step_text_1.setText("选金额及渠道");
            iv_guide_src_usdt_cgp_2.setVisibility(View.GONE);
        }
        // Runs after the first fillPayInfo, and because the interval's first tick has zero delay,
        // a server refresh is requested immediately.
        startPolling();
    }

    /**
     * Clears the middle layout and rebuilds it; this runs at start and on every successful poll,
     * so without removeAllViews each refresh would stack another copy of the blocks. A QR block is
     * added first when the record has a picture, then exactly one transfer block chosen by
     * payType.
     */
    private void fillPayInfo(BankSetListDomain.DataBean.BanksetBean bankSet) {
        // mid layout 布局  扫 支付宝 转账信息 都在 下面的模版里面
        ll_mid_layout.removeAllViews();

        // 布局 1 有扫码显示扫码图片
        if (!EmptyUtils.isEmptyString(bankSet.getPic())) {
            // Inflated with no parent, so the LinearLayout supplies default layout params when the
            // view is added below.
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_pay_three_one_view, null);
            ivPayQr = inflate.findViewById(R.id.iv_pay_qr);
            // Caching everything on disk lets the poll's redraws, which reload the same picture
            // URL every minute, be served from cache.
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestBuilder<Drawable> load = Glide.with(this)
                    .load(bankSet.getPic());
            load.apply(requestOptions);
            load.into(ivPayQr);
            // Long presses on the QR arrive in onLongClick under R.id.iv_pay_qr.
            ivPayQr.setOnLongClickListener(this);
            ll_mid_layout.addView(inflate);

            TextView tv_tip_2 = inflate.findViewById(R.id.tv_tip_2);
            SpannableString tip = null;
            // payType must be non-null here, because a switch on a null String throws
            // NullPointerException; this match is case-sensitive, unlike the lowercased switch
            // further down.
            switch (payType) {
                case "zhifubao":
                    tip = new SpannableString("1. 长按二维码图片保存到相册中，同时" + "打开支付宝");
                    // The span starts at the prefix length and ends after the app name, so only
                    // the words to open the app are tappable: the prefix is 19 characters and
                    // 打开支付宝 is 5, giving the range 19 to 24.
                    tip.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            AppLaunchUtils.openAlipay(PayThreeDownActivity.this);
                        }
                    }, "1. 长按二维码图片保存到相册中，同时".length(), "1. 长按二维码图片保存到相册中，同时".length() + "打开支付宝".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


                    break;
                case "weixin":
                    // Same range rule as the Alipay case: 19 to 19 plus the length of 打开微信, which
                    // is 23.
                    tip = new SpannableString("1. 长按二维码图片保存到相册中，同时" + "打开微信");
                    tip.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            AppLaunchUtils.openWeChat(PayThreeDownActivity.this);


                        }
                    }, "1. 长按二维码图片保存到相册中，同时".length(), "1. 长按二维码图片保存到相册中，同时".length() + "打开微信".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


                    break;
                case "caifutong":
                    // Range 19 to 23 for 打开QQ, built the same way as the two cases above.
                    tip = new SpannableString("1. 长按二维码图片保存到相册中，同时" + "打开QQ");
                    tip.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            AppLaunchUtils.openQQ(PayThreeDownActivity.this);
                        }
                    }, "1. 长按二维码图片保存到相册中，同时".length(), "1. 长按二维码图片保存到相册中，同时".length() + "打开QQ".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


                    break;
                // Here the prefix already ends in 打开, so the span covers only the wallet name: 21
                // to 28 for CGPAY钱包, 21 to 25 for 数字钱包. Any other type gets the plain prefix with
                // no span.
                default:
                    if (PayUtils.isCgp(payType)) {
                        tip = new SpannableString("1. 长按二维码图片保存到相册中，同时打开" + "CGPAY钱包");
                        tip.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {

                            }
                        }, "1. 长按二维码图片保存到相册中，同时打开".length(), "1. 长按二维码图片保存到相册中，同时打开".length() + "CGPAY钱包".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else if (PayUtils.isUsdt(payType)) {
                        tip = new SpannableString("1. 长按二维码图片保存到相册中，同时打开" + "数字钱包");
                        tip.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {

                            }
                        }, "1. 长按二维码图片保存到相册中，同时打开".length(), "1. 长按二维码图片保存到相册中，同时打开".length() + "数字钱包".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else {
                        tip = new SpannableString("1. 长按二维码图片保存到相册中，同时打开");
                    }
            }
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            tv_tip_2.setMovementMethod(LinkMovementMethod.getInstance());
            tv_tip_2.setClickable(true);
            tv_tip_2.setText(tip);

        }
        // 布局 2 有汇款显示汇款信息
        if (payType.equals("wangyin")) {
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.item_pay_three_two_wangyin_view, null);
            TextView tv_mid_layout_2 = inflate1.findViewById(R.id.tv_mid_layout_2_wangyin);
            // The heading reads ② when the QR block was already added above, and ① when this is
            // the only way to pay.
            if (ll_mid_layout.getChildCount() > 0) {
                tv_mid_layout_2.setText("收款方式②");
            } else {
                tv_mid_layout_2.setText("收款方式①");
            }
            tvWangyingCard = inflate1.findViewById(R.id.tv_wangying_card);
            tvWangyingCard.setText(bankSet.getBankName());
            TextView tv_wangyin_copy_1 = inflate1.findViewById(R.id.tv_wangyin_copy_1);

            tv_wangyin_copy_1.setOnClickListener(this);

            tvWangyingCardName = inflate1.findViewById(R.id.tv_wangying_card_name);
            tvWangyingCardName.setText(bankSet.getCardUsername());
            TextView tv_wangyin_copy_2 = inflate1.findViewById(R.id.tv_wangyin_copy_2);

            tv_wangyin_copy_2.setOnClickListener(this);

            tvWangyingCardNumber = inflate1.findViewById(R.id.tv_wangying_card_munber);
            tvWangyingCardNumber.setText(bankSet.getCardNumber());
            TextView tv_wangyin_copy_3 = inflate1.findViewById(R.id.tv_wangyin_copy_3);

            tv_wangyin_copy_3.setOnClickListener(this);
            tvWangyingCardAddr = inflate1.findViewById(R.id.tv_wangying_card_addr);
            tvWangyingCardAddr.setText(bankSet.getBankBranch());
            TextView tv_wangyin_copy_4 = inflate1.findViewById(R.id.tv_wangyin_copy_4);

            tv_wangyin_copy_4.setOnClickListener(this);
            ll_mid_layout.addView(inflate1);
        } else if (PayUtils.isUsdt(payType)) {
            // Digital-currency types show the guide row and process text; tapping the row opens
            // the help page in onClick.
            ll_usdt_guide.setVisibility(View.VISIBLE);
            tv_shuzi_liucheng.setVisibility(View.VISIBLE);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.item_pay_usdt_view, null);
            TextView tv_mid_layout_2 = inflate1.findViewById(R.id.tv_mid_layout_2);
            tvCardNumber = inflate1.findViewById(R.id.tv_card_name);
            TextView tv_card_accout = inflate1.findViewById(R.id.tv_card_accout);
            TextView tv_open_way = inflate1.findViewById(R.id.tv_open_way);
            TextView tv_copy_0 = inflate1.findViewById(R.id.tv_copy_0);
            TextView tv_second_line = inflate1.findViewById(R.id.tv_second_line);
            // Bold runs from index 2 to the end: the bolded sentence is 21 characters, so the span
            // is 2 to 23, covering everything after the step number.
            int start = "2.".length();
            String second_line_str = "2.转账的数字钱包须与USDT钱包的协议一致。";
            SpannableString spannableString = new SpannableString(second_line_str);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + "转账的数字钱包须与USDT钱包的协议一致。".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_second_line.setText(spannableString);
            if (ll_mid_layout.getChildCount() > 0) {
                tv_mid_layout_2.setText("收款方式②");
            } else {
                tv_mid_layout_2.setText("收款方式①");
            }
            tv_copy_0.setOnClickListener(this);
            tvCardNumber.setText(bankSet.getCardNumber());
            tv_card_accout.setText(bankSet.getBankName());
            // The tappable span runs from 4, after 3. and 打开, to 8, the end of 数字钱包, so only the
            // wallet name is marked.
            String str = "3." + "打开" + "数字钱包" + "点击“转账”进行操作";
            SpannableString spannString = new SpannableString(str);
            spannString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {

                }
            }, "3.".length() + "打开".length(), ("3." + "打开" + "数字钱包").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_open_way.setText(spannString);
            tv_open_way.setMovementMethod(LinkMovementMethod.getInstance());
            ll_mid_layout.addView(inflate1);
        } else if (PayUtils.isCgp(payType)) {
            ll_usdt_guide.setVisibility(View.VISIBLE);
            tv_shuzi_liucheng.setVisibility(View.VISIBLE);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.item_pay_cgp_view, null);
            TextView tv_mid_layout_2 = inflate1.findViewById(R.id.tv_mid_layout_2);
            tvCardNumber = inflate1.findViewById(R.id.tv_card_name);
            TextView tv_open_way = inflate1.findViewById(R.id.tv_open_way);
            TextView tv_copy_0 = inflate1.findViewById(R.id.tv_copy_0);
            TextView tv_second_line = inflate1.findViewById(R.id.tv_second_line);
            // Same construction as the USDT block; the sentence after 2. is 20 characters here, so
            // the bold span is 2 to 22.
            int start = "2.".length();
            String second_line_str = "2.转账的数字钱包须与CGP钱包的协议一致。";
            SpannableString spannableString = new SpannableString(second_line_str);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + "转账的数字钱包须与CGP钱包的协议一致。".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_second_line.setText(spannableString);
            if (ll_mid_layout.getChildCount() > 0) {
                tv_mid_layout_2.setText("收款方式②");
            } else {
                tv_mid_layout_2.setText("收款方式①");
            }
            tv_copy_0.setOnClickListener(this);
            tvCardNumber.setText(bankSet.getCardNumber());
            // With CGPAY钱包 at 7 characters, the span runs from 4 to 11.
            String str = "3." + "打开" + "CGPAY钱包" + "点击“转账”进行操作";
            SpannableString spannString = new SpannableString(str);
            spannString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {

                }
            }, "3.".length() + "打开".length(), ("3." + "打开" + "CGPAY钱包").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_open_way.setText(spannString);
            tv_open_way.setMovementMethod(LinkMovementMethod.getInstance());
            ll_mid_layout.addView(inflate1);
        } else {
            // Account-transfer block for any remaining type; a recognised app name gets a tappable
            // instruction, while unknown types leave title empty and tip null, which setText shows
            // as empty text.
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.item_pay_three_two_view, null);
            TextView tv_mid_layout_2 = inflate1.findViewById(R.id.tv_mid_layout_2);
            TextView tv_card_name = inflate1.findViewById(R.id.tv_card_name);
            tvCardAccount = inflate1.findViewById(R.id.tv_card_accout);
            TextView tv_copy = inflate1.findViewById(R.id.tv_copy);
            if (ll_mid_layout.getChildCount() > 0) {
                tv_mid_layout_2.setText("收款方式②");
            } else {
                tv_mid_layout_2.setText("收款方式①");
            }
            tv_copy.setOnClickListener(this);
            tv_card_name.setText(bankSet.getCardUsername());
            tvCardAccount.setText(bankSet.getCardNumber());
            TextView tv_tip_2_1 = inflate1.findViewById(R.id.tv_tip_2_1);
            TextView tv_open_way = inflate1.findViewById(R.id.tv_open_way);

            String WEIXIN = "微信";
            String ZHIFUBAO = "支付宝";
            String QQ = "QQ";
            String title = "";
            SpannableString tip = null;
            // Lowercased so the match ignores case, unlike the QR switch above.
            switch (payType.toLowerCase()) {
                case "weixin":
                    title = WEIXIN;

                    // Span starts after 2.然后 at index 4 and ends at the length of 2.然后打开微信, which
                    // is 8, so 打开微信 is the tappable part.
                    String str = "2." + "然后" + "打开" + WEIXIN + "，右上角点击“添加朋友“进行操作。";
                    tip = new SpannableString(str);
                    tip.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            AppLaunchUtils.openWeChat(PayThreeDownActivity.this);


                        }

                    }, "2.".length() + "然后".length(), ("2.然后" + "打开" + WEIXIN).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    break;
                case "zhifubao":
                    title = ZHIFUBAO;
                    // The Alipay span is 4 to 9, covering 打开支付宝.
                    String str1 = "2." + "然后" + "打开" + ZHIFUBAO + "，首页点击“转账”，再点击“转到支付宝账户” 进行操作。";
                    tip = new SpannableString(str1);
                    tip.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            AppLaunchUtils.openAlipay(PayThreeDownActivity.this);
                        }
                    }, "2.".length() + "然后".length(), ("2.然后" + "打开" + ZHIFUBAO).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    break;
                case "caifutong":
                    title = QQ;
                    // The QQ span is 4 to 8, covering 打开QQ.
                    String str2 = "2." + "然后" + "打开" + QQ + "，右上角点击“收付款”，再点击“输入QQ号转账”进行操作。";
                    tip = new SpannableString(str2);
                    tip.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            AppLaunchUtils.openQQ(PayThreeDownActivity.this);
                        }
                    }, "2.".length() + "然后".length(), ("2.然后" + "打开" + QQ).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    break;
                default:
            }
            // For an unrecognised type title is empty, so the sentence reads without an app name.
            tv_tip_2_1.setText("1.先复制公司提供的" + title + "收款账号内容。");
            tv_open_way.setText(tip);
            tv_open_way.setMovementMethod(LinkMovementMethod.getInstance());
            ll_mid_layout.addView(inflate1);
        }
    }

    /**
     * Each copy case reads the text shown right now, so after a poll refresh the refreshed value
     * is what gets copied; the toast appears only when the clipboard helper reports success.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy:
                if (ClipboardUtil.copyToClipboard(this, tvCardAccount.getText().toString())) {
                    ToastUtil.showToast(this, "复制成功");
                }

                break;

            case R.id.tv_copy_0:
                if (ClipboardUtil.copyToClipboard(this, tvCardNumber.getText().toString())) {
                    ToastUtil.showToast(this, "复制成功");
                }
                break;
            case R.id.tv_wangyin_copy_1:
                if (ClipboardUtil.copyToClipboard(this, tvWangyingCard.getText().toString())) {
                    ToastUtil.showToast(this, "复制成功");
                }
                break;
            case R.id.tv_wangyin_copy_2:
                if (ClipboardUtil.copyToClipboard(this, tvWangyingCardName.getText().toString())) {
                    ToastUtil.showToast(this, "复制成功");
                }
                break;
            case R.id.tv_wangyin_copy_3:
                if (ClipboardUtil.copyToClipboard(this, tvWangyingCardNumber.getText().toString())) {
                    ToastUtil.showToast(this, "复制成功");
                }
                break;
            case R.id.tv_wangyin_copy_4:
                if (ClipboardUtil.copyToClipboard(this, tvWangyingCardAddr.getText().toString())) {
                    ToastUtil.showToast(this, "复制成功");
                }
                break;

            // Opens the help page from the cached app config in WebViewActivity; USDT uses the
            // payment help URL and CGP its own URL, each only when the help object exists and the
            // URL is non-empty. Other types do nothing.
            case R.id.ll_usdt_guide:
                if (PayUtils.isUsdt(payType)) {
                    if (!(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp() != null && !EmptyUtils.isEmptyString(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_pay_help()))) {
                        return;
                    }
                    startActivity(new Intent(PayThreeDownActivity.this, WebViewActivity.class)
                            .putExtra("webview", AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_pay_help()));

                } else if (PayUtils.isCgp(payType)) {
                    if (AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp() != null && !EmptyUtils.isEmptyString(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help())) {

                        startActivity(new Intent(this, WebViewActivity.class)
                                .putExtra("webview", AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help()));

                    }
                }
                break;
        }
    }

    /**
     * The null check makes repeated calls keep a single subscription. The interval emits at 0
     * seconds and then every 60, and each tick is delivered on the main thread so loadBankSet and
     * the redraw it triggers run there. Errors are ignored and end the stream, so polling stops
     * after one.
     */
    private void startPolling() {

        if (timer != null) {
            return;
        }
        timer = Observable.interval(0, 60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        loadBankSet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        Logger.logObject("onComplete  ");
                    }
                });
    }

    /**
     * Only code 100000 is acted on; failures and other codes are ignored, leaving the current
     * display until the next tick.
     */
    private void loadBankSet() {
        ApiClient.getInstance().getBankSetList(new CallbackObserver<>(new ResultCallback<BankSetListDomain>() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onNext(BankSetListDomain bankSetListDomain) {
                if (100000 == bankSetListDomain.getCode()) {
                    // A response can arrive after the activity is torn down, so views are not
                    // touched once it is destroyed or finishing; isDestroyed exists only from API
                    // 17, hence the version check.
                    if (Build.VERSION.SDK_INT >= 17) {
                        if (isDestroyed()) {
                            return;
                        }
                    }

                    if (isFinishing()) {
                        return;
                    }
                    // If the payee id is no longer in the server list, the user is told the
                    // details changed, result 4001 goes back to the caller and the page closes;
                    // otherwise the section is rebuilt from the fresh entry.
                    BankSetListDomain.DataBean.BanksetBean matched = findMatchingBankSet(bankSetListDomain.getData().getBankset());
                    if (matched == null) {
                        ToastUtil.showToast(PayThreeDownActivity.this, "收款信息已修改，请重新进入入款页面");
                        setResult(4001);
                        finish();
                    } else {
                        fillPayInfo(matched);
                    }
                }
            }
        }), session, payType);
    }


    /**
     * Linear scan that returns the first entry whose id equals the launch record's id, or null
     * when none does or the list is empty; the list itself must not be null.
     */
    private BankSetListDomain.DataBean.BanksetBean findMatchingBankSet(List<BankSetListDomain.DataBean.BanksetBean> bankset) {
        for (BankSetListDomain.DataBean.BanksetBean banksetBean : bankset) {
            if (banksetBean.getId() == bankSet.getId()) {
                return banksetBean;
            }
        }
        return null;
    }

    /**
     * Always returns true, so every long press is consumed; only the QR image has an action.
     */
    @Override
    public boolean onLongClick(View v) {


        switch (v.getId()) {
            case R.id.iv_pay_qr:
                // The request emits a single true only when both storage permissions are granted;
                // any denial goes to the toast branch.
                new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean authorObjOrErrCode) throws Exception {
                                if (authorObjOrErrCode) {//成功获得权限


                                    // A null file means no target could be created, so the user is
                                    // told to take a screenshot instead.
                                    File imageFile = StorageUtil.getTimestampImageFile(PayThreeDownActivity.this);
                                    if (imageFile == null) {
                                        ToastUtil.showToast(PayThreeDownActivity.this, "创建文件失败，请截屏保存");
                                        return;
                                    }
                                    // Saves the image view as rendered on screen, not the source
                                    // picture from the URL.
                                    if (ImageSaver.saveViewAsImage(PayThreeDownActivity.this, ivPayQr, imageFile)) {
                                        ToastUtil.showToast(PayThreeDownActivity.this, "二维码保存成功");
                                    } else {
                                        ToastUtil.showToast(PayThreeDownActivity.this, "保存失败，请截屏保存");

                                    }
                                } else {
                                    ToastUtil.showToast(PayThreeDownActivity.this, "读写未授权权限，部分功能不能使用");

                                }


                            }
                        });


                break;

        }
        return true;
    }

    /**
     * Disposing stops the interval so loadBankSet is not called after destruction; when initData
     * finished early, timer is still null and nothing is disposed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }
}
