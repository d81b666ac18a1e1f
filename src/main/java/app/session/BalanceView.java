/*
 * Drives one main-balance widget on screen, in one of four modes chosen by its factory: 0 is the
 * home bar with logged-in and logged-out layouts plus a spinner, 2 is a compact header with the
 * same split, 3 is a plain text view and 1 a red-highlighted label. Each factory fills only the
 * widgets its mode uses, and update and showLoading switch on mode so they touch only those
 * fields. Modes 0 and 2 ask the session on every update, so one view flips between its logged-in
 * and logged-out layouts without being rebuilt. BalanceManager calls update and showLoading for
 * every registered view.
 */
package app.session;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flb.zj.yifa.R;

import app.util.DeviceModelUtil;
import app.util.LatencyHelper;
import app.util.NumberFormatter;

/**
 * 主余额显示（界面操控辅助）
 */

public class BalanceView {
    /**
     * Only set for modes 0 and 2; modes 1 and 3 leave it null and their branches never read it.
     */
    private UserSession session;
    /**
     * Picks the branch in update and showLoading; a value outside 0 to 3 makes both do nothing.
     */
    private int mode;
    private LinearLayout loggedInLayout;//登录后布局
    private LinearLayout loggedOutLayout;//登录前布局
    private TextView balanceText;//主余额text
    private Button registerButton;//注册
    private TextView registerText;//注册
    private ProgressBar loadingBar;//菊花
    private TextView usernameText;//用户名

    /**
     * Returns null when the root view or either layout is missing; BalanceManager.addListener
     * ignores null, so such a view is never updated.
     */
    public static BalanceView createHome(View view, UserSession session) {
        if (view == null) return null;

        BalanceView balanceView = new BalanceView();

        balanceView.mode = 0;
        balanceView.loggedInLayout = (LinearLayout) view.findViewById(R.id.tb_logged_yes);
        balanceView.loggedOutLayout = (LinearLayout) view.findViewById(R.id.tb_logged_no);
        // Looked up before the layout check; the register button is assumed present whenever both
        // layouts exist.
        balanceView.registerButton = (Button) view.findViewById(R.id.tb_regist);
        if (balanceView.loggedInLayout == null || balanceView.loggedOutLayout == null) return null;
        balanceView.session = session;
        balanceView.usernameText = (TextView) view.findViewById(R.id.tb_username);
        balanceView.balanceText = (TextView) view.findViewById(R.id.tb_balance);
        balanceView.loadingBar = (ProgressBar) view.findViewById(R.id.tb_ajax);

        if (balanceView.session.isLoggedIn()) {
            balanceView.loggedOutLayout.setVisibility(View.GONE);
            balanceView.loggedInLayout.setVisibility(View.VISIBLE);
            balanceView.usernameText.setText("DS主余额");
        } else {
            balanceView.loggedOutLayout.setVisibility(View.VISIBLE);
            balanceView.loggedInLayout.setVisibility(View.GONE);
           // The register button is hidden whenever DeviceModelUtil.isTargetModel() returns true
           // and shown otherwise.
           if ( DeviceModelUtil.isTargetModel()){
               balanceView.registerButton.setVisibility(View.GONE);
           }
            else {
               balanceView.registerButton.setVisibility(View.VISIBLE);
           }

        }

        return balanceView;
    }

    /**
     * Unlike createHome there is no check on view, so the caller must pass a non-null root.
     */
    public static BalanceView createCompact(View view, UserSession session) {
        BalanceView balanceView = new BalanceView();
        balanceView.mode = 2;
        balanceView.loggedInLayout = (LinearLayout) view.findViewById(R.id.ll_login);
        balanceView.loggedOutLayout = (LinearLayout) view.findViewById(R.id.ll_unlogin);
        // Reads the same id as createHome's register button, but as a TextView for this layout.
        balanceView.registerText = (TextView) view.findViewById(R.id.tb_regist);

        if (balanceView.loggedInLayout == null || balanceView.loggedOutLayout == null) return null;

        balanceView.session = session;
        balanceView.balanceText = (TextView) view.findViewById(R.id.tv_balance);

        if (balanceView.session.isLoggedIn()) {
            balanceView.loggedOutLayout.setVisibility(View.GONE);
            balanceView.loggedInLayout.setVisibility(View.VISIBLE);

        } else {
            balanceView.loggedOutLayout.setVisibility(View.VISIBLE);
            balanceView.loggedInLayout.setVisibility(View.GONE);
            if (DeviceModelUtil.isTargetModel()){
                balanceView.registerText.setVisibility(View.GONE);
            }
            else {
                balanceView.registerText.setVisibility(View.VISIBLE);
            }
        }

        return balanceView;
    }


