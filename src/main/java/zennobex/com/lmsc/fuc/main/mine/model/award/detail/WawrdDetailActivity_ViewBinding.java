/*
 * A Butter Knife binding that finds the total TextView and the LinearLayout for
 * WawrdDetailActivity, and nulls them again on unbind.
 */
package zennobex.com.lmsc.fuc.main.mine.model.award.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class WawrdDetailActivity_ViewBinding implements Unbinder {
  private WawrdDetailActivity target;

  public WawrdDetailActivity_ViewBinding(WawrdDetailActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WawrdDetailActivity_ViewBinding(WawrdDetailActivity target, View source) {
    this.target = target;

    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WawrdDetailActivity target = this.target;
    // Unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotal = null;
    target.mLl = null;
  }
}
