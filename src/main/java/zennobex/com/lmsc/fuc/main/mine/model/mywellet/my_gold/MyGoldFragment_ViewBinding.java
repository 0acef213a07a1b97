/*
 * Wires MyGoldFragment's annotated fields and its click handler to the views inside its inflated
 * layout. The constructor looks up each required view by id and type. Clicks on both buttons go
 * through a debouncing listener into the single onViewClicked method, and unbind reverses all of
 * this.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import zennobex.com.lmsc.R;

public class MyGoldFragment_ViewBinding implements Unbinder {
    private MyGoldFragment target;

    /**
     * Button references are kept only so that unbind can detach their click listeners after the
     * fragment's fields are cleared.
     */
    private View view2131296406;
    private View view2131296419;

    public MyGoldFragment_ViewBinding(final MyGoldFragment target, View source) {
        this.target = target;

        View view;
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mTvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'mTvGold'", TextView.class);
        // The button is fetched as a plain View first, so the same reference can be cast into the
        // field and also given the click listener.
        view = Utils.findRequiredView(source, R.id.bt_charge, "field 'mBtCharge' and method 'onViewClicked'");
        target.mBtCharge = Utils.castView(view, R.id.bt_charge, "field 'mBtCharge'", Button.class);
        view2131296406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'mBtWithdraw' and method 'onViewClicked'");
        target.mBtWithdraw = Utils.castView(view, R.id.bt_withdraw, "field 'mBtWithdraw'", Button.class);
        view2131296419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyGoldFragment target = this.target;
        // target is cleared before anything else, so a second unbind call fails here instead of
        // touching views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.mViewPager = null;
        target.mTvGold = null;
        target.mBtCharge = null;
        target.mBtWithdraw = null;

        // Detaching the listeners drops the anonymous listeners' hold on the fragment.
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
    }
}
