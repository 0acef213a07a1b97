/*
 * Connects SearchAudioActivity's ButterKnife-annotated fields to views looked up under a root
 * view. It also routes clicks on the cancel view to the activity's click method through a
 * DebouncingOnClickListener. unbind clears the fields and the listener. It may run once; a second
 * call throws IllegalStateException.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.search_audio;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SearchAudioActivity_ViewBinding implements Unbinder {
  private SearchAudioActivity target;

  /**
   * Holds the cancel view so unbind can detach its click listener.
   */
  private View view2131296428;

  @UiThread
  public SearchAudioActivity_ViewBinding(SearchAudioActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAudioActivity_ViewBinding(final SearchAudioActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the field in the message.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'mSearchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'click'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAudioActivity target = this.target;
    // target is set to null below, so a repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mSearchName = null;
    target.mCancel = null;

    // Removes the listener so a later tap cannot reach the unbound activity.
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
