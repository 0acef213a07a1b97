/*
 * Binds the views of a LiveActivity layout to the activity's fields and sends clicks from thirteen
 * views to the activity's single onClick(View). The constructor looks up each id under a source
 * view and casts it where the field has a narrower type. It keeps each clickable view in a private
 * field so that unbind() can detach its listener later. unbind() sets every bound field on the
 * target and every kept view to null, and after that the binding cannot be used again.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.Banner;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.widget.HeartLayout;

/**
 * Holds the target only between construction and unbind(); a null target marks the binding as
 * already cleared.
 */
public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  /**
   * Each view field keeps one clickable view found in the constructor, only so unbind() can remove
   * its click listener; the view stays referenced until then.
   */
  private View view7f090182;

  private View view7f0905b4;

  private View view7f0905a5;

  private View view7f0900db;

  private View view7f090262;

  private View view7f090594;

  private View view7f090173;

  private View view7f0902cc;

  private View view7f090429;

  private View view7f0903d4;

  private View view7f090428;

  private View view7f0905af;

  private View view7f0905d7;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's window hierarchy, and the content view must already be set when this runs.
   */
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup goes through findRequiredView, which throws an IllegalStateException naming the
   * quoted field when the id is missing. A layout without one of these ids therefore fails here
   * instead of leaving a null field.
   */
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    // The local view is reused for each view that gets a listener, whether or not it also gets a
    // field.
    View view;
    // The id is a plain integer rather than an R constant, so it must be kept in step with the
    // layout's actual resource id by hand.
    target.mPlayerView = Utils.findRequiredViewAsType(source, 2131297776, "field 'mPlayerView'", TXCloudVideoView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRankList = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'mRankList'", RecyclerView.class);
    target.mLLInput = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'mLLInput'", LinearLayout.class);
    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.heart_view, "field 'mHeartLayout'", HeartLayout.class);
    target.mRoomId = Utils.findRequiredViewAsType(source, R.id.room_id, "field 'mRoomId'", TextView.class);
    // For views that have both a field and a listener, the plain view is found first and castView
    // then checks its type, so a wrong widget type throws at bind time with the field named.
    view = Utils.findRequiredView(source, R.id.header_img, "field 'mHeaderImg' and method 'onClick'");
    target.mHeaderImg = Utils.castView(view, R.id.header_img, "field 'mHeaderImg'", ImageView.class);
    view7f090182 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // re-enabled on a later frame, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same onClick, so the activity can tell the views apart
        // only through the id of the view it receives.
        target.onClick(p0);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mUserName'", TextView.class);
    target.mOnlinePeople = Utils.findRequiredViewAsType(source, R.id.online_people, "field 'mOnlinePeople'", TextView.class);
    target.mMsgList = Utils.findRequiredViewAsType(source, R.id.v_msg_list, "field 'mMsgList'", RecyclerView.class);
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
    target.mRedPacket = Utils.findRequiredViewAsType(source, R.id.v_red_packet, "field 'mRedPacket'", RecyclerView.class);
    target.mGold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'mGold'", TextView.class);
    target.mGiftList = Utils.findRequiredViewAsType(source, R.id.v_gift_list, "field 'mGiftList'", RecyclerView.class);
    target.mPPTBanner = Utils.findRequiredViewAsType(source, 2131297679, "field 'mPPTBanner'", Banner.class);
    target.mVipContainer = Utils.findRequiredViewAsType(source, R.id.v_vip_enter_container, "field 'mVipContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.v_music, "field 'mMusicView' and method 'onClick'");
    // mMusicView is a plain View field, so it is assigned without a cast.
    target.mMusicView = view;
    view7f0905b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_jinmai, "field 'mMicView' and method 'onClick'");
    target.mMicView = Utils.castView(view, R.id.v_jinmai, "field 'mMicView'", ImageView.class);
    view7f0905a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBannerContainer and mFollow are bound as fields only and get no listener.
    target.mBannerContainer = Utils.findRequiredView(source, R.id.ppt_container, "field 'mBannerContainer'");
    target.mFollow = Utils.findRequiredView(source, R.id.v_follow, "field 'mFollow'");
    // Views from here on are bound only for their listener, so the private field is the only
    // reference the binding keeps to each of them.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
    view7f090262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file, "method 'onClick'");
    view7f090594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift, "method 'onClick'");
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppt, "method 'onClick'");
    view7f0902cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    view7f090429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red, "method 'onClick'");
    view7f0903d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_red_packet, "method 'onClick'");
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_manager, "method 'onClick'");
    view7f0905af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_shop, "method 'onClick'");
    view7f0905d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling it lets the rest of the method clear the fields; a
    // second call finds null and throws.
    LiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the activity's references to the layout views, so they
    // can be freed along with the window.
    target.mPlayerView = null;
    target.mRootView = null;
    target.mRankList = null;
    target.mLLInput = null;
    target.mHeartLayout = null;
    target.mRoomId = null;
    target.mHeaderImg = null;
    target.mUserName = null;
    target.mOnlinePeople = null;
    target.mMsgList = null;
    target.mEtMsg = null;
    target.mRedPacket = null;
    target.mGold = null;
    target.mGiftList = null;
    target.mPPTBanner = null;
    target.mVipContainer = null;
    target.mMusicView = null;
    target.mMicView = null;
    target.mBannerContainer = null;
    target.mFollow = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous listener that captures the activity.
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f0905b4.setOnClickListener(null);
    view7f0905b4 = null;
    view7f0905a5.setOnClickListener(null);
    view7f0905a5 = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f090262.setOnClickListener(null);
    view7f090262 = null;
    view7f090594.setOnClickListener(null);
    view7f090594 = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f0903d4.setOnClickListener(null);
    view7f0903d4 = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
    view7f0905d7.setOnClickListener(null);
    view7f0905d7 = null;
  }
}
