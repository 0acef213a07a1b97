/*
 * Connects AddressManagerActivity to its layout by looking up the list view and the add row in a
 * source view, storing the list in the activity and sending add-row clicks to onViewClicked. The
 * row is kept in a field so unbind can detach its listener, and unbind may only be called once.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.address_manager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  private View view2131296795;

  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_address_manager_recyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_manager_add, "method 'onViewClicked'");
    view2131296795 = view;
    // Rapid repeat taps are filtered by the debouncing listener before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecyclerView = null;

    view2131296795.setOnClickListener(null);
    view2131296795 = null;
  }
}
