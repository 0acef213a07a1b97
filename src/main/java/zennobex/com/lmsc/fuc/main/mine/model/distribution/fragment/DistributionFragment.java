/*
 * Shows a page of four links inside the distribution pager. DistributionActivity adds it only when
 * its IS_ZHUBO extra is true. It sends no requests, and requestSuccess ignores any model. Each
 * click starts one of four activities picked by the clicked view's id: two for city partners and
 * two for members.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.member.DistributionMemberActivity;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.member.percentage.DistributionPercentageActivity;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.DistributionPartnerActivity;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.DistributionPartnerPercentageActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * 普通合伙人
 */

public class DistributionFragment extends BaseFragment<BasePresenter, BaseModel> {

    public DistributionFragment(){

    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_distribution;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {

    }

    /**
     * Left empty because this page loads nothing and so has no response to handle.
     */
    @Override
    public void requestSuccess(final BaseModel model, final BasePresenter.RequestMode requestMode) {

    }


    @OnClick({R.id.tv_distribution_my_city_partner_money, R.id.tv_distribution_my_city_partner, R.id.tv_distribution_my_member_money, R.id.tv_distribution_my_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_distribution_my_city_partner_money:
                startActivity(new Intent(mContext, DistributionPartnerPercentageActivity.class));
                break;
            case R.id.tv_distribution_my_city_partner:
                startActivity(new Intent(mContext, DistributionPartnerActivity.class));
                break;
            case R.id.tv_distribution_my_member_money:
                startActivity(new Intent(mContext, DistributionPercentageActivity.class));
                break;
            case R.id.tv_distribution_my_member:
                startActivity(new Intent(mContext, DistributionMemberActivity.class));
                break;
            default:
                break;
        }
    }
}
