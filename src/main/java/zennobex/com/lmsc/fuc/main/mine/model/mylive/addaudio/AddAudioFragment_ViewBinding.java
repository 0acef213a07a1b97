/*
 * Connects AddAudioFragment to its inflated layout. Each view is looked up by id in the source
 * view, cast to its field type and stored on the fragment, and the seven clickable ones get a
 * listener that forwards to onViewClicked. Those clickable views are also kept here, so unbind can
 * detach their listeners after setting the fragment's view fields to null. tv_wh gets only a
 * listener and no field.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addaudio;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.widget.NavigationInputItem;
import zennobex.com.lmsc.widget.NavigationItem;

public class AddAudioFragment_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which is how a second unbind is detected.
   */
  private AddAudioFragment target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View ivCoverView;
  private View rlAddCoverView;
  private View navAlbumView;
  private View navCityPartnerRatioView;
  private View navSecondLevelRatioView;
  private View tvSaveView;
  private View tvWhView;

  public AddAudioFragment_ViewBinding(final AddAudioFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with the field and method named in the message, so
    // a layout without iv_cover fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'mIvCover' and method 'onViewClicked'");
    target.mIvCover = Utils.castView(view, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    ivCoverView = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a quick double tap
    // does not, for example, run save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_cover, "field 'mRlAddCover' and method 'onViewClicked'");
    target.mRlAddCover = Utils.castView(view, R.id.rl_add_cover, "field 'mRlAddCover'", FrameLayout.class);
    rlAddCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title, price and the checkbox are looked up and cast in one step because they have no click
    // handler.
    target.mNavTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'mNavTitle'", NavigationInputItem.class);
    view = Utils.findRequiredView(source, R.id.nav_album, "field 'mNavAlbum' and method 'onViewClicked'");
    target.mNavAlbum = Utils.castView(view, R.id.nav_album, "field 'mNavAlbum'", NavigationItem.class);
    navAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNavPrice = Utils.findRequiredViewAsType(source, R.id.nav_price, "field 'mNavPrice'", NavigationInputItem.class);
    view = Utils.findRequiredView(source, R.id.nav_city_partner_ratio, "field 'mNavCityPartnerRatio' and method 'onViewClicked'");
    target.mNavCityPartnerRatio = Utils.castView(view, R.id.nav_city_partner_ratio, "field 'mNavCityPartnerRatio'", NavigationItem.class);
    navCityPartnerRatioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_second_level_ratio, "field 'mNavSecondLevelRatio' and method 'onViewClicked'");
    target.mNavSecondLevelRatio = Utils.castView(view, R.id.nav_second_level_ratio, "field 'mNavSecondLevelRatio'", NavigationItem.class);
    navSecondLevelRatioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbIsOpen = Utils.findRequiredViewAsType(source, R.id.cb_integral_is_open, "field 'mCbIsOpen'", CheckBox.class);
    // tv_wh is bound only for its click, so unbind has no fragment field to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_wh, "method 'onViewClicked'");
    tvWhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAudioFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds the views of the old layout.
    target.mIvCover = null;
    target.mRlAddCover = null;
    target.mNavTitle = null;
    target.mNavAlbum = null;
    target.mNavPrice = null;
    target.mNavCityPartnerRatio = null;
    target.mNavSecondLevelRatio = null;
    target.mTvSave = null;
    target.mCbIsOpen = null;

    // The listeners are removed so these views no longer call back into the fragment.
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    rlAddCoverView.setOnClickListener(null);
    rlAddCoverView = null;
    navAlbumView.setOnClickListener(null);
    navAlbumView = null;
    navCityPartnerRatioView.setOnClickListener(null);
    navCityPartnerRatioView = null;
    navSecondLevelRatioView.setOnClickListener(null);
    navSecondLevelRatioView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvWhView.setOnClickListener(null);
    tvWhView = null;
  }
}
