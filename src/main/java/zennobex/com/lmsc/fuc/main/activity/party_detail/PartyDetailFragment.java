/*
 * Shows one participant's entry in an activity and lets a logged-in user vote for it. initView
 * reads the ids and rank from the host intent and asks the presenter for the details.
 * requestSuccess tells results apart by model type: a PartyDetailModel fills the header views and
 * photo list, while a CanvassModel from a vote triggers a fresh fetch so the vote count updates.
 * Pull-to-refresh uses the same fetch, and load-more does nothing.
 */
package zennobex.com.lmsc.fuc.main.activity.party_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.activity.info.CanvassModel;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class PartyDetailFragment extends BaseSwipeRefreshFragment<PartyDetailPresenter,
        BaseModel,
        PartyDetailModel.DataEntity.ActivityEntity.PhotosEntity> {



    @BindView(R.id.civ_head)
    ImageView mCivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.tv_vip_level)
    TextView mTvVipLevel;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.support)
    LinearLayout mSupport;
    @BindView(R.id.v_enter_num)
    TextView mTvVoteNum;
    @BindView(R.id.v_level)
    TextView mTvPosition;
    /**
     * Set once in initView from the intent extras and reused by every fetch and by the vote.
     */
    private String mActivityId,mUserId;
    /**
     * Zero-based rank from the list the user came from; it is 0 when the extra is absent.
     */
    private int mPosition;



    @Override
    protected PartyDetailPresenter getChildPresenter() {
        return new PartyDetailPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mActivityId = getActivity().getIntent().getStringExtra("activityId");
        mUserId = getActivity().getIntent().getStringExtra("userId");
        mPosition = getActivity().getIntent().getIntExtra("enter_user_position",0);

        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list hands scrolling to its parent instead of scrolling
        // separately.
        mRecyclerView.setNestedScrollingEnabled(false);

        // FIRST marks the initial load; refreshes and the re-fetch after a vote use REFRESH.
        mPresenter.getData(mActivityId,mUserId, BasePresenter.RequestMode.FIRST);
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        if(model instanceof PartyDetailModel){
            mTvDetail.setText(((PartyDetailModel) model).getData().getActivity().getSummary());
            mTvName.setText(((PartyDetailModel) model).getData().getUser().getNickname());
            mTvTime.setText(((PartyDetailModel) model).getData().getActivity().getUpdated_at());

            // Only the exact string "0" hides the VIP badge. Any other value, such as "3", shows
            // the badge with that text as the level.
            if ("0".equals(((PartyDetailModel) model).getData().getUser().getV())){
                mIvVip.setVisibility(View.GONE);
                mTvVipLevel.setText("");
            }else {
                mIvVip.setVisibility(View.VISIBLE);
                mTvVipLevel.setText(((PartyDetailModel) model).getData().getUser().getV());
            }

            // The header URL is resolved through ImageUrlHelper and cropped to a circle, with the
            // default user image shown while it loads.
            Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl
                    (((PartyDetailModel) model).getData().getUser().getHeader()))
                    .asBitmap().placeholder(R.mipmap.mine_default_user).transform(new CropCircleTransformation(mContext))
                    .into(mCivHead);

            mTvVoteNum.setText(((PartyDetailModel) model).getData().getActivity().getVote() + "票");
            // mPosition is zero-based, so an extra of 0 shows rank 1 and an extra of 4 shows rank
            // 5.
            mTvPosition.setText("目前位列:" + "第" + (mPosition+1) + "名");
            // setNewData replaces the whole photo list, so a refresh does not append duplicates.
            mChildAdapter.setNewData(((PartyDetailModel) model).getData().getActivity().getPhotos());
        }else if(model instanceof CanvassModel){
            // A vote changes the count on the server, so the details are fetched again instead of
            // adjusting the shown number locally.
            mPresenter.getData(mActivityId,mUserId, BasePresenter.RequestMode.REFRESH);
            showToast("投票成功");
        }
    }

    @Override
    protected BaseQuickAdapter<PartyDetailModel.DataEntity.ActivityEntity.PhotosEntity, BaseViewHolder> getChildAdapter() {
        // Starts empty; photos arrive through setNewData in requestSuccess.
        return new PartyPhotoAdapter(new ArrayList<>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    /**
     * All details arrive in one response, so there is nothing to page in.
     */
    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onChildRefresh() {
        mPresenter.getData(mActivityId,mUserId, BasePresenter.RequestMode.REFRESH);
    }



    @Override
    protected int getChildView() {
        return R.layout.fragment_party_detail;
    }

    @OnClick(R.id.support)
    public void onViewClicked() {
        // When the user is not logged in, hasLogin opens the login screen and no vote is sent.
        if(hasLogin())
            try {
                // The vote call takes a numeric activity id. A non-numeric or null id throws here,
                // the stack trace is printed, and the vote is skipped.
                Integer activityIdValue = Integer.valueOf(mActivityId);
                mPresenter.canvass(activityIdValue,mUserId);
            }catch (Exception e){
                e.printStackTrace();
            }

    }

    /**
     * Reads the saved login flag and, when it is false, opens LoginActivity before returning
     * false.
     */
    private boolean hasLogin() {
        boolean isLogin = MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin();
        if (!isLogin) startActivity(new Intent(mContext, LoginActivity.class));
        return isLogin;
    }


}
