/*
 * Fills the view fields of a PaySecondOnlineActivity from an already inflated view tree, using
 * Butter Knife's Utils.findRequiredViewAsType to find each view by resource id and cast it to the
 * expected class. Binding happens once, in the constructor; unbind does no work.
 */
package com.tordevio.ds.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.seletextview.SelectNumberView;

public class PaySecondOnlineActivity_ViewBinding implements Unbinder {
  /**
   * The fields are assigned directly, so they must be visible from this package. Each lookup is
   * required: if an id is absent from source, Butter Knife throws, and the quoted field text names
   * the failing field in the message.
   */
  public PaySecondOnlineActivity_ViewBinding(PaySecondOnlineActivity target, View source) {
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.ly_root_2 = Utils.findRequiredViewAsType(source, R.id.ly_root_2, "field 'ly_root_2'", LinearLayout.class);
    target.tv_pay_no = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'tv_pay_no'", TextView.class);
    target.tv_pay_ok = Utils.findRequiredViewAsType(source, R.id.tv_pay_ok, "field 'tv_pay_ok'", TextView.class);
    target.fl_sele_bank = Utils.findRequiredViewAsType(source, R.id.fl_sele_bank, "field 'fl_sele_bank'", FrameLayout.class);
    target.tv_sele_bank = Utils.findRequiredViewAsType(source, R.id.tv_sele_bank, "field 'tv_sele_bank'", TextView.class);
    target.tv_clear_number = Utils.findRequiredViewAsType(source, R.id.tv_clear_number, "field 'tv_clear_number'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // The layout must hold a support-library RecyclerView under this id, since the cast uses that
    // class.
    target.rv_tongdao = Utils.findRequiredViewAsType(source, R.id.rv_tongdao, "field 'rv_tongdao'", RecyclerView.class);
    target.tv_tongdao_xiane = Utils.findRequiredViewAsType(source, R.id.tv_tongdao_xiane, "field 'tv_tongdao_xiane'", TextView.class);
    target.tv_tongdao_title = Utils.findRequiredViewAsType(source, R.id.tv_tongdao_title, "field 'tv_tongdao_title'", TextView.class);
    target.tv_tongdao_tip = Utils.findRequiredViewAsType(source, R.id.tv_tongdao_tip, "field 'tv_tongdao_tip'", TextView.class);
    // The layout must use the app's own SelectNumberView class under this id, or the typed lookup
    // fails.
    target.snv_number = Utils.findRequiredViewAsType(source, R.id.snv_number, "field 'snv_number'", SelectNumberView.class);
    target.iv_guide_src_cgp = Utils.findRequiredViewAsType(source, R.id.iv_guide_src_cgp, "field 'iv_guide_src_cgp'", ImageView.class);
  }

  // Bound views are not released here.
  @Override
  public void unbind() {
  }
}
