/*
 * Connects SystemSettingActivity to its layout. It fills the cache-size and version TextViews and
 * attaches a click listener to each of seven views. Every listener calls onViewClicked with the
 * tapped view, and there the id selects the action. unbind reverses all of this, nulling the
 * activity fields and removing every listener.
 */
package zennobex.com.lmsc.fuc.main.mine.model.system_setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener. Without these references the
   * listeners would stay attached.
   */
  private View clearCacheLayoutView;
  private View checkVersionLayoutView;
  private View questionCommitView;
  private View contactUsView;
  private View aboutUsView;
  private View logoutView;
  private View agreementView;

  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // This constructor uses the window's decor view as the search root, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is missing from the layout or the view is not a TextView, so a
    // layout change breaks binding at once rather than later.
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_system_setting_cache_size, "field 'mTvCacheSize'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_system_setting_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_system_setting_clear_cache_layout, "method 'onViewClicked'");
    clearCacheLayoutView = view;
    // The debouncing listener filters out rapid repeat taps, so a double tap on clear cache or
    // check version triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each id bound here has a matching case in the activity's switch, so a new clickable id needs
    // both.
    view = Utils.findRequiredView(source, R.id.fl_system_setting_check_version_layout, "method 'onViewClicked'");
    checkVersionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_setting_question_commit, "method 'onViewClicked'");
    questionCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_setting_contact_us, "method 'onViewClicked'");
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_setting_about_us, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_setting_logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_setting_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCacheSize = null;
    target.mTvVersion = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    clearCacheLayoutView.setOnClickListener(null);
    clearCacheLayoutView = null;
    checkVersionLayoutView.setOnClickListener(null);
    checkVersionLayoutView = null;
    questionCommitView.setOnClickListener(null);
    questionCommitView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
