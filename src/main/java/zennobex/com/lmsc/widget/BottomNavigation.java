/*
 * A four-tab bottom bar built from an inflated layout that tracks a current and a previous tab
 * index and shows them as selected states on icons and labels. Taps on a tab, calls to selectItem
 * and page changes from an optional ViewPager all lead into checkedItemEvent, which updates icons,
 * then labels, then the pager, so the bar and the pager follow each other in either direction. A
 * selection listener can veto a tap, and a repeat tap on the current tab within 500 ms is reported
 * as a double click. Both indices are kept across state save and restore.
 */
package zennobex.com.lmsc.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;

public class BottomNavigation extends FrameLayout {
    private final String TAG = getClass().getSimpleName();
    private ViewPager mViewPager;
    /**
     * Icons and labels are added in tab order during init, so an index from 0 to 3 points to the
     * same tab in both lists and in mCurrentIndex.
     */
    private List<ImageView> mItemIcons = new ArrayList<>();
    private List<TextView> mItemTextViews = new ArrayList<>();

    private int mCheckedColor, mDefaultColor;
    private ColorStateList mColorStateList;

    private static final String KEY_CURRENT_INDEX = "KEY_CURRENT_INDEX";
    private static final String KEY_PRE_INDEX = "KEY_PRE_INDEX";

    /**
     * 点击，双击事件
     */
    private long[] mHits = new long[2];
    private OnItemDoubleClickListener onItemDoubleClickListener;
    private OnSelectedItemListener onSelectedItemListener;
    private OnMainMoreClickListener onMainMoreClickListener;

    /**
     * item切换的position
     */
    private int mPreIndex = -1, mCurrentIndex = 0;

    private ImageView mAlertView;

    private View mRoot, mBottomItem1, mBottomItem2, mBottomItem3, mBottomItem4;

    public BottomNavigation(Context context) {
        super(context);
        init(null, 0);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BottomNavigation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Registers a listener so that swiping pages moves the selection. Pager positions must stay
     * within 0 to 3, because every position is used as an index into the four-entry item lists.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A tap sets mCurrentIndex before updateViewPager calls setCurrentItem, so the
                // callback that follows arrives here with equal values and stops. Without this
                // check the same switch would be handled twice.
                if (mCurrentIndex == position)
                    return;
                mPreIndex = mCurrentIndex;
                mCurrentIndex = position;
                checkedItemEvent();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reads the titles and colors from styled attributes, inflates the bar and attaches one shared
     * click handler to all four tabs. It then collects icons and labels in tab order. The titles
     * are read by fixed index into the styleable array.
     */
    private void init(AttributeSet attrs, int defStyle) {
        getContext().getResources();

        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.BottomNavigation, defStyle, 0);
        String item1Title = a.getString(4);
        String item2Title = a.getString(7);
        String item3Title = a.getString(10);
        String item4Title = a.getString(13);
        a.getString(16);

        mCheckedColor = a.getColor(0, Color.GRAY);
        mDefaultColor = a.getColor(1, Color.GRAY);
        // The TypedArray is recycled only after every title and color has been read, because it
        // must not be used after recycling.
        a.recycle();
        // The selected state is listed first because ColorStateList uses the first entry that
        // matches. A selected label is also enabled, so putting enabled first would give it the
        // default color as well.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_enabled}
        };

