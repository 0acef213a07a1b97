/*
 * Wires the fragment's mTotal to the TextView with id total and releases that reference on unbind.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.knowledge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class KnowledgePartnerPercentageFragment_ViewBinding implements Unbinder {
  private KnowledgePartnerPercentageFragment target;

  public KnowledgePartnerPercentageFragment_ViewBinding(
      KnowledgePartnerPercentageFragment target, View source) {
    this.target = target;

    // Throws with the field name in the message when the view is absent or of another type.
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowledgePartnerPercentageFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotal = null;
  }
}
