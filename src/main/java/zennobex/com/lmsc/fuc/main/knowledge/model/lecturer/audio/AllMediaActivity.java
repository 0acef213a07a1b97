/*
 * Lists all audio items of one seller in a swipe-refresh, paged list, and sends a tap either
 * straight to the player or through a paid-content check first. Each LecturerInfoModel page goes
 * to the adapter and also, converted to AudioBean, into mAudioList. The two lists therefore share
 * indices, so a tapped position can be handed to AudioPlayActivity. A tap on a priced item asks
 * the presenter for a DialogModel. Its answer, arriving in requestSuccess, either shows the pay
 * popup built once by payWindow or opens the player. initRequest has to run before refresh or
 * load-more, because it stores the seller uid those requests reuse.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.search_audio.SearchAudioActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.DialogModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.knowledge.widget.PopupView;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

/**
 * 全部音频
 */
public class AllMediaActivity extends BaseSwipeRefreshActivity<AllMediaPresenter, BaseModel, LecturerInfoModel.DataBean.AlbumBean.ListBeanXX> implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.res_count)
    TextView mResCount;
    /**
     * Pay popup created in initView. It must exist before a DialogModel response arrives, since
     * requestSuccess fills and shows it.
     */
    private PopupView mPopupView;
    /**
     * Id of the priced item tapped last. The pay button reads it to start PayActivity.
     */
    private String mAudioId;
    private Button mPay_audio;
    private String mSeller_uid;
    /**
     * Player-ready copy of the rows, kept in the same order as the adapter data so a row position
     * also indexes this list.
     */
    private List<SpecialDetailsModel.DataBean.AudioBean> mAudioList;
    /**
     * Position of the priced item waiting for the dialog response. Once the answer arrives it
     * selects the title, the price or the item the player starts at.
     */
    private int mPosition;
    private TextView mAudio_name;

    @Override
    protected Object getChildView() {
        return R.layout.activity_lecturer_all;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "全部音频", R.mipmap.special_details_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AllMediaActivity.this, SearchAudioActivity.class));
            }
        });
        // 1dp converted to pixels, used as the spacing above each row.
        int decoration = DisplayUtil.dip2px(this, 1);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(decoration, 0, 0, 0));

        // Created here, before any request, so addData and setNewData always have a list to fill.
        mAudioList = new ArrayList<>();
        payWindow();
    }

    @Override
    protected void requestAfterInitData() {
        super.requestAfterInitData();
        initRequest();
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // The seller uid comes from the launching intent and is kept, because refresh, load-more
        // and the bus event reload with it.
        mSeller_uid = getIntent().getStringExtra("seller_uid");
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mSeller_uid, mPage);
    }

    @Override
    public void requestSuccess(BaseModel data, BasePresenter.RequestMode type) {


        // Two response types arrive here, told apart by their class: the seller's album page and
        // the answer to the paid-item dialog request.
        if (data instanceof LecturerInfoModel) {
            LecturerInfoModel lecturerInfoModel = (LecturerInfoModel) data;

            // The album total reported by the server is shown above the list. It is skipped when
            // the album is missing.
            if (lecturerInfoModel.getData().getAlbum() != null) {
                mResCount.setText("共有" + lecturerInfoModel.getData().getAlbum().getCount() + "个音频");
            }


            // Load-more path. A missing album ends paging without moving mPage. Otherwise the page
            // is appended to both lists, and a page shorter than 20 rows is taken as the last.
            // Example: 35 items give a full first page, then this call gets 15 rows, so mPage goes
            // from 2 to 3 and paging ends.
            if (type == BasePresenter.RequestMode.LOADMORE) {
                // 成功获取更多数据
                if (lecturerInfoModel.getData().getAlbum() == null) {
                    mChildAdapter.loadMoreEnd(false);
                    return;
                }
                mPage++;
                addData(lecturerInfoModel.getData().getAlbum().getList());
                mChildAdapter.addData(lecturerInfoModel.getData().getAlbum().getList());
                if (lecturerInfoModel.getData().getAlbum().getList().size() < 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }
            } else {
                // A missing album on a first load or refresh empties both lists and shows the
                // empty view.
                if (lecturerInfoModel.getData().getAlbum() == null) {
                    mAudioList.clear();
                    mChildAdapter.setNewData(null);
                    mChildAdapter.setEmptyView(mEmptyView);
                    return;
                }
                // 第一次加载或刷新
                // 判断是否还有下一页
                if (lecturerInfoModel.getData().getAlbum().getCount() >= 20) {
                    // Load-more is switched on only when the total is at least 20, the page size
                    // assumed here. With 12 items the single page is all there is.
                    setLoadMoreListener();
                }
                // Rebuilds mAudioList before the adapter gets the same rows, keeping both lists
                // aligned.
                setNewData(lecturerInfoModel.getData().getAlbum().getList());

                // An empty album keeps mPage unchanged and shows the empty view. Otherwise mPage
                // advances so the next load-more asks for the following page.
                if (lecturerInfoModel.getData().getAlbum().getCount() == 0) {
                    mChildAdapter.setNewData(lecturerInfoModel.getData().getAlbum().getList());
                    // 如果没有数据显示
                    mChildAdapter.setEmptyView(mEmptyView);
                } else {
                    mPage++;
                    mChildAdapter.setNewData(lecturerInfoModel.getData().getAlbum().getList());
                }
            }


        }
        if (data instanceof DialogModel) {
            DialogModel mDialogModel = (DialogModel) data;
            // A dialog value of 1 shows the popup with the stored item's title and price. Any
            // other value opens the player at that item, as for a free one.
            if (mDialogModel.getData().getDialog() == 1) {
                mAudio_name.setText(mAudioList.get(mPosition).getTitle());
                mPay_audio.setText("¥ " + mAudioList.get(mPosition).getPrice());
                mPopupView.showAtLocation(mResCount, Gravity.CENTER, 0, 0);
            } else {
                Intent intent = new Intent(AllMediaActivity.this, AudioPlayActivity.class);
                intent.putExtra("InfoActivity", ((Serializable) mAudioList));
                intent.putExtra("position", mPosition);
                startActivity(intent);
            }

        }

    }

    /**
     * Appends converted rows for a load-more page. Each AudioBean is built as a non-header entry
     * with empty header text, and only the fields the player list needs are copied.
     */
    private void addData(List<LecturerInfoModel.DataBean.AlbumBean.ListBeanXX> list) {

        for (LecturerInfoModel.DataBean.AlbumBean.ListBeanXX bean : list) {
            SpecialDetailsModel.DataBean.AudioBean audioBean = new SpecialDetailsModel.DataBean.AudioBean(false, "");
            audioBean.setCover_image(bean.getCover_image());
            audioBean.setUpdated_at(bean.getUpdated_at());
            audioBean.setPlay_times(bean.getPlay_times());
            audioBean.setId(bean.getId());
            audioBean.setPrice(bean.getPrice());
            audioBean.setTitle(bean.getTitle());
            audioBean.setDuration(bean.getDuration());
            mAudioList.add(audioBean);
        }
    }

    /**
     * Same conversion as addData, but it clears first, for a first load or refresh.
     */
    private void setNewData(List<LecturerInfoModel.DataBean.AlbumBean.ListBeanXX> list) {

        mAudioList.clear();
        for (LecturerInfoModel.DataBean.AlbumBean.ListBeanXX bean : list) {
            SpecialDetailsModel.DataBean.AudioBean audioBean = new SpecialDetailsModel.DataBean.AudioBean(false, "");
            audioBean.setCover_image(bean.getCover_image());
            audioBean.setUpdated_at(bean.getUpdated_at());
            audioBean.setPlay_times(bean.getPlay_times());
            audioBean.setId(bean.getId());
            audioBean.setPrice(bean.getPrice());
            audioBean.setTitle(bean.getTitle());
            audioBean.setDuration(bean.getDuration());
            mAudioList.add(audioBean);


        }

    }

    @Override
    protected BaseQuickAdapter<LecturerInfoModel.DataBean.AlbumBean.ListBeanXX, BaseViewHolder> getChildAdapter() {
        return new AllMediaAdapter(R.layout.adapter_kno_audio, null);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected AllMediaPresenter getChildPresenter() {
        return new AllMediaPresenter(this);
    }

    @Override
    protected void onChildRefresh() {
        // Refresh restarts at page 1. requestSuccess then advances mPage after a non-empty first
        // page.
        mPage = 1;
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mSeller_uid, mPage);
    }

    @Override
    protected void initListener() {
        mChildAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onLoadMore() {
        // Load-more shows no progress UI. mPage already points at the next page because
        // requestSuccess increments it after each successful page.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, mSeller_uid, mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        // The position indexes mAudioList, which works because that list is filled in the same
        // order as the adapter.
        SpecialDetailsModel.DataBean.AudioBean listBean = mAudioList.get(position);
        // A null or non-positive price counts as free. A price string that is not a number makes
        // parseFloat throw NumberFormatException.
        if (listBean.getPrice() == null || Float.parseFloat(listBean.getPrice()) <= 0) {
            Intent intent = new Intent();
            intent.setClass(AllMediaActivity.this, AudioPlayActivity.class);
            intent.putExtra("InfoActivity", (Serializable) mAudioList);
            intent.putExtra("position", position);
            startActivity(intent);
        } else {
            // 收费
            mAudioId = listBean.getId();
            // The id and position are stored because the dialog reply comes back later through
            // requestSuccess, which reads them.
            mPosition = position;
            mPresenter.dialog(mAudioId, "audio");
        }


    }

    /**
     * Bus subscriber. The message "1" reloads the list from page 1; any other string is ignored.
     */
    @Subscribe
    public void onEvent(String msg) {

        if (("1").equals(msg)) {
            mPage=1;
            mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mSeller_uid, mPage);
        }
    }

    @Override
    public boolean isRegisterBus() {
        return true;
    }

    /**
     * 支付弹框
     */
    private void payWindow() {
        View payView = View.inflate(this, R.layout.popup_pay, null);
        // The album section of the pay layout is hidden, since this popup sells a single audio
        // item.
        payView.findViewById(R.id.album_layout).setVisibility(View.GONE);
        mAudio_name = (TextView) payView.findViewById(R.id.audio_name);
        payView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupView.dismiss();
            }
        });
        mPay_audio = (Button) payView.findViewById(R.id.pay_audio);
        // Pays for the item stored in mAudioId by the last priced tap, then closes the popup.
        mPay_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllMediaActivity.this, PayActivity.class);
                intent.putExtra("audioId", mAudioId);
                startActivity(intent);
                mPopupView.dismiss();
            }
        });
        mPopupView = new PopupView(this, payView, R.id.layout);
    }
}
