/*
 * Connects the sponsor button in SponsorListActivity's layout to its onClick handler and undoes
 * that connection in unbind.
 */
package zennobex.com.lmsc.fuc.main.activity.sponsorlist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SponsorListActivity_ViewBinding implements Unbinder {
  private SponsorListActivity target;

  private View btSponsor;

  public SponsorListActivity_ViewBinding(SponsorListActivity target) {
    // Uses the window's decor view as the root, so the button is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SponsorListActivity_ViewBinding(final SponsorListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_sponsor, "method 'onClick'");
    btSponsor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SponsorListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call; the listener and view
    // reference are then dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btSponsor.setOnClickListener(null);
    btSponsor = null;
  }
}
