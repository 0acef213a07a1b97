/*
 * The constructor finds each listed view in the fragment's root and writes it into the fragment's
 * fields. It then attaches one shared listener to nine clickable views and records each of them in
 * mClickViews. unbind clears those fields, detaches the listeners and empties the list, so
 * afterwards the fragment holds no views. Lookups go through findRequiredView, which throws at
 * bind time when an id is not in the layout, so a layout change that drops an id fails at once
 * rather than leaving a null field. Calling unbind a second time throws.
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

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.widget.HeartLayout;

/**
 * ButterKnife binding for PlayerChatFragment, made from its @BindView and @OnClick annotations:
 * every view is required, and the clickable ones go to onClick.
 */
public class PlayerChatFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a second unbind is detected.
   */
  private PlayerChatFragment target;

  /**
   * Holds every view given the click listener so unbind can detach them all. header_img, v_follow
   * and v_white_list appear here and also as fields.
   */
  private final List<View> mClickViews = new ArrayList<>();

  public PlayerChatFragment_ViewBinding(final PlayerChatFragment target, View source) {
    this.target = target;

    // Views bound as plain View need no cast. The AsType calls also check the view's class and
    // throw if the layout holds a view of another type.
    target.mPPTView = Utils.findRequiredView(source, R.id.ppt, "field 'mPPTView'");
    target.mRoomId = Utils.findRequiredViewAsType(source, R.id.room_id, "field 'mRoomId'", TextView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mOnlinePeople = Utils.findRequiredViewAsType(source, R.id.online_people, "field 'mOnlinePeople'", TextView.class);
    target.mGold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'mGold'", TextView.class);
    target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'mHeaderImg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mUserName'", TextView.class);
    target.mRankList = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'mRankList'", RecyclerView.class);
    target.mFollow = Utils.findRequiredViewAsType(source, R.id.v_follow, "field 'mFollow'", TextView.class);
    target.mGifImgView = Utils.findRequiredViewAsType(source, R.id.v_gif_img, "field 'mGifImgView'", ImageView.class);
    target.mControlManager = Utils.findRequiredView(source, R.id.v_manager, "field 'mControlManager'");
    target.mWhiteList = Utils.findRequiredView(source, R.id.v_white_list, "field 'mWhiteList'");
    target.mTag4 = Utils.findRequiredView(source, R.id.v_tag4, "field 'mTag4'");
    target.mVipContainer = Utils.findRequiredViewAsType(source, R.id.v_vip_enter_container, "field 'mVipContainer'", FrameLayout.class);
    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'mHeartLayout'", HeartLayout.class);
    target.mMsgList = Utils.findRequiredViewAsType(source, R.id.v_msg_list, "field 'mMsgList'", RecyclerView.class);
    target.mGiftList = Utils.findRequiredViewAsType(source, R.id.v_gift_list, "field 'mGiftList'", RecyclerView.class);
    target.mRedPacket = Utils.findRequiredViewAsType(source, R.id.v_red_packet, "field 'mRedPacket'", RecyclerView.class);

    // One listener is shared by all nine views. DebouncingOnClickListener drops a click that comes
    // right after another, so a fast double tap reaches onClick once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the captured final target, not the field, so it would still reach the fragment
        // after unbind nulls this.target; only detaching the listeners in unbind stops that.
        target.onClick(p0);
      }
    };
    View view;
    // Each click source is checked as required too. onClick receives the tapped view, so it has to
    // tell the nine apart itself.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    mClickViews.add(view);
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
    mClickViews.add(view);
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.gift, "method 'onClick'");
    mClickViews.add(view);
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    mClickViews.add(view);
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.header_img, "method 'onClick'");
    mClickViews.add(view);
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.v_follow, "method 'onClick'");
    mClickViews.add(view);
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.red, "method 'onClick'");
    mClickViews.add(view);
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.v_white_list, "method 'onClick'");
    mClickViews.add(view);
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.v_shop, "method 'onClick'");
    mClickViews.add(view);
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    PlayerChatFragment target = this.target;
    // this.target is null after the first call, so this guard lets unbind run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPPTView = null;
    target.mRoomId = null;
    target.mRootView = null;
    target.mOnlinePeople = null;
    target.mGold = null;
    target.mHeaderImg = null;
    target.mUserName = null;
    target.mRankList = null;
    target.mFollow = null;
    target.mGifImgView = null;
    target.mControlManager = null;
    target.mWhiteList = null;
    target.mTag4 = null;
    target.mVipContainer = null;
    target.mHeartLayout = null;
    target.mMsgList = null;
    target.mGiftList = null;
    target.mRedPacket = null;

    // Detaching each listener stops clicks from reaching the fragment through the captured target.
    // Clearing the list then drops this binding's references to the views.
    for (View view : mClickViews) {
      view.setOnClickListener(null);
    }
    mClickViews.clear();
  }
}
