/*
 * Runs a withdrawal audit check and shows the outcome before the user picks where to withdraw to.
 * A check request starts in initViews. A successful response (code 100000) is kept in depositData,
 * written to the value views, and turned into a multi-line explanation whose amounts are coloured
 * red. The commit button hands depositData to CommitMoneyListActivity and closes this screen. That
 * only works after a successful check has filled the first value view.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.DepositCheckBean;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.EmptyUtils;
import app.util.NumberUtils;

public class CommitMoneyActivity extends BaseActivity {
    /**
     * Response data from the last successful check, or null until one arrives. It is passed on
     * unchanged to the next screen.
     */
    private DepositCheckBean.DataBean depositData;
    @BindView(R.id.tv_commit_money_1)
    TextView tv_commit_money_1;
    @BindView(R.id.tv_commit_money_2)
    TextView tv_commit_money_2;
    @BindView(R.id.tv_commit_money_3)
    TextView tv_commit_money_3;
    @BindView(R.id.tv_commit_money_4)
    TextView tv_commit_money_4;
    @BindView(R.id.tv_commit_money_5)
    TextView tv_commit_money_5;
    @BindView(R.id.btn_commit_money)
    Button btn_commit_money;
    @BindView(R.id.tv_commit_tip)
    TextView tv_commit_tip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_money;
    }

    private void loadDepositCheck() {
        ApiClient.getInstance().checkDeposit(new RequestObserver<>(new ResultCallback<DepositCheckBean>() {
            @Override
            public void onNext(DepositCheckBean listBaseBean) {
                // Code 920000 shows the message and closes the screen. Any other code, or a
                // missing data object, only shows the message and leaves the views unfilled.
                if (listBaseBean.getCode() == 100000 && listBaseBean.getData() != null) {
                    depositData = listBaseBean.getData();
                    // When the time fee status is "2", the timed withdrawal fee percent is forced
                    // to "0". The view below then shows "0%", and the timed-fee sentence reads as
                    // free of charge.
                    if ("2".equals(depositData.getTimeFeeStatus())) {
                        depositData.setReplyFeePercent("0");
                    }
                    tv_commit_money_1.setText(depositData.getAllDeletePoroms() + "");
                    tv_commit_money_2.setText(depositData.getAllFree() + "");
                    tv_commit_money_3.setText(depositData.getReplyFree() + "");
                    tv_commit_money_5.setText(depositData.getReplyFeePercent() + "%");

                    // The tip is built from alternating label and value strings. Each value ends
                    // in a newline, and a value is blanked to "" when its amount is zero or less,
                    // so its red span below becomes empty.
                    String text = depositData.getAllMoney() + "\n";
                    String text2 = depositData.getAllDeletePoroms() + "\n";
                    String text3;
                    if (NumberUtils.toDouble(depositData.getAllDeletePoroms()) > 0) {
                        text3 = "常态性稽核：没通优惠稽核，需扣除优惠：￥";
                    } else {
                        text3 = "优惠稽核： 通过优惠稽核，不需扣除存款优惠！\n";
                        text2 = "";
                    }
                    String text4 = depositData.getAllFree() + "\n";
                    String text5;
                    // The same pattern applies to the administrative fee: above zero, the label
                    // ends with "￥" and text4 supplies the amount and newline; otherwise the
                    // sentence stands alone and text4 is emptied.
                    if (NumberUtils.toDouble(depositData.getAllFree()) > 0) {
                        text5 = "常态性稽核：没通过常态稽核，需收取行政费用：￥";
                    } else {
                        text5 = "常态性稽核：通过常态性稽核，不收取行政费用！\n";
                        text4 = "";
                    }
                    String text6 = "多次出款手续费：" + depositData.getReplyHours() + "小时内" + depositData.getReplyTime() + "次出款，免收手续费!\n";
                    String text7;
                    // amountFree holds the repeat-withdrawal fee amount only when it is above
                    // zero. Neither text7 ends in a newline, so a literal "\n" is added after
                    // amountFree when the tip is assembled.
                    String amountFree = depositData.getReplyFree();
                    if (NumberUtils.toDouble(depositData.getReplyFree()) > 0) {
                        text7 = "多次出款手续费：" + depositData.getReplyHours() + "小时内" + depositData.getReplyTime() + "次出款，收取手续费 ￥ ";
                    } else {
                        text7 = "多次出款手续费：" + depositData.getReplyHours() + "小时内" + depositData.getReplyTime() + "次出款，免收手续费!";
                        amountFree = "";
                    }


                    String text8 = depositData.getReplyFeePercent() + "%";
                    String text9;
                    String text10;
                    String replyFeePercent = "";
                    // The "%" is stripped again before comparing to zero. replyFeePercent stays ""
                    // unless the percent is positive, so the timed-fee span is empty when the fee
                    // is free.
                    if (NumberUtils.toDouble(text8.replace("%", "")) > 0) {
                        text9 = "时效出款手续费：距最近一次存款" + depositData.getReplyfeeHours() + "小时内出款，将扣除出款金额";
                        text10 = "的手续费\n";
                        replyFeePercent = text8;
                    } else {
                        text9 = "时效出款手续费：免手续费";
                        text10 = "\n";
                    }
                    String text11 = "此次出款稽核时间：美东时间 " + depositData.getCheckTime() + "\n";
                    // The string order here must match the offsets computed below. Each start and
                    // end is the length of the same prefix with or without the value segment, so
                    // reordering pieces here without changing those sums would colour the wrong
                    // text.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("自出款后第一次存款之后总有效投注：" + text + text3 + text2 + text5 + text4 + text7 + amountFree + "\n" + text9 + replyFeePercent + text10 + text11);
                    //红色
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                    // Separate span objects are needed because setting an already attached span on
                    // a Spannable moves it instead of adding a second one.
                    ForegroundColorSpan redSpan1 = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                    ForegroundColorSpan redSpan2 = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                    ForegroundColorSpan redSpan3 = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                    ForegroundColorSpan redSpan4 = new ForegroundColorSpan(Color.parseColor("#ff0000"));

                    //总有效投注
                    int start = ("自出款后第一次存款之后总有效投注：" + text).length();
                    // The fixed heading is 17 characters long, so 17 is where the total bet amount
                    // begins. The red range runs to the end of that amount, including its trailing
                    // newline.
                    spannableStringBuilder.setSpan(
                            redSpan,
                            17, start, 0);

                    //需扣除的优惠金额
                    int start2 = ("自出款后第一次存款之后总有效投注：" + text + text3).length();
                    // The range covers text2, the deduction amount that follows text3. When the
                    // deduction is not positive, text2 is "", so start2 equals end2 and nothing is
                    // coloured.
                    int end2 = ("自出款后第一次存款之后总有效投注：" + text + text3 + text2).length();
                    spannableStringBuilder.setSpan(
                            redSpan2,
                            start2, end2, 0);

                    //需收取的行政费用
                    int start3 = ("自出款后第一次存款之后总有效投注：" + text + text3 + text2 + text5).length();
                    // Colours text4, the administrative fee amount. The range is empty when that
                    // fee is zero or less.
                    int end3 = ("自出款后第一次存款之后总有效投注：" + text + text3 + text2 + text5 + text4).length();
                    spannableStringBuilder.setSpan(
                            redSpan1,
                            start3, end3, 0);

                    //多次出款手续费金额
                    int start4 = ("自出款后第一次存款之后总有效投注：" + text + text3 + text2 + text5 + text4 + text7).length();
                    // Colours amountFree, right after the repeat-withdrawal sentence. The range is
                    // empty when the fee is free.
                    int end4 = ("自出款后第一次存款之后总有效投注：" + text + text3 + text2 + text5 + text4 + text7 + amountFree).length();
                    spannableStringBuilder.setSpan(
                            redSpan4,
                            start4, end4, 0);

                    //时效出款手续费比例
                    int start5 = ("自出款后第一次存款之后总有效投注：" + text + text3 + text2 + text5 + text4 + text7 + amountFree + "\n" + text9).length();
                    // Colours replyFeePercent, which sits between text9 and text10. Because that
                    // text is "" for a free timed fee, the range is empty in that case.
                    int end5 = ("自出款后第一次存款之后总有效投注：" + text + text3 + text2 + text5 + text4 + text7 + amountFree + "\n" + text9 + replyFeePercent).length();
                    spannableStringBuilder.setSpan(
                            redSpan3,
                            start5, end5, 0);

                    tv_commit_tip.setText(spannableStringBuilder);
                } else if (listBaseBean.getCode() == 920000) {
                    ToastUtil.showToast(CommitMoneyActivity.this, listBaseBean.getMessage());
                    CommitMoneyActivity.this.finish();
                } else {
                    ToastUtil.showToast(CommitMoneyActivity.this, listBaseBean.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        }, this), session);
    }

    /**
     * Starts the check once the views exist, so the callback can write into the bound fields.
     */
    @Override
    protected void initViews() {
        super.initViews();
        loadDepositCheck();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("出款");
        btn_commit_money.setEnabled(true);
        btn_commit_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first value view gets text only in the success branch of the check. Empty
                // text therefore means there is no result yet, and depositData may still be null.
                if (EmptyUtils.isEmptyString(tv_commit_money_1.getText().toString())) {
                    ToastUtil.showToast(
                            CommitMoneyActivity.this,
                            "稽核失败，请退出重试"
                    );
                    return;
                }
                Intent intent = new Intent(CommitMoneyActivity.this, CommitMoneyListActivity.class);
                // Stored as a Serializable extra; CommitMoneyListActivity reads it back with
                // getSerializableExtra under the same key.
                intent.putExtra("TYPE_INTENT", depositData);
                startActivity(intent);
                // This screen closes, so going back from the list does not return here.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logString(requestCode + "    " + resultCode);
    }
}
