/*
 * A tab fragment with no layout: asking it for its layout throws AbstractMethodError.
 */
package com.tordevio.ds.tab;

public class PlaceholderFragment extends BaseTabFragment {

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

}
