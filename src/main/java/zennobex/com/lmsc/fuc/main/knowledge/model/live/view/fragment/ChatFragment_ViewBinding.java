/*
 * Wires ChatFragment's views and click handling with Butter Knife. The constructor looks up each
 * view in source by id and stores it on the fragment's fields. Each clickable view gets a
 * debouncing listener that calls the fragment's onClick, and is also kept in one of the numbered
 * fields. unbind reverses this: it clears the fragment's fields, detaches every listener it
 * installed and drops its own references. It may run only once per binding.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ChatFragment target;

  /**
   * Each numbered field holds one view that received a click listener, kept only so unbind can
   * remove that listener.
   */
  private View view2131755352;

  private View view2131755662;

  private View view2131755667;

  private View view2131755660;

  private View view2131755672;

  private View view2131755656;

  private View view2131755673;

  private View view2131755655;

  private View view2131755659;

  private View view2131755661;

  private View view2131755657;

  private View view2131755658;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field when
   * the id is absent from source, and castView throws when the view is not of the expected class.
   * The layout must therefore contain every id used here.
   */
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRankList = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'mRankList'", RecyclerView.class);
    target.mRoomId = Utils.findRequiredViewAsType(source, R.id.room_id, "field 'mRoomId'", TextView.class);
    // The header image is both stored on mHeaderImg and made clickable; the music, mic, gift and
    // white-list views follow the same pattern.
    view = Utils.findRequiredView(source, R.id.header_img, "field 'mHeaderImg' and method 'onClick'");
    target.mHeaderImg = Utils.castView(view, R.id.header_img, "field 'mHeaderImg'", ImageView.class);
    view2131755352 = view;
    // Every listener forwards to target.onClick, so the fragment tells the buttons apart by view
    // id. DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mUserName'", TextView.class);
    target.mOnlinePeople = Utils.findRequiredViewAsType(source, R.id.online_people, "field 'mOnlinePeople'", TextView.class);
    target.mMsgList = Utils.findRequiredViewAsType(source, R.id.v_msg_list, "field 'mMsgList'", RecyclerView.class);
    target.mRedPacket = Utils.findRequiredViewAsType(source, R.id.v_red_packet, "field 'mRedPacket'", RecyclerView.class);
    target.mGold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'mGold'", TextView.class);
    target.mGiftList = Utils.findRequiredViewAsType(source, R.id.v_gift_list, "field 'mGiftList'", RecyclerView.class);
    target.mVipContainer = Utils.findRequiredViewAsType(source, R.id.v_vip_enter_container, "field 'mVipContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.v_music, "field 'mMusicView' and method 'onClick'");
    target.mMusicView = view;
    view2131755662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_jinmai, "field 'mMicView' and method 'onClick'");
    target.mMicView = Utils.castView(view, R.id.v_jinmai, "field 'mMicView'", ImageView.class);
    view2131755667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mFollow is bound, but no listener is attached to it here.
    target.mFollow = Utils.findRequiredView(source, R.id.v_follow, "field 'mFollow'");
    view = Utils.findRequiredView(source, R.id.gift, "field 'mGiftVIew' and method 'onClick'");
    target.mGiftVIew = view;
    view2131755660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGifImgView = Utils.findRequiredViewAsType(source, R.id.v_gif_img, "field 'mGifImgView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_white_list, "field 'mWhiteView' and method 'onClick'");
    target.mWhiteView = Utils.castView(view, R.id.v_white_list, "field 'mWhiteView'", ImageView.class);
    view2131755672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLiveTimeView = Utils.findRequiredViewAsType(source, R.id.v_live_time, "field 'mLiveTimeView'", TextView.class);
    // The close, message, ppt, share, red, manager and shop views are bound only for clicks; they
    // are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view2131755656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
    view2131755673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppt, "method 'onClick'");
    view2131755655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    view2131755659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red, "method 'onClick'");
    view2131755661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_manager, "method 'onClick'");
    view2131755657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_shop, "method 'onClick'");
    view2131755658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the rest of unbind can still
    // clear the fragment's fields.
    ChatFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views after the binding is released.
    target.mRootView = null;
    target.mRankList = null;
    target.mRoomId = null;
    target.mHeaderImg = null;
    target.mUserName = null;
    target.mOnlinePeople = null;
    target.mMsgList = null;
    target.mRedPacket = null;
    target.mGold = null;
    target.mGiftList = null;
    target.mVipContainer = null;
    target.mMusicView = null;
    target.mMicView = null;
    target.mFollow = null;
    target.mGiftVIew = null;
    target.mGifImgView = null;
    target.mWhiteView = null;
    target.mLiveTimeView = null;

    // Each listener captured the fragment when it was created, so removing it from its view breaks
    // that link.
    view2131755352.setOnClickListener(null);
    view2131755352 = null;
    view2131755662.setOnClickListener(null);
    view2131755662 = null;
    view2131755667.setOnClickListener(null);
    view2131755667 = null;
    view2131755660.setOnClickListener(null);
    view2131755660 = null;
    view2131755672.setOnClickListener(null);
    view2131755672 = null;
    view2131755656.setOnClickListener(null);
    view2131755656 = null;
    view2131755673.setOnClickListener(null);
    view2131755673 = null;
    view2131755655.setOnClickListener(null);
    view2131755655 = null;
    view2131755659.setOnClickListener(null);
    view2131755659 = null;
    view2131755661.setOnClickListener(null);
    view2131755661 = null;
    view2131755657.setOnClickListener(null);
    view2131755657 = null;
    view2131755658.setOnClickListener(null);
    view2131755658 = null;
  }
}
