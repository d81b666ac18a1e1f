/*
 * Collects the current password, a new one and its confirmation, checks them locally and sends the
 * change through ApiClient. Each field's TextWatcher keeps its tip row visible while the text
 * breaks the rules. onClick reads those tip rows as the validation result before checking that the
 * two new entries match. A result code of 100000 hands off to SessionNavigator.onSessionExpired.
 * The checkbox switches all three fields between plain text and their original input type, and a
 * text link opens KefuDialog with the config stored in AppPrefs.
 */
package app.dialog;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.ResultData;

import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.SessionNavigator;
import app.session.ToastUtil;
import app.session.UserSession;
import app.data.ApiClient;
import app.util.EmptyUtils;
import app.util.RegexUtils;

/**
 * 修改密码
 */
public class ModifyPasswordDialog extends Dialog implements View.OnClickListener {
    AppCompatActivity activity;
    /**
     * Fetched once in the constructor and passed to changePassword along with the two passwords.
     */
    protected UserSession userSession;

    public ModifyPasswordDialog(AppCompatActivity activity) {
        super(activity, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_modify_password);
        this.activity = activity;
        userSession = UserSession.getInstance();
        // Back presses and outside touches cannot close this dialog. Among the handlers shown,
        // only a successful change calls cancel().
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // initViews must run first, because the watchers and originalInputType depend on the views
        // it looks up.
        initViews();
        initListeners();
    }

