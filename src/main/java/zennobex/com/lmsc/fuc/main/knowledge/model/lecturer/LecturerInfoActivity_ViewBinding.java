/*
 * Wires LecturerInfoActivity's annotated fields to views found by id under a root view, and routes
 * clicks on seven views to the activity's click method. Each lookup is required, so a layout
 * missing any of these ids fails at bind time with a message naming the field or method. The seven
 * clickable views are kept in fields so that unbind can detach their listeners after it nulls
 * every bound field. unbind works once and throws if called again.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import zennobex.com.lmsc.R;

/**
 * Holds the bound activity until unbind, which uses a null target to detect a second call.
 */
public class LecturerInfoActivity_ViewBinding implements Unbinder {
    private LecturerInfoActivity target;
    /**
     * References to the seven views given click listeners, kept only so unbind can clear those
     * listeners.
     */
    private View view2131297395;
    private View view2131296619;
    private View view2131297398;
    private View view2131297692;
    private View view2131296807;
    private View view2131296808;
    private View view2131296522;

    public LecturerInfoActivity_ViewBinding(LecturerInfoActivity target) {
        // The activity form binds against the window's decor view, so every id is looked up in the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public LecturerInfoActivity_ViewBinding(final LecturerInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also casts the view to the field's type and fails with the quoted
        // field name if the view has another type.
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", TabLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mToolIconName = Utils.findRequiredView(source, R.id.tool_icon_name, "field 'mToolIconName'");
        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
        target.mVip = Utils.findRequiredViewAsType(source, R.id.is_vip, "field 'mVip'", TextView.class);
        target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", ImageView.class);
        target.mLecturerName = Utils.findRequiredViewAsType(source, R.id.lecturer_name, "field 'mLecturerName'", TextView.class);
        target.mLecturerId = Utils.findRequiredViewAsType(source, R.id.lecturer_id, "field 'mLecturerId'", TextView.class);
        target.mFollowCount = Utils.findRequiredViewAsType(source, R.id.follow_count, "field 'mFollowCount'", TextView.class);
        target.mFansCount = Utils.findRequiredViewAsType(source, R.id.fans_count, "field 'mFansCount'", TextView.class);
        target.mReceivedGoldCount = Utils.findRequiredViewAsType(source, R.id.received_gold_count, "field 'mReceivedGoldCount'", TextView.class);
        target.mSendGoldCount = Utils.findRequiredViewAsType(source, R.id.send_gold_count, "field 'mSendGoldCount'", TextView.class);
        target.mLoaction = Utils.findRequiredViewAsType(source, R.id.loaction, "field 'mLoaction'", TextView.class);
        target.mFlag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'mFlag'", TextView.class);
        // follow, v_excuse and email are both bound fields and click sources, so the same view is
        // stored in the activity and also kept here for unbinding.
        view = Utils.findRequiredView(source, R.id.follow, "field 'mFollow' and method 'click'");
        target.mFollow = Utils.castView(view, R.id.follow, "field 'mFollow'", CheckBox.class);
        view2131297395 = view;
        // Debouncing listeners drop clicks that follow another too closely; each accepted click
        // goes to click(View), which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_excuse, "field 'mExcuse' and method 'click'");
        target.mExcuse = view;
        view2131297692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
        target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", FrameLayout.class);
        target.tool_name = Utils.findRequiredViewAsType(source, R.id.tool_name, "field 'tool_name'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.received_gold = Utils.findRequiredViewAsType(source, R.id.received_gold, "field 'received_gold'", LinearLayout.class);
        target.send_gold = Utils.findRequiredViewAsType(source, R.id.send_gold, "field 'send_gold'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'click'");
        target.email = Utils.castView(view, R.id.email, "field 'email'", CheckBox.class);
        view2131296522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The back, share, fans and follow-list views have no fields; they are looked up only to
        // attach the click listener.
        view = Utils.findRequiredView(source, R.id.tool_back, "method 'click'");
        view2131296807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_share, "method 'click'");
        view2131296808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fans, "method 'click'");
        view2131296619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_follow, "method 'click'");
        view2131297398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LecturerInfoActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's hold on its views.
        target.mTabView = null;
        target.mAppBarLayout = null;
        target.mToolIconName = null;
        target.mHeadImg = null;
        target.mVip = null;
        target.mLevel = null;
        target.mLecturerName = null;
        target.mLecturerId = null;
        target.mFollowCount = null;
        target.mFansCount = null;
        target.mReceivedGoldCount = null;
        target.mSendGoldCount = null;
        target.mLoaction = null;
        target.mFlag = null;
        target.mFollow = null;
        target.mExcuse = null;
        target.mBottom = null;
        target.mBg = null;
        target.tool_name = null;
        target.icon = null;
        target.received_gold = null;
        target.send_gold = null;
        target.email = null;

        // Clearing the listeners removes the views' references to the activity through the click
        // callbacks.
        view2131297395.setOnClickListener(null);
        view2131297395 = null;
        view2131297692.setOnClickListener(null);
        view2131297692 = null;
        view2131296522.setOnClickListener(null);
        view2131296522 = null;
        view2131296807.setOnClickListener(null);
        view2131296807 = null;
        view2131296808.setOnClickListener(null);
        view2131296808 = null;
        view2131296619.setOnClickListener(null);
        view2131296619 = null;
        view2131297398.setOnClickListener(null);
        view2131297398 = null;
    }
}
