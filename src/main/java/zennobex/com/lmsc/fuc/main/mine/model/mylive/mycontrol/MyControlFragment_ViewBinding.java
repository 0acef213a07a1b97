/*
 * Looks up the fragment's add-button LinearLayout, stores it in mLlUploadMusic, and routes its
 * clicks to onViewClicked through a debouncing listener. unbind clears both the field and the
 * listener. It works once per binding; a second call throws IllegalStateException.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.mycontrol;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class MyControlFragment_ViewBinding implements Unbinder {
  private MyControlFragment target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the fragment reference is
   * cleared.
   */
  private View view2131296832;

  public MyControlFragment_ViewBinding(final MyControlFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks ll_upload_music. The description string names the
    // field and method in that failure.
    view = Utils.findRequiredView(source, R.id.ll_upload_music, "field 'mLlUploadMusic' and method 'onViewClicked'");
    target.mLlUploadMusic = Utils.castView(view, R.id.ll_upload_music, "field 'mLlUploadMusic'", LinearLayout.class);
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlUploadMusic = null;

    view2131296832.setOnClickListener(null);
    view2131296832 = null;
  }
}
