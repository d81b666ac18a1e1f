/*
 * Extends BaseViewHolder with a way to undo a child click registration.
 */
package com.tordevio.ds.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;

public class MyViewHolder extends BaseViewHolder {
    public MyViewHolder(View view) {
        super(view);
    }

    /**
     * Drops the id from the holder's child-click set so the adapter no longer reports it, then
     * gives the view a listener that does nothing; an id with no view only updates the set.
     */
    public void removeOnClickListener(int id) {
        HashSet<Integer> childClickViewIds = getChildClickViewIds();
        if (childClickViewIds.contains(id)) {
            childClickViewIds.remove(id);
        }
        View view = getView(id);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(false);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
