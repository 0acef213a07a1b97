/*
 * Binds MallFragment's mLinearLayout from the inflated layout and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package zennobex.com.lmsc.fuc.main.mall;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if R.id.linearLayout is missing from source or is not a
    // LinearLayout.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
  }
}
