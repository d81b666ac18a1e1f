/*
 * Lets the user top up an account through an online payment channel. It loads the channels for the
 * payment type passed in the Intent, shows each channel's limits, fixed amounts and quick amounts,
 * checks the entered amount and bank, and submits the deposit. initData reads the type and decides
 * whether a bank must be picked, and initViews starts loadTongdaoList, whose response selects the
 * first channel and fills the grid. Channel clicks and the bank picker rewrite selectedTongdao and
 * bankCode, refreshTongdaoInfo rebuilds fixedMoneys, and the submit click reads all three before
 * the confirmation dialog calls submitDeposit. The server reply then opens either a web page or a
 * QR screen.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.adapter.OnlineTongdaoAdapter;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.BankOnlineListBean;
import com.tordevio.ds.domain.OnlineDepositDomain;
import com.tordevio.ds.weiget.seletextview.SelectNumberView;

import app.data.ApiClient;
import app.dialog.OnlinePayTipDialog;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.EmptyUtils;
import app.util.LatencyHelper;
import app.util.NumberFormatter;
import app.util.NumberUtils;
import app.util.PickerUtils;
import app.webbridge.IndexCallback;
import app.webbridge.ValueCallback2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 在线支付：选择扫码或网银支付然后继续
 */
public class PaySecondOnlineActivity extends BaseActivity {

    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.snv_number)
    SelectNumberView snv_number;
    @BindView(R.id.tv_clear_number)
    TextView tv_clear_number;

    @BindView(R.id.tv_tongdao_title)
    TextView tv_tongdao_title;
    @BindView(R.id.tv_tongdao_xiane)
    TextView tv_tongdao_xiane;
    @BindView(R.id.tv_tongdao_tip)
    TextView tv_tongdao_tip;

    @BindView(R.id.rv_tongdao)
    RecyclerView rv_tongdao;
    @BindView(R.id.fl_sele_bank)
    FrameLayout fl_sele_bank;
    /**
     * Response from the last successful channel load; the item click listener indexes into its
     * data list, so it must be set before the adapter is attached.
     */
    BankOnlineListBean bankOnlineList;
    @BindView(R.id.tv_sele_bank)
    TextView tv_sele_bank;

    @BindView(R.id.ly_root_2)
    LinearLayout ly_root_2;
    @BindView(R.id.tv_pay_no)
    TextView tv_pay_no;
    @BindView(R.id.tv_pay_ok)
    TextView tv_pay_ok;
    @BindView(R.id.iv_guide_src_cgp)
    ImageView iv_guide_src_cgp;

    /**
     * Payment type key from the Intent extra "pay_online_type"; it decides bank picking, the guide
     * image, the request's payType and the dialog text.
     */
    private String payOnlineType;
    private OnlineTongdaoAdapter tongdaoAdapter;
    /**
     * Currently chosen channel, null until the channel list arrives with at least one entry; most
     * actions return early or reload while it is null.
     */
    private BankOnlineListBean.DataBean selectedTongdao;
    private int selectedPosition = 0;
    /**
     * Bank code sent with the deposit; it is chosen by the picker, or taken from the channel's
     * first bank when no picker is shown, and reset to "" when it no longer matches the channel.
     */
    private String bankCode;

    /**
     * Starts as true and is overwritten in initData; only the "wangyin" type keeps it true.
     */
    private boolean bankRequired = true;
    /**
     * Fixed amounts of the selected channel after range filtering, or null when the channel has
     * none; rebuilt on every refreshTongdaoInfo call and used by the submit checks.
     */
    private Double[] fixedMoneys;

    /**
     * Builds the readable list of allowed amounts, six per line, for example {100.0, 99.5} gives
     * "100元、99.5元"; null gives an empty string.
     */
    private String formatMoneyList(Double[] array) {
        if (array == null) {
            return "";
        }
        String text = "";
        for (int i = 0; i < array.length; ++i) {
            // Whole values are printed through intValue so 100.0 shows as "100" rather than
            // "100.0".
            if (array[i].toString().endsWith(".0") || array[i].toString().endsWith(".00")) {
                text = text + array[i].intValue() + "元、";
            } else {
                text = text + array[i] + "元、";
            }
            // Inserts a line break after every sixth entry, counting from one.
            if ((i + 1) % 6 == 0) {
                text = text + "\n";
            }
        }
        // When the count is a multiple of six the text ends with "、\n", so both characters are cut
        // here.
        if (text.endsWith("\n")) {
            text = text.substring(0, text.length() - 2);
        }
        // Drops the separator left after the last amount.
        if (text.endsWith("、")) {
            text = text.substring(0, text.length() - 1);
        }

        return text;
    }

    /**
     * 充值请求
     */
    private void submitDeposit() {
        // The request needs the channel id below, so with no channel there is nothing to submit.
        if (selectedTongdao == null) {
            ToastUtil.showToast(this, "数据错误，请退出页面重新再试");
            return;
        }
        // Read once before the request so the QR screen receives the same amount that was sent.
        final String money = et_money.getText().toString();

        // Scan-style types (weixin, zhifubao, caifutong, jingdong, union, cgp, gopay, usdt,
        // case-insensitive) send "sm"; every other type, including "wangyin", sends "wy".
        String payType = ("weixin".equalsIgnoreCase(payOnlineType) || "zhifubao".equalsIgnoreCase(payOnlineType)
                || "caifutong".equalsIgnoreCase(payOnlineType) || "jingdong".equalsIgnoreCase(payOnlineType)
                || "union".equalsIgnoreCase(payOnlineType) || "cgp".equalsIgnoreCase(payOnlineType)
                || "gopay".equalsIgnoreCase(payOnlineType) || "usdt".equalsIgnoreCase(payOnlineType)) ? "sm" : "wy";

        ApiClient.getInstance()
                .submitOnlineDeposit(new RequestObserver<>(new ResultCallback<OnlineDepositDomain>() {
                    @Override
                    public void onNext(OnlineDepositDomain bean) {
                        Logger.logObject(bean.getData());
                        // A reply without data or info is reported with the server message, or
                        // with a generic failure text when there is none.
                        if (bean == null || bean.getData() == null || bean.getData().getInfo() == null) {
                            if (bean == null || EmptyUtils.isEmptyString(bean.getMessage())) {
                                ToastUtil.showToast(PaySecondOnlineActivity.this, "获取失败");
                            } else {
                                ToastUtil.showToast(PaySecondOnlineActivity.this, bean.getMessage());
                            }
                            return;
                        }
                        // Only code 100000 counts as success; any other code with data present
                        // does nothing visible.
                        if (bean.getCode() == 100000) {
                            // 成功
                            if ("0".equals(bean.getData().getIsPicture())) { // 返回网页在WebView中打开
                                startActivity(new Intent(PaySecondOnlineActivity.this, PayWebViewActivity.class).putExtra("webview", bean.getData().getInfo())
                                        .putExtra("title", "充值"));
                                // This screen stays open behind the web page and reveals the done
                                // / not done row so the user can report the result when returning.
                                bindPayButtons();
                            } else if ("1".equals(bean.getData().getIsPicture())) { // 返回二维码图片直接显示
                                startActivity(new Intent(PaySecondOnlineActivity.this, PayQrActivity.class).putExtra("url", bean.getData().getInfo())
                                        .putExtra("money", money));
                                // The QR screen replaces this one, so it is finished here.
                                PaySecondOnlineActivity.this.finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                }, this), session, money, bankCode, payType, "", "", selectedTongdao.getTongdao());
    }

    /**
     * 加载支付列表
     */
    private void loadTongdaoList() {
        // The payment type is passed to the server to get only the channels for that type.
        String finalBalanceType1 = payOnlineType;

        ApiClient.getInstance().getOnlineBanks(new RequestObserver<>(new ResultCallback<BankOnlineListBean>() {
            @Override
            public void onNext(BankOnlineListBean bean) {
                // Only code 100000 is handled as a result; any other code shows the server message
                // and leaves the list empty.
                if (bean.getCode() == 100000) {
                    bankOnlineList = bean;
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        // The first channel is preselected so limits and quick amounts show
                        // without a click.
                        bean.getData().get(0).setCheck(true);
                        selectedTongdao = bean.getData().get(0);
                        int i = 0;
                        for (BankOnlineListBean.DataBean it : bean.getData()) {
                            i++;
                            // Channels get display names from their one-based position, so the
                            // first becomes "通道" followed by the Chinese numeral for 1.
                            it.setTongdaoName("通道" + LatencyHelper.chineseNumeral(i));
                        }
                        refreshTongdaoInfo();
                        setupQuickMoneys(selectedTongdao);
                    }
                    // The adapter is created even when the data list is empty, showing an empty
                    // four-column grid.
                    tongdaoAdapter = new OnlineTongdaoAdapter(R.layout.item_online_tongdao, bean.getData());
                    rv_tongdao.setLayoutManager(new GridLayoutManager(PaySecondOnlineActivity.this, 4));
                    rv_tongdao.setAdapter(tongdaoAdapter);
                    tongdaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Selection moves to the clicked channel, its quick amounts and limit
                            // texts are rebuilt, and the check flags are reset so only the clicked
                            // item shows as checked.
                            selectedPosition = position;
                            selectedTongdao = bankOnlineList.getData().get(selectedPosition);
                            setupQuickMoneys(selectedTongdao);
                            for (BankOnlineListBean.DataBean it : bankOnlineList.getData()) {
                                it.setCheck(false);
                            }
                            bankOnlineList.getData().get(position).setCheck(true);
                            tongdaoAdapter.notifyDataSetChanged();
                            refreshTongdaoInfo();

                            // Without a bank picker, the first bank of the new channel is used.
                            // Otherwise the earlier code is cleared because it belongs to the old
                            // channel, so a channel without banks is refused on submit.
                            if (!bankRequired && selectedTongdao.getBanks() != null && selectedTongdao.getBanks().size() > 0) {
                                bankCode = selectedTongdao.getBanks().get(0).getBankCode();
                            } else {
                                bankCode = "";
                                if (bankRequired) {
                                    tv_sele_bank.setText(" 请选择银行 ");
                                }
                            }
                        }
                    });

                    // Initial bank code for the first channel, using the same rule as a channel
                    // click: the first bank when no picker is shown, otherwise empty until the
                    // user picks.
                    if (!bankRequired && bean.getData() != null && bean.getData().size() > 0
                            && bean.getData().get(0).getBanks() != null && bean.getData().get(0).getBanks().size() > 0) { // 无需选择银行时直接选择第一个银行
                        bankCode = bean.getData().get(0).getBanks().get(0).getBankCode();
                    } else {
                        if (bankRequired) {
                            bankCode = "";
                        }
                    }

                } else {
                    ToastUtil.showToast(PaySecondOnlineActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {
            }
        }, this), session, finalBalanceType1);
    }

    /**
     * Shows the row that appears after the payment page opens: "no" finishes this screen, "ok"
     * opens the confirmation screen.
     */
    private void bindPayButtons() {
        ly_root_2.setVisibility(View.VISIBLE);

        tv_pay_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaySecondOnlineActivity.this.finish();
            }
        });
        tv_pay_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is read from the input when the button is pressed, with type
                // "online".
                startActivity(new Intent(PaySecondOnlineActivity.this, PayOnlineOKActivity.class).putExtra("money", et_money.getText().toString())
                        .putExtra("type", "online"));
            }
        });
    }

    /**
     * Lists the bank names of the selected channel in a picker; the picked index maps back to the
     * same position in getBanks, so the names list and the banks list must stay in the same order.
     */
    private void showBankPicker() {
        if (selectedTongdao == null) {
            return;
        }
        final List<String> names = new ArrayList<>();
        final List<BankOnlineListBean.DataBean.BanksBean> banks = selectedTongdao.getBanks();
        if (banks != null) {
            for (int i = 0; i < banks.size(); i++) {
                names.add(banks.get(i).getBankName());
            }
        }
        // A channel without banks shows a toast instead of an empty picker.
        if (EmptyUtils.isEmptyList(names)) {
            ToastUtil.showToast(this, "支付通道数据为空");
            return;
        }
        PickerUtils.showSimplePicker(names, this, new IndexCallback() {
            @Override
            public void onIndex(int index) {
                tv_sele_bank.setText(names.get(index));
                bankCode = selectedTongdao.getBanks().get(index).getBankCode();
            }
        });
    }

    // 更新所选通道的金额限制与提示信息
    private void refreshTongdaoInfo() {
        if (selectedTongdao == null) {
            return;
        }
        // Cleared first so a channel without fixed amounts does not keep the previous channel's
        // list.
        fixedMoneys = null;

        String fixedMoney = selectedTongdao.getFixedMoney();
        Double[] fixedMoneyArray = {};
        if (fixedMoney != null) {
            // Both "|" and "," are accepted as separators by turning the pipes into commas before
            // splitting.
            fixedMoney = fixedMoney.replace("|", ",");
            String[] fixedMoneyStrs = fixedMoney.split(",");
            fixedMoneyArray = new Double[fixedMoneyStrs.length];
            for (int i = 0; i < fixedMoneyStrs.length; ++i) {
                fixedMoneyArray[i] = NumberUtils.toDouble(fixedMoneyStrs[i]);
            }

            double maxValue = selectedTongdao.getLimitUp();
            double minValue = selectedTongdao.getLimitDown();
            fixedMoneys = NumberUtils.filterRange(fixedMoneyArray, maxValue, minValue);
        }

        // Display priority: fixed amounts, then both limits, then only an upper limit with a floor
        // of 1, then only a lower limit, then no limit; a value of 0 counts as no limit.
        if (!EmptyUtils.isEmptyArray(fixedMoneys)) {
            tv_tongdao_title.setText("【" + selectedTongdao.getTongdaoName() + "】有效的充值金额:");
            tv_tongdao_xiane.setText(formatMoneyList(fixedMoneys));
            et_money.setHint("请输入充值金额");
        } else {
            if (!EmptyUtils.isEmptyString("" + selectedTongdao.getLimitUp()) && selectedTongdao.getLimitUp() != 0) {
                if (!EmptyUtils.isEmptyString("" + selectedTongdao.getLimitDown()) && selectedTongdao.getLimitDown() != 0) {
                    tv_tongdao_title.setText("【" + selectedTongdao.getTongdaoName() + "】");
                    tv_tongdao_xiane.setText(" 充值区间 " + NumberFormatter.formatInteger(selectedTongdao.getLimitDown()) + "——" + NumberFormatter.formatInteger(
                            selectedTongdao.getLimitUp()));
                    et_money.setHint("充值金额 " + NumberFormatter.formatInteger(selectedTongdao.getLimitDown()) + "——" + NumberFormatter.formatInteger(
                            selectedTongdao.getLimitUp()));

                    // An upper limit below the lower limit makes every amount fail, so the user is
                    // told to contact support.
                    if (selectedTongdao.getLimitUp() < selectedTongdao.getLimitDown()) {
                        ToastUtil.showToast(this, "线上支付与层级支付配置冲突，请联系客服");
                    }
                } else {
                    tv_tongdao_title.setText("【" + selectedTongdao.getTongdaoName() + "】");
                    tv_tongdao_xiane.setText(" 充值金额 1——" + NumberFormatter.formatInteger(selectedTongdao.getLimitUp()));
                    et_money.setHint("充值金额 1——" + NumberFormatter.formatInteger(selectedTongdao.getLimitUp()));
                    // With no lower limit the floor is 1, so an upper limit below 1 is the same
                    // conflict.
                    if (selectedTongdao.getLimitUp() < 1) {
                        ToastUtil.showToast(this, "线上支付与层级支付配置冲突，请联系客服");
                    }
                }
            } else {
                if (!EmptyUtils.isEmptyString("" + selectedTongdao.getLimitDown()) && selectedTongdao.getLimitDown() != 0) {
                    tv_tongdao_title.setText("【" + selectedTongdao.getTongdaoName() + "】");
                    tv_tongdao_xiane.setText(" 充值限制" + selectedTongdao.getLimitDown() + "元起");
                    et_money.setHint("充值限制" + selectedTongdao.getLimitDown() + "元起");
                } else {
                    tv_tongdao_title.setText("【" + selectedTongdao.getTongdaoName() + "】");
                    tv_tongdao_xiane.setText(" 此充值通道暂无限额");
                    et_money.setHint("请输入充值金额");
                }
            }
        }

        // A blank or missing mark clears the tip text rather than leaving the previous channel's
        // tip.
        String mark = selectedTongdao != null && selectedTongdao.getMark() != null ? selectedTongdao.getMark() : "";
        tv_tongdao_tip.setText(EmptyUtils.isEmptyString(mark.trim()) ? "" : selectedTongdao.getMark());
    }

    /**
     * Fills the quick amount buttons from the channel's "|" separated list, for example
     * "50|100|500" gives three buttons; with no list the view is left as it was.
     */
    private void setupQuickMoneys(BankOnlineListBean.DataBean bean) {
        if (bean == null) {
            return;
        }

        if (EmptyUtils.isEmptyString(bean.getMoneyQuick()))
            return;
        // The pipe is escaped because split takes a regular expression.
        String[] moneyQuick = bean.getMoneyQuick().split("\\|");
        snv_number.setItems(moneyQuick);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Starts the channel request once the views exist; everything that depends on a channel
        // waits for its response.
        loadTongdaoList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_second;
    }

    @Override
    protected void initData(Bundle bundle) {
        String name = getIntent().getStringExtra("pay_online_name");
        payOnlineType = getIntent().getStringExtra("pay_online_type");

        setTitleText(name);

        // 充值信息
        ly_root_2.setVisibility(View.GONE);

        // Only the "wangyin" type shows the bank chooser and needs a bank; all other types hide it
        // and take the channel's first bank automatically.
        if ("wangyin".equals(payOnlineType)) { // 网银支付 银行卡信息 需要
            bankRequired = true;
            fl_sele_bank.setVisibility(View.VISIBLE);
        } else {
            fl_sele_bank.setVisibility(View.GONE);
            bankRequired = false;
        }

        // The cgp and gopay types show a guide image that opens their help page when tapped.
        if ("cgp".equals(payOnlineType)) {
            iv_guide_src_cgp.setVisibility(View.VISIBLE);
            iv_guide_src_cgp.setBackgroundResource(R.drawable.cgpay_guide);
        } else if ("gopay".equals(payOnlineType)) {
            iv_guide_src_cgp.setVisibility(View.VISIBLE);
            iv_guide_src_cgp.setBackgroundResource(R.drawable.gopay_help);
        } else {
            iv_guide_src_cgp.setVisibility(View.GONE);
        }

        LatencyHelper.setClickableServiceText(this, tv_tip, "1.支付有时间限制，请在规定时间内完成转账操作。\n" + "2.请您在新打开页面支付完成后，等待‘支付成功’" + "显示后再关闭页面，以免发生掉单。\n" +
                "3.若多次支付不成功请稍后再尝试，或联系我们", "在线客服", "");

        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing an amount highlights the matching quick amount button, if any.
                snv_number.setCheckNumber(s.toString());//输入框存储对应的快速选择值改变定义item颜色
            }
        });

        //快速选择值改变定义输入框值
        snv_number.setOnClickNumber(new SelectNumberView.OnClickNumberListener() {
            @Override
            public void onClickNumber(String number) {
                // Setting the text also fires the watcher above, which keeps the button highlight
                // in sync; the cursor is then moved to the end of the text.
                et_money.setText(number);
                et_money.setSelection(et_money.getText().toString().length());
            }
        });
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.fl_sele_bank:
                // If the channel load has not produced a channel yet, a tap retries the load
                // instead of opening an empty picker.
                if (selectedTongdao == null) {
                    loadTongdaoList();
                } else {
                    showBankPicker();
                }
                break;
            case R.id.iv_guide_src_cgp:
                if ("cgp".equals(payOnlineType)) {
                    // The help page address comes from the stored app config; when it is missing
                    // or empty the tap does nothing.
                    if (AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp() != null
                            && !EmptyUtils.isEmptyString(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help())) {
                        startActivity(new Intent(PaySecondOnlineActivity.this, WebViewActivity.class).putExtra("webview",
                                AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help()));
                    }
                } else if ("gopay".equals(payOnlineType)) {
                    if (AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp() != null
                            && !EmptyUtils.isEmptyString(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_gopay_pay_help())) {
                        startActivity(new Intent(PaySecondOnlineActivity.this, WebViewActivity.class).putExtra("webview",
                                AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_gopay_pay_help()));
                    }
                }
                break;
            case R.id.tv_clear_number: // 清除快捷金额
                et_money.setText("");
                // Clears both the input and the quick amount highlight so they stay in agreement.
                snv_number.clearCheck();
                break;
            case R.id.tv_go_balance:
                // 充值操作
                final String userCmoney = et_money.getText().toString().replace(" ", "");
                // Check order: bank chosen, a bank code present at all (a channel without banks is
                // refused here), amount present, fixed amounts, then limits; the first failure
                // shows a toast and stops.
                if (EmptyUtils.isEmptyString(bankCode) && bankRequired) {
                    ToastUtil.showToast(PaySecondOnlineActivity.this, "请选择银行");
                    return;
                }
                if (EmptyUtils.isEmptyString(bankCode)) {
                    ToastUtil.showToast(PaySecondOnlineActivity.this, "请支付通道");
                    return;
                }
                if (EmptyUtils.isEmptyString(userCmoney)) {
                    ToastUtil.showToast(PaySecondOnlineActivity.this, "请输入汇款金额");
                    return;
                }
                {
                    if (selectedTongdao != null) {
                        // 金额判断
                        if (!EmptyUtils.isEmptyArray(fixedMoneys)) { // 有固额判断则固额 【免】
                            List<Double> tmpList = Arrays.asList(fixedMoneys);
                            // A fixed list holding only 0 allows any amount, so the fixed amount
                            // check is skipped in that case.
                            boolean containsFree = tmpList.size() == 1 && tmpList.get(0) == 0; // 只包含【0】
                            // Matching is exact on the parsed value: with fixed amounts {100.0,
                            // 200.0}, "100" passes and "150" is refused.
                            if (!tmpList.contains(NumberUtils.toDouble(userCmoney)) && !containsFree) {
                                ToastUtil.showToast(PaySecondOnlineActivity.this, "请输入有效金额");
                                return;
                            }
                        }
                        // With an upper limit set, the amount must not exceed it; with a lower
                        // limit of 0 the floor becomes 1, otherwise the lower limit applies.
                        if (!EmptyUtils.isEmptyString("" + selectedTongdao.getLimitUp()) && selectedTongdao.getLimitUp() != 0) {
                            if (NumberUtils.toDouble(userCmoney) > selectedTongdao.getLimitUp()) {
                                ToastUtil.showToast(PaySecondOnlineActivity.this, "充值金额不能高于" + selectedTongdao.getLimitUp() + "元");
                                return;
                            }

                            if (!EmptyUtils.isEmptyString("" + selectedTongdao.getLimitDown()) && selectedTongdao.getLimitDown() == 0) {
                                if (NumberUtils.toDouble(userCmoney) < 1) {
                                    ToastUtil.showToast(PaySecondOnlineActivity.this, "充值金额不能低于1元");
                                    return;
                                }
                            }

                            if (!EmptyUtils.isEmptyString("" + selectedTongdao.getLimitDown()) && NumberUtils.toDouble(userCmoney) < selectedTongdao.getLimitDown()) {
                                ToastUtil.showToast(PaySecondOnlineActivity.this, "充值金额不能低于" + selectedTongdao.getLimitDown() + "元");
                                return;
                            }
                        } else if (!EmptyUtils.isEmptyString("" + selectedTongdao.getLimitDown()) && NumberUtils.toDouble(userCmoney) < selectedTongdao.getLimitDown()) {
                            ToastUtil.showToast(PaySecondOnlineActivity.this, "充值金额不能低于" + selectedTongdao.getLimitDown() + "元");
                            return;
                        }
                    }
                }

                // The deposit is only sent after the user confirms in the dialog; the value the
                // dialog returns is not used.
                OnlinePayTipDialog dialog = new OnlinePayTipDialog(this, new ValueCallback2<String>() {
                    @Override
                    public void onValue(String value) {
                        submitDeposit();
                    }
                });

                // The bank type is told that a new payment page opens, while the other types are
                // told about the QR page and its time limit.
                if ("wangyin".equals(payOnlineType)) {
                    dialog.setTipTexts("将前往新的付款界面进行充值？", "否", "是");
                } else {
                    dialog.setTipTexts("1. 点击立即支付后跳转并打开二维码支付页面。\n" + "2. 请在二维码的有效时间内完成支付，谢谢！ ", "取消", "立即支付");
                }
                dialog.show();
                break;
        }
    }
}
