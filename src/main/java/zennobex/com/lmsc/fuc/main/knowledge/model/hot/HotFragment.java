/*
 * Shows the hot list screen: a two-column grid of live items under an optional header that holds
 * an ad banner and a horizontal row of recommended anchors. HotPresenter fetches pages by number
 * and hands each result to requestSuccess, which either rebuilds the list and header for a first
 * load or appends for a load-more; mPage is shared by both paths and by refresh. getChildAdapter
 * must run before initListener, because it creates both adapters and the header that the listener
 * setup and the result handling use. Item taps open the player and anchor taps open the lecturer
 * screen, both only after a login check, and banner taps open a web page.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.hot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.knowledge.helper.GlideImageLoader;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.LivePlayerActivity;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.fuc.main.mall.web.WebActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

public class HotFragment extends BaseSwipeRefreshFragment<HotPresenter, HotModel, HotModel.DataBean.LiveBean> implements BaseQuickAdapter.OnItemClickListener {
    private HotAudioAdapter mHotAudioAdapter;
    private View mHeaderView;
    private Banner mBanner;
    private RecyclerView mRecommendList;
    private HotModel mModel;
    private LinearLayout mLl_hot;
    private HotRecommendAdapter mRecommendAdapter;
    /**
     * Ad list from the latest first-page result. Banner positions index into it, so it must stay
     * in the same order as the images given to the banner.
     */
    private List<HotModel.DataBean.AdBean> mMAD;

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    protected void requestAfterInitData() {
        initRequest();
    }

    @Override
    protected void initRequest() {
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage);
    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        // Builds the header views and the recommend adapter once, alongside the main adapter. The
        // header is inflated without a parent and is attached or detached later in requestSuccess.
        mHotAudioAdapter = new HotAudioAdapter(R.layout.adapter_hot_audio, new ArrayList<>());

        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.adapter_kno_hot_header, null, false);

        mBanner = mHeaderView.findViewById(R.id.banner);
        mLl_hot = mHeaderView.findViewById(R.id.ll_hot);
        mRecommendList = mHeaderView.findViewById(R.id.recommend_list);
        mRecommendList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Converts 5 dp to pixels for the gap between recommended anchors.
        int dp10 = DisplayUtil.dip2px(mContext, 5);
        mRecommendList.addItemDecoration(new SpacesItemDecoration(dp10));
        mRecommendAdapter = new HotRecommendAdapter(R.layout.adapter_kno_hot_recommend, new ArrayList<>());
        mRecommendList.setAdapter(mRecommendAdapter);
        initBanner();
        return mHotAudioAdapter;
    }

    @Override
    protected HotPresenter getChildPresenter() {
        return new HotPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        int space = DisplayUtil.dip2px(mContext, 3);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(space);
        spacesItemDecoration.setExcludeFirst();
        mRecyclerView.addItemDecoration(spacesItemDecoration);

    }

    @Override
    protected void initListener() {
        mRecommendAdapter.setOnItemClickListener(this);
        mHotAudioAdapter.setOnItemClickListener(this);
        mHotAudioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // hasLogin itself opens the login screen when the user is not logged in, so a tap
                // from a logged-out user leads there instead.
                if (hasLogin()) {
                    HotModel.DataBean.LiveBean item = (HotModel.DataBean.LiveBean) adapter.getData().get(position);
                    Intent lecturerIntent = new Intent(mContext, LecturerInfoActivity.class);
                    // Concatenating with "" passes the anchor id as a String extra.
                    lecturerIntent.putExtra("seller_uid", "" + item.getAnchor_uid());
                    startActivity(lecturerIntent);
                }
            }
        });
    }

    @Override
    public void requestSuccess(HotModel model, BasePresenter.RequestMode mode) {
        mModel = model;
        // The else further down pairs with this mode check, because the inner if-else is complete,
        // so every non-LOADMORE result, whether first load or refresh, takes that branch.
        if (mode == BasePresenter.RequestMode.LOADMORE)
            //加载更多
            if (model.getData().getLive() == null)
                mChildAdapter.loadMoreEnd(false);
            else {
                mPage++;
                mChildAdapter.addData(model.getData().getLive());
                // Pages are taken to be 20 items long: a shorter page, e.g. 12 items, ends loading
                // more, while exactly 20 leaves it open for another request.
                if (model.getData().getLive().size() < 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        else {
            // Load more is only wired up when the first page is full, so a first result of 19 or
            // fewer never triggers onLoadMore.
            if (model.getData().getLive().size() >= 20)
                setLoadMoreListener();
            // On an empty first page the header, banner and recommend row are left as they were;
            // only the list is cleared and the empty view is shown.
            if (model.getData().getLive().size() == 0) {
                mChildAdapter.setNewData(model.getData().getLive());
                mChildAdapter.setEmptyView(mEmptyView);
            } else {
                if (model.getData().getAnchor() != null && !model.getData().getAnchor().isEmpty()) {
                    mRecommendAdapter.setNewData(model.getData().getAnchor());
                    mLl_hot.setVisibility(View.VISIBLE);
                } else {
                    mLl_hot.setVisibility(View.GONE);
                }
                //封面和标题
                List<String> images = new ArrayList();
                List<String> titles = new ArrayList();
                mMAD = model.getData().getAd();
                for (HotModel.DataBean.AdBean m : mMAD) {
                    // Ad image paths are relative, so the host is prefixed. Titles are collected
                    // in the same order, so each banner page keeps its own caption.
                    images.add("http://www.shop.example" + m.getImage());
                    titles.add(m.getTitle());
                }
                if (images.isEmpty()) {
                    mBanner.setVisibility(View.GONE);
                } else {
                    mBanner.setVisibility(View.VISIBLE);
                    mBanner.setBannerTitles(titles);
                    mBanner.setImages(images);
                    //开始轮播
                    mBanner.start();
                }

                // After a first page loads, mPage moves on so the next load-more asks for the
                // following page; e.g. refresh sets it to 1 and this makes it 2.
                mPage++;
                mChildAdapter.setNewData(model.getData().getLive());
                // The header is dropped only when there are neither ads nor anchors. Otherwise it
                // is attached, so the banner and recommend row appear above the grid.
                if (images.isEmpty() && (model.getData().getAnchor() == null || model.getData().getAnchor().isEmpty())) {
                    mHotAudioAdapter.removeHeaderView(mHeaderView);
                } else {
                    mHotAudioAdapter.addHeaderView(mHeaderView);
                }
            }
        }
    }

    @Override
    protected void onChildRefresh() {
        // Resets to the first page before refetching, so the counter restarts and requestSuccess
        // treats the result as a first load.
        mPage = 1;
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mPage);
    }


    @Override
    protected void onLoadMore() {
        // Requests mPage with no progress indicator; requestSuccess increments it only when a
        // non-null page comes back.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        // Taps on recommended anchors are received but do nothing.
        if (adapter instanceof HotRecommendAdapter) {
        } else if (adapter instanceof HotAudioAdapter) {
            if (hasLogin()) {
                HotModel.DataBean.LiveBean item = (HotModel.DataBean.LiveBean) adapter.getData().get(position);
                // Status 0 is a preview that cannot be played yet, so a toast is shown. Any other
                // status opens the player with the RTMP address, plus the room, views, anchor,
                // price and title as extras.
                if (item.getLive_status() != 0) {
                    Intent playIntent = new Intent(mContext, LivePlayerActivity.class);
                    playIntent.putExtra("play_url", item.getPlay_url().getRtmp());
                    playIntent.putExtra("room", item.getRoom_id());
                    playIntent.putExtra("view", item.getViews());
                    playIntent.putExtra("anchor_id", item.getAnchor_uid());
                    playIntent.putExtra("price", item.getPrice());
                    playIntent.putExtra("title", item.getTitle());
                    startActivity(playIntent);
                } else {
                    ToastyUtils.INSTANCE.showShort("直播还没开始哦！");
                }
            }
        }
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_hot;
    }

    /**
     * 判断用户是否登陆，未登陆跳转至登录页面
     */
    private boolean hasLogin() {
        //获取用户是否登陆
        boolean isLogin = MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin();
        // The login screen is only started, not awaited, so callers get false right away and
        // simply skip their action.
        if (!isLogin) {
            Intent intentLogin = new Intent(mContext, LoginActivity.class);
            startActivity(intentLogin);
        }
        return isLogin;
    }

    private void initBanner() {
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置动画
        mBanner.setBannerAnimation(Transformer.DepthPage);
        // Pages advance automatically every 1500 ms with a depth-page animation.
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(1500);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(7);

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // mMAD stays null until a first page with content arrives. The click position is
                // used directly as an index into it.
                if (mMAD != null) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", mMAD.get(position).getLink());
                    startActivity(intent);
                }
            }
        });
    }

}
