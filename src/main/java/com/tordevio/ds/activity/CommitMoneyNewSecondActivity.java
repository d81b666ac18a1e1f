/*
 * Shows one of four withdrawal-form fragments in a single container, chosen once in initData from
 * the "TYPE_INTENT_type" intent string. Each show method builds one transaction that hides
 * whichever of the USDT, bank and general fragments exist, adds its own fragment the first time,
 * then shows and commits it. The intent also carries a bank bean and deposit-check data, which the
 * public getters hand back to callers.
 */
package com.tordevio.ds.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.fragment.CommitMoneySecondBankFragment;
import com.tordevio.ds.activity.fragment.CommitMoneySecondComFragment;
import com.tordevio.ds.activity.fragment.CommitMoneySecondUSDCFragment;
import com.tordevio.ds.activity.fragment.CommitMoneySecondUSDTFragment;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.CommitMyBean;
import com.tordevio.ds.domain.DepositCheckBean;

/**
 * 出款
 */
public class CommitMoneyNewSecondActivity extends BaseActivity {

    private CommitMoneySecondBankFragment bankFragment;
    private CommitMoneySecondComFragment comFragment;
    private String type;
    private CommitMyBean.DataBean.BanksBean bankBean;

    /**
     * Returns an uncommitted transaction so the show method can add and show its fragment and
     * commit all of it as one change. Fragments not yet created are skipped.
     */
    private FragmentTransaction hideAllFragments() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (usdtFragment != null) {
            fragmentTransaction.hide(usdtFragment);
        }
        if (bankFragment != null) {
            fragmentTransaction.hide(bankFragment);
        }
        if (comFragment != null) {
            fragmentTransaction.hide(comFragment);
        }
        return fragmentTransaction;
    }

    /**
     * Created lazily by showUsdtFragment and stays null until that type is shown.
     */
    CommitMoneySecondUSDTFragment usdtFragment;

    /**
     * The tag is passed only the first time, when the fragment is created and added. Later calls
     * reuse the same instance and only unhide it.
     */
    private void showBankFragment() {
        FragmentTransaction fragmentTransaction = hideAllFragments();
        if (bankFragment == null) {
            bankFragment = new CommitMoneySecondBankFragment();
            fragmentTransaction.add(R.id.fl_commit_money_content, bankFragment, "mBankFragment");
        }
        fragmentTransaction.show(bankFragment);
        fragmentTransaction.commit();
    }

    private void showComFragment() {
        FragmentTransaction fragmentTransaction = hideAllFragments();
        if (comFragment == null) {
            comFragment = new CommitMoneySecondComFragment();
            fragmentTransaction.add(R.id.fl_commit_money_content, comFragment, "mPayComFragment");
        }
        fragmentTransaction.show(comFragment);
        fragmentTransaction.commit();
    }

    private void showUsdtFragment() {
        FragmentTransaction fragmentTransaction = hideAllFragments();
        if (usdtFragment == null) {
            usdtFragment = new CommitMoneySecondUSDTFragment();
            fragmentTransaction.add(R.id.fl_commit_money_content, usdtFragment, "mUstFragment");
        }
        fragmentTransaction.show(usdtFragment);
        fragmentTransaction.commit();
    }

    CommitMoneySecondUSDCFragment usdcFragment;

    private void showUsdcFragment() {
        FragmentTransaction fragmentTransaction = hideAllFragments();
        if (usdcFragment == null) {
            usdcFragment = new CommitMoneySecondUSDCFragment();
            fragmentTransaction.add(R.id.fl_commit_money_content, usdcFragment, "mUsdcFragment");
        }
        fragmentTransaction.show(usdcFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    private DepositCheckBean.DataBean depositData;

    /**
     * Intent extras are read before any fragment is shown, because the type string alone chooses
     * which fragment appears.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("TYPE_INTENT_type");
        depositData = (DepositCheckBean.DataBean) getIntent().getSerializableExtra("TYPE_INTENT");
        bankBean = (CommitMyBean.DataBean.BanksBean) getIntent().getSerializableExtra("TYPE_INTENT_Bean");
        setTitleText("出款");

        // Order matters. "bank" must match exactly, ignoring case. A type that contains both
        // "usdt" and "usdc" goes to USDT, since that check comes first. For example "USDT-TRC20"
        // gives the USDT fragment, and "abc" falls through to the general fragment with the title
        // "出款abc".
        if ("bank".equalsIgnoreCase(type)) {
            showBankFragment();
        } else if (type.toLowerCase().contains("usdt")) {
            showUsdtFragment();
        } else if (type.toLowerCase().contains("usdc")) {
            showUsdcFragment();
        } else {
            setTitleText("出款" + type);
            showComFragment();
        }

    }

    public CommitMyBean.DataBean.BanksBean getBank() {
        return bankBean;
    }

    public String getType() {
        return type;
    }

    /**
     * Gives "0" as a string when no deposit-check data came with the intent. Otherwise it passes
     * on the server's value unchanged.
     */
    public String getReplyFeePercent() {
        if (depositData != null) {
            return depositData.getReplyFeePercent();
        }
        return "0";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_money_new_second2;
    }

}
