/*
 * Shows the deposit screen: the current balance, a header text filled from the session, and three
 * sections of payment channels built from the server's pay-status response. initViews registers
 * the balance label with BalanceManager and requests the status, and onDestroyView removes the
 * label again. loadPayStatus empties and refills the transfer, online and digital containers,
 * inflating one row per channel. Tapping a row starts a second-step activity, passing the
 * channel's code and name as the extras "pay_online_type" and "pay_online_name". The retry button
 * repeats the status request, while the refresh icon only spins and asks BalanceManager to reload
 * the balance.
 */
package com.tordevio.ds.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.PaySecondDigitalActivity;
import com.tordevio.ds.activity.PaySecondDigitalCGPActivity;
import com.tordevio.ds.activity.PaySecondDigitalUSDCActivity;
import com.tordevio.ds.activity.PaySecondDownActivity;
import com.tordevio.ds.activity.PaySecondOnlineActivity;
import com.tordevio.ds.domain.PayItemBean;
import com.tordevio.ds.domain.PayStatusBean;

import app.request.RequestObserver;
import app.request.ResultCallback;
import app.data.ApiClient;
import app.session.BalanceManager;
import app.session.BalanceView;
import app.session.ToastUtil;
import app.util.AnimUtils;
import app.util.PayUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PayFragment extends BaseTabFragment implements View.OnClickListener {


    @BindView(R.id.tv_user_money)
    TextView tv_user_money;
    /**
     * Kept in a field so onDestroyView can remove the exact listener instance that initViews
     * added.
     */
    private BalanceView balanceLabel;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.ll_transfer_root)
    LinearLayout ll_transfer_root;

    @BindView(R.id.ll_online_root)
    LinearLayout ll_online_root;

    @BindView(R.id.ll_transfer_content)
    LinearLayout ll_transfer_content;

    @BindView(R.id.ll_online_content)
    LinearLayout ll_online_content;

    @BindView(R.id.ll_digital_root)
    LinearLayout ll_digital_root;

    @BindView(R.id.no_data_root)
    FrameLayout no_data_root;

    @BindView(R.id.btn_refresh)
    Button btn_refresh;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_digital_content)
    LinearLayout ll_digital_content;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_pay;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registers the balance label with BalanceManager, so the balance it shows follows
        // BalanceManager's updates, including the reload started from the refresh icon, until
        // the view is destroyed.
        balanceLabel = BalanceView.forBalanceLabel(this.tv_user_money);
        BalanceManager.getInstance(this.activity).addListener(balanceLabel);
        loadPayStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the addListener call in initViews and removes the same balanceLabel object.
        BalanceManager.getInstance(this.activity).removeListener(balanceLabel);
    }

    @Override
    protected void initData(Bundle savedInstanceState, View view) {
        super.initData(savedInstanceState, view);
        // This must come after super.initData, which looks up the title view; before that,
        // setTitle finds no view and does nothing.
        setTitle("充值中心");
        Gson gson = new Gson();
        List<PayItemBean> payItemBeans = gson.fromJson(getResources().getString(R.string.pay_list_data), new TypeToken<List<PayItemBean>>() {
        }.getType());
        tv_user_name.setText(session.getAccessToken());
        btn_refresh.setOnClickListener(this);
        iv_refresh.setOnClickListener(this);
        // Both bank sections start hidden, and loadPayStatus shows each one only when its list has
        // entries.
        ll_transfer_root.setVisibility(View.GONE);
        ll_online_root.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                // Retry re-runs the whole status request, which rebuilds every section from empty
                // containers.
                loadPayStatus();
                break;
            case R.id.iv_refresh:
                // The icon spins with a duration argument of 300 and BalanceManager is asked to
                // reload; no pay-status request is sent from here.
                AnimUtils.rotateForward(iv_refresh, 300);
                BalanceManager.getInstance(this.activity).refreshBalance();
                break;
            default:
                break;
        }
    }


    public void loadPayStatus() {
        RequestObserver<PayStatusBean> observer = new RequestObserver<>(new ResultCallback<PayStatusBean>() {
            @Override
            public void onNext(PayStatusBean bean) {
                try {
                    // Only code 100000 renders the channel lists; any other code toasts the
                    // message (when there is one), copies it into tv_title, and shows the retry
                    // panel.
                    if (bean.getCode() == 100000) {
                        no_data_root.setVisibility(View.GONE);
                        // The containers are emptied before they are refilled, so repeated loads
                        // from the retry button do not stack duplicate rows.
                        ll_transfer_content.removeAllViews();
                        ll_online_content.removeAllViews();
                        ll_digital_content.removeAllViews();
                        // A section is shown only when data is present and its bank list has at
                        // least one entry; a null or empty list hides it.
                        if (bean.getData() != null && bean.getData().getOfflines().getBanks() != null && bean.getData().getOfflines().getBanks().size() > 0) {
                            ll_transfer_root.setVisibility(View.VISIBLE);
                            for (PayStatusBean.DataBean.OfflinesBean.BanksBean banksBean : bean.getData().getOfflines().getBanks()) {
                                addOfflineBankItem(banksBean);
                            }
                        } else {
                            ll_transfer_root.setVisibility(View.GONE);
                        }
                        if (bean.getData() != null && bean.getData().getOnline().getBanks() != null && bean.getData().getOnline().getBanks().size() > 0) {
                            ll_online_root.setVisibility(View.VISIBLE);
                            for (PayStatusBean.DataBean.OnlineBean.BanksBean banksBean : bean.getData().getOnline().getBanks()) {
                                addOnlineBankItem(banksBean);
                            }
                        } else {
                            ll_online_root.setVisibility(View.GONE);
                        }

                        // The digital section is hidden first and then shown if either the offline
                        // or the online digital list has entries. Both lists append to the same
                        // ll_digital_content, so 2 offline and 1 online items give one visible
                        // section with 3 rows, offline rows first.
                        ll_digital_root.setVisibility(View.GONE);
                        if (bean.getData() != null && bean.getData().getOfflines().getDigital() != null && bean.getData().getOfflines().getDigital().size() > 0) {
                            ll_digital_root.setVisibility(View.VISIBLE);
                            for (PayStatusBean.DataBean.OfflinesBean.DigitalBean digitalBean : bean.getData().getOfflines().getDigital()) {
                                addOfflineDigitalItem(digitalBean);
                            }
                        }


                        if (bean.getData() != null && bean.getData().getOnline().getDigital() != null && bean.getData().getOnline().getDigital().size() > 0) {
                            ll_digital_root.setVisibility(View.VISIBLE);
                            for (PayStatusBean.DataBean.OnlineBean.DigitalBean digitalBean : bean.getData().getOnline().getDigital()) {
                                addOnlineDigitalItem(digitalBean);
                            }


                        }

                    } else {
                        if (bean.getMessage() != null) {
                            ToastUtil.showToast(activity, bean.getMessage());
                            tv_title.setText(bean.getMessage());
                        }
                        no_data_root.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        }, this.activity);
        // The request carries the session, and its result arrives in onNext above.
        ApiClient.getInstance().getPayStatus(observer, session);
    }

    private void addOfflineBankItem(PayStatusBean.DataBean.OfflinesBean.BanksBean banksBean) {
        if (banksBean == null)
            return;
        // With a null parent, the row's root layout_ attributes are not applied, so addView gives
        // the row the container's default layout parameters.
        View appView = LayoutInflater.from(this.activity).inflate(R.layout.layout_item_pay_online_down, null);
        TextView tv_text_pay = (TextView) appView.findViewById(R.id.tv_text_pay);
        ImageView iv_bank_pic = (ImageView) appView.findViewById(R.id.iv_bank_pic);
        // A result of 0 is skipped so the layout's own image stays, since 0 is never a valid
        // resource ID.
        int resId = PayUtils.getPayIcon(banksBean.getBankCode());
        if (resId != 0) {
            iv_bank_pic.setImageResource(resId);
        }
        tv_text_pay.setText(banksBean.getBankName());
        RelativeLayout rl_pay_layout = (RelativeLayout) appView.findViewById(R.id.rl_pay_layout);
        rl_pay_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayFragment.this.activity, PaySecondDownActivity.class);
                // The second-step screen receives the channel through these two extra keys; the
                // same keys are used for every row type.
                intent.putExtra("pay_online_type", banksBean.getBankCode());
                intent.putExtra("pay_online_name", banksBean.getBankName());
                startActivity(intent);
            }
        });
        ll_transfer_content.addView(appView);
    }

    /**
     * This builds the same row layout as the offline bank row, but it goes into the online section
     * and opens PaySecondOnlineActivity.
     */
    private void addOnlineBankItem(PayStatusBean.DataBean.OnlineBean.BanksBean banksBean) {
        if (banksBean == null)
            return;
        View appView = LayoutInflater.from(this.activity).inflate(R.layout.layout_item_pay_online_down, null);
        ImageView iv_bank_pic = (ImageView) appView.findViewById(R.id.iv_bank_pic);
        int resId = PayUtils.getPayIcon(banksBean.getBankCode());
        if (resId != 0) {
            iv_bank_pic.setImageResource(resId);
        }
        TextView tv_text_pay = (TextView) appView.findViewById(R.id.tv_text_pay);
        tv_text_pay.setText(banksBean.getBankName());
        RelativeLayout rl_pay_layout = (RelativeLayout) appView.findViewById(R.id.rl_pay_layout);
        rl_pay_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayFragment.this.activity, PaySecondOnlineActivity.class);
                intent.putExtra("pay_online_type", banksBean.getBankCode());
                intent.putExtra("pay_online_name", banksBean.getBankName());
                startActivity(intent);
            }
        });
        ll_online_content.addView(appView);
    }


    private void addOfflineDigitalItem(PayStatusBean.DataBean.OfflinesBean.DigitalBean item) {
        if (item == null) return;
        View appView = LayoutInflater.from(this.activity).inflate(R.layout.layout_item_pay_xuni_online_down, null);
        ImageView iv_bank_pic = (ImageView) appView.findViewById(R.id.iv_bank_pic);
        // The tv_kuaisu badge is shown only for the bank code "online_cgpay"; every other code
        // hides it explicitly, so the inflated default does not matter.
        if (item.getBankCode().equals("online_cgpay")) {
            appView.findViewById(R.id.tv_kuaisu).setVisibility(View.VISIBLE);
        } else {
            appView.findViewById(R.id.tv_kuaisu).setVisibility(View.GONE);
        }
        int resId = PayUtils.getPayIcon(item.getBankCode());
        if (resId != 0) {
            iv_bank_pic.setImageResource(resId);
        }
        TextView tv_text_pay = (TextView) appView.findViewById(R.id.tv_text_pay);
        tv_text_pay.setText(item.getBankName());
        RelativeLayout rl_pay_layout = (RelativeLayout) appView.findViewById(R.id.rl_pay_layout);
        rl_pay_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // USDC and CGP have their own screens; PaySecondDigitalActivity handles USDT and the rest.
                Intent intent = new Intent(PayFragment.this.activity, PayUtils.isUsdc(item.getBankCode()) ? PaySecondDigitalUSDCActivity.class
                        : PayUtils.isCgp(item.getBankCode()) ? PaySecondDigitalCGPActivity.class : PaySecondDigitalActivity.class);
                intent.putExtra("pay_online_type", item.getBankCode());
                intent.putExtra("pay_online_name", item.getBankName());
                startActivity(intent);
            }
        });
        ll_digital_content.addView(appView);
    }

    /**
     * Online digital rows share the digital container and row layout, but unlike offline ones they
     * always open PaySecondOnlineActivity, the same screen used for online banks.
     */
    private void addOnlineDigitalItem(PayStatusBean.DataBean.OnlineBean.DigitalBean item) {
        if (item == null)
            return;
        View appView = LayoutInflater.from(this.activity).inflate(R.layout.layout_item_pay_xuni_online_down, null);
        ImageView iv_bank_pic = (ImageView) appView.findViewById(R.id.iv_bank_pic);
        if (item.getBankCode().equals("online_cgpay")) {
            appView.findViewById(R.id.tv_kuaisu).setVisibility(View.VISIBLE);
        } else {
            appView.findViewById(R.id.tv_kuaisu).setVisibility(View.GONE);
        }
        int resId = PayUtils.getPayIcon(item.getBankCode());
        if (resId != 0) {
            iv_bank_pic.setImageResource(resId);
        }
        TextView tv_text_pay = (TextView) appView.findViewById(R.id.tv_text_pay);
        tv_text_pay.setText(item.getBankName());
        RelativeLayout rl_pay_layout = (RelativeLayout) appView.findViewById(R.id.rl_pay_layout);
        rl_pay_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayFragment.this.activity, PaySecondOnlineActivity.class);
                intent.putExtra("pay_online_type", item.getBankCode());
                intent.putExtra("pay_online_name", item.getBankName());
                startActivity(intent);
            }
        });
        ll_digital_content.addView(appView);
    }

}
