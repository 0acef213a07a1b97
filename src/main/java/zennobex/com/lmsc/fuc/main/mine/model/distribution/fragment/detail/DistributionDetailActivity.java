/*
 * Shows one shop's distribution breakdown. It reads the type, shop id and title from the launching
 * intent, asks its presenter for the detail, and on success fills a member list plus five summary
 * totals. initView prepares the list with an empty adapter, and initData then calls initRequest,
 * which sends mType and mShop_id as read in initView. requestSuccess replaces the adapter data and
 * all the texts in one pass.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class DistributionDetailActivity extends BaseRequestActivity<DistributionDetailPresenter, DistributionDetailModel> {


    @BindView(R.id.distribution_detail_title)
    TextView mTitle;
    @BindView(R.id.distribution_detail_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.distribution_detail_tv_num)
    TextView mTvNum;
    @BindView(R.id.distribution_detail_tv_zhishi)
    TextView mTvZhishi;
    @BindView(R.id.distribution_detail_tv_live)
    TextView mTvLive;
    @BindView(R.id.distribution_detail_tv_goods)
    TextView mTvGoods;
    @BindView(R.id.distribution_detail_tv_total)
    TextView mTvTotal;
    /**
     * Intent extra "type"; it is -1 when the extra is absent, and it is passed unchanged to the
     * request.
     */
    private int mType;
    /**
     * Intent extra "shop_id"; it is null when the extra is absent.
     */
    private String mShop_id;
    private DistributionDetailAdapter mDistributionDetailAdapter;

    @Override
    protected Object getChildView() {
        return R.layout.activity_distribution_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "加盟项目");
        mType = getIntent().getIntExtra("type", -1);
        mShop_id = getIntent().getStringExtra("shop_id");
        String title = getIntent().getStringExtra("title");
        mTitle.setText(title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the RecyclerView has an adapter before any data arrives;
        // requestSuccess swaps the data in later.
        mDistributionDetailAdapter = new DistributionDetailAdapter(R.layout.item_distribution_detail, new ArrayList<>());
        mRecyclerView.setAdapter(mDistributionDetailAdapter);
    }

    @Override
    public void requestSuccess(DistributionDetailModel model, BasePresenter.RequestMode mode) {
        // setNewData replaces the earlier rows instead of appending, so a repeated request shows
        // only the latest list.
        mDistributionDetailAdapter.setNewData(model.getData().getList());
        // The request mode is not consulted, so every success overwrites all five totals with the
        // model's values as returned.
        mTvNum.setText(model.getData().getTotal().getMember());
        mTvZhishi.setText(model.getData().getTotal().getVideo());
        mTvLive.setText(model.getData().getTotal().getLive());
        mTvGoods.setText(model.getData().getTotal().getGoods());
        mTvTotal.setText(model.getData().getTotal().getSum());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRequest();
    }

    @Override
    protected void initRequest() {
        mPresenter.requestDistributionDetail(mType, mShop_id);
    }

    @Override
    protected DistributionDetailPresenter getChildPresenter() {
        return new DistributionDetailPresenter(this);
    }


    /**
     * Binds one member row: name, round avatar, service amount, goods amount and the sum of the
     * two amounts.
     */
    private class DistributionDetailAdapter extends BaseQuickAdapter<DistributionDetailModel.DataBean.ListBean, BaseViewHolder> {
        DistributionDetailAdapter(int layoutResId, List<DistributionDetailModel.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DistributionDetailModel.DataBean.ListBean item) {
            helper.setText(R.id.item_detail_name, item.getNickname());
            // The avatar path is resolved to a full URL, loaded as a bitmap and cropped to a
            // circle, with the default user image shown while it loads.
            Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.getHeader())).asBitmap().placeholder(R.mipmap.mine_default_user).transform(new CropCircleTransformation(mContext)).into((ImageView) helper.getView(R.id.item_detail_icon));
            helper.setText(R.id.item_detail_zhishi, item.getService_amount());
            helper.setText(R.id.item_detail_goods, item.getAmount());
            // Both amounts are parsed from strings and summed through BigDecimal.valueOf, which
            // uses each double's shortest decimal form, so "0.1" and "0.2" show "0.3" rather than
            // 0.30000000000000004. A null or non-numeric amount makes parseDouble throw while the
            // row is bound.
            helper.setText(R.id.item_detail_total, BigDecimal.valueOf(Double.parseDouble(item.getAmount())).add(BigDecimal.valueOf(Double.parseDouble(item.getService_amount()))).toString());
        }
    }
}
