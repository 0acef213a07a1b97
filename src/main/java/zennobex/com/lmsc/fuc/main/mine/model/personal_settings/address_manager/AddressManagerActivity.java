/*
 * Shows the address list screen on the swipe-request base, with a toolbar titled from resources
 * and an add row that opens the address form. The layout id comes from getChildView, and the
 * binding class fills the list field and routes add-row clicks to onViewClicked.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.address_manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.address_manager.address_add.AddressAddActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class AddressManagerActivity extends BaseSwipeRequestActivity<AddressManagerPresenter, BaseModel> {
    @BindView(R.id.rv_address_manager_recyclerView)
    RecyclerView mRvRecyclerView;
    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode mode){

    }

    @Override
    protected Object getChildView(){
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState){
        setToolbar(true,getString(R.string.address_manager));
    }

    @OnClick(R.id.ll_address_manager_add)
    public void onViewClicked(){
        // The intent carries no extras, so nothing from this screen is handed to the form.
        Intent intent = new Intent(this,AddressAddActivity.class);
        startActivity(intent);
    }
}
