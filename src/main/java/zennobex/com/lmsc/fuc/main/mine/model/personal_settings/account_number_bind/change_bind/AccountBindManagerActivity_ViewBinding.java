/*
 * Wires AccountBindManagerActivity's fields to views from its layout. It also routes clicks on the
 * SMS link, the submit button and the tv_click link to onViewClicked through
 * DebouncingOnClickListener. The constructor must run after the layout is set, since
 * findRequiredView throws when an id is absent. unbind reverses every assignment. The three
 * clickable views are kept in their own fields so that unbind can remove their listeners after the
 * activity's fields are cleared.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.change_bind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class AccountBindManagerActivity_ViewBinding implements Unbinder {
  private AccountBindManagerActivity target;

  private View mSmsView;
  private View mSubmitView;
  private View mClickView;

  public AccountBindManagerActivity_ViewBinding(AccountBindManagerActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AccountBindManagerActivity_ViewBinding(final AccountBindManagerActivity target, View source) {
    this.target = target;

    target.mBindEtPh = Utils.findRequiredViewAsType(source, R.id.bind_et_ph, "field 'mBindEtPh'", EditText.class);
    View view;
    // One lookup serves both the mBindTvSms field and its click listener; castView checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.bind_tv_sms, "field 'mBindTvSms' and method 'onViewClicked'");
    target.mBindTvSms = Utils.castView(view, R.id.bind_tv_sms, "field 'mBindTvSms'", TextView.class);
    mSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBindEtCode = Utils.findRequiredViewAsType(source, R.id.bind_et_code, "field 'mBindEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_bt_submit, "field 'mBindBtSubmit' and method 'onViewClicked'");
    target.mBindBtSubmit = Utils.castView(view, R.id.bind_bt_submit, "field 'mBindBtSubmit'", Button.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlPsw = Utils.findRequiredViewAsType(source, R.id.rl_psw, "field 'mRlPsw'", RelativeLayout.class);
    target.mBindEtPsw = Utils.findRequiredViewAsType(source, R.id.bind_et_psw, "field 'mBindEtPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'mTvClick' and method 'onViewClicked'");
    target.mTvClick = Utils.castView(view, R.id.tv_click, "field 'mTvClick'", TextView.class);
    mClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.bind_tv_phone_tab, "field 'mTvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountBindManagerActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindEtPh = null;
    target.mBindTvSms = null;
    target.mBindEtCode = null;
    target.mBindBtSubmit = null;
    target.mRlPsw = null;
    target.mBindEtPsw = null;
    target.mTvClick = null;
    target.mTvPhone = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the activity.
    mSmsView.setOnClickListener(null);
    mSmsView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    mClickView.setOnClickListener(null);
    mClickView = null;
  }
}
