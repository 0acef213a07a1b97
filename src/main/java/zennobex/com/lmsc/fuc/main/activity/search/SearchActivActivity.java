/*
 * Searches activities by a typed keyword and lists each match with up to three prizes, opening a
 * detail screen when a row is tapped. Tapping the search button trims the input and, if anything
 * is left, asks the presenter for results. The presenter hands a matching response to
 * requestSuccess, which replaces the adapter's whole list. The adapter is created in initView and
 * must exist before any result arrives. Each row is drawn by doSencondView, and a tap on a row
 * sends that row's id to AcInfoActivity.
 */
package zennobex.com.lmsc.fuc.main.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.activity.info.AcInfoActivity;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRequestActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class SearchActivActivity extends BaseSwipeRequestActivity<SearchActivPresenter, SearchActivModel> {

    @BindView(R.id.search_activ_back)
    ImageView mActivBack;
    @BindView(R.id.search_activ_recyclerView)
    RecyclerView mActivRecyclerView;
    @BindView(R.id.search_activ_et_edit)
    EditText mInputText;
    private SearhActivAdapter mActivAdapter;

    @Override
    public void requestSuccess(SearchActivModel model, BasePresenter.RequestMode requestMode) {
        // Replaces the list instead of appending to it, so each new search discards the earlier
        // results; this screen does no paging.
        mActivAdapter.setNewData(model.getData().getList());
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_search_activ;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mActivRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, so rows appear only after requestSuccess delivers a search
        // result.
        mActivAdapter = new SearhActivAdapter(R.layout.adapter_activ_one, new ArrayList<SearchActivModel.DataBean.ListBean>());
        mActivRecyclerView.setAdapter(mActivAdapter);

        // Inflated against the RecyclerView's parent with attachToRoot false, so its layout params
        // resolve without adding it to that parent; the adapter decides where it is shown.
        View emptyView = getLayoutInflater().inflate(R.layout.mow_view_pager_no_data,
                (ViewGroup) mActivRecyclerView.getParent(), false);
        mActivAdapter.setEmptyView(emptyView);

    }

    @Override
    protected SearchActivPresenter getChildPresenter() {
        return new SearchActivPresenter(this);
    }

    @Override
    protected boolean hasProgressStyle() {
        // Returns the opposite of the base class default, so this screen's progress behaviour is
        // the inverse of what the base would choose.
        return !super.hasProgressStyle();
    }


    @OnClick({R.id.search_activ_back, R.id.search_activ_search})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.search_activ_back:
                finish();
                break;
            case R.id.search_activ_search:
                // Trimming first means input made only of spaces counts as empty and sends no
                // request; for example, "  tea " is sent as "tea".
                String inputText = mInputText.getText().toString().trim();
                if (!TextUtils.isEmpty(inputText)) {
                    mPresenter.requestSearchActivInfo(inputText);
                }

                break;
        }
    }

    /**
     * Binds one result row: its title and summary, then prize slots filled by position. Every slot
     * is set back to VISIBLE first because holders are recycled, and a holder last used for a row
     * with fewer prizes would otherwise keep slots hidden.
     */
    private void doSencondView(BaseViewHolder holder, SearchActivModel.DataBean.ListBean item) {
        View layoutOne = holder.getView(R.id.adapter_activ_one_layout);
        View layoutTow = holder.getView(R.id.adapter_activ_two_layout);
        View threeLayout = holder.getView(R.id.adapter_activ_three_layout);
        layoutOne.setVisibility(View.VISIBLE);
        layoutTow.setVisibility(View.VISIBLE);
        threeLayout.setVisibility(View.VISIBLE);

        // INVISIBLE rather than GONE keeps the unused slots' space, so rows with one, two or three
        // prizes keep the same layout. With zero prizes all three are hidden the same way.
        if (item.getPrize().isEmpty()) {
            layoutOne.setVisibility(View.INVISIBLE);
            layoutTow.setVisibility(View.INVISIBLE);
            threeLayout.setVisibility(View.INVISIBLE);
        } else if (item.getPrize().size() == 1) {
            layoutTow.setVisibility(View.INVISIBLE);
            threeLayout.setVisibility(View.INVISIBLE);
        } else if (item.getPrize().size() == 2) {
            threeLayout.setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.adapter_activ_one_title, item.getTitle())
                .setText(R.id.adapter_activ_one_content, item.getSummary());
        // Only indexes 0, 1 and 2 have slots, so prizes past the third are dropped; with four
        // prizes, all three slots are filled and the fourth is ignored.
        for (int i = 0; i < item.getPrize().size(); i++) {
            SearchActivModel.DataBean.ListBean.PrizeBean bean = item.getPrize().get(i);
            if (i == 0) {
                // Each slot shows the image at the resolved URL, the goods name, the winner count
                // after "中奖人数：" and the value as "价值：" plus the price plus "元".
                holder.setImageSync(R.id.adapter_activ_one_icon_one, this, ImageUrlHelper.getRealImageUrl(bean.getDefault_image()))
                        .setText(R.id.adapter_activ_one_content_one, bean.getGoods_name())
                        .setText(R.id.adapter_activ_one_number_one, "中奖人数：" + bean.getNum())
                        .setText(R.id.adapter_activ_one_money_one, "价值：" + bean.getSale_price() + "元");
            } else if (i == 1) {
                holder.setImageSync(R.id.adapter_activ_one_icon_two, this, ImageUrlHelper.getRealImageUrl(bean.getDefault_image()))
                        .setText(R.id.adapter_activ_one_content_two, bean.getGoods_name())
                        .setText(R.id.adapter_activ_one_number_two, "中奖人数：" + bean.getNum())
                        .setText(R.id.adapter_activ_one_money_two, "价值：" + bean.getSale_price() + "元");
            } else if (i == 2) {
                holder.setImageSync(R.id.adapter_activ_one_icon_three, this, ImageUrlHelper.getRealImageUrl(bean.getDefault_image()))
                        .setText(R.id.adapter_activ_one_content_three, bean.getGoods_name())
                        .setText(R.id.adapter_activ_one_number_three, "中奖人数：" + bean.getNum())
                        .setText(R.id.adapter_activ_one_money_three, "价值：" + bean.getSale_price() + "元");
            }
        }
    }

    /**
     * A non-static inner class, so it can call the activity's doSencondView and startActivity. It
     * registers itself as its own item-click listener in its constructor, so no separate wiring is
     * needed.
     */
    private class SearhActivAdapter extends BaseQuickAdapter<SearchActivModel.DataBean.ListBean, BaseViewHolder>
            implements BaseQuickAdapter.OnItemClickListener {

        SearhActivAdapter(int layoutResId, List<SearchActivModel.DataBean.ListBean> data) {
            super(layoutResId, data);
            this.setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder holder, SearchActivModel.DataBean.ListBean item) {
            doSencondView(holder, item);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
            // Reads the clicked item from the adapter's current data by position, so it always
            // matches the latest search results.
            SearchActivModel.DataBean.ListBean bean = (SearchActivModel.DataBean.ListBean) adapter.getData().get(position);

            Intent intent = new Intent(mContext, AcInfoActivity.class);
            // The detail screen receives the activity id under the "id" extra.
            intent.putExtra("id", bean.getId());
            startActivity(intent);
        }
    }
}
