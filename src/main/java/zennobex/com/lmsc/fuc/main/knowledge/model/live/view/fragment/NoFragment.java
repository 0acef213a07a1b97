/*
 * Shows a placeholder screen inside PushLiveActivity: the room id and a close button that ends the
 * push. It uses the activity's LivePresenter instead of creating its own, and it ignores request
 * results.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.PushLiveActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.presenter.LivePresenter;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class NoFragment extends BaseFragment<LivePresenter, BaseModel> {

    @BindView(R.id.room_id)
    TextView mRoomId;
    /**
     * Host activity, set in onCreateView. Both getChildPresenter and initView dereference it.
     */
    PushLiveActivity mContext;

    @Override
    protected LivePresenter getChildPresenter() {
        return mContext.getPresenter();
    }

    /**
     * Results are deliberately left unhandled.
     */
    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before super.onCreateView, so it is already set if the base class calls
        // getChildPresenter or initView during that call.
        mContext = (PushLiveActivity) getActivity();
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_live_no;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shows, for example, "ID:1024" when getMRoom returns 1024.
        mRoomId.setText("ID:" + mContext.getMRoom());
    }

    /**
     * Only the close button is bound to this method, so the default branch is not reached through
     * the binding.
     */
    @OnClick(R.id.close)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.close:
                mContext.closePush();
                break;
            default:
                break;
        }
    }
}
