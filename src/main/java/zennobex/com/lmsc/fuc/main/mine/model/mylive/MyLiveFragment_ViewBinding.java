/*
 * Connects MyLiveFragment's annotated fields and its click handler to the views of an inflated
 * layout, and later disconnects them. The constructor looks up twelve views by id in source and
 * stores each one in the fragment. For the eight clickable views it also keeps its own reference
 * and installs a listener that calls onViewClicked. unbind reverses this: it nulls the fragment's
 * fields, removes each listener, and may run only once per binding.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.widget.NavigationItem;

public class MyLiveFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which is also how a second unbind call is
     * detected.
     */
    private MyLiveFragment target;

    /**
     * Each clickable view is kept here only so unbind can remove its listener, because the
     * fragment's own fields are cleared first and can no longer reach the views.
     */
    private View view7f0900d7;
    private View view7f0903f0;
    private View view7f0903f2;
    private View view7f0903f8;
    private View view7f090280;
    private View view7f090278;
    private View view7f090287;
    private View view7f09027d;

    /**
     * source is the root searched for every id; target must already exist, since its fields are
     * written here.
     */
    public MyLiveFragment_ViewBinding(final MyLiveFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method if the id is absent
        // from source, so a layout missing any of these views fails at bind time rather than on
        // first use.
        view = Utils.findRequiredView(source, R.id.civ_mine_live_head, "field 'mCivMineLiveHead' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before assigning it, and reports the
        // field name on a mismatch.
        target.mCivMineLiveHead = Utils.castView(view, R.id.civ_mine_live_head, "field 'mCivMineLiveHead'", ImageView.class);
        view7f0900d7 = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until the main
        // thread re-enables them, so a rapid double tap opens one screen instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These four text views take no clicks, so they are only looked up and type-checked, with
        // no stored copy and no listener.
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvTimeJoin = Utils.findRequiredViewAsType(source, R.id.tv_time_join, "field 'mTvTimeJoin'", TextView.class);
        target.mTvAlbumNumber = Utils.findRequiredViewAsType(source, R.id.tv_album_number, "field 'mTvAlbumNumber'", TextView.class);
        target.mTvOpusNumber = Utils.findRequiredViewAsType(source, R.id.tv_opus_number, "field 'mTvOpusNumber'", TextView.class);
        // The remaining seven clickable views repeat the same pattern: find, cast, keep a
        // reference and route the click to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_mine_album, "field 'mRlMineAlbum' and method 'onViewClicked'");
        target.mRlMineAlbum = Utils.castView(view, R.id.rl_mine_album, "field 'mRlMineAlbum'", RelativeLayout.class);
        view7f0903f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine_opus, "field 'mRlMineOpus' and method 'onViewClicked'");
        target.mRlMineOpus = Utils.castView(view, R.id.rl_mine_opus, "field 'mRlMineOpus'", RelativeLayout.class);
        view7f0903f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_start_live, "field 'mRlStartLive' and method 'onViewClicked'");
        target.mRlStartLive = Utils.castView(view, R.id.rl_start_live, "field 'mRlStartLive'", RelativeLayout.class);
        view7f0903f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_field_control, "field 'mNavFieldControl' and method 'onViewClicked'");
        target.mNavFieldControl = Utils.castView(view, R.id.nav_field_control, "field 'mNavFieldControl'", NavigationItem.class);
        view7f090280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_back_music, "field 'mNavBackMusic' and method 'onViewClicked'");
        target.mNavBackMusic = Utils.castView(view, R.id.nav_back_music, "field 'mNavBackMusic'", NavigationItem.class);
        view7f090278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_ppt, "field 'mNavPpt' and method 'onViewClicked'");
        target.mNavPpt = Utils.castView(view, R.id.nav_ppt, "field 'mNavPpt'", NavigationItem.class);
        view7f090287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_drafts, "field 'mNavDrafts' and method 'onViewClicked'");
        target.mNavDrafts = Utils.castView(view, R.id.nav_drafts, "field 'mNavDrafts'", NavigationItem.class);
        view7f09027d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyLiveFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer holds the fragment.
        this.target = null;

        target.mCivMineLiveHead = null;
        target.mTvUserName = null;
        target.mTvTimeJoin = null;
        target.mTvAlbumNumber = null;
        target.mTvOpusNumber = null;
        target.mRlMineAlbum = null;
        target.mRlMineOpus = null;
        target.mRlStartLive = null;
        target.mNavFieldControl = null;
        target.mNavBackMusic = null;
        target.mNavPpt = null;
        target.mNavDrafts = null;

        // Removing the listeners drops the anonymous classes, which capture target, so the views
        // no longer keep the fragment reachable.
        view7f0900d7.setOnClickListener(null);
        view7f0900d7 = null;
        view7f0903f0.setOnClickListener(null);
        view7f0903f0 = null;
        view7f0903f2.setOnClickListener(null);
        view7f0903f2 = null;
        view7f0903f8.setOnClickListener(null);
        view7f0903f8 = null;
        view7f090280.setOnClickListener(null);
        view7f090280 = null;
        view7f090278.setOnClickListener(null);
        view7f090278 = null;
        view7f090287.setOnClickListener(null);
        view7f090287 = null;
        view7f09027d.setOnClickListener(null);
        view7f09027d = null;
    }
}
