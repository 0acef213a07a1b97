// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView library): year/month/day/hour/minute/second wheels as setType asks, kept within the range; the pick goes to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener mListener;
    private final OnTimeSelectChangeListener mChangeListener;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mCurrent = Calendar.getInstance();
    private final NumberPicker[] mWheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                          int layoutRes, CustomListener customListener, boolean[] type, String[] labels,
                          Calendar start, Calendar end) {
        super(context, layoutRes, customListener, "timepicker");
        mListener = listener;
        mChangeListener = changeListener;
        mStart = start;
        mEnd = end;
        mCurrent.set(Calendar.MILLISECOND, 0);
        clamp();
        for (int i = 0; i < 6; i++) {
            if (!type[i]) continue;
            final String label = labels[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (value < 10 ? "0" + value : String.valueOf(value)) + label;
                }
            });
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readWheels();
                    if (mChangeListener != null) mChangeListener.onTimeSelectChanged(mCurrent.getTime());
                }
            });
            mWheels[i] = wheel;
            mWheelArea.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        setWheels();
        onViewsReady();
    }

    private void clamp() {
        if (mCurrent.before(mStart)) mCurrent.setTimeInMillis(mStart.getTimeInMillis());
        if (mCurrent.after(mEnd)) mCurrent.setTimeInMillis(mEnd.getTimeInMillis());
    }

    private void readWheels() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = mWheels[i] != null ? mWheels[i].getValue() : mCurrent.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        mCurrent.set(Calendar.DAY_OF_MONTH, 1);
        mCurrent.set(Calendar.YEAR, v[0]);
        mCurrent.set(Calendar.MONTH, v[1] - 1);
        mCurrent.set(Calendar.DAY_OF_MONTH, Math.min(v[2], mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mCurrent.set(Calendar.HOUR_OF_DAY, v[3]);
        mCurrent.set(Calendar.MINUTE, v[4]);
        mCurrent.set(Calendar.SECOND, v[5]);
        clamp();
        setWheels();
    }

    private void setWheels() {
        int[] min = {mStart.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        // Here the month and day wheels always offer their full span and clamp pulls an
        // out-of-range pick back, whereas the library narrows those wheels in the range's start
        // and end years.
        int[] max = {mEnd.get(Calendar.YEAR), 12, mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] == null) continue;
            mWheels[i].setMinValue(min[i]);
            mWheels[i].setMaxValue(max[i]);
            mWheels[i].setValue(mCurrent.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    @Override
    protected void returnData(View clicked) {
        if (mListener != null) mListener.onTimeSelect(mCurrent.getTime(), clicked);
    }
}
