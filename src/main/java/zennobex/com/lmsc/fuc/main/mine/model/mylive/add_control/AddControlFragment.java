/*
 * Lets the user search users by keyword and add or remove each one as a control from the result
 * list. Typed text is debounced and sent to AddControlPresenter.search. Its replies come back
 * through onSearchResult or onSearchFailed and are applied only if the keyword still matches the
 * box. Add and delete taps go to the presenter. Their success arrives in requestSuccess, which
 * re-runs the search so the row buttons reflect the new state.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.add_control;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.baseui.SingleChildListFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.mycontrol.DividerGridItem;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

public class AddControlFragment extends SingleChildListFragment<AddControlPresenter, BaseModel, ControlSearchResult.DataEntity> {


    @BindView(R.id.search_name)
    EditText mSearchName;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    /**
     * Created when the fragment is constructed; the delayed runnables in requestSuccess run on
     * that thread's looper.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void requestAfterInitData() {
        // A 2dp divider in colour c_f0f0f0 between result rows.
        mRecycleView.addItemDecoration(new DividerGridItem(mContext,
                DisplayUtil.dip2px(mContext, 2f), R.color.c_f0f0f0));
        mChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data list, so the id sent is that of the
                // row tapped.
                switch (view.getId()){
                    case R.id.tv_add:
                        mPresenter.addControl(mChildAdapter.getData().get(position).getId());
                        break;
                    case R.id.tv_delete:
                        mPresenter.deleteControl(mChildAdapter.getData().get(position).getId());
                        break;
                }
            }
        });
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
            }
        });
        // Search as the user types; an empty box clears the result list
        RxTextView.textChanges(mSearchName).skip(1).debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        final String keyword = charSequence.toString();
                        // The empty branch clears locally and sends no request.
                        if (TextUtils.isEmpty(keyword)) {
                            mChildAdapter.getData().clear();
                            mChildAdapter.notifyDataSetChanged();
                        } else {
                            search(keyword);
                        }
                    }
                });
        mRecycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hides the soft keyboard when the user starts dragging the list, so results can
                // be seen.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    InputMethodManager imm = (InputMethodManager)mSearchName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchName.getWindowToken(), 0);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected AddControlPresenter createPresenter() {
        return new AddControlPresenter(this);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_add_control;
    }

    @Override
    protected BaseQuickAdapter<ControlSearchResult.DataEntity, BaseViewHolder> getChildAdapter() {
        return new AddControlAdapter(new ArrayList<ControlSearchResult.DataEntity>());
    }

    @Override
    protected void setNewData(BaseModel data) {

    }

    private void search(String keyword){
            mPresenter.search(keyword);
    }


    /**
     * Runs 200 ms after an add or delete succeeds. An AddControlModel response shows the add toast
     * and any other model the cancel toast. Both branches then search the current box text again
     * so each row's add or delete button is redrawn.
     */
    @Override
    public void requestSuccess(final BaseModel data, BasePresenter.RequestMode requestMode) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(data instanceof AddControlModel){
                    ToastyUtils.INSTANCE.showShort("场控添加成功！");
                    mPresenter.search(mSearchName.getText().toString());
                }else{
                    ToastyUtils.INSTANCE.showShort("场控取消成功！");
                    mPresenter.search(mSearchName.getText().toString());
                }
            }
        }, 200);
    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        // Clearing the text fires textChanges, so after the debounce the empty branch clears the
        // list.
        mSearchName.setText("");
    }

    /**
     * Drops stale replies: if the user typed "ab" then "abc", a late reply for "ab" no longer
     * matches the box and is ignored.
     */
    public void onSearchResult(ControlSearchResult data, String keyword) {
        if(mSearchName.getText().toString().equals(keyword)) {
            mChildAdapter.getData().clear();
            mChildAdapter.getData().addAll(data.getData());
            mChildAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same guard as onSearchResult; a failure for the current keyword empties the list.
     */
    public void onSearchFailed(String keyword) {
        if(mSearchName.getText().toString().equals(keyword)) {
            mChildAdapter.getData().clear();
            mChildAdapter.notifyDataSetChanged();
        }
    }
}
