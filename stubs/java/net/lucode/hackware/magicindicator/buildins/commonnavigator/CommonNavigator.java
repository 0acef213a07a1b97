// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator (MagicIndicator library): the adapter's titles in a row with its indicator drawn over them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private LinearLayout mTitleContainer;
    private HorizontalScrollView mScrollView;
    private IPagerIndicator mIndicator;
    private int mCurrentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (getParent() != null) init();
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void onAttachToMagicIndicator() {
        init();
    }

    private void init() {
        removeAllViews();
        mScrollView = null;
        mIndicator = null;
        FrameLayout content = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(mTitleContainer, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mAdapter == null) return;
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTitleContainer.addView(title, lp);
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTitleContainer.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                providePositions();
            }
        });
        if (mCurrentIndex >= count) mCurrentIndex = 0;
        onPageSelected(mCurrentIndex);
    }

    private void providePositions() {
        if (mIndicator == null) return;
        int count = mTitleContainer.getChildCount();
        int[][] bounds = new int[count][];
        for (int i = 0; i < count; i++) {
            View v = mTitleContainer.getChildAt(i);
            int left = mTitleContainer.getLeft() + v.getLeft();
            int right = mTitleContainer.getLeft() + v.getRight();
            int contentLeft = left, contentRight = right;
            if (v instanceof IMeasurablePagerTitleView) {
                contentLeft = left + ((IMeasurablePagerTitleView) v).getContentLeft();
                contentRight = left + ((IMeasurablePagerTitleView) v).getContentRight();
            }
            bounds[i] = new int[]{left, right, contentLeft, contentRight};
        }
        mIndicator.onPositionDataProvide(bounds);
    }

    private IPagerTitleView title(int i) {
        return (IPagerTitleView) mTitleContainer.getChildAt(i);
    }

    private void selectTitles(int position) {
        if (mTitleContainer == null) return;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) title(i).onSelected(i, count);
            else title(i).onDeselected(i, count);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleContainer == null) return;
        int count = mTitleContainer.getChildCount();
        if (positionOffset == 0f) {
            selectTitles(position);
        } else if (position + 1 < count) {
            title(position).onLeave(position, count, positionOffset);
            title(position + 1).onEnter(position + 1, count, positionOffset);
        }
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        mCurrentIndex = position;
        selectTitles(position);
        if (mIndicator != null) mIndicator.onPageSelected(position);
        if (mScrollView != null && mTitleContainer != null && position < mTitleContainer.getChildCount()) {
            final View t = mTitleContainer.getChildAt(position);
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.smoothScrollTo((t.getLeft() + t.getRight()) / 2 - mScrollView.getWidth() / 2, 0);
                }
            });
        }
    }

    /**
     * Empty in this stub; the library's CommonNavigator passes the scroll state on to its
     * navigator helper and to its indicator.
     */
    public void onPageScrollStateChanged(int state) {
    }
}
