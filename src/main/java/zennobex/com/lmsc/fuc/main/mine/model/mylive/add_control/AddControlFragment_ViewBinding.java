/*
 * Binds the fragment's search box and clear icon from the inflated view and routes clicks on the
 * clear icon to onViewClicked. unbind reverses this before the parent bindings are released.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.add_control;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.baseui.SingleChildListFragment_ViewBinding;

public class AddControlFragment_ViewBinding extends SingleChildListFragment_ViewBinding {
  private AddControlFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View ivDeleteView;

  public AddControlFragment_ViewBinding(final AddControlFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'mSearchName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddControlFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchName = null;
    target.mIvDelete = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the fragment.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;

    super.unbind();
  }
}
