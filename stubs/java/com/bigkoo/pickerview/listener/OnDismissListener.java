// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, github Bigkoo/Android-PickerView), not served by any registry: listener.OnDismissListener.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
