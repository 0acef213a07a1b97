/*
 * A date range picker built on the pickerview library. One set of date wheels edits either the
 * start or the end date, chosen by tapping the start or end tab in a custom layout. mType sends
 * wheel changes to the matching field as yyyy-MM-dd text, and the start is preset to today.
 * Confirm requires an end date and a start strictly before it, then passes both strings to
 * OnTimeListener and dismisses.
 */
package zennobex.com.lmsc.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

public class MyTimePickerView {
    private TimePickerView mPvTime;
    private String mEnd;
    private OnTimeListener mTimeListener;
    private TextView mTvEnd;
    private TextView mTvStart;
    private String mStart;
    /**
     * A value of 0 sends wheel changes to the start date, and any other value sends them to the
     * end date. It starts at 0, matching the start tab being the one preset.
     */
    public int mType;
    public MyTimePickerView(Context context) {
        initTimeView(context);
    }

    private void initTimeView(final Context context) {
        // Fires on every wheel movement, not only on confirm, so the labels and mStart or mEnd
        // always hold the latest scrolled date for the active tab. It depends on mTvStart and
        // mTvEnd having been set in the layout callback.
        mPvTime = new TimePickerBuilder(context, null).setTimeSelectChangeListener(date -> {
            if (mType==0) {
                mStart = TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                mTvStart.setText(mStart);
            } else {
                mEnd = TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                mTvEnd.setText(mEnd);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLayoutRes(R.layout.pickerview_wallet_time, v -> {
                    Button bt_cancel =  v.findViewById(R.id.bt_cancel);
                    Button bt_confirm =  v.findViewById(R.id.bt_confirm);
                    LinearLayout ll_start = v.findViewById(R.id.ll_start);
                    LinearLayout ll_end = v.findViewById(R.id.ll_end);
                    mTvStart = v.findViewById(R.id.tv_start);
                    mTvEnd = v.findViewById(R.id.tv_end);
                    View v_start = v.findViewById(R.id.v_start);
                    View v_end = v.findViewById(R.id.v_end);
                    // The start defaults to today, while mEnd stays null until the wheels move
                    // with the end tab active.
                    mStart = TimeUtils.millis2String(System.currentTimeMillis(),new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                    mTvStart.setText(mStart);
                    bt_cancel.setOnClickListener(view -> mPvTime.dismiss());
                    bt_confirm.setOnClickListener(view -> {
                        // While the end label's text equals this literal, confirm stops with a
                        // toast instead of reaching the comparison below.
                        if ("结束时间".equals(mTvEnd.getText().toString())) {
                            ToastyUtils.INSTANCE.showShort("请选择结束时间！");
                        } else {
                            // Both strings are parsed with the same day pattern, so two equal
                            // dates give equal millis. Equal dates are rejected along with an end
                            // that falls before the start.
                            if (TimeUtils.string2Millis(mStart,new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))>=
                                    TimeUtils.string2Millis(mEnd,new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))) {
                                ToastyUtils.INSTANCE.showShort("结束时间必须大于开始时间！");
                            } else {
                                if (null != mTimeListener) {
                                    mTimeListener.onTimeSelectChanged(mStart,mEnd);
                                }
                                mPvTime.dismiss();
                            }
                        }
                    });
                    ll_start.setOnClickListener(view -> {
                        // The active tab is drawn in c_e31B19 and the other in c_bbbbbb, on both
                        // its label and its underline view.
                        mType = 0;
                        mTvStart.setTextColor(context.getResources().getColor(R.color.c_e31B19));
                        v_start.setBackgroundColor(context.getResources().getColor(R.color.c_e31B19));

                        mTvEnd.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
                        v_end.setBackgroundColor(context.getResources().getColor(R.color.c_bbbbbb));
                    });
                    ll_end.setOnClickListener(view -> {
                        mType = 1;
                        mTvStart.setTextColor(context.getResources().getColor(R.color.c_bbbbbb));
                        v_start.setBackgroundColor(context.getResources().getColor(R.color.c_bbbbbb));

                        mTvEnd.setTextColor(context.getResources().getColor(R.color.c_e31B19));
                        v_end.setBackgroundColor(context.getResources().getColor(R.color.c_e31B19));
                    });
                })
                .build();

    }
    public void show() {
        mPvTime.show();
    }

    public void dismiss() {
        mPvTime.dismiss();
    }

    public void setTimeListener(OnTimeListener timeListener) {
        mTimeListener = timeListener;
    }

    public interface OnTimeListener {
        void onTimeSelectChanged(String start, String end);
    }
}
