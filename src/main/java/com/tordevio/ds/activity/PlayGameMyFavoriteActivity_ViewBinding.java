/*
 * Sets PlayGameMyFavoriteActivity's rv_game_list from the given root view, and unbind clears it
 * again. Because unbind also nulls target, a second call throws IllegalStateException.
 */
package com.tordevio.ds.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class PlayGameMyFavoriteActivity_ViewBinding implements Unbinder {
  private PlayGameMyFavoriteActivity target;

  public PlayGameMyFavoriteActivity_ViewBinding(PlayGameMyFavoriteActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the layout has no R.id.rv_game_list view, or if that view
    // is not a RecyclerView.
    target.rv_game_list = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'rv_game_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayGameMyFavoriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_game_list = null;
  }
}
