// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectChangeListener (Android-PickerView library).
package com.bigkoo.pickerview.listener;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(java.util.Date date);
}
