/*
 * Wires InfoActivity's annotated view fields and its click handler to views looked up in a root
 * view, and undoes that wiring on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Both the blacklist view and the info view route taps to
 * InfoActivity.onClick through a debouncing listener. Both views are kept here so their listeners
 * can be cleared when unbinding.
 */
package zennobex.com.lmsc.fuc.main.chat.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import zennobex.com.lmsc.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  private View mBlacklistView;

  private View mInfoView;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    View view;
    // The blacklist view is both a field and a click target, so it is looked up once, cast for the
    // field, and kept so its listener can be detached.
    view = Utils.findRequiredView(source, R.id.blacklist, "field 'mBlacklist' and method 'onClick'");
    target.mBlacklist = Utils.castView(view, R.id.blacklist, "field 'mBlacklist'", TextView.class);
    mBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGrade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'mGrade'", TextView.class);
    // The info view has no field on the activity; it is held only so its listener can be removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.info, "method 'onClick'");
    mInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mContent = null;
    target.mBlacklist = null;
    target.mGrade = null;

    mBlacklistView.setOnClickListener(null);
    mBlacklistView = null;
    mInfoView.setOnClickListener(null);
    mInfoView = null;
  }
}
