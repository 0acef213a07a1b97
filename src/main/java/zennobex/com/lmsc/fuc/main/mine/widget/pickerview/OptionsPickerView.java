/*
 * Builds its own dialog in code: a bar with cancel text, a title and confirm text above three
 * NumberPicker wheels. setPicker stores the option lists and fills the wheels in cascade, with
 * fillSecond always ending in fillThird. When linkage is on, the change listeners repeat that
 * cascade from the wheel that moved. Each wheel's value is its index into the list it shows, and a
 * wheel with nothing to show is hidden.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;

import zennobex.com.lmsc.fuc.main.mine.widget.pickerview.model.IPickerViewData;

/**
 * A bottom dialog with up to three linked wheels (e.g. province, city, area). With linkage, the
 * second wheel shows the children of the first wheel's pick, and the third those of the second.
 * Confirming reports the three picked positions.
 */
public class OptionsPickerView<T> {

    /**
     * Positions are indices into the lists given to setPicker; a hidden wheel reports 0.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Dialog mDialog;
    private final TextView mTitle;
    private final NumberPicker[] mWheels = new NumberPicker[3];

    private ArrayList<T> mOptions1;
    /**
     * Second-level lists are indexed by first-wheel position, and third-level lists by first then
     * second position.
     */
    private ArrayList<ArrayList<T>> mOptions2;
    private ArrayList<ArrayList<ArrayList<T>>> mOptions3;
    private boolean mLinkage;
    private boolean mCyclic;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, "取消");
        mTitle = barText(context, "");
        mTitle.setGravity(Gravity.CENTER);
        TextView submit = barText(context, "确定");
        bar.addView(cancel);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < mWheels.length; i++) {
            mWheels[i] = new NumberPicker(context);
            // Blocking descendant focus keeps the wheels' text fields from taking focus and
            // opening the keyboard.
            mWheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        mWheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinkage) {
                    // A new first pick refills the second wheel from its top, which in turn
                    // refills the third.
                    fillSecond(0);
                }
            }
        });
        mWheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinkage) {
                    fillThird(0);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOptionsSelect(mWheels[0].getValue(), mWheels[1].getValue(), mWheels[2].getValue());
                }
                dismiss();
            }
        });

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // Anchors the dialog to the bottom of the screen at full width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView barText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#333333"));
        // Padding is 12dp turned into pixels with this context's density.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mLinkage = linkage;
        // The first wheel is filled before fillSecond, because the linked second list is chosen by
        // the first wheel's value.
        fill(mWheels[0], mOptions1, 0);
        fillSecond(0);
    }

    private void fillSecond(int position) {
        ArrayList<T> second = null;
        if (mOptions2 != null) {
            // Without linkage, the second wheel always shows the first inner list, whatever the
            // first wheel shows.
            second = mLinkage ? pick(mOptions2, mWheels[0].getValue()) : (mOptions2.isEmpty() ? null : mOptions2.get(0));
        }
        fill(mWheels[1], second, position);
        fillThird(0);
    }

    private void fillThird(int position) {
        ArrayList<T> third = null;
        if (mOptions3 != null) {
            // With linkage, the third list is options3[first][second]: first value 2 and second
            // value 1 give mOptions3.get(2).get(1). Without linkage it is options3[0][0].
            ArrayList<ArrayList<T>> group = mLinkage ? pick(mOptions3, mWheels[0].getValue()) : (mOptions3.isEmpty() ? null : mOptions3.get(0));
            if (group != null) {
                third = mLinkage ? pick(group, mWheels[1].getValue()) : (group.isEmpty() ? null : group.get(0));
            }
        }
        fill(mWheels[2], third, position);
    }

    private static <E> E pick(ArrayList<E> list, int index) {
        // Out-of-range indices give null, which fill treats as an empty list and hides the wheel.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fill(NumberPicker wheel, ArrayList<T> items, int position) {
        if (items == null || items.isEmpty()) {
            // Displayed values are cleared before min and max change, so the old labels never have
            // to fit the new range; the same order is kept below before the new labels are set.
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            // Items that implement IPickerViewData show their own text; other items show their
            // String.valueOf form.
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        // The requested position is clamped into range: 7 on a five-item wheel becomes 4, and -1
        // becomes 0.
        wheel.setValue(Math.min(Math.max(position, 0), texts.length - 1));
        wheel.setWrapSelectorWheel(mCyclic);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        if (mOptions1 == null || mOptions1.isEmpty()) {
            return;
        }
        // fillSecond(option2) already refills the third wheel at 0, so fillThird(option3) must
        // come after it to set the third position.
        mWheels[0].setValue(Math.min(Math.max(option1, 0), mOptions1.size() - 1));
        fillSecond(option2);
        fillThird(option3);
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        for (NumberPicker wheel : mWheels) {
            // Wheels refilled later get this setting again from mCyclic in fill.
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
