/*
 * Binds and releases TFansActivity's count text view with ButterKnife helpers. The one-argument
 * constructor searches the window's decor view, and both constructors store the found TextView in
 * mTvNumber.
 */
package zennobex.com.lmsc.fuc.main.mine.model.tfans;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class TFansActivity_ViewBinding implements Unbinder {
  private TFansActivity target;

  public TFansActivity_ViewBinding(TFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TFansActivity_ViewBinding(TFansActivity target, View source) {
    this.target = target;

    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    TFansActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumber = null;
  }
}
