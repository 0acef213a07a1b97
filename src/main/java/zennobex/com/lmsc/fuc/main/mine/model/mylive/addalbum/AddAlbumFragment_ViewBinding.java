/*
 * Binds the add-album fragment's layout views into the fragment's fields and sends clicks on eight
 * of them to the fragment's single onViewClicked handler. The constructor looks up each view by id
 * in the given source view and casts it into the target field. For each clickable view it keeps a
 * private reference and installs a debouncing click listener. unbind must be called once, after
 * the constructor: it nulls the target fields, removes those listeners and drops the kept
 * references.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.widget.NavigationInputItem;
import zennobex.com.lmsc.widget.NavigationItem;

/**
 * 添加专辑
 */

public class AddAlbumFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
     */
    private AddAlbumFragment target;

    public AddAlbumFragment_ViewBinding(final AddAlbumFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string is
        // used only in that error message.
        view = Utils.findRequiredView(source, R.id.iv_cover, "field 'mIvCover' and method 'onViewClicked'");
        target.mIvCover = Utils.castView(view, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        // The view is kept in a private field so unbind can detach its listener later, after the
        // target field has been nulled.
        ivCoverView = view;
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // handled, so a fast double tap reaches onViewClicked once; this applies to every listener
        // below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add_cover, "field 'mRlAddCover' and method 'onViewClicked'");
        target.mRlAddCover = Utils.castView(view, R.id.rl_add_cover, "field 'mRlAddCover'", FrameLayout.class);
        rlAddCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Title and price are bound as fields only and get no listener, so taps on them never
        // reach onViewClicked.
        target.mNavTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'mNavTitle'", NavigationInputItem.class);
        view = Utils.findRequiredView(source, R.id.nav_type, "field 'mNavType' and method 'onViewClicked'");
        target.mNavType = Utils.castView(view, R.id.nav_type, "field 'mNavType'", NavigationItem.class);
        navTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_label, "field 'mNavLabel' and method 'onViewClicked'");
        target.mNavLabel = Utils.castView(view, R.id.nav_label, "field 'mNavLabel'", NavigationItem.class);
        navLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNavPrice = Utils.findRequiredViewAsType(source, R.id.nav_price, "field 'mNavPrice'", NavigationInputItem.class);
        view = Utils.findRequiredView(source, R.id.nav_city_partner_ratio, "field 'mNavCityPartnerRatio' and method 'onViewClicked'");
        target.mNavCityPartnerRatio = Utils.castView(view, R.id.nav_city_partner_ratio, "field 'mNavCityPartnerRatio'", NavigationItem.class);
        navCityPartnerRatioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_second_level_ratio, "field 'mNavSecondLevelRatio' and method 'onViewClicked'");
        target.mNavSecondLevelRatio = Utils.castView(view, R.id.nav_second_level_ratio, "field 'mNavSecondLevelRatio'", NavigationItem.class);
        navSecondLevelRatioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener; the fragment reads its checked state itself.
        target.mCbAlbumIsOpen = Utils.findRequiredViewAsType(source, R.id.cb_album_is_open, "field 'mCbAlbumIsOpen'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerView_photo, "field 'mRecyclerViewPhoto'", RecyclerView.class);
        // The id cb_integral_is_open is bound into the field named mCbIsOpen.
        target.mCbIsOpen = Utils.findRequiredViewAsType(source, R.id.cb_integral_is_open, "field 'mCbIsOpen'", CheckBox.class);
        // tv_wh has no field on the fragment; it is bound only for its click, and tvWhView is the
        // only reference to it.
        view = Utils.findRequiredView(source, R.id.tv_wh, "method 'onViewClicked'");
        tvWhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once per binding; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        AddAlbumFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so the null check above catches any
        // repeated call.
        this.target = null;

        target.mIvCover = null;
        target.mRlAddCover = null;
        target.mNavTitle = null;
        target.mNavType = null;
        target.mNavLabel = null;
        target.mNavPrice = null;
        target.mNavCityPartnerRatio = null;
        target.mNavSecondLevelRatio = null;
        target.mCbAlbumIsOpen = null;
        target.mTvSave = null;
        target.mRecyclerViewPhoto = null;
        target.mCbIsOpen = null;

        // Detaching each listener stops the view from keeping an anonymous listener that holds the
        // fragment after unbind.
        ivCoverView.setOnClickListener(null);
        ivCoverView = null;
        rlAddCoverView.setOnClickListener(null);
        rlAddCoverView = null;
        navTypeView.setOnClickListener(null);
        navTypeView = null;
        navLabelView.setOnClickListener(null);
        navLabelView = null;
        navCityPartnerRatioView.setOnClickListener(null);
        navCityPartnerRatioView = null;
        navSecondLevelRatioView.setOnClickListener(null);
        navSecondLevelRatioView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvWhView.setOnClickListener(null);
        tvWhView = null;
    }

    /**
     * Clickable views kept only for unbind; each is set in the constructor and nulled in unbind.
     */
    private View ivCoverView;
    private View rlAddCoverView;
    private View navTypeView;
    private View navLabelView;
    private View navCityPartnerRatioView;
    private View navSecondLevelRatioView;
    private View tvSaveView;
    private View tvWhView;
}
