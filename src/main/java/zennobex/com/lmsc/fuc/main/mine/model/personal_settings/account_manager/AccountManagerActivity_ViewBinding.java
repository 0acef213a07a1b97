/*
 * Connects AccountManagerActivity's annotated field and click handler to real views. The
 * constructor looks up the RecyclerView and the add row, and keeps the row so unbind can detach
 * its listener. The one-argument constructor searches from the window's decor view. unbind clears
 * everything once and throws if it is called again.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_manager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
    private AccountManagerActivity target;

    /**
     * Holds the add row so unbind can remove its click listener.
     */
    private View view2131296794;

    public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
        this.target = target;

        View view;
        target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_account_manager_recyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_account_manager_add_layout, "method 'onViewClicked'");
        view2131296794 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps starts
        // LoginActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AccountManagerActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvRecyclerView = null;

        view2131296794.setOnClickListener(null);
        view2131296794 = null;

    }
}
