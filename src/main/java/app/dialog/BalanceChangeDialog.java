/*
 * Lets the user move money between the main account and the chosen game's platform account, then
 * start the game. The constructor stores the game and callback, wires the views and shows the
 * cached main balance from BalanceManager. It then calls bindAccounts, which sets the initial
 * direction and requests the platform balance. The swap icon exchanges sourceAccount and
 * targetAccount and which balance sits in which row. The preset and "all" buttons fill the amount
 * field. The transfer button checks the amount against the paying account's balance before calling
 * submitTransfer. A successful transfer and the start-game button both report "ok" through the
 * callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.HomeGameTypeBean;
import com.tordevio.ds.domain.MainBalanceBean;
import com.tordevio.ds.domain.ResultData;

import app.webbridge.ValueCallback2;
import app.session.BalanceManager;
import app.session.ToastUtil;
import app.session.UserSession;
import app.request.RequestObserver;
import app.request.CallbackObserver;
import app.request.ResultCallback;
import app.data.ApiClient;
import app.util.AnimUtils;
import app.util.EmptyUtils;
import app.util.GameConfigUtil;
import app.util.NumberFormatter;
import app.util.NumberUtils;

public class BalanceChangeDialog extends Dialog implements View.OnClickListener{

    TextView button50;
    TextView button100;
    TextView button500;
    TextView button1000;
    TextView transferButton;
    TextView startGameButton;
    /**
     * A formatted money string, or the "--.--" placeholder when no cached balance exists.
     */
    String mainBalance;
    /**
     * Placeholder until loadPlatformBalance answers. Any text containing "--" makes the transfer
     * button refuse, so no transfer can go out before a platform balance is known.
     */
    String otherBalance = "--.--";
    ValueCallback2 callback;
    HomeGameTypeBean.GameTypeBean.DataBean game;
    TextView otherBalanceView;
    TextView mainAccountLabel;
    TextView otherAccountLabel;
    ImageView transferIcon;
    private EditText amountInput;
    private String sourceAccount;
    private String targetAccount;
    private TextView mainBalanceView;
    private Context context;
    /**
     * Only a temporary used while swapping the two account keys.
     */
    private String savedTarget;

    private final UserSession userSession;

    public BalanceChangeDialog(Context context, HomeGameTypeBean.GameTypeBean.DataBean game, ValueCallback2 callback) {
        super(context, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_balance_change);
        this.context = context;
        this.game = game;
        this.callback = callback;

        setCancelable(true);

        findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        userSession = UserSession.getInstance();
        initViews();
        bindAccounts(game);
    }

    /**
     * Requests the balance of the game's balance type. On success, a missing body, missing data or
     * empty money leaves " -- ,-- ", which still blocks transfers. On failure only the view shows
     * "--.--", and the otherBalance field keeps its previous value.
     */
    private void loadPlatformBalance(HomeGameTypeBean.GameTypeBean.DataBean game){
        ApiClient.getInstance().getMainBalance(new CallbackObserver<>(new ResultCallback<MainBalanceBean>() {
            @Override
            public void onNext(MainBalanceBean mainBalanceBean) {
                otherBalance = " -- ,-- ";
                if (mainBalanceBean!=null&&mainBalanceBean.getData()!=null&&!EmptyUtils.isEmptyString(mainBalanceBean.getData().getMoney())){
                    otherBalance = NumberFormatter.formatMoneyString(mainBalanceBean.getData().getMoney());
                }
                otherBalanceView.setText(otherBalance);
            }

            @Override
            public void onFailure(String errorCodeString) {
                otherBalanceView.setText("--.--");
            }
        }), userSession, GameConfigUtil.getGameBalanceType(game.getGameType()));
    }

    private void clearPresetSelection() {
        button50.setSelected(false);
        button100.setSelected(false);
        button500.setSelected(false);
        button1000.setSelected(false);
    }

    private void submitTransfer(String money) {
        // Reads the same UserSession singleton as the userSession field. When logged out it shows
        // a toast and cancels the whole dialog rather than just returning.
        if (!UserSession.getInstance().isLoggedIn()){
            ToastUtil.showToast(context,"请先登录");
            cancel();
            return;
        }
        // 体验玩家
        if(UserSession.getInstance().getUserType2().endsWith("1")){
            if("ag".equals(sourceAccount) ||
                    "vg".equals(sourceAccount)||
                    "mg".equals(sourceAccount) ||
                    "pt".equals(sourceAccount)||
                    "cq9".equals(sourceAccount)){
                ToastUtil.showToast(context,"该平台不支持试玩转账");
                return;
            }
        }
        // 体验玩家
        if(UserSession.getInstance().getUserType2().endsWith("1")){
            if("ag".equals(targetAccount) ||
                    "vg".equals(targetAccount)||
                    "lmg".equals(targetAccount) ||
                    "pt".equals(targetAccount)||
                    "mg".equals(targetAccount)||
                    "cq9".equals(targetAccount)){

                ToastUtil.showToast(context,"该平台不支持试玩转账");
                return;
            }
        }
        // Only result code 100000 counts as success: it shows a toast, refreshes BalanceManager's
        // cached balance, dismisses the dialog and reports "ok". Any other code shows the server's
        // message and leaves the dialog open for another try. Request failures are ignored here.
        ApiClient.getInstance().transferGameMoney(new RequestObserver<>(new ResultCallback<ResultData>() {

            @Override
            public void onNext(ResultData resultData) {
                if (resultData.getCode()==100000){
                    ToastUtil.showToast(context,"额度转换成功");
                    BalanceManager.getInstance(context).refreshBalance();
                    dismiss();
                    callback.onValue("ok");
                }else {
                    ToastUtil.showToast(context,resultData.getMessage());
                }
            }

            @Override
            public void onFailure(String errorCodeString) {
            }
        },context), userSession, sourceAccount,targetAccount,money);
    }

    /**
     * The initial direction is from "main" into the game's platform: sourceAccount is sent as tin
     * and targetAccount, the account paid from, as tout.
     */
    private void bindAccounts(HomeGameTypeBean.GameTypeBean.DataBean game){
        // Reads this.game, which is the same object the constructor passes in as the parameter.
        sourceAccount = GameConfigUtil.getGameBalanceType(this.game.getGameType());
        targetAccount = "main";

        otherAccountLabel.setText(GameConfigUtil.getGameBalanceName(game.getGameType())+":");
        loadPlatformBalance(game);
    }

    /**
     * Must run before bindAccounts, which writes to otherAccountLabel and whose balance callback
     * writes to otherBalanceView.
     */
    private void initViews(){
        mainBalanceView = (TextView) findViewById(R.id.tv_ds_main_money);
        otherAccountLabel = (TextView) findViewById(R.id.tv_ds_other);
        amountInput = (EditText) findViewById(R.id.ed_ds_money);
        otherBalanceView = (TextView) findViewById(R.id.tv_ds_other_money);
        button50 = (TextView) findViewById(R.id.tv_money_50);
        button100 = (TextView) findViewById(R.id.tv_money_100);
        button500 = (TextView) findViewById(R.id.tv_money_500);
        button1000 = (TextView) findViewById(R.id.tv_money_1000);
        transferButton = (TextView) findViewById(R.id.tv_zhuanzhang);
        startGameButton = (TextView) findViewById(R.id.tv_start_game);
        transferIcon = (ImageView) findViewById(R.id.iv_transfer);
        mainAccountLabel = (TextView) findViewById(R.id.tv_ds_main);

        button50.setOnClickListener(this);
        button100.setOnClickListener(this);
        button500.setOnClickListener(this);
        button1000.setOnClickListener(this);
        transferButton.setOnClickListener(this);
        startGameButton.setOnClickListener(this);
        transferIcon.setOnClickListener(this);

        // Taken from BalanceManager's cached balance field without a request. It is formatted once
        // here and reused by the swap, "all" and transfer checks.
        mainBalance = "--.--";
        if(!EmptyUtils.isEmptyString(BalanceManager.getInstance(context).balance)) {
            mainBalance = NumberFormatter.formatMoneyString(BalanceManager.getInstance(context).balance);
        }
        mainBalanceView.setText(mainBalance);

        findViewById(R.id.tv_main_all).setOnClickListener(this);

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Highlights a preset only when the text equals it exactly. For example, "100"
                // selects the 100 button, while "100.0" or "1,000" select none.
                selectPreset(editable.toString());
            }
        });
    }

    /**
     * Clears all four presets first, so at most one stays selected.
     */
    private void selectPreset(String value) {
        clearPresetSelection();
        if("50".equals(value)) {
            button50.setSelected(true);
        }

        else if("100".equals(value)) {
            button100.setSelected(true);

        }

        else if("500".equals(value)) {
            button500.setSelected(true);

        }

        else if("1000".equals(value)) {
            button1000.setSelected(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_transfer:
                // Exchanges the two keys through savedTarget. The block below keeps the top row
                // (mainAccountLabel and mainBalanceView) showing the account money leaves. With
                // target "main" the top row is the main account, as initially. After one swap the
                // top row shows the platform.
                AnimUtils.rotateForward(transferIcon,300);
                savedTarget = targetAccount;
                targetAccount = "";
                targetAccount = sourceAccount;
                sourceAccount = "";
                sourceAccount = savedTarget;
                if(targetAccount.contains("main")) {
                    mainAccountLabel.setText("DS主账户余额:");
                    mainBalanceView.setText(mainBalance);

                    otherAccountLabel.setText(GameConfigUtil.getGameBalanceName(game.getGameType())+":");
                    otherBalanceView.setText(otherBalance);
                } else {
                    mainAccountLabel.setText(GameConfigUtil.getGameBalanceName(game.getGameType())+":");
                    mainBalanceView.setText(otherBalance);

                    otherAccountLabel.setText("DS主账户余额:");
                    otherBalanceView.setText(mainBalance);
                }
                break;
            case R.id.tv_main_all:
                // Fills in the integer part of the paying account's balance after removing commas.
                // For example, "1,234.56" becomes 1234.56 and then the text "1234".
                double v = NumberUtils.toDouble((targetAccount.contains("main")?mainBalance:otherBalance).replace(",","")); // 全部金额
                amountInput.setText((int) v+"");
                amountInput.setSelection(amountInput.getText().toString().length());
                break;
            case R.id.tv_money_50:
            case R.id.tv_money_100:
            case R.id.tv_money_500:
            case R.id.tv_money_1000:
                // The button's tag holds its amount text. setText then triggers the watcher, which
                // calls selectPreset again with the same value and the same result.
                selectPreset((String)view.getTag());
                view.setSelected(true);
                amountInput.setText((String)view.getTag());
                amountInput.setSelection(amountInput.getText().toString().length());
                break;
            case R.id.tv_zhuanzhang:
                // Checks run in order: empty amount, balance still a placeholder, then amount
                // above the paying balance. For example, balance "500.00" with input "600" gives
                // the "insufficient" toast. Input "500" passes, because only a strictly larger
                // amount is refused.
                String inputMoney = amountInput.getText().toString().replace(",","");
                String balance = (targetAccount.contains("main")?mainBalance:otherBalance).replace(",","");
                if(EmptyUtils.isEmptyString(inputMoney)){
                    ToastUtil.showToast(context,"转账金额不能为空");
                    return;
                }
                if(EmptyUtils.isEmptyString(inputMoney)){
                    ToastUtil.showToast(context,"转账金额不能为空");
                    return;
                }
                if(balance.contains("--")) {
                    ToastUtil.showToast(context,"获取平台余额失败，请稍后再试");
                    return;
                }
                if (NumberUtils.toDouble(inputMoney) > NumberUtils.toDouble(balance.replace(",","").replace(" ",""))){
                    ToastUtil.showToast(context,"转账金额不足");
                    return;
                }
                submitTransfer(inputMoney);
                break;
            case R.id.tv_start_game:
                // Starts the game without any transfer, sending the same "ok" that a successful
                // transfer sends.
                callback.onValue("ok");
                dismiss();
                break;
        }
    }
}
