/*
 * Finds the prepare-live fragment's views by id and stores them in its fields, then routes clicks
 * on eleven of them to the fragment's onViewClicked through one shared listener. The constructor
 * has to run after the fragment's layout is inflated, because every lookup is required and throws
 * when an id is missing or the view has the wrong class. unbind undoes both steps: it nulls each
 * field and detaches the listener from every view that got one. It may run only once, since a
 * second call finds no target and throws.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.widget.NavigationInputItem;
import zennobex.com.lmsc.widget.NavigationItem;

/**
 * Binds PrepareLiveFragment's views and routes its clickable views to onViewClicked.
 */
public class PrepareLiveFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    private PrepareLiveFragment target;
    /**
     * Every view that was given the click listener, kept so unbind can detach it from exactly
     * those views.
     */
    private final List<View> mClickViews = new ArrayList<>();

    public PrepareLiveFragment_ViewBinding(final PrepareLiveFragment target, View source) {
        this.target = target;
        // The quoted text only names the field in the error that findRequiredViewAsType throws
        // when the id is absent from source or the view is not of the given class.
        target.mNavTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'mNavTitle'", NavigationInputItem.class);
        target.mNavPrice = Utils.findRequiredViewAsType(source, R.id.nav_price, "field 'mNavPrice'", NavigationInputItem.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mRlAddCover = Utils.findRequiredViewAsType(source, R.id.rl_add_cover, "field 'mRlAddCover'", FrameLayout.class);
        target.mNavStartTime = Utils.findRequiredViewAsType(source, R.id.nav_start_time, "field 'mNavStartTime'", NavigationItem.class);
        target.mBtPreview = Utils.findRequiredViewAsType(source, R.id.bt_preview, "field 'mBtPreview'", Button.class);
        target.mBtDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'mBtDelete'", Button.class);
        target.mNavType = Utils.findRequiredViewAsType(source, R.id.nav_type, "field 'mNavType'", NavigationItem.class);
        target.mNavPpt = Utils.findRequiredViewAsType(source, R.id.nav_ppt, "field 'mNavPpt'", NavigationItem.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
        target.mNavCityPartnerRatio = Utils.findRequiredViewAsType(source, R.id.nav_city_partner_ratio, "field 'mNavCityPartnerRatio'", NavigationItem.class);
        target.mNavSecondLevelRatio = Utils.findRequiredViewAsType(source, R.id.nav_second_level_ratio, "field 'mNavSecondLevelRatio'", NavigationItem.class);
        target.mNavWhiteList = Utils.findRequiredViewAsType(source, R.id.nav_white_list, "field 'mNavWhiteList'", NavigationItem.class);
        // One listener instance serves all eleven views. Because it debounces, a click that
        // follows another too quickly is dropped, so a double tap does not run onViewClicked
        // twice.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The fragment tells the views apart by the clicked view it is passed, so a single
                // handler covers all of them.
                target.onViewClicked(clicked);
            }
        };
        // mNavTitle and mNavPrice are bound above but not listed here, so they get no click
        // handler. Each id listed here must also exist in the layout, or the lookup below throws.
        int[] clickIds = {R.id.rl_add_cover, R.id.iv_cover, R.id.nav_start_time, R.id.bt_preview, R.id.bt_delete, R.id.nav_type, R.id.tv_start, R.id.nav_city_partner_ratio, R.id.nav_second_level_ratio, R.id.nav_ppt, R.id.nav_white_list};
        for (int id : clickIds) {
            View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
            view.setOnClickListener(click);
            mClickViews.add(view);
        }
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared at once, and the null check turns a
        // repeated unbind into an exception instead of a silent no-op.
        PrepareLiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mNavTitle = null;
        target.mNavPrice = null;
        target.mIvCover = null;
        target.mRlAddCover = null;
        target.mNavStartTime = null;
        target.mBtPreview = null;
        target.mBtDelete = null;
        target.mNavType = null;
        target.mNavPpt = null;
        target.mTvStart = null;
        target.mNavCityPartnerRatio = null;
        target.mNavSecondLevelRatio = null;
        target.mNavWhiteList = null;
        // Each listener holds the fragment, so detaching it keeps a view that outlives the
        // fragment from keeping the fragment alive.
        for (View view : mClickViews) {
            view.setOnClickListener(null);
        }
        // Emptied so the list no longer holds views once they are unbound.
        mClickViews.clear();
    }
}
