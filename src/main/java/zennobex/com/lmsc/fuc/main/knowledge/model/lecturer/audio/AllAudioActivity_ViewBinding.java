/*
 * Binds the activity's count label from a view tree and clears it again. The one-argument
 * constructor uses the window's decor view as that tree. The lookup of R.id.count fails if the
 * view is missing, and unbind throws once the bindings are already cleared.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class AllAudioActivity_ViewBinding implements Unbinder {
  private AllAudioActivity target;

  public AllAudioActivity_ViewBinding(AllAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllAudioActivity_ViewBinding(AllAudioActivity target, View source) {
    this.target = target;

    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AllAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCount = null;
  }
}
