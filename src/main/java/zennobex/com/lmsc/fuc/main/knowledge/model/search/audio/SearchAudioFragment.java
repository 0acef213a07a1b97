/*
 * Shows the audio tab of a keyword search and starts playback or purchase from it. Paging works as
 * in the album tab with type "audio", but each page is also copied into mAudioList as AudioBean
 * objects in adapter order, because the player and the pay popup read that list by row index.
 * SearchPresenter reports both search pages (SearchModel) and purchase checks (DialogModel)
 * through requestSuccess, so the model type is BaseModel and each kind is picked out by an
 * instanceof test. A tap on a paid row stores its index and id and calls dialog(); the reply
 * decides between the pay popup and the player.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.audio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.DialogModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.knowledge.widget.PopupView;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * 音频fragment
 */

public class SearchAudioFragment extends BaseSwipeRefreshFragment<SearchPresenter,BaseModel,SearchModel.DataBean.ListBean> implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.count)
    TextView mCount;

    private String mSearchName;
    /**
     * Holds a copy of the adapter's rows converted for AudioPlayActivity. It must stay
     * index-aligned with the adapter data, because onItemClick and the DialogModel branch look
     * items up by adapter position.
     */
    private List<SpecialDetailsModel.DataBean.AudioBean> mAudioList;
    private PopupView mPopupView;
    /**
     * Id of the paid audio tapped last; it is sent to dialog() and later to PayActivity by the pay
     * button.
     */
    private String mAudioId;

    @Override
    protected int getChildView() {
        return R.layout.fragment_search;    //设置父类布局
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mAudioList must exist before any response arrives, because both setNewData and addData
        // write into it.
        mAudioList = new ArrayList<>();
        payWindow();
        mSearchName = getArguments().getString("searchName");//获取搜索关键字
    }

    @Override
    public void requestSuccess(BaseModel searchModel, BasePresenter.RequestMode mode) {
        // In both branches mAudioList is updated just before the adapter, so the two lists keep
        // the same length and order. The paging rules match the album tab, at 20 items per page.
        if (searchModel instanceof SearchModel){
            SearchModel searchModel1 = (SearchModel) searchModel;
            mCount.setText("共"+searchModel1.getData().getCount()+"个搜索结果");//总搜索结果

            if (mode == BasePresenter.RequestMode.LOADMORE) {

                if (searchModel1.getData().getList() == null) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mPage++ ;
                    addData(searchModel1.getData().getList());
                    mChildAdapter.addData(searchModel1.getData().getList());//adapter添加数据
                    if (searchModel1.getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }
            } else {
                if (searchModel1.getData().getCount() >= 20) {
                    setLoadMoreListener();
                }
                setNewData(searchModel1.getData().getList());
                if(searchModel1.getData().getCount() == 0){//空视图
                    mChildAdapter.setNewData(searchModel1.getData().getList());//adapter设置数据
                    mChildAdapter.setEmptyView(mEmptyView);
                }else {
                    mPage++ ;
                    mChildAdapter.setNewData(searchModel1.getData().getList());//adapter设置数据
                }
            }
        }
        // This is the reply to the dialog() call made in onItemClick for the row saved in
        // position.
        if (searchModel instanceof DialogModel) {
            // A value of 1 shows the popup with that audio's title and price, and the purchase
            // then goes through the pay button; any other value opens the player at that row.
            if (((DialogModel)searchModel).getData().getDialog() == 1) {//需要弹框
                mAudio_name.setText(mAudioList.get(position).getTitle());//选中的音频名
                mPay_audio.setText("¥ "+ mAudioList.get(position).getPrice());
                //购买窗口
                mPopupView.showAtLocation(mCount, Gravity.CENTER, 0, 0);
            }else {//没有弹框

                Intent intent = new Intent(mContext, AudioPlayActivity.class);
                // Passes the whole copied list as a Serializable extra, together with the starting
                // index.
                intent.putExtra("InfoActivity", (Serializable) mAudioList);
                intent.putExtra("position",position);
                startActivity(intent);
            }
        }


    }

    /**
     * Appends one converted AudioBean per search item, in order. It is used for load-more pages,
     * and the caller checks that the list is not null first.
     */
    private void addData(List<SearchModel.DataBean.ListBean> list) {

        for (SearchModel.DataBean.ListBean audio : list) {
            // Copies seven fields from the search item; views is not among them.
            SpecialDetailsModel.DataBean.AudioBean audioBean = new SpecialDetailsModel.DataBean.AudioBean(false, "");
            audioBean.setCover_image(audio.getCover_image());
            audioBean.setUpdated_at(audio.getUpdated_at());
            audioBean.setPlay_times(audio.getPlay_times());
            audioBean.setId(audio.getId());
            audioBean.setPrice(audio.getPrice());
            audioBean.setTitle(audio.getTitle());
            audioBean.setDuration(audio.getDuration());
            mAudioList.add(audioBean);
        }
    }

    /**
     * Replaces the copied list on a first load or refresh. It clears before the null check, so a
     * null result also empties the list and no audio from an earlier search remains.
     */
    private void setNewData(List<SearchModel.DataBean.ListBean> list) {
        mAudioList.clear();
        if (list == null) {
            return;
        }
        for (SearchModel.DataBean.ListBean audio : list) {
            SpecialDetailsModel.DataBean.AudioBean audioBean = new SpecialDetailsModel.DataBean.AudioBean(false, "");
            audioBean.setCover_image(audio.getCover_image());
            audioBean.setUpdated_at(audio.getUpdated_at());
            audioBean.setPlay_times(audio.getPlay_times());
            audioBean.setId(audio.getId());
            audioBean.setPrice(audio.getPrice());
            audioBean.setTitle(audio.getTitle());
            audioBean.setDuration(audio.getDuration());
            mAudioList.add(audioBean);
        }

    }

    @Override
    protected void requestAfterInitData() {
        initRequest();    //请求网络数据
    }

    @Override
    protected void initRequest() {
        // Does not reset mPage; onChildRefresh sets it to 1 before reloading.
        mPresenter.loadData( BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST,mSearchName,"audio", mPage);
    }

    @Override
    protected void initListener() {
        mChildAdapter.setOnItemClickListener(this); //adapter 点击监听
    }

    @Override
    protected SearchPresenter getChildPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        return new SearchAudioAdapter(R.layout.adapter_kno_media,null);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void onChildRefresh() {
        mPage = 1;
        mPresenter.loadData( BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST,mSearchName,"audio", mPage);
    }

    @Override
    protected void onLoadMore() {
        mPresenter.loadData( BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE,mSearchName,"audio", mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder baseViewHolder, int i) {
        if (hasLogin()) {
            SpecialDetailsModel.DataBean.AudioBean audioBean = mAudioList.get(i);
            // A paid row asks the presenter whether a purchase popup is needed, and the reply
            // arrives in requestSuccess as a DialogModel. A free or null-priced row opens the
            // player directly at index i.
            if (audioBean.getPrice() != null && Float.parseFloat(audioBean.getPrice()) > 0) {//收费
                // Kept in fields so that the later DialogModel reply and the pay button know which
                // row was tapped.
                position = i;
                mAudioId = audioBean.getId();
                mPresenter.dialog(mAudioId,"audio");
            } else {
                Intent intent = new Intent();
                intent.setClass(mContext, AudioPlayActivity.class);
                intent.putExtra("InfoActivity", (Serializable) mAudioList);
                intent.putExtra("position",i);
                startActivity(intent);
            }

        }
    }

    /**
     * Same login gate as the album tab: when the user is not logged in, it opens LoginActivity and
     * returns false.
     */
    private boolean hasLogin(){
        boolean has = MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin();
        if (!has) {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
        return has;
    }

    /**
     * Index of the paid row that is waiting for the DialogModel reply; requestSuccess reads it.
     */
    private int position;
    private TextView mAudio_name;
    private Button mPay_audio;

    /**
     * Builds the purchase popup once from popup_pay, with the album section hidden. The close
     * button only dismisses it; the pay button opens PayActivity with mAudioId and then dismisses
     * it.
     */
    private void payWindow() {

        View view = View.inflate(mContext, R.layout.popup_pay, null);
        view.findViewById(R.id.album_layout).setVisibility(View.GONE);
        mAudio_name = (TextView) view.findViewById(R.id.audio_name);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupView.dismiss();
            }
        });

        mPay_audio = (Button) view.findViewById(R.id.pay_audio);
        mPay_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //订单支付
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("audioId", mAudioId);
                startActivity(intent);
                mPopupView.dismiss();
            }
        });
        // mPopupView is assigned after the listeners are attached, and they read it only when
        // clicked.
        mPopupView = new PopupView(mContext, view, R.id.layout);
    }
}
