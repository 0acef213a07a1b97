/*
 * Builds one TextView tab per adapter page inside a horizontal LinearLayout and keeps the tabs
 * styled by the pager's current item. It scrolls the strip to keep the active tab centred and
 * draws the indicator itself in onDraw. The listener added by setViewPager feeds the page and
 * swipe fraction into mCurrentPosition and mCurrentOffset, which onDraw interpolates between two
 * tabs. setViewPager must come first, because notifyDataSetChanged reads the adapter through
 * mPager.
 */
package zennobex.com.lmsc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager (titled by its adapter's page titles), with a line
 * under the current one that follows the paging. A tap on a tab shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout mTabsContainer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;
    /**
     * Page index and the 0-to-1 fraction of the swipe toward the next page, both taken from the
     * last onPageScrolled.
     */
    private int mCurrentPosition;
    private float mCurrentOffset;
    /**
     * When true, the tabs share the width equally by weight. Otherwise each tab is as wide as its
     * text.
     */
    private boolean mShouldExpand;
    private int mIndicatorColor = Color.parseColor("#E31B19");
    private int mIndicatorHeight;
    private int mTextSize;
    private int mTextColor = Color.parseColor("#333333");
    private int mTabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to the strip's width when the tabs are narrower,
        // which the equal-weight mode needs.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = dp(2);
        mTabPadding = dp(16);
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called on each frame while the pager moves, so the scroll and underline follow
                // the swipe. Tab colours change only once a page is selected.
                mCurrentPosition = position;
                mCurrentOffset = positionOffset;
                scrollToTab(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Set from the pager directly, because no scroll callback has arrived yet and onDraw needs
        // this value for the first indicator.
        mCurrentPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        int count = mPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // A final copy of i for the click listener. A tap moves the pager, whose callbacks
            // then move the strip.
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = mPager.getAdapter().getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            LinearLayout.LayoutParams params = mShouldExpand
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mTabsContainer.addView(tab, params);
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        int selected = mPager == null ? 0 : mPager.getCurrentItem();
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setTextColor(i == selected ? mIndicatorColor : mTextColor);
            tab.setSelected(i == selected);
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab, slid along by the fraction. Example: tab left 300, width 100,
            // offset 0.5 in a 400 px strip gives 300 + 50 - 150 = 200. HorizontalScrollView clamps
            // scrollTo to its scrollable range, so end tabs do not scroll past the edge.
            scrollTo(tab.getLeft() + (int) (tab.getWidth() * offset) - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        // Nothing is drawn when no tab exists at that position, or in the layout preview.
        if (current == null || isInEditMode()) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
        // Example: the current tab spans 0-100, the next 100-250, and the offset is 0.4. Left
        // becomes 40 and right 160, so the line both moves and widens toward the next tab.
        if (mCurrentOffset > 0f && next != null) {
            left += (next.getLeft() - left) * mCurrentOffset;
            right += (next.getRight() - right) * mCurrentOffset;
        }
        mPaint.setColor(mIndicatorColor);
        int height = getHeight();
        // The line fills the bottom mIndicatorHeight pixels of the strip.
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mPaint);
    }

    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        // Before setViewPager there are no tabs to rebuild, and the flag takes effect at the first
        // build.
        if (mPager != null) {
            notifyDataSetChanged();
        }
    }

    /** Tab text size in pixels. */
    public void setTextSize(int textSizePx) {
        mTextSize = textSizePx;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        updateTabStyles();
        invalidate();
    }

    public void setIndicatorHeight(int heightPx) {
        mIndicatorHeight = heightPx;
        invalidate();
    }
}
