/*
 * Connects PersonalSettingActivity's layout to its fields and its click handler through
 * ButterKnife's Unbinder contract. The constructor looks up each view by id under a root view and
 * stores nine of them in the activity's fields, casting where a concrete type is needed. It also
 * attaches a debouncing click listener to twelve views, and every listener forwards to the single
 * onViewClicked method. The twelve View fields keep references to the clickable views so that
 * unbind can detach their listeners later. unbind clears the activity's fields and listeners, and
 * a second call throws.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class PersonalSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private PersonalSettingActivity target;

  /**
   * This field and the next eleven View fields each hold one clickable view, kept only so unbind
   * can remove its listener.
   */
  private View view2131296820;

  private View view2131297604;

  private View view2131296561;

  private View view2131296606;

  private View view2131296609;

  private View view2131296613;

  private View view2131296605;

  private View view2131296611;

  private View view2131296608;

  private View view2131296607;

  private View view2131296612;

  private View view2131296604;

  /**
   * Searches from the window's decor view, so the activity's content must already be inflated, or
   * the required lookups throw.
   */
  public PersonalSettingActivity_ViewBinding(PersonalSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws
   * IllegalStateException, whose message includes the quoted field or method description.
   */
  public PersonalSettingActivity_ViewBinding(final PersonalSettingActivity target, View source) {
    this.target = target;

    View view;
    // The root layout is both stored in mRootView and clickable; DebouncingOnClickListener drops
    // rapid repeat clicks before doClick passes the clicked view on, so all twelve sources share
    // one handler.
    view = Utils.findRequiredView(source, R.id.ll_person_setting_rootView, "field 'mRootView' and method 'onViewClicked'");
    target.mRootView = view;
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that get no listener only need a field; findRequiredViewAsType does the lookup and the
    // type check in one call.
    target.mCivIcon = Utils.findRequiredViewAsType(source, R.id.civ_personal_setting_icon, "field 'mCivIcon'", ImageView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_personal_setting_sex, "field 'mTvSex'", TextView.class);
    // The nickname view is fetched once as a plain View for the listener and then cast to EditText
    // for the activity field.
    view = Utils.findRequiredView(source, R.id.tv_personal_setting_nick_name, "field 'mNickName' and method 'onViewClicked'");
    target.mNickName = Utils.castView(view, R.id.tv_personal_setting_nick_name, "field 'mNickName'", EditText.class);
    view2131297604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_personal_setting_age, "field 'mTvAge'", TextView.class);
    // The view with this id must be a LinearLayout, or findRequiredViewAsType throws.
    target.mFlNumberBindContainer = Utils.findRequiredViewAsType(source, R.id.fl_personal_setting_number_bind_container, "field 'mFlNumberBindContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_fl_personal_setting_summary, "field 'mSummaryEdit' and method 'onViewClicked'");
    target.mSummaryEdit = Utils.castView(view, R.id.et_fl_personal_setting_summary, "field 'mSummaryEdit'", EditText.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAreaText = Utils.findRequiredViewAsType(source, R.id.tv_personal_setting_area, "field 'mAreaText'", TextView.class);
    // The area row is both a field, cast to FrameLayout, and a click source.
    view = Utils.findRequiredView(source, R.id.fl_personal_setting_area_layout, "field 'mAreaLayout' and method 'onViewClicked'");
    target.mAreaLayout = Utils.castView(view, R.id.fl_personal_setting_area_layout, "field 'mAreaLayout'", FrameLayout.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are wired only for clicks; the activity gets no field for them, so
    // the View fields here are their only references in this class.
    view = Utils.findRequiredView(source, R.id.fl_personal_setting_head_icon_layout, "method 'onViewClicked'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_personal_setting_sex_layout, "method 'onViewClicked'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_personal_setting_age_layout, "method 'onViewClicked'");
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_personal_setting_number_bind_layout, "method 'onViewClicked'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_personal_setting_goods_address_manager_layout, "method 'onViewClicked'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_personal_setting_change_psw_layout, "method 'onViewClicked'");
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_personal_setting_pay_psw_layout, "method 'onViewClicked'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_personal_setting_account_manager_layout, "method 'onViewClicked'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a second call finds null and
    // throws instead of clearing twice.
    PersonalSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from reaching views after unbinding.
    target.mRootView = null;
    target.mCivIcon = null;
    target.mTvSex = null;
    target.mNickName = null;
    target.mTvAge = null;
    target.mFlNumberBindContainer = null;
    target.mSummaryEdit = null;
    target.mAreaText = null;
    target.mAreaLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
  }
}
