/*
 * Wires the wallet screen's views into a MyWalletActivity and routes their clicks to its
 * onViewClicked. The two-argument constructor looks up each view under the given root and stores
 * fifteen of them in the activity's fields. It also attaches a debouncing click listener to nine
 * views and keeps each of those views in a private field. unbind reverses all of this: it clears
 * the activity's fields, removes the nine listeners and drops the saved views. It can run only
 * once per binding.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.widget.NavigationItem;

public class MyWalletActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null is how a
     * second unbind call is detected.
     */
    private MyWalletActivity target;

    /**
     * Each of these view fields keeps one clicked view so unbind can detach its listener without
     * looking the view up again. They are set only in the two-argument constructor.
     */
    private View view2131296403;
    private View view2131296652;
    private View view2131296653;
    private View view2131296654;
    private View view2131296657;
    private View view2131296655;
    private View view2131296658;
    private View view2131297249;
    private View view2131296599;

    /**
     * Binds against the activity's window decor view, so every id below must be found somewhere in
     * the window hierarchy. Call it only after the content view is set, because
     * Utils.findRequiredView throws when an id is missing.
     */
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        View view;
        // If bt_withdraw is absent, findRequiredView puts the description string into its
        // exception message. castView then checks the type, so a Button swapped for another widget
        // type in the layout fails here at bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'mBtWithdraw' and method 'onViewClicked'");
        target.mBtWithdraw = Utils.castView(view, R.id.bt_withdraw, "field 'mBtWithdraw'", Button.class);
        view2131296403 = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread re-enables clicking, so a quick double tap reaches onViewClicked once. Each
        // listener passes the clicked view on, so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_recharge_history, "field 'mNavRechargeHistory' and method 'onViewClicked'");
        target.mNavRechargeHistory = Utils.castView(view, R.id.nav_recharge_history, "field 'mNavRechargeHistory'", NavigationItem.class);
        view2131296652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_withdraw_history, "field 'mNavWithdrawHistory' and method 'onViewClicked'");
        target.mNavWithdrawHistory = Utils.castView(view, R.id.nav_withdraw_history, "field 'mNavWithdrawHistory'", NavigationItem.class);
        view2131296657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_income_detail, "field 'mNavIncomeDetail' and method 'onViewClicked'");
        target.mNavIncomeDetail = Utils.castView(view, R.id.nav_income_detail, "field 'mNavIncomeDetail'", NavigationItem.class);
        view2131296655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound with findRequiredViewAsType only display values and get no listener, so no
        // view field is kept for them and unbind only nulls the activity field.
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mTvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'mTvGold'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_gold_detail, "field 'mTvGoldDetail' and method 'onViewClicked'");
        target.mTvGoldDetail = Utils.castView(view, R.id.tv_gold_detail, "field 'mTvGoldDetail'", TextView.class);
        view2131297249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_my_bank_card, "field 'mNavMyBankCard' and method 'onViewClicked'");
        target.mNavMyBankCard = Utils.castView(view, R.id.nav_my_bank_card, "field 'mNavMyBankCard'", NavigationItem.class);
        view2131296658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_availableBalance, "field 'mTvAvailableBalance'", TextView.class);
        target.mTvEarning = Utils.findRequiredViewAsType(source, R.id.tv_earning, "field 'mTvEarning'", TextView.class);
        target.mTvGoodsEarning = Utils.findRequiredViewAsType(source, R.id.tv_goodsEarning, "field 'mTvGoodsEarning'", TextView.class);
        target.mTvKnowledgeEarning = Utils.findRequiredViewAsType(source, R.id.tv_knowledgeEarning, "field 'mTvKnowledgeEarning'", TextView.class);
        target.mTvTodayEarning = Utils.findRequiredViewAsType(source, R.id.tv_todayEarning, "field 'mTvTodayEarning'", TextView.class);
        target.mTvTodayGoodsEarning = Utils.findRequiredViewAsType(source, R.id.tv_todayGoodsEarning, "field 'mTvTodayGoodsEarning'", TextView.class);
        target.mTvTodayKnowledgeEarning = Utils.findRequiredViewAsType(source, R.id.tv_todayKnowledgeEarning, "field 'mTvTodayKnowledgeEarning'", TextView.class);

        // These three views are clickable but not stored in the activity. The listener and the
        // saved field here are the only references this binding keeps to them.
        view = Utils.findRequiredView(source, R.id.nav_consume_history, "method 'onViewClicked'");
        view2131296654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wh, "method 'onViewClicked'");
        view2131296653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_recharge, "method 'onViewClicked'");
        view2131296599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyWalletActivity target = this.target;
        // A second unbind finds target already null and throws, because the fields and listeners
        // were cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first leaves the binding without a reference to the activity even if a
        // later step in this method fails.
        this.target = null;

        target.mBtWithdraw = null;
        target.mNavRechargeHistory = null;
        target.mNavWithdrawHistory = null;
        target.mNavIncomeDetail = null;
        target.mTvBalance = null;
        target.mTvGold = null;
        target.mTvGoldDetail = null;
        target.mNavMyBankCard = null;
        target.mTvAvailableBalance = null;
        target.mTvEarning = null;
        target.mTvGoodsEarning = null;
        target.mTvKnowledgeEarning = null;
        target.mTvTodayEarning = null;
        target.mTvTodayGoodsEarning = null;
        target.mTvTodayKnowledgeEarning = null;

        // Listeners are removed because each anonymous listener captures target, and while
        // attached they keep the activity reachable from its views.
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
        view2131296652.setOnClickListener(null);
        view2131296652 = null;
        view2131296657.setOnClickListener(null);
        view2131296657 = null;
        view2131296655.setOnClickListener(null);
        view2131296655 = null;
        view2131297249.setOnClickListener(null);
        view2131297249 = null;
        view2131296658.setOnClickListener(null);
        view2131296658 = null;
        view2131296654.setOnClickListener(null);
        view2131296654 = null;
        view2131296653.setOnClickListener(null);
        view2131296653 = null;
        view2131296599.setOnClickListener(null);
        view2131296599 = null;
    }
}
