/*
 * Builds the tabs of a FragmentTabHostManager from parallel arrays. Each tab's tag is its title,
 * its indicator is a view built in code with the icon above the title, and its content is the
 * fragment class at the same index. bindFragment sets up the host and must run once before the
 * tabs are used. The badge view is public so that a screen can set its count and show it.
 */
package zennobex.com.lmsc.lib.common.manager;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import zennobex.com.lib.mowtogether.R;

/**
 * Fills a FragmentTabHostManager: one tab per fragment class, each showing an icon over a title.
 * mTabNumber is the count badge on the third tab (hidden until set).
 */
public class FragmentTabManager {

    private final FragmentActivity mActivity;
    private final FragmentTabHostManager mTabHost;
    private final Class[] mFragments;
    public TextView mTabNumber;

    public FragmentTabManager(FragmentActivity activity, FragmentTabHostManager tabHost, Class[] fragments) {
        this.mActivity = activity;
        this.mTabHost = tabHost;
        this.mFragments = fragments;
    }

    /** titles, icons (state selectors) and the fragment classes go together by index. */
    public void bindFragment(String[] titles, int containerId, int[] icons) {
        // titles and icons must hold at least as many entries as mFragments, or the loop throws.
        // With fewer than three fragments no badge is built and mTabNumber stays null.
        mTabHost.setup(mActivity, mActivity.getSupportFragmentManager(), containerId);
        mTabHost.getTabWidget().setDividerDrawable(null);
        for (int i = 0; i < mFragments.length; i++) {
            TabHost.TabSpec spec = mTabHost.newTabSpec(titles[i]).setIndicator(tabView(titles[i], icons[i], i == 2));
            mTabHost.addTab(spec, mFragments[i], null);
        }
    }

    /**
     * Truncates rather than rounds: 24dp at density 1.5 gives 36 px, and 5dp at 1.75 gives 8.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mActivity.getResources().getDisplayMetrics());
    }

    private View tabView(String title, int icon, boolean withBadge) {
        FrameLayout frame = new FrameLayout(mActivity);
        LinearLayout column = new LinearLayout(mActivity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.setPadding(0, dp(5), 0, dp(5));
        ImageView image = new ImageView(mActivity);
        image.setImageResource(icon);
        column.addView(image, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView text = new TextView(mActivity);
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        int normal = mActivity.getResources().getColor(R.color.mow_title_color);
        int selected = mActivity.getResources().getColor(R.color.mow_btn_color);
        // A state list uses the first set that matches. The selected entry therefore comes before
        // the empty set, which matches any state and supplies the normal colour.
        text.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selected, normal}));
        column.addView(text);
        frame.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (withBadge) {
            mTabNumber = new TextView(mActivity);
            mTabNumber.setTextColor(Color.WHITE);
            mTabNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            mTabNumber.setGravity(Gravity.CENTER);
            mTabNumber.setMinWidth(dp(16));
            mTabNumber.setPadding(dp(3), 0, dp(3), 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.RED);
            // A radius of half the 16dp height fully rounds the badge's ends.
            bg.setCornerRadius(dp(8));
            mTabNumber.setBackground(bg);
            mTabNumber.setVisibility(View.GONE);
            // The badge is centred at the top, then pushed 22dp right and 2dp down, so it sits in
            // the tab's upper area to the right of centre.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.leftMargin = dp(22);
            lp.topMargin = dp(2);
            frame.addView(mTabNumber, lp);
        }
        return frame;
    }
}
