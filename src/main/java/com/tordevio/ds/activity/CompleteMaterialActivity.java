/*
 * Loads the user's profile from the server and fills a form with it. The real name, bank account
 * and phone are shown masked, and fields already set on the server become non-focusable so they
 * cannot be edited. Saving copies the form into the same loaded userDetail object and posts it. On
 * success the username, mobile and real name are merged into the session and the screen closes.
 * Binding a card opens LinkBankActivity for a result, and an OK result reloads the form through
 * initViews. The birthday comes from a date picker that keeps Unix seconds in the field's tag.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.ResultData;
import com.tordevio.ds.domain.UserBean;
import com.tordevio.ds.domain.UserDatailBean;

import com.bigkoo.pickerview.TimePickerView;
import app.dialog.KefuDialog;
import app.data.ApiClient;
import app.session.UserSession;
import app.session.AppPrefs;
import app.session.ToastUtil;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.util.EmptyUtils;
import app.util.NumberUtils;
import app.util.DateUtils;
import app.util.DateUtil;
import app.util.DensityUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CompleteMaterialActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.btn_save_user)
    Button btn_register;

    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_real_name)
    EditText et_real_name;
    @BindView(R.id.et_bank_accout)
    TextView et_bank_accout;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.et_birthday)
    EditText et_birthday;
    @BindView(R.id.et_qq)
    EditText et_qq;
    @BindView(R.id.et_emain)
    EditText et_emain;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_once_accout)
    TextView tv_once_accout;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    @BindView(R.id.tv_bind_card)
    TextView tv_bind_card;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_num)
    TextView tv_bank_num;
    @BindView(R.id.ll_qq)
    LinearLayout ll_qq;
    @BindView(R.id.ll_email)
    LinearLayout ll_email;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @BindView(R.id.et_weixin)
    EditText et_weixin;

    /**
     * The request code used for the bank-binding screen. onActivityResult checks for it before
     * reloading.
     */
    int requestCode = 1000;

    /**
     * An empty value leaves the field blank and editable. A non-empty value is shown and made
     * non-focusable, which locks fields the server already holds.
     */
    private void setEditableText(String text, EditText editText) {
        boolean emptyString = EmptyUtils.isEmptyString(text);
        editText.setFocusable(emptyString);
        editText.setText(emptyString ? "" : text);
    }

    private void saveUserInfo() {
        // The save button is enabled only after a successful load, and this guard also covers a
        // save before userDetail is set.
        if (userDetail == null) return;

        String userName = et_user_name.getText().toString().trim();
        String real_name = et_real_name.getText().toString().trim();
        String bankAccout = et_bank_accout.getText().toString().trim();
        String phone = et_phone_number.getText().toString().trim();
        // The tag holds Unix seconds as a string and is set only by the date picker, so it stays
        // null unless a date was picked.
        String birthday = (String) et_birthday.getTag();
        String qq = et_qq.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String email = et_emain.getText().toString().trim();
        String weixin = et_weixin.getText().toString().trim();


        // Username is copied whenever it is non-empty. If it was already set, setEditableText
        // locked the field, so the text is the loaded value.
        if (!EmptyUtils.isEmptyString(userName))
            userDetail.getData().setUsername(userName);
        // Real name, bank account and mobile are copied only when the server value is empty. When
        // a value exists the box shows a masked copy such as "*ang" or "138****5678", and this
        // check stops that text from replacing the stored value.
        if (!EmptyUtils.isEmptyString(real_name) && EmptyUtils.isEmptyString(userDetail.getData().getRealName()))
            userDetail.getData().setRealName(real_name);
        if (!EmptyUtils.isEmptyString(bankAccout)) {
            if (EmptyUtils.isEmptyString(userDetail.getData().getBankAccount()))
                userDetail.getData().setBankAccount(bankAccout);
        }
        if (!EmptyUtils.isEmptyString(phone)) {
            if (EmptyUtils.isEmptyString(userDetail.getData().getMobile()))
                userDetail.getData().setMobile(phone);
        }
        // These four fields are always overwritten, so an emptied box sends an empty value. The
        // birthday is set only when a date was picked.
        if (birthday != null)
            userDetail.getData().setDateOfBirth(birthday);
        userDetail.getData().setQq(qq);
        userDetail.getData().setEmail(email);
        userDetail.getData().setRegisterAddress(address);
        userDetail.getData().setWechat(weixin);

        // The whole userDetail object is sent, including fields this form never shows.
        ApiClient.getInstance().updateUserInfo(new RequestObserver<ResultData>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData resultData) {
                // 100000 is the success code the server returns for this call.
                if (resultData.getCode() == 100000) {
                    //用户session更新
                    UserBean.DataBean userData = UserSession.getInstance().getUserData();
                    // Only non-empty values are copied into the session user, so a blank field
                    // never clears a session value.
                    if (!EmptyUtils.isEmptyString(userDetail.getData().getUsername()))
                        userData.setUsername(userDetail.getData().getUsername());
                    if (!EmptyUtils.isEmptyString(userDetail.getData().getMobile()))
                        userData.setMobile(userDetail.getData().getMobile());
                    if (!EmptyUtils.isEmptyString(userDetail.getData().getRealName()))
                        userData.setRealname(userDetail.getData().getRealName());
                    UserSession.getInstance().saveUserData(userData);
                    ToastUtil.showOkToast(CompleteMaterialActivity.this, "修改用户详细资料成功");
                    finish();
                } else {
                    ToastUtil.showToast(CompleteMaterialActivity.this, resultData.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtil.showToast(CompleteMaterialActivity.this, "更新个人信息失败");
            }
        }, this), session, userDetail);


    }

    UserDatailBean userDetail;

    private void loadUserInfo() {
        // Runs from initViews, so it runs again after a successful bank binding.
        ApiClient.getInstance().getUserDetail(new RequestObserver<UserDatailBean>(new ResultCallback<UserDatailBean>() {
            @Override
            public void onNext(UserDatailBean bean) {
                if (100000 == bean.getCode()) {
                    // Enabling save here means saveUserInfo only sends a record that was actually
                    // loaded.
                    btn_register.setEnabled(true);
                    userDetail = bean;
                    setEditableText(bean.getData().getUsername(), et_user_name);

                    StringBuilder bankNameBulder = new StringBuilder();
                    if (!EmptyUtils.isEmptyString(bean.getData().getBankName()))
                        bankNameBulder.append(bean.getData().getBankName()).append("  ");
                    if (!EmptyUtils.isEmptyString(bean.getData().getRealName())) {
                        // Only the first character is masked. For example "Wang" becomes "*ang",
                        // and the same masked text is appended to the bank-name label.
                        String name = "*" + bean.getData().getRealName().substring(1);
                        et_real_name.setText(name);
                        bankNameBulder.append(name);
                    }
                    et_real_name.setFocusable(EmptyUtils.isEmptyString(bean.getData().getRealName()));
                    tv_bank_name.setText(bankNameBulder);
                    // With no bank account the bind prompts are shown and the bank name and number
                    // rows are hidden. With an account it is the other way round.
                    if (EmptyUtils.isEmptyString(bean.getData().getBankAccount())) {
                        tv_once_accout.setVisibility(View.VISIBLE);
                        tv_bind_card.setVisibility(View.VISIBLE);
                        tv_bank_name.setVisibility(View.GONE);
                        tv_bank_num.setVisibility(View.GONE);
                    } else {
                        tv_once_accout.setVisibility(View.GONE);
                        tv_bind_card.setVisibility(View.GONE);
                        tv_bank_name.setVisibility(View.VISIBLE);
                        tv_bank_num.setVisibility(View.VISIBLE);
                    }


                    boolean mobileEmpty = EmptyUtils.isEmptyString(bean.getData().getMobile());
                    boolean bankEmpty = EmptyUtils.isEmptyString(bean.getData().getBankAccount());
                    et_phone_number.setFocusable(mobileEmpty);
                    if (!bankEmpty) {
                        String bankAccount = bean.getData().getBankAccount();
                        // Accounts longer than four characters show only their last four digits.
                        // For example "6222001234" becomes "**** **** **** 1234". Shorter accounts
                        // are shown as they are.
                        if (bankAccount.length() > 4) {
                            et_bank_accout.setText("**** **** **** " + bankAccount.substring(bankAccount.length() - 4, bankAccount.length()));
                            tv_bank_num.setText("**** **** **** " + bankAccount.substring(bankAccount.length() - 4, bankAccount.length()));
                        } else {
                            et_bank_accout.setText(bankAccount);
                            tv_bank_num.setText(bankAccount);
                        }
                    }
                    if (!mobileEmpty) {
                        String phone = bean.getData().getMobile();
                        // Keeps the first three and last four characters. For example
                        // "13812345678" becomes "138****5678".
                        String start = phone.substring(0, 3);
                        String end = phone.substring(phone.length() - 4, phone.length());
                        et_phone_number.setText(start + "****" + end);
                    }
                    // The picker opens on click in both branches. A stored birthday is read as
                    // Unix seconds, formatted, and then locked by setEditableText.
                    if (EmptyUtils.isEmptyString(bean.getData().getDateOfBirth())) {
                        et_birthday.setOnClickListener(CompleteMaterialActivity.this);
                    } else {
                        et_birthday.setOnClickListener(CompleteMaterialActivity.this);
                        setEditableText(DateUtil.formatUnixSecondsDate(NumberUtils.toLong(bean.getData().getDateOfBirth())), et_birthday);
                    }
                    // These four are written straight in, and saveUserInfo writes them back as
                    // they are.
                    et_qq.setText(bean.getData().getQq());
                    et_address.setText(bean.getData().getRegisterAddress());
                    et_emain.setText(bean.getData().getEmail());
                    et_weixin.setText(bean.getData().getWechat());
                } else {
                    ToastUtil.showToast(CompleteMaterialActivity.this, bean.getMessage());

                }
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtil.showToast(CompleteMaterialActivity.this, "获取个人信息失败，请退出重试");
            }
        }, this), session);
    }

    /**
     * Built on the first birthday click and reused after that.
     */
    private TimePickerView timePicker;

    // 初始化时间选择器
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(System.currentTimeMillis());
        Calendar startDate = Calendar.getInstance();
        // Month is zero-based, so this is 1 January 1910, the earliest date the picker offers. The
        // latest is the current moment.
        startDate.set(1910, 0, 1);
        TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // A date after now is rejected with a toast and nothing is stored.
                if (date.getTime() > System.currentTimeMillis()) {
                    ToastUtil.showOkToast(CompleteMaterialActivity.this, "选择时间不合法");
                    return;
                }

                // The text is for display only. The tag keeps seconds, so 946684800000 ms becomes
                // "946684800", and that is what saveUserInfo sends.
                String time = DateUtil.formatDate(date);
                et_birthday.setText(time);
                et_birthday.setTag("" + date.getTime() / 1000L);
            }
        });
        builder.setSubCalSize(DensityUtil.dp2px(this, 20.0F));
        builder.setType(TimePickerView.Type.YEAR_MONTH_DAY);
        builder.setRangDate(startDate, selectedDate);
        builder.isCenterLabel(false);
        timePicker = builder.build();
    }

    /**
     * Also called again from onActivityResult, which registers the listeners again and reloads the
     * profile.
     */
    @Override
    protected void initViews() {
        super.initViews();
        btn_register.setOnClickListener(this);
        tv_once_accout.setOnClickListener(this);
        tv_bind_card.setOnClickListener(this);
        loadUserInfo();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("完善资料");
        // Not focusable, so a tap goes to onClick and opens the picker instead of the keyboard.
        et_birthday.setFocusable(false);
        tv_kefu.setOnClickListener(this);
        // The string resource lists rows to hide, separated by commas. Each entry must equal "qq",
        // "email" or "phone" exactly. For example "qq,phone" hides those two rows, but " phone"
        // with a space hides nothing.
        String unavailable_mine_user_data = getResources().getString(R.string.unavailable_mine_user_data);
        if (!EmptyUtils.isEmptyString(unavailable_mine_user_data)) {
            List<String> strings = Arrays.asList(unavailable_mine_user_data.split(","));
            for (String string : strings) {
                if ("qq".equals(string)) {
                    ll_qq.setVisibility(View.GONE);
                }
                if ("email".equals(string)) {
                    ll_email.setVisibility(View.GONE);
                }
                if ("phone".equals(string)) {
                    ll_phone.setVisibility(View.GONE);
                }
            }
        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_material;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the bank-binding screen it started returns RESULT_OK.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            initViews();
        }
    }

    /**
     * Opens the birthday picker, building it if needed and resetting it to the current date each
     * time.
     */
    public void onViewBindClicked() {
        if (timePicker == null) {
            initTimePicker();
        }
        Calendar currentCalendar = DateUtils.getCurrentCalendar();
        currentCalendar.setTimeInMillis(System.currentTimeMillis());
        timePicker.setDate(currentCalendar);
        timePicker.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_birthday:
                onViewBindClicked();
                break;
            case R.id.btn_save_user:
                saveUserInfo();
                break;
            case R.id.tv_bind_card:
            case R.id.tv_once_accout:
                // Both the bind link and the account prompt open the same bank-binding screen,
                // with requestCode so the result reloads this form.
                startActivityForResult(new Intent(this, LinkBankActivity.class), requestCode);
                break;
            case R.id.tv_kefu:
                // The help dialog needs the saved support config. Without it only a toast is
                // shown.
                if (AppPrefs.getInstance().getKefuConfig() != null)
                    new KefuDialog(this, AppPrefs.getInstance().getKefuConfig()).show();
                else
                    ToastUtil.showToast(this, "获取客服失败,请重试");
                break;
        }
    }
}
