/*
 * Lists partner entries as numbered lines and opens DistributionDetailActivity when a row is
 * tapped. The constructor registers the adapter as its own item-click listener. Each click passes
 * type 1 together with the tapped row's nickname and user id.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment;

import android.content.Intent;
import android.view.View;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment.detail.DistributionDetailActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class BusinessDistributionAdapter extends BaseQuickAdapter<BusinessModel.DataBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    BusinessDistributionAdapter(final int layoutResId, final List<BusinessModel.DataBean.ListBean> data) {
        super(layoutResId, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BusinessModel.DataBean.ListBean item) {
        // The number is the item's index in mData plus one, looked up with indexOf on every bind.
        // For example, the third entry reads "加盟项目3:" followed by its nickname.
        helper.setText(R.id.tv_business_content, "加盟项目" + (mData.indexOf(item) + 1) + ":" + item.getNickname());
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter,final  View view, final BaseViewHolder baseViewHolder, final  int i) {
        Intent intent = new Intent(mContext, DistributionDetailActivity.class);
        // type is 1 here and 2 in CityDistributionAdapter, which is how the detail screen can tell
        // which list opened it. shop_id carries the entry's user_id.
        intent.putExtra("type", 1);
        intent.putExtra("title", mData.get(i).getNickname());
        intent.putExtra("shop_id", mData.get(i).getUser_id());
        mContext.startActivity(intent);
    }
}