    private void submitChangePassword(String password, String newPassword) {
        ApiClient.getInstance().changePassword(new RequestObserver<ResultData>(new ResultCallback<ResultData>() {
            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(activity, error);
            }

            @Override
            public void onNext(ResultData resultData) {
                // Only result code 100000 counts as success. Any other code shows the server
                // message and leaves the dialog open for another try.
                if (resultData.getCode() == 100000) {
                    ToastUtil.showToast(activity, "修改密码成功，请重新登录");
                    SessionNavigator.onSessionExpired();
                    cancel();
                } else {
                    ToastUtil.showToast(activity, resultData.getMessage());
                }
            }
        }, activity), userSession, password, newPassword);
    }

    EditText passwordEdit;
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;
    CheckBox showPasswordCheck;
    LinearLayout tipLayout1;
    TextView tipText1;
    LinearLayout tipLayout2;
    TextView tipText2;
    LinearLayout tipLayout3;
    TextView tipText3;
    Button confirmButton;


    private void initViews() {
        confirmButton = findViewById(R.id.btn_mod_password);
        passwordEdit = findViewById(R.id.et_password_1);
        newPasswordEdit = findViewById(R.id.et_password_2);
        confirmPasswordEdit = findViewById(R.id.et_password_3);
        showPasswordCheck = findViewById(R.id.imageButton2);
        tipLayout1 = findViewById(R.id.ll_tip_1);
        tipText1 = findViewById(R.id.tv_tip_1);
        tipLayout2 = findViewById(R.id.ll_tip_2);
        tipText2 = findViewById(R.id.tv_tip_2);
        tipLayout3 = findViewById(R.id.ll_tip_3);
        tipText3 = findViewById(R.id.tv_tip_3);

        findViewById(R.id.tv_get_kefu).setOnClickListener(this);
        showPasswordCheck.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Captured before any toggle so the checkbox can restore it later. All three fields are
        // restored to this one value, which was read from passwordEdit.
        originalInputType = passwordEdit.getInputType();
    }

    /**
     * Each field shows its tip row while its text breaks the login password rules: digits or
     * letters only, 8 to 12 characters.
     */
    private void initListeners() {
        watchPasswordField(passwordEdit, tipLayout1, tipText1);
        watchPasswordField(newPasswordEdit, tipLayout2, tipText2);
        watchPasswordField(confirmPasswordEdit, tipLayout3, tipText3);
    }

    /**
     * Shared by the three fields; each call binds one field to its own tip row and text.
     */
    private void watchPasswordField(EditText field, final LinearLayout tipLayout, final TextView tipText) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The character rule is checked before length, so a value that fails both shows
                // the character tip. A field that EmptyUtils counts as empty skips the character
                // rule and reaches the length test. For example, 13 characters that pass the
                // character rule show the 8~12 tip, while 10 such characters hide the row.
                if (!EmptyUtils.isEmptyString(text) && !RegexUtils.isAlphanumeric(text)) {
                    tipLayout.setVisibility(View.VISIBLE);
                    tipText.setText("必须是数字或字母");
                } else if (text.length() < 8 || text.length() > 12) {
                    tipLayout.setVisibility(View.VISIBLE);
                    tipText.setText("位数需控制在8~12位以内");
                } else {
                    tipLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Input type the password fields had when first looked up; the toggle restores it.
     */
    private int originalInputType;

    private void showKefuDialog() {
        // Uses the config stored in AppPrefs. When none is there, the user gets a retry toast
        // instead of the dialog.
        if (AppPrefs.getInstance().getKefuConfig() != null) {
            new KefuDialog(activity, AppPrefs.getInstance().getKefuConfig()).show();
        } else {
            ToastUtil.showToast(activity, "获取客服失败,请重试");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mod_password:
                String password = passwordEdit.getText().toString().trim();
                String newPassword = newPasswordEdit.getText().toString().trim();
                String confirmPassword = confirmPasswordEdit.getText().toString().trim();

                // Checks stop at the first failure, in this order: empty fields, then the three
                // tip rows in field order, then the match test. The mismatch message therefore
                // appears only once every field passes its rules.
                if (EmptyUtils.isEmptyString(password)) {
                    ToastUtil.showToast(activity, "密码不能为空");
                    return;
                }
                if (EmptyUtils.isEmptyString(newPassword)) {
                    ToastUtil.showToast(activity, "新密码不能为空");
                    return;
                }
                if (EmptyUtils.isEmptyString(confirmPassword)) {
                    ToastUtil.showToast(activity, "确认密码不能为空");
                    return;
                }
                // A visible tip row means that field failed its watcher's rules, and the row's
                // current text becomes the toast.
                if (tipLayout1.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast(activity, tipText1.getText().toString());
                    return;
                }

                if (tipLayout2.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast(activity, tipText2.getText().toString());
                    return;
                }

                if (tipLayout3.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast(activity, tipText3.getText().toString());
                    return;
                }


                if (!confirmPassword.equals(newPassword)) {
                    ToastUtil.showToast(activity, "新密码两次输入的值不一致");
                    return;
                }

                submitChangePassword(password, newPassword);
                break;
            case R.id.imageButton2:
                // TYPE_CLASS_TEXT marks the revealed state, and any other type is treated as
                // masked. Only passwordEdit is inspected, but all three fields are switched
                // together.
                if (passwordEdit.getInputType() == InputType.TYPE_CLASS_TEXT) {
                    passwordEdit.setInputType(originalInputType);
                    newPasswordEdit.setInputType(originalInputType);
                    confirmPasswordEdit.setInputType(originalInputType);
                    // In both branches, tips of empty fields are hidden after the switch, while
                    // non-empty fields keep theirs.
                    if (EmptyUtils.isEmptyString(passwordEdit.getText().toString())) {
                        tipLayout1.setVisibility(View.GONE);
                    }
                    if (EmptyUtils.isEmptyString(newPasswordEdit.getText().toString())) {
                        tipLayout2.setVisibility(View.GONE);
                    }
                    if (EmptyUtils.isEmptyString(confirmPasswordEdit.getText().toString())) {
                        tipLayout3.setVisibility(View.GONE);
                    }
                } else {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    if (EmptyUtils.isEmptyString(passwordEdit.getText().toString())) {
                        tipLayout1.setVisibility(View.GONE);
                    }
                    if (EmptyUtils.isEmptyString(newPasswordEdit.getText().toString())) {
                        tipLayout2.setVisibility(View.GONE);
                    }
                    if (EmptyUtils.isEmptyString(confirmPasswordEdit.getText().toString())) {
                        tipLayout3.setVisibility(View.GONE);
                    }
                }
                // Moves each cursor to the end of its text after the input type changes.
                passwordEdit.setSelection(passwordEdit.getText().toString().length());
                newPasswordEdit.setSelection(newPasswordEdit.getText().toString().length());
                confirmPasswordEdit.setSelection(confirmPasswordEdit.getText().toString().length());
                break;
            case R.id.tv_get_kefu:
               showKefuDialog();
                break;

            default:
                break;
        }
    }
}
