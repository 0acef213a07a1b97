/*
 * Shows the add-address form on the swipe-request base: receiver name, phone, region text, street
 * address and a checkbox, under a toolbar titled from resources. The binding class fills these
 * fields and sends clicks from the region row and the save button to onViewClicked, which tells
 * them apart by view id.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.address_manager.address_add;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class AddressAddActivity extends BaseSwipeRequestActivity<AddressAddPresenter, BaseModel> {
    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode mode) {

    }
    /**
     * These fields are set by the binding class and nulled by its unbind, so they may only be read
     * between the two.
     */
    @BindView(R.id.et_address_add_receiver_name)
    EditText mEtReceiverName;
    @BindView(R.id.et_address_add_p)
    EditText mEtPhone;
    @BindView(R.id.tv_address_add_province_city_area)
    TextView mTvProvinceCityArea;
    @BindView(R.id.et_address_add_address)
    EditText mEtAddress;
    @BindView(R.id.cb_address_add_choice)
    CheckBox mCbChoice;

    @Override
    protected Object getChildView() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true,getString(R.string.address_add));
    }
    @OnClick({R.id.fl_address_add_province_city_area_layout, R.id.tv_address_add_save})
    public void onViewClicked(View view) {
        // Both bound ids share this one handler, so a new clickable view needs its id added to the
        // annotation above and a case here.
        switch (view.getId()) {
            case R.id.fl_address_add_province_city_area_layout:
                break;
            case R.id.tv_address_add_save:
                break;
            default:
                break;
        }
    }
}
