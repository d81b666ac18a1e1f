/*
 * Offers a one-tap move of a given amount for one platform balance, or opens a screen for a custom
 * transfer. With type 1 the button recalls the amount, reporting (platform type, "main", amount)
 * to the listener. Any other type transfers in, reporting ("main", platform type, amount). Both
 * paths refuse amounts whose NumberUtils.toIntAllowDecimal value is below 1.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.BalanceChangeSecondActivity;
import com.tordevio.ds.domain.BalanceYuEBean;

import app.webbridge.ResultListener;
import app.util.NumberUtils;
import app.session.ToastUtil;

public class BalanceChooseDialog extends Dialog {


    public BalanceChooseDialog(Activity activity, BalanceYuEBean bean,int type,String amount, ResultListener listener) {
        super(activity, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_balance_choose);

        ImageView closeView = findViewById(R.id.iv_dialog_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView tvHuishou = findViewById(R.id.tv_balance_content);
        TextView tvZhuanring = findViewById(R.id.tv_zhuanru_huishou);
        TextView mChange = findViewById(R.id.tv_balance_change);

        if(type == 1) {
            tvZhuanring.setText(tvHuishou.getResources().getString(R.string.once_huishou));
            tvHuishou.setText(tvHuishou.getResources().getString(R.string.balance_huishou_tip));
            tvZhuanring.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses before the amount check, so in recall mode the dialog closes even
                    // when the amount is refused.
                    dismiss();
                    if (NumberUtils.toIntAllowDecimal(amount) < 1) {
                        ToastUtil.showToast(activity, bean.getName() + "少于1元,无法回收");
                        return;
                    }
                    listener.onResult(bean.getType(),"main",amount);

                }
            });
        }else {
            tvZhuanring.setText(tvHuishou.getResources().getString(R.string.once_change));
            tvHuishou.setText(tvHuishou.getResources().getString(R.string.balance_change_tip));
            tvZhuanring.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here the check comes before dismiss, so a refused transfer-in leaves the
                    // dialog open.
                    if (NumberUtils.toIntAllowDecimal(amount) < 1) {
                        ToastUtil.showToast(activity, "DS主账户余额少于1元,无法转入");
                        return;
                    }
                    dismiss();
                    listener.onResult("main",bean.getType(),amount);
                }
            });
        }

        mChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the platform type and change type to the next screen. The result comes
                // back to the activity's onActivityResult under request code 10003.
                Intent intent = new Intent(activity, BalanceChangeSecondActivity.class);
                intent.putExtra("GAME_Tag",bean.getType());
                intent.putExtra("CHANGE_TYPE",type);
                activity.startActivityForResult(intent,10003);
                dismiss();
            }
        });
    }



}