        int[] colors = new int[]{
                mCheckedColor,
                mDefaultColor
        };
        mColorStateList = new ColorStateList(states, colors);
        // The layout is inflated with attachToRoot set to false and then added explicitly, so
        // mRoot is the layout's own root view rather than this frame.
        mRoot = LayoutInflater.from(getContext()).inflate(R.layout.bottom_layout, this, false);
        addView(mRoot);
        setBackgroundColor(Color.TRANSPARENT);
        mBottomItem1 = mRoot.findViewById(R.id.bottom_item1);
        mBottomItem2 = mRoot.findViewById(R.id.bottom_item2);
        mBottomItem3 = mRoot.findViewById(R.id.bottom_item3);
        mBottomItem4 = mRoot.findViewById(R.id.bottom_item4);
        mAlertView = (ImageView) mRoot.findViewById(R.id.alert);
        final OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // prePosition keeps the index from before the tap, so it can become mPreIndex or
                // be put back after a veto. An unknown view id falls back to tab 0.
                int prePosition = mCurrentIndex;
                if (v.getId() == R.id.bottom_item1) {
                    mCurrentIndex = 0;
                } else if (v.getId() == R.id.bottom_item2) {
                    mCurrentIndex = 1;
                } else if (v.getId() == R.id.bottom_item3) {
                    mCurrentIndex = 2;
                } else if (v.getId() == R.id.bottom_item4) {
                    mCurrentIndex = 3;
                } else {
                    mCurrentIndex = 0;
                }

                // A tap on the tab that is already current never changes the selection. It shifts
                // the two-slot time window left and stores the current time. With taps at 1000 and
                // 1300 ms of uptime, the gap is 300 ms, which is under 500, so the double-click
                // listener fires. The first repeat tap is compared against the initial zero slot.
                if (mCurrentIndex == prePosition) {
                    //重复点击
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                    //实现数组向左移位
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    //记录一段时间内点击次数
                    if (mHits[mHits.length - 1] - mHits[0] < 500 && onItemDoubleClickListener != null) {
                        //在一段时间内连续点击
                        onItemDoubleClickListener.onDoubleClick(v, mCurrentIndex);
                    }
                    return;
                }

