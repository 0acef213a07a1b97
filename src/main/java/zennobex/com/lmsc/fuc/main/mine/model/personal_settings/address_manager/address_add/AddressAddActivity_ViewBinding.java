/*
 * Connects AddressAddActivity to its layout by looking up five input views in a source view and
 * assigning them to the activity's fields, then wiring two clickable views to the shared
 * onViewClicked. The two listener views are kept in fields so unbind can detach them; unbind
 * clears everything and throws if run a second time.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.address_manager.address_add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View view2131296597;

  private View view2131297450;

  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // Looks views up from the window's decor view, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout and these fields must stay in step.
    target.mEtReceiverName = Utils.findRequiredViewAsType(source, R.id.et_address_add_receiver_name, "field 'mEtReceiverName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_address_add_p, "field 'mEtPhone'", EditText.class);
    target.mTvProvinceCityArea = Utils.findRequiredViewAsType(source, R.id.tv_address_add_province_city_area, "field 'mTvProvinceCityArea'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address_add_address, "field 'mEtAddress'", EditText.class);
    target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_address_add_choice, "field 'mCbChoice'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.fl_address_add_province_city_area_layout, "method 'onViewClicked'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_add_save, "method 'onViewClicked'");
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the null check above instead of
    // touching views again.
    this.target = null;

    target.mEtReceiverName = null;
    target.mEtPhone = null;
    target.mTvProvinceCityArea = null;
    target.mEtAddress = null;
    target.mCbChoice = null;

    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
  }
}
