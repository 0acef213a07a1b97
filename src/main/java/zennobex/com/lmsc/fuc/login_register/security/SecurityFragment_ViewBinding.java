/*
 * Connects SecurityFragment to its inflated layout. The constructor looks up each widget by
 * resource id and assigns it to the fragment's matching field. It also attaches click handlers to
 * the three question rows and the submit button, and every one of them forwards to onViewClicked.
 * unbind reverses all of this: it clears the fragment's view fields and detaches the listeners,
 * and it may be called only once.
 */
package zennobex.com.lmsc.fuc.login_register.security;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SecurityFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private SecurityFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener later.
   */
  private View view2131296822;

  private View view2131296823;

  private View view2131296824;

  private View view2131296417;

  public SecurityFragment_ViewBinding(final SecurityFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has the wrong type.
    target.mTvQuestion1 = Utils.findRequiredViewAsType(source, R.id.tv_question_1, "field 'mTvQuestion1'", TextView.class);
    target.mEtAnswer1 = Utils.findRequiredViewAsType(source, R.id.et_answer_1, "field 'mEtAnswer1'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // any error message.
    view = Utils.findRequiredView(source, R.id.ll_q1, "field 'mLlQ1' and method 'onViewClicked'");
    target.mLlQ1 = Utils.castView(view, R.id.ll_q1, "field 'mLlQ1'", LinearLayout.class);
    view2131296822 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // pending, which prevents double submissions from a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four handlers call the same method, which tells the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    target.mTvQuestion2 = Utils.findRequiredViewAsType(source, R.id.tv_question_2, "field 'mTvQuestion2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_q2, "field 'mLlQ2' and method 'onViewClicked'");
    target.mLlQ2 = Utils.castView(view, R.id.ll_q2, "field 'mLlQ2'", LinearLayout.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAnswer2 = Utils.findRequiredViewAsType(source, R.id.et_answer_2, "field 'mEtAnswer2'", TextView.class);
    target.mTvQuestion3 = Utils.findRequiredViewAsType(source, R.id.tv_question_3, "field 'mTvQuestion3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_q3, "field 'mLlQ3' and method 'onViewClicked'");
    target.mLlQ3 = Utils.castView(view, R.id.ll_q3, "field 'mLlQ3'", LinearLayout.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAnswer3 = Utils.findRequiredViewAsType(source, R.id.et_answer_3, "field 'mEtAnswer3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityFragment target = this.target;
    // A second call fails at this point instead of dereferencing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views after its view hierarchy is
    // gone.
    target.mTvQuestion1 = null;
    target.mEtAnswer1 = null;
    target.mLlQ1 = null;
    target.mTvQuestion2 = null;
    target.mLlQ2 = null;
    target.mEtAnswer2 = null;
    target.mTvQuestion3 = null;
    target.mLlQ3 = null;
    target.mEtAnswer3 = null;
    target.mBtSubmit = null;

    // The listeners capture target, so they are detached as well as the fields being cleared.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
