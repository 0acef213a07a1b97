/*
 * Connects WithdrawFragment's annotated fields and click handler to the views of an inflated
 * layout. The constructor looks up each required view by id, where the description strings go into
 * the error if a view is missing, and assigns it to the fragment. For the three clickable views it
 * installs a debouncing listener that calls onViewClicked. unbind undoes all of this and can run
 * only once.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class WithdrawFragment_ViewBinding implements Unbinder {
    private WithdrawFragment target;

    /**
     * Kept only so unbind can remove the click listeners set here.
     */
    private View view7f0904bc;
    private View view7f090580;
    private View view7f0900a3;

    public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
        this.target = target;

        // Reused as a scratch variable for each clickable view before it is stored in its own
        // field.
        View view;
        target.mTvTargetCard = Utils.findRequiredViewAsType(source, R.id.tv_target_card, "field 'mTvTargetCard'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_bank, "field 'mTvChooseBank' and method 'onViewClicked'");
        target.mTvChooseBank = Utils.castView(view, R.id.tv_choose_bank, "field 'mTvChooseBank'", TextView.class);
        view7f0904bc = view;
        // The debouncing listener drops a click that arrives right after one was just handled, so
        // a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtDollar = Utils.findRequiredViewAsType(source, R.id.et_dollar, "field 'mEtDollar'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'mTvWithdrawAll' and method 'onViewClicked'");
        target.mTvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'mTvWithdrawAll'", TextView.class);
        view7f090580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvWithdrawTips = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tips, "field 'mTvWithdrawTips'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'mBtWithdraw' and method 'onViewClicked'");
        target.mBtWithdraw = Utils.castView(view, R.id.bt_withdraw, "field 'mBtWithdraw'", Button.class);
        view7f0900a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled first so a second unbind reaches the IllegalStateException; the fields
        // and listeners are then cleared so the fragment and the views no longer point at each
        // other.
        WithdrawFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTargetCard = null;
        target.mTvChooseBank = null;
        target.mEtDollar = null;
        target.mTvWithdrawAll = null;
        target.mTvWithdrawTips = null;
        target.mBtWithdraw = null;

        view7f0904bc.setOnClickListener(null);
        view7f0904bc = null;
        view7f090580.setOnClickListener(null);
        view7f090580 = null;
        view7f0900a3.setOnClickListener(null);
        view7f0900a3 = null;
    }
}
