/*
 * Connects AuthenticationFragment's view fields to the views in its layout. Clicks on the card
 * selector, the choose-photo button, the photo, the submit button, the add-video frame and the
 * protocol text all go to the single method onViewClicked(View). Clickable views are also kept in
 * fields here so unbind() can remove their listeners. unbind() nulls every field it set and can
 * run only once per binding.
 */
package zennobex.com.lmsc.fuc.main.mine.model.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.widget.NavigationInputItem;
import zennobex.com.lmsc.widget.NavigationItem;

public class AuthenticationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(); a null value means the binding has already been undone.
   */
  private AuthenticationFragment target;

  /**
   * Kept separately from the target's fields so the listeners can still be removed after those
   * fields are cleared.
   */
  private View viewNavCard;
  private View viewChoosePhoto;
  private View viewPhoto;
  private View viewSubmit;
  private View viewAddVideo;
  private View viewProtocol;

  @UiThread
  public AuthenticationFragment_ViewBinding(final AuthenticationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field name is used only in that error message.
    target.mNavPhone = Utils.findRequiredViewAsType(source, R.id.nav_phone, "field 'mNavPhone'", NavigationItem.class);
    target.mNavEmail = Utils.findRequiredViewAsType(source, R.id.nav_email, "field 'mNavEmail'", NavigationInputItem.class);
    // A view with a click handler is looked up, cast, stored and wired, in that order. The shared
    // local variable view is reused for each one.
    view = Utils.findRequiredView(source, R.id.nav_card, "field 'mNavCard' and method 'onViewClicked'");
    target.mNavCard = Utils.castView(view, R.id.nav_card, "field 'mNavCard'", NavigationItem.class);
    viewNavCard = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the current click
    // has been handled, so a quick double tap calls onViewClicked once.
    viewNavCard.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNavName = Utils.findRequiredViewAsType(source, R.id.nav_name, "field 'mNavName'", NavigationInputItem.class);
    target.mNavCardNum = Utils.findRequiredViewAsType(source, R.id.nav_card_num, "field 'mNavCardNum'", NavigationInputItem.class);
    view = Utils.findRequiredView(source, R.id.bt_choose_photo, "field 'mBtChoosePhoto' and method 'onViewClicked'");
    target.mBtChoosePhoto = Utils.castView(view, R.id.bt_choose_photo, "field 'mBtChoosePhoto'", Button.class);
    viewChoosePhoto = view;
    viewChoosePhoto.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    viewPhoto = view;
    viewPhoto.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    viewSubmit = view;
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_add_video, "field 'mFlAddVideo' and method 'onViewClicked'");
    target.mFlAddVideo = Utils.castView(view, R.id.fl_add_video, "field 'mFlAddVideo'", FrameLayout.class);
    viewAddVideo = view;
    viewAddVideo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvVideoIndex = Utils.findRequiredViewAsType(source, R.id.iv_video_index, "field 'mIvVideoIndex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onViewClicked'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    viewProtocol = view;
    viewProtocol.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationFragment target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so this binding no longer holds the fragment.
    this.target = null;

    target.mNavPhone = null;
    target.mNavEmail = null;
    target.mNavCard = null;
    target.mNavName = null;
    target.mNavCardNum = null;
    target.mBtChoosePhoto = null;
    target.mIvPhoto = null;
    target.mEtContent = null;
    target.mBtSubmit = null;
    target.mRecyclerView = null;
    target.mFlAddVideo = null;
    target.mIvVideoIndex = null;
    target.mTvProtocol = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the fragment.
    viewNavCard.setOnClickListener(null);
    viewNavCard = null;
    viewChoosePhoto.setOnClickListener(null);
    viewChoosePhoto = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAddVideo.setOnClickListener(null);
    viewAddVideo = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
  }
}
