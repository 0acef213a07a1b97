/*
 * Shows a full-screen, swipeable gallery of the images whose URLs arrive in the launching Intent,
 * with a row of gray dots and a moving indicator that follows the current page. start packs the
 * URL list and start index into the Intent, and initView reads them back under the same keys.
 * initView then draws one dot per URL, gives the list to PhotoViewPagerAdapter and jumps to the
 * start page. The indicator's step childDx is only known after layout, so onGlobalLayout measures
 * it once and places the indicator; after that, the page-scroll callback slides the indicator by
 * that step as the user swipes.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.photoview;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.utils.StatusBarUtils;
import zennobex.com.lmsc.widget.PhotoViewPager;

public class PhotoViewActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    @BindView(R.id.view_pager)
    PhotoViewPager mViewPager;

    @BindView(R.id.point_container)
    LinearLayout mPointContainer;

    @BindView(R.id.guide_move_point)
    View movePoint;

    private ArrayList<String> mUrls;

    /**
     * Horizontal distance in pixels between neighbouring dots, measured in onGlobalLayout; it
     * stays 0 until then, and also when there are fewer than two dots, so the indicator does not
     * move in those cases.
     */
    private int childDx;

    @Override
    protected boolean setStatusBar() {
        return false;
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initView(Bundle savedInstanceStat) {
        // The keys must match those written by start; a missing index falls back to the first
        // page.
        mUrls = getIntent().getStringArrayListExtra("image_urls");
        int position = getIntent().getIntExtra("image_index", 0);
        enableFullScreen();
        StatusBarUtils.setTransparent(this);
        // Dots are added before the layout listener is registered, so the first layout pass
        // already contains them to measure.
        initPoint();
        mPointContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mViewPager.setAdapter(new PhotoViewPagerAdapter(getSupportFragmentManager(), mUrls));
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The offset is the page index plus the swipe fraction, times the dot step,
                // rounded by adding 0.5 before truncation; for example, childDx 36, position 1 and
                // offset 0.5 give 36 * 1.5 + 0.5 = 54.5, which becomes 54 px.
                float px = childDx * (position + positionOffset) + 0.5f;
                int currentX = (int) px;
                // The cast requires movePoint's parent to be a RelativeLayout; any other parent
                // makes it throw ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) movePoint.getLayoutParams();
                layoutParams.leftMargin = currentX;
                movePoint.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mViewPager.addOnPageChangeListener(listener);
        // Jumps without animation; onGlobalLayout then places the moving point for the start page
        // once childDx is known.
        mViewPager.setCurrentItem(position, false);
        listener.onPageSelected(position);
    }

    private void initPoint() {
        if (mUrls == null || mUrls.size() == 0) {
            return;
        }
        // Six dp converted to pixels is used both as the dot size and as the gap before each later
        // dot, so each dot starts 12 dp after the previous one.
        int width = DisplayUtil.dip2px(this, 6.0f);
        for (int i = 0; i < mUrls.size(); i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.bg_gray_point);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            // The first dot has no left margin, so the distance between the left edges of dots 0
            // and 1 is exactly one size plus one gap.
            params.leftMargin = i == 0 ? 0 : width;
            mPointContainer.addView(view, params);
        }
    }

    @Override
    public void onBackPressed() {
        // FLAG_FORCE_NOT_FULLSCREEN overrides the FLAG_FULLSCREEN set in enableFullScreen, so the
        // status bar comes back before the activity closes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // finishAfterTransition exists only from API 21; older versions simply finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    private void enableFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Opens the gallery on the first image.
     */
    public static void start(Activity activity, ArrayList<String> list) {
        start(activity, list, 0);
    }

    public static void start(Activity activity, ArrayList<String> list, int index) {
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        intent.putStringArrayListExtra("image_urls", list);
        intent.putExtra("image_index", index);
        activity.startActivity(intent);
    }

    @Override
    public void onGlobalLayout() {
        // At least two dots are needed to measure a step; with one dot or none, childDx stays 0
        // and the indicator is left where the layout put it.
        if (mPointContainer.getChildCount() > 1) {
            // The difference of the two left edges is the dot width plus the gap; for example, 6
            // dp at density 3 is 18 px, so childDx becomes 36.
            childDx = mPointContainer.getChildAt(1).getLeft() - mPointContainer.getChildAt(0).getLeft();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) movePoint.getLayoutParams();
            // This places the indicator on the page chosen by setCurrentItem in initView, because
            // scroll callbacks that ran before this point used a childDx of 0.
            layoutParams.leftMargin = childDx * mViewPager.getCurrentItem();
            movePoint.setLayoutParams(layoutParams);
        }
        // The listener is removed after its first call, so the step is measured only once per
        // activity.
        mPointContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
