/*
 * Attaches AudioPlayActivity to its views. Each view the activity uses is looked up by id and
 * stored in the activity's fields. The back, share, previous, play, next, download, subscription,
 * comment area, comment and favorite views get listeners that all call the activity's single
 * onClick. A view that is both a field and clickable is found once, cast to its field type and
 * also kept here. unbind undoes both halves and may be called once.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.audioplay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;

import de.hdodenhof.circleimageview.CircleImageView;

import zennobex.com.lmsc.R;

public class AudioPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AudioPlayActivity target;

  /**
   * Each View field here holds one view with a click listener, kept so unbind can detach it. This
   * includes the three clickable views the activity has no field for.
   */
  private View view2131296356;

  private View view2131297321;

  private View view2131296978;

  private View view2131296957;

  private View view2131296915;

  private View view2131296517;

  private View view2131297362;

  private View view2131296800;

  private View view2131296478;

  private View view2131296580;

  /**
   * Searches the window's decor view, so the activity's content must already be set; otherwise the
   * first required lookup throws.
   */
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is final because each listener below calls
   * back into it.
   */
  public AudioPlayActivity_ViewBinding(final AudioPlayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source, and
    // the quoted field name appears in that message.
    target.mIv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIv_bg'", ImageView.class);
    // One local is reused for each view that is both a field and a click target.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    // castView checks the found view against the field's type before assigning, so a layout that
    // swaps the widget type fails here at bind time.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view2131296356 = view;
    // After one click, further debounced clicks are ignored until the main thread re-enables them,
    // so a double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", ImageView.class);
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener are display-only and are just assigned to activity fields.
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The seek bar and the two time labels are plain fields; any updating of them happens in the
    // activity.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.previous, "field 'mPrevious' and method 'onClick'");
    target.mPrevious = Utils.castView(view, R.id.previous, "field 'mPrevious'", ImageView.class);
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlay' and method 'onClick'");
    target.mPlay = Utils.castView(view, R.id.play, "field 'mPlay'", ImageView.class);
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The favorite icon image is a plain field, while the clickable favorite view is bound
    // separately by its own id further down.
    target.mIv_favorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'mIv_favorite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", ImageView.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "field 'mDownload' and method 'onClick'");
    target.mDownload = Utils.castView(view, R.id.download, "field 'mDownload'", ImageView.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSubscriptionNumber = Utils.findRequiredViewAsType(source, R.id.subscription_number, "field 'mSubscriptionNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscription, "field 'mSubscription' and method 'onClick'");
    // Subscription is the one clickable view cast to Button rather than ImageView.
    target.mSubscription = Utils.castView(view, R.id.subscription, "field 'mSubscription'", Button.class);
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'mCommentNum'", TextView.class);
    target.mAttentionNumber = Utils.findRequiredViewAsType(source, R.id.attention_number, "field 'mAttentionNumber'", TextView.class);
    target.mBarrageTitle = Utils.findRequiredViewAsType(source, R.id.barrage_title, "field 'mBarrageTitle'", TextView.class);
    target.mBarrageIcon = Utils.findRequiredViewAsType(source, R.id.barrage_icon, "field 'mBarrageIcon'", CircleImageView.class);
    target.mBarrageVip = Utils.findRequiredViewAsType(source, R.id.barrage_vip, "field 'mBarrageVip'", ImageView.class);
    target.mBarrageName = Utils.findRequiredViewAsType(source, R.id.barrage_name, "field 'mBarrageName'", TextView.class);
    target.mBarrageHotNum = Utils.findRequiredViewAsType(source, R.id.barrage_hotNum, "field 'mBarrageHotNum'", TextView.class);
    // The barrage id is bound to a DanMuView widget, while ll_barrage, a different id, is the
    // LinearLayout around it.
    target.mDanMuView = Utils.findRequiredViewAsType(source, R.id.barrage, "field 'mDanMuView'", DanMuView.class);
    target.mLlBarrage = Utils.findRequiredViewAsType(source, R.id.ll_barrage, "field 'mLlBarrage'", LinearLayout.class);
    target.mLlCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'mLlCover'", LinearLayout.class);
    target.mIsBarrage = Utils.findRequiredViewAsType(source, R.id.isBarrage, "field 'mIsBarrage'", CheckBox.class);
    target.mRoot_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRoot_view'", LinearLayout.class);
    target.mLl_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLl_bottom'", LinearLayout.class);
    // ll_comment, comment and favorite are bound for clicks only, so the activity has no field for
    // them and must tell them apart by view id in onClick.
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onClick'");
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite, "method 'onClick'");
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioPlayActivity target = this.target;
    // Throws if called again, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so after unbind the activity holds no views
    // and must not touch them.
    target.mIv_bg = null;
    target.mBack = null;
    target.mShare = null;
    target.mCover = null;
    target.mTitle = null;
    target.mSeekBar = null;
    target.mTime = null;
    target.mDuration = null;
    target.mPrevious = null;
    target.mPlay = null;
    target.mIv_favorite = null;
    target.mNext = null;
    target.mDownload = null;
    target.mIcon = null;
    target.mName = null;
    target.mSubscriptionNumber = null;
    target.mSubscription = null;
    target.mCommentNum = null;
    target.mAttentionNumber = null;
    target.mBarrageTitle = null;
    target.mBarrageIcon = null;
    target.mBarrageVip = null;
    target.mBarrageName = null;
    target.mBarrageHotNum = null;
    target.mDanMuView = null;
    target.mLlBarrage = null;
    target.mLlCover = null;
    target.mIsBarrage = null;
    target.mRoot_view = null;
    target.mLl_bottom = null;

    // Removing each listener drops the view's reference back to the activity through the captured
    // target; the view fields are then cleared too.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