                // The listener decides whether the switch goes through. If it returns true, the
                // switch is committed through checkedItemEvent. If it returns false, the old index
                // is put back and the pager is resynced, while icons and labels are left as they
                // were.
                if (onSelectedItemListener != null) {
                    if (onSelectedItemListener.onSelected(mCurrentIndex)) {
                        mPreIndex = prePosition;
                        //调用点击之后的回调如果返回true则触发响应的事件，如果返回false则不触发点击事件
                        checkedItemEvent();
                    } else {
                        mCurrentIndex = prePosition;
                        // mPreIndex is left unchanged because no switch happened, and the pager is
                        // pulled back to the restored index in case it had moved.
                        updateViewPager();
                    }
                } else {
                    mPreIndex = prePosition;
                    checkedItemEvent();
                }
            }
        };

        mBottomItem1.setOnClickListener(onClickListener);
        mBottomItem2.setOnClickListener(onClickListener);
        mBottomItem3.setOnClickListener(onClickListener);
        mBottomItem4.setOnClickListener(onClickListener);

        mItemIcons.add((ImageView) mRoot.findViewById(R.id.bottom_item1_icon));
        mItemIcons.add((ImageView) mRoot.findViewById(R.id.bottom_item2_icon));
        mItemIcons.add((ImageView) mRoot.findViewById(R.id.bottom_item3_icon));
        mItemIcons.add((ImageView) mRoot.findViewById(R.id.bottom_item4_icon));

        TextView tv = (TextView) mRoot.findViewById(R.id.bottom_item1_tv);
        tv.setText(item1Title);
        tv.setTextColor(mColorStateList);
        tv.setSelected(false);
        mItemTextViews.add(tv);
        tv = (TextView) mRoot.findViewById(R.id.bottom_item2_tv);
        tv.setText(item2Title);
        tv.setTextColor(mColorStateList);
        tv.setSelected(false);
        mItemTextViews.add(tv);
        tv = (TextView) mRoot.findViewById(R.id.bottom_item3_tv);
        tv.setText(item3Title);
        tv.setSelected(false);
        tv.setTextColor(mColorStateList);
        mItemTextViews.add(tv);
        tv = (TextView) mRoot.findViewById(R.id.bottom_item4_tv);
        tv.setText(item4Title);
        tv.setSelected(false);
        tv.setTextColor(mColorStateList);
        mItemTextViews.add(tv);
    }

    /**
     * Selection visuals are first applied here, once the view has a size. This also covers the
     * initial tab 0, since init only clears the label states.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        checkedItemEvent();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state is wrapped in a Bundle together with both indices.
        // onRestoreInstanceState unwraps the same "superState" key before passing it on.
        final Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putInt(KEY_CURRENT_INDEX, mCurrentIndex);
        bundle.putInt(KEY_PRE_INDEX, mPreIndex);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            mCurrentIndex = bundle.getInt(KEY_CURRENT_INDEX);
            mPreIndex = bundle.getInt(KEY_PRE_INDEX);
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * The pager call comes last so that mCurrentIndex is already final. Any page change it causes
     * then comes back through onPageSelected and does nothing.
     */
    private void checkedItemEvent() {
        updateItemImage();
        updateItemTextColor();
        updateViewPager();
    }

    /**
     * Every icon is cleared before the current one is selected, so the icons never depend on
     * mPreIndex.
     */
    private void updateItemImage() {
        for (int i = 0; i < mItemIcons.size(); i++) {
            mItemIcons.get(i).setSelected(false);
        }
        mItemIcons.get(mCurrentIndex).setSelected(true);
    }

    private void updateItemTextColor() {
        // Labels only clear the previous index, so they depend on mPreIndex being accurate. A
        // value of -1 means no tab was selected before.
        if (mPreIndex != -1)
            mItemTextViews.get(mPreIndex).setSelected(false);
        mItemTextViews.get(mCurrentIndex).setSelected(true);
    }

    private void updateViewPager() {
        if (mViewPager == null)
            return;
        // setCurrentItem is skipped when the pager already shows this index, which avoids a
        // redundant page change. With no pager attached, the bar works on its own.
        if (mViewPager.getCurrentItem() != mCurrentIndex)
            mViewPager.setCurrentItem(mCurrentIndex);
    }

    public int getCurrentPosition() {
        return mCurrentIndex;
    }

    /**
     * Goes through performClick so that a selection made in code gets the same veto, double-click
     * and pager handling as a tap. Values outside 0 to 3 do nothing.
     */
    public void selectItem(int item) {
        switch (item) {
            case 0:
                mBottomItem1.performClick();
                break;

            case 1:
                mBottomItem2.performClick();
                break;

            case 2:
                mBottomItem3.performClick();
                break;
            case 3:
                mBottomItem4.performClick();
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden badge takes up no layout space.
     */
    public void showMessageBadge(boolean needShow) {
        mAlertView.setVisibility(needShow?VISIBLE:GONE);
    }

    /**
     * 双击事件
     */
    public interface OnItemDoubleClickListener {
        void onDoubleClick(View v, int position);
    }

    public OnItemDoubleClickListener getOnItemDoubleClickListener() {
        return onItemDoubleClickListener;
    }

    public void setOnItemDoubleClickListener(OnItemDoubleClickListener onItemDoubleClickListener) {
        this.onItemDoubleClickListener = onItemDoubleClickListener;
    }

    public interface OnSelectedItemListener {
        /**
         * 根据点击的position判断是否允许切换tab（bottomNavigation）
         * @param position
         * @return true表示允许切换，false反之
         */
        boolean onSelected(int position);
    }

    public OnSelectedItemListener getOnSelectedItemListener() {
        return onSelectedItemListener;
    }

    public void setOnSelectedItemListener(OnSelectedItemListener OnSelectedItemListener) {
        this.onSelectedItemListener = OnSelectedItemListener;
    }

    public interface OnMainMoreClickListener {
        /**
         * 点击更多的按钮的回调
         * @param view
         */
        void onClick(View view);
    }

    public OnMainMoreClickListener getOnMainMoreClickListener() {
        return onMainMoreClickListener;
    }

    public void setOnMainMoreClickListener(OnMainMoreClickListener onMainMoreClickListener) {
        this.onMainMoreClickListener = onMainMoreClickListener;
    }
}
