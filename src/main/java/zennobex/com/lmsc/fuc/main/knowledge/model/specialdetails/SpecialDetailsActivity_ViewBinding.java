/*
 * Connects SpecialDetailsActivity to its layout. The constructor looks up each required view by
 * id, casts it into the matching activity field, and gives the six clickable views a debouncing
 * listener that forwards to the activity's click method. References to those clickable views are
 * kept here so unbind can detach their listeners. unbind clears every bound field and listener and
 * may run only once, since a second call throws. The activity's layout must be in place before
 * construction, because a missing or wrongly typed view makes the lookup throw.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import zennobex.com.lmsc.R;

public class SpecialDetailsActivity_ViewBinding implements Unbinder {
    private SpecialDetailsActivity target;

    /**
     * These views are kept only so unbind can remove their listeners. userView has no matching
     * activity field.
     */
    private View subscriptionView;
    private View shareView;
    private View playView;
    private View searchView;
    private View buyView;
    private View userView;

    @UiThread
    public SpecialDetailsActivity_ViewBinding(SpecialDetailsActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialDetailsActivity_ViewBinding(final SpecialDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or the view has a
        // different type.
        target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mPortrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'mPortrait'", CircleImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mCalssify = Utils.findRequiredViewAsType(source, R.id.calssify, "field 'mCalssify'", TextView.class);
        target.mSubscription_number = Utils.findRequiredViewAsType(source, R.id.subscription_number, "field 'mSubscription_number'", TextView.class);
        // Clickable views are first found as plain views and then cast into their field, so one
        // lookup serves both the field and the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.subscription, "field 'mSubscription' and method 'click'");
        target.mSubscription = Utils.castView(view, R.id.subscription, "field 'mSubscription'", LinearLayout.class);
        subscriptionView = view;
        // The debouncing listener drops repeated taps that arrive together, so a quick double tap
        // results in a single click call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'click'");
        target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", LinearLayout.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.play, "field 'mPlay' and method 'click'");
        target.mPlay = Utils.castView(view, R.id.play, "field 'mPlay'", LinearLayout.class);
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mLl_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'mLl_buy'", LinearLayout.class);
        target.mAudio = Utils.findRequiredViewAsType(source, R.id.audio, "field 'mAudio'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'click'");
        target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", ImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buy, "field 'mBuy' and method 'click'");
        target.mBuy = Utils.castView(view, R.id.buy, "field 'mBuy'", Button.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        // The user area is bound only for clicks, and the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.user, "method 'click'");
        userView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialDetailsActivity target = this.target;
        // Clearing target first makes a second unbind fail at once instead of touching views that
        // are no longer valid.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field this binding set, so the activity holds no view references afterward.
        target.mCover = null;
        target.mType = null;
        target.mTitle = null;
        target.mPortrait = null;
        target.mName = null;
        target.mTime = null;
        target.mCalssify = null;
        target.mSubscription_number = null;
        target.mSubscription = null;
        target.mShare = null;
        target.mPlay = null;
        target.mLl_buy = null;
        target.mAudio = null;
        target.mSearch = null;
        target.mMoney = null;
        target.mBuy = null;
        target.mRadioGroup = null;

        // Detaching the listeners stops the stored views from calling into the released activity.
        subscriptionView.setOnClickListener(null);
        subscriptionView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        playView.setOnClickListener(null);
        playView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        userView.setOnClickListener(null);
        userView = null;
    }
}
