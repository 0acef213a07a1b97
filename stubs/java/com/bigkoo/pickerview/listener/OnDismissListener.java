// Stand-in for com.bigkoo.pickerview.listener.OnDismissListener (Android-PickerView library).
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
