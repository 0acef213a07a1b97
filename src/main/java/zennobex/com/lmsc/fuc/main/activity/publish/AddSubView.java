/*
 * Builds its three cells in code rather than from a layout: a minus and a plus TextView around the
 * number, added in that order to this horizontal LinearLayout. A click goes through onClick into
 * setCurrentNumber, which clamps the value, redraws the number and turns the minus cell on or off.
 * onClick then calls the listener only when the value really moved. Setting the number from code
 * never calls the listener.
 */
package zennobex.com.lmsc.fuc.main.activity.publish;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A count picker: minus, the number, plus. The number never goes below 1; each change is reported
 * to the listener with the new and the old value.
 */
public class AddSubView extends LinearLayout implements View.OnClickListener {

    public interface OnChangeValueListener {
        void onChangeValue(int updatedCount, int countOld);
    }

    private static final int MIN = 1;

    private final TextView mSub;
    private final TextView mNumber;
    private final TextView mAdd;
    private int mCurrentNumber = MIN;
    private OnChangeValueListener mListener;

    public AddSubView(Context context) {
        this(context, null);
    }

    public AddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mSub = addCell("-");
        mNumber = addCell(String.valueOf(mCurrentNumber));
        mAdd = addCell("+");
        mSub.setOnClickListener(this);
        mAdd.setOnClickListener(this);
    }

    private TextView addCell(String text) {
        TextView view = new TextView(getContext());
        // 8dp is turned into pixels for the screen density, e.g. 16px at density 2, so the cells
        // keep the same visual gap on every screen.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF333333);
        view.setText(text);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public AddSubView setCurrentNumber(int number) {
        // Clamps to MIN, so 0 or -5 both become 1. Minus is disabled at 1, so the user cannot step
        // below it, while the plus side has no upper bound.
        mCurrentNumber = Math.max(MIN, number);
        mNumber.setText(String.valueOf(mCurrentNumber));
        mSub.setEnabled(mCurrentNumber > MIN);
        return this;
    }

    public AddSubView setOnChangeValueListener(OnChangeValueListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int old = mCurrentNumber;
        // Any view other than the plus cell counts as minus. Comparing the value before and after
        // skips the listener when clamping left it unchanged, e.g. minus at 1 stays 1 and reports
        // nothing.
        setCurrentNumber(v == mAdd ? old + 1 : old - 1);
        if (mCurrentNumber != old && mListener != null) {
            mListener.onChangeValue(mCurrentNumber, old);
        }
    }
}
