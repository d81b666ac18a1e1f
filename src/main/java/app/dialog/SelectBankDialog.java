/*
 * A bottom sheet style dialog that lists the user's bank cards as rows built in code and lets the
 * user pick one or add another. A row tap sends the card to the listener, an add row sends
 * onAddBank, and each then closes the dialog; the sure and cancel buttons only close it.
 * refreshBanks rebuilds all rows and can be called again while the dialog is open. Listener calls
 * are skipped while none is set.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.UserDatailBean;

import app.util.DensityUtil;
import app.util.EmptyUtils;
import app.util.PayUtils;

import java.util.List;

public class SelectBankDialog extends Dialog {
    private final LinearLayout contentLayout;
    /**
     * Read at click time, so a listener set after construction still reaches the rows built by the
     * constructor.
     */
    BankSelectListener listener;

    public SelectBankDialog(Activity context, List<UserDatailBean.DataBean.BanksBean> banks) {
        super(context, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_sele_bank);

        // full-width dialog anchored at the bottom
        WindowManager windowManager = context.getWindowManager();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.dialog_animation);
        // The width is the full display width in pixels; the height is left as the layout gives
        // it.
        lp.width = windowManager.getDefaultDisplay().getWidth();
        window.setAttributes(lp);

        View tvSure = findViewById(R.id.tv_sele_bank_sure);
        View tvCancel = findViewById(R.id.tv_sele_bank_cancel);
        contentLayout = (LinearLayout) findViewById(R.id.ll_sele_bank_content);

        tvSure.setOnClickListener(this::onSureClick);
        tvCancel.setOnClickListener(this::onCancelClick);

        // fill banks list
        refreshBanks(banks);
    }

    /**
     * cancel also fires any cancel listener before dismissing; the isShowing check makes a second
     * tap do nothing.
     */
    private void dismissIfShowing() {
        if (isShowing())
            cancel();
    }

    /**
     * Builds a fresh view for each row, since a view can belong to only one parent; padding is
     * 10dp converted to pixels on every side.
     */
    private TextView createBankItemView() {
        int padding = DensityUtil.dp2px(getContext(), 10.0F);
        TextView tvBank = new TextView(getContext());
        tvBank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvBank.setTextColor(getContext().getResources().getColor(R.color.text_color));
        tvBank.setBackground(getContext().getResources().getDrawable(R.color.white));
        tvBank.setPadding(padding, padding, padding, padding);
        tvBank.setGravity(Gravity.CENTER);
        tvBank.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        );
        return tvBank;
    }

    private void onSureClick(View v) {
        dismissIfShowing();
    }

    private void onCancelClick(View v) {
        dismissIfShowing();
    }

    private void onEmptyAddClick(View v) {
        if (listener != null) {
            listener.onAddBank();
        }
        dismissIfShowing();
    }

    private void onBankItemClick(UserDatailBean.DataBean.BanksBean bank, View v) {
        if (listener != null) {
            listener.onBankSelected(bank);
        }
        dismissIfShowing();
    }

    private void onAddBankClick(View v) {
        if (listener != null) {
            listener.onAddBank();
        }
        dismissIfShowing();
    }

    public void setListener(BankSelectListener listener) {
        this.listener = listener;
    }

    public void refreshBanks(List<UserDatailBean.DataBean.BanksBean> banks) {
        // Cleared first so that repeated calls replace the rows instead of adding to them.
        contentLayout.removeAllViews();

        // With no cards, the only row is the add hint, which calls onAddBank.
        if (EmptyUtils.isEmptyList(banks)) {
            TextView tvEmptyHint = createBankItemView();
            tvEmptyHint.setText("点击添加银行卡");
            tvEmptyHint.setBackground(getContext().getResources().getDrawable(R.drawable.ripple_btn_white));
            tvEmptyHint.setOnClickListener(this::onEmptyAddClick);
            contentLayout.addView(tvEmptyHint);
        } else {
            for (UserDatailBean.DataBean.BanksBean bank : banks) {
                TextView tvBank = createBankItemView();
                tvBank.setText(bank.getBankName() + "  " + PayUtils.maskAccount(bank.getBankAccount()));
                // Any status other than "0", including null, greys the row with the hint color,
                // but the row stays tappable.
                if (!"0".equals(bank.getBankStatus()))
                    tvBank.setTextColor(getContext().getResources().getColor(R.color.text_hit_color));
                tvBank.setOnClickListener(v -> onBankItemClick(bank, v));
                contentLayout.addView(tvBank);
            }
            // The add row follows the cards only when there are fewer than three, so two cards
            // give three rows, and three cards give three rows with no add option.
            if (banks.size() < 3) {
                TextView tvBank = createBankItemView();
                tvBank.setText("点击添加银行卡");
                tvBank.setBackground(getContext().getResources().getDrawable(R.drawable.ripple_btn_white));
                tvBank.setOnClickListener(this::onAddBankClick);
                contentLayout.addView(tvBank);
            }
        }
    }

    public interface BankSelectListener {
        void onBankSelected(UserDatailBean.DataBean.BanksBean bank);

        void onAddBank();
    }
}
