// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView library): one column of choices; the pick goes to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    private final NumberPicker mWheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context, 0, null, "optionspicker");
        mListener = listener;
        mWheel = new NumberPicker(context);
        mWheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mWheel.setWrapSelectorWheel(false);
        mWheelArea.addView(mWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setPicker(List<T> optionsItems) {
        String[] labels = new String[optionsItems == null ? 0 : optionsItems.size()];
        // Labels come from String.valueOf here; the library first uses getPickerViewText() of
        // items implementing its IPickerViewData.
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(optionsItems.get(i));
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(Math.max(labels.length - 1, 0));
        if (labels.length > 0) mWheel.setDisplayedValues(labels);
        mWheel.setValue(0);
    }

    @Override
    protected void returnData(View clicked) {
        if (mListener != null) mListener.onOptionsSelect(mWheel.getValue(), 0, 0, clicked);
    }
}
