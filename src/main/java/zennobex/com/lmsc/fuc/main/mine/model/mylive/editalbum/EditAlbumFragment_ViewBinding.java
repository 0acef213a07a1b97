/*
 * Connects EditAlbumFragment to its inflated layout. The constructor looks up each bound view in
 * source, casts it to the field's type and stores it on the fragment. For the seven clickable
 * views it also installs a debouncing listener that calls the fragment's onViewClicked. It keeps
 * its own reference to each clickable view, so unbind can detach those listeners after clearing
 * the fragment's fields. A second call to unbind throws.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.editalbum;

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

public class EditAlbumFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings that were already
   * released.
   */
  private EditAlbumFragment target;

  /**
   * This field and the six below hold the clickable views in binding order, so unbind can remove
   * their listeners even after the fragment's fields are nulled.
   */
  private View view2131296722;

  private View view2131297253;

  private View view2131296909;

  private View view2131296898;

  private View view2131296891;

  private View view2131296906;

  private View view2131297628;

  /**
   * target is final because the anonymous listeners capture this parameter rather than
   * this.target, and they keep calling the fragment until unbind detaches them.
   */
  public EditAlbumFragment_ViewBinding(final EditAlbumFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and castView fails on a wrong type.
    // The description string names the field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'mIvCover' and method 'onViewClicked'");
    target.mIvCover = Utils.castView(view, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    view2131296722 = view;
    // Each click reaches doClick with the clicked view, which is passed on unchanged so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_cover, "field 'mRlAddCover' and method 'onViewClicked'");
    target.mRlAddCover = Utils.castView(view, R.id.rl_add_cover, "field 'mRlAddCover'", FrameLayout.class);
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one step
    // and keeps no extra reference here.
    target.mNavTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'mNavTitle'", NavigationInputItem.class);
    view = Utils.findRequiredView(source, R.id.nav_type, "field 'mNavType' and method 'onViewClicked'");
    target.mNavType = Utils.castView(view, R.id.nav_type, "field 'mNavType'", NavigationItem.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_label, "field 'mNavLabel' and method 'onViewClicked'");
    target.mNavLabel = Utils.castView(view, R.id.nav_label, "field 'mNavLabel'", NavigationItem.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNavPrice = Utils.findRequiredViewAsType(source, R.id.nav_price, "field 'mNavPrice'", NavigationInputItem.class);
    view = Utils.findRequiredView(source, R.id.nav_city_partner_ratio, "field 'mNavCityPartnerRatio' and method 'onViewClicked'");
    target.mNavCityPartnerRatio = Utils.castView(view, R.id.nav_city_partner_ratio, "field 'mNavCityPartnerRatio'", NavigationItem.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_second_level_ratio, "field 'mNavSecondLevelRatio' and method 'onViewClicked'");
    target.mNavSecondLevelRatio = Utils.castView(view, R.id.nav_second_level_ratio, "field 'mNavSecondLevelRatio'", NavigationItem.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbAlbumIsOpen = Utils.findRequiredViewAsType(source, R.id.cb_album_is_open, "field 'mCbAlbumIsOpen'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing the field lets a second call see the cleared state and
    // throw, instead of nulling the fields again.
    EditAlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first; the listener removal below uses this object's own
    // references, so it still works afterward.
    target.mIvCover = null;
    target.mRlAddCover = null;
    target.mNavTitle = null;
    target.mNavType = null;
    target.mNavLabel = null;
    target.mNavPrice = null;
    target.mNavCityPartnerRatio = null;
    target.mNavSecondLevelRatio = null;
    target.mCbAlbumIsOpen = null;
    target.mTvSave = null;

    // Removing each listener drops the view's hold on the listener and the fragment it captured.
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
  }
}
