/*
 * Lets the user pick one VIP level from a list and open it. On start it asks NobilityPresenter for
 * the levels, which arrive in onNobilityListSuccess. The open button sends the picked level's id,
 * and the resulting order arrives in requestSuccess, which opens NobilityResultActivity. When that
 * screen returns NOBILITYKEY, this one passes the same code back to its caller and closes.
 */
package zennobex.com.lmsc.fuc.main.mine.model.nobility;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.nobility.result.NobilityResultActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRequestActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class NobilityActivity extends BaseSwipeRequestActivity<NobilityPresenter, NobilityOrderModel> implements NobilityView, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.mow_recycleView)
    RecyclerView mMowRecycleView;
    private NobilityAdapter mNobilityAdapter;
    /**
     * Holds the adapter position of the single checked row, or -1 when no row is checked;
     * onItemClick keeps it in step with the check boxes.
     */
    private int checkedItem = -1;//限制选择，只能选择一个

    @Override
    public void requestSuccess(NobilityOrderModel baseModel, BasePresenter.RequestMode requestMode) {
        // Passes the order to the result screen under the key "model"; onActivityResult matches
        // request code 1.
        Intent intent = new Intent(this, NobilityResultActivity.class);
        intent.putExtra("model", baseModel);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only NOBILITYKEY from the result screen closes this screen; any other result keeps it
        // open.
        if (requestCode == 1 && resultCode == NobilityResultActivity.NOBILITYKEY) {
            setResult(NobilityResultActivity.NOBILITYKEY);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_nobility;
    }

    @Override
    protected NobilityPresenter getChildPresenter() {
        return new NobilityPresenter(this);
    }

    @Override
    protected boolean hasProgressStyle() {
        // Returns the opposite of the base class's answer.
        return !super.hasProgressStyle();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, getString(R.string.open_nobility));
        mNobilityAdapter = new NobilityAdapter(R.layout.adapter_nobility, new ArrayList<NobilityModel.DataBean>());
        mMowRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mNobilityAdapter.bindToRecyclerView(mMowRecycleView);
        mMowRecycleView.setAdapter(mNobilityAdapter);
        mNobilityAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRequest();
    }

    @Override
    protected void initRequest() {
        mPresenter.requestVipList();
    }

    @OnClick(R.id.tv_nobility_open_immediately)
    void onViewClicked() {
        // Nothing is sent until a row is checked.
        if (checkedItem == -1) {
            showToast("请先选择要开通的vip等级");
            return;
        }
        // checkedItem is an adapter position, so it indexes the adapter's data directly.
        mPresenter.requestVipGood(mNobilityAdapter.getData().get(checkedItem).getId());
    }

    @Override
    public void onNobilityListSuccess(NobilityModel model) {
        mNobilityAdapter.setNewData(model.getData());
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder helper, int position) {
        // There are three cases. Tapping the checked row unchecks it and resets to -1. Tapping a
        // different row unchecks the old one and checks the new one. With no row checked, the
        // tapped row becomes checked. For example, with row 2 checked, tapping row 5 turns row 2
        // off and row 5 on, and checkedItem becomes 5.
        if (checkedItem != -1) {
            if (checkedItem == position) {
                helper.setChecked(R.id.cb_adapter_nobility_check, false);
                checkedItem = -1;
            } else {
                // getViewByPosition may return null when the old row has no view; the uncheck is
                // then skipped and only checkedItem moves.
                CheckBox viewByPosition = (CheckBox) adapter.getViewByPosition(checkedItem, R.id.cb_adapter_nobility_check);
                if (viewByPosition != null) {
                    viewByPosition.setChecked(false);
                }
                helper.setChecked(R.id.cb_adapter_nobility_check, true);
                checkedItem = position;
            }
        } else {
            helper.setChecked(R.id.cb_adapter_nobility_check, true);
            checkedItem = position;
        }
    }
}
