/*
 * Lists every platform balance in BalanceChangeActivity's static balanceList except the one whose
 * type matches the given bean. The tapped entry goes back through the callback unless it is under
 * maintenance for the current direction.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.BalanceChangeActivity;
import com.tordevio.ds.adapter.BalanceListAdapter;
import com.tordevio.ds.domain.BalanceYuEBean;

import app.webbridge.ValueCallback2;
import app.util.EmptyUtils;
import app.session.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BalanceListDialog extends Dialog {

    ValueCallback2<BalanceYuEBean> listener;
    /**
     * The -1 default is always replaced by the constructor's type, which the item check and the
     * adapter both read.
     */
    private int changeType = -1;
    public BalanceListDialog(Context context, int type,String title, BalanceYuEBean bean,ValueCallback2<BalanceYuEBean> callback) {
        super(context, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_balance_choose_list);
        changeType = type;
        TextView titleView = findViewById(R.id.tv_balance_title);
        titleView.setText(title);

        listener = callback;

        List<BalanceYuEBean> list =  new ArrayList<>();
        // Reads a static list shared with BalanceChangeActivity. A null or empty list leaves the
        // dialog with no rows.
        if (!EmptyUtils.isEmptyList(BalanceChangeActivity.balanceList)) {
            for (BalanceYuEBean data : BalanceChangeActivity.balanceList) {
                if (!data.getType().equals(bean.getType())){
                    list.add(data);
                }
            }
        }

        RecyclerView rcv = findViewById(R.id.rv_balance_list);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<BalanceYuEBean, BaseViewHolder> mAdapter = new BalanceListAdapter(R.layout.item_balance_list,
                list,changeType);
        rcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                BalanceYuEBean item = (BalanceYuEBean) baseQuickAdapter.getData().get(i);

                // Status 6 blocks both directions. Status 4 blocks only when changeType is 0, and
                // status 5 only when it is 1. For example, changeType 1 with status 4 is accepted.
                // The callback fires before dismiss.
                if ( (changeType == 0 && item.getStatus() == 4) || item.getStatus() == 6){
                    ToastUtil.showToast(context,"该转账维护中");
                }else if ( (changeType == 1 && item.getStatus() == 5) || item.getStatus() == 6){
                    ToastUtil.showToast(context,"该转账维护中");
                }else {
                    listener.onValue(item);
                    dismiss();
                }
            }
        });
    }

}
