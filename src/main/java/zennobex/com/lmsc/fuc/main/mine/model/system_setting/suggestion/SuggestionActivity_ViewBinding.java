/*
 * Wires SuggestionActivity's edit text and recycler view fields to views found by id in the given
 * root, and routes clicks on the submit view to onViewClicked. The one-argument constructor uses
 * the window's decor view as the root. unbind nulls the fields and removes the click listener.
 */
package zennobex.com.lmsc.fuc.main.mine.model.system_setting.suggestion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  /**
   * Submit view kept so that unbind can detach its listener.
   */
  private View view2131297636;

  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.mEtEdit = Utils.findRequiredViewAsType(source, R.id.et_suggestion_edit, "field 'mEtEdit'", EditText.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_suggestion_recyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_suggestion_commit, "method 'onViewClicked'");
    view2131297636 = view;
    // A debouncing listener drops rapid repeat taps, so one burst of clicks starts a single
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    // unbind may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEdit = null;
    target.mRvRecyclerView = null;

    view2131297636.setOnClickListener(null);
    view2131297636 = null;
  }
}
