/*
 * Lists city partner entries as numbered lines and opens DistributionDetailActivity when a row is
 * tapped. The constructor registers the adapter as its own item-click listener. Each click passes
 * type 2 together with the tapped row's nickname and user id.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment;

import android.content.Intent;
import android.view.View;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment.detail.DistributionDetailActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

/**
 * 城市合伙人分销adapter
 */

public class CityDistributionAdapter extends BaseQuickAdapter<BusinessModel.DataBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    CityDistributionAdapter(final int layoutResId, final List<BusinessModel.DataBean.ListBean> data) {
        super(layoutResId, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BusinessModel.DataBean.ListBean item) {

        // The number is the item's index in mData plus one, looked up with indexOf on every bind.
        // For example, the first entry reads "加盟项目1:" followed by its nickname.
        helper.setText(R.id.tv_city_content, "加盟项目" + (mData.indexOf(item) + 1) + ":" + item.getNickname());
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter,final  View view, final BaseViewHolder baseViewHolder, final  int i) {
        Intent intent = new Intent(mContext, DistributionDetailActivity.class);
        // type 2 tells this list apart from the business list, which sends 1. shop_id carries the
        // entry's user_id.
        intent.putExtra("type", 2);
        intent.putExtra("title", mData.get(i).getNickname());
        intent.putExtra("shop_id", mData.get(i).getUser_id());
        mContext.startActivity(intent);
    }
}