    /**
     * Bare text mode: no session or layouts, so update only rewrites the text.
     */
    public static BalanceView forTextView(TextView text) {
        BalanceView balanceView = new BalanceView();
        balanceView.mode = 3;
        balanceView.balanceText = text;

        return balanceView;
    }

    /**
     * Label mode: the text is rebuilt by LatencyHelper.setRedText on each update.
     */
    public static BalanceView forBalanceLabel(TextView label) {
        BalanceView balanceView = new BalanceView();
        balanceView.mode = 1;
        balanceView.balanceText = label;
        return balanceView;
    }

    /*** 主余额控件更新 */
    public void update(String balance) {
        switch (mode) {
            case 0:
                if (session.isLoggedIn()) {
                    loggedOutLayout.setVisibility(View.GONE);
                    loggedInLayout.setVisibility(View.VISIBLE);
                    // Undoes showLoading, which hid the amount and showed the spinner, so the
                    // amount reappears once a result arrives.
                    loadingBar.setVisibility(View.GONE);
                    balanceText.setVisibility(View.VISIBLE);
                    usernameText.setText("DS主余额");
                    // A null amount from a failed request shows a placeholder instead of being
                    // passed to the formatter.
                    if (balance == null) {
                        balanceText.setText("￥--.--");
                    } else {
                        // The amount string is formatted by NumberFormatter and prefixed with the
                        // yuan sign and no space.
                        balanceText.setText("￥" + NumberFormatter.formatMoneyString(balance));
                    }

                } else {
                    loggedOutLayout.setVisibility(View.VISIBLE);
                    loggedInLayout.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Passes the prefix, the formatted amount and the unit suffix as separate parts to
                // LatencyHelper.setRedText.
                LatencyHelper.setRedText(balanceText, "主余额： ", NumberFormatter.formatMoneyString(balance), " 元");
                break;
            case 2:
                if (session.isLoggedIn()) {
                    loggedOutLayout.setVisibility(View.GONE);
                    loggedInLayout.setVisibility(View.VISIBLE);
                    balanceText.setVisibility(View.VISIBLE);

                    if (balance == null) {
                        balanceText.setText("￥--.--");
                    } else {
                        balanceText.setText("￥" + NumberFormatter.formatMoneyString(balance));
                    }

                } else {
                    loggedOutLayout.setVisibility(View.VISIBLE);
                    loggedInLayout.setVisibility(View.GONE);
                    // Repeats the register visibility rule from createCompact, since the view can
                    // return to the logged-out state after logout.
                    if (DeviceModelUtil.isTargetModel()){
                        registerText.setVisibility(View.GONE);
                    }
                else {
                        registerText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                // Unlike modes 0 and 2, this puts a space after the yuan sign and has no null
                // placeholder.
                balanceText.setText("￥ " + NumberFormatter.formatMoneyString(balance));
                break;
            default:
                break;
        }
    }


    public void showLoading() {
        switch (mode) {
            case 0:
                // Mode 0 swaps the amount for the spinner; the mode 0 branch of update swaps them
                // back.
                loadingBar.setVisibility(View.VISIBLE);
                balanceText.setVisibility(View.GONE);
                break;
            case 1:
                // Modes 1 and 2 show a loading label in place of the amount until the next update.
                balanceText.setText("主余额： 加载中...");
                break;
            case 2:
                balanceText.setText("主余额： 加载中...");
                break;
            case 3:
                // Mode 3 shows a dash placeholder while loading.
                balanceText.setText(" -- -- ");
                break;
            default:
                break;
        }
    }


}
