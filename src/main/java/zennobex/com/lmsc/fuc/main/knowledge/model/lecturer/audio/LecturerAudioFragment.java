/*
 * Shows the lecturer's audio tab: an optional header for a running or upcoming live session, then
 * a sectioned list of replay items. initData requests the seller's data once. requestSuccess
 * passes the whole model to the host activity, fills the header and puts a section title at the
 * front of the list. The host must be LecturerInfoActivity, both for the seller_uid intent extra
 * and for the cast in requestSuccess. A tap on a row opens AudioPlayActivity. A tap on the header
 * opens the live player only while a running session is stored.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.LivePlayerActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class LecturerAudioFragment extends BaseFragment<LecturerInfoPresenter, LecturerInfoModel> implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.list)
    RecyclerView mList;
    /**
     * Item and section head layouts are given in initView; section entries are flagged by
     * isHeader.
     */
    private LecturerAudioAdapter mAdapter;
    /**
     * Header view inflated in initView. requestSuccess attaches it only when a running or upcoming
     * session exists.
     */
    private View mHeader;
    private TextView mAudio_status;
    private LinearLayout mHeaderViewById;
    /**
     * Set only for a running session. The header click handler launches the player only while this
     * is non-null, so a header shown for an upcoming session does nothing when tapped.
     */
    private LecturerInfoModel.DataBean.LiveingBean mLiveingBean;
    private String mSeller_uid;
    private TextView mWatch_count;
    private TextView mHeader_title;

    @Override
    protected LecturerInfoPresenter getChildPresenter() {
        return new LecturerInfoPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAdapter = new LecturerAudioAdapter(R.layout.adapter_special, R.layout.adapter_kno_title, null);

        mHeader = LayoutInflater.from(mContext).inflate(R.layout.header_kno_lecturer_audio, null, false);
        mHeaderViewById = (LinearLayout) mHeader.findViewById(R.id.header_bg);
        mAudio_status = (TextView) mHeader.findViewById(R.id.audio_status);
        mWatch_count = (TextView) mHeader.findViewById(R.id.watch_count);
        mHeader_title = (TextView) mHeader.findViewById(R.id.header_title);

        int decoration = DisplayUtil.dip2px(mContext, 1);
        mList.addItemDecoration(new SpacesItemDecoration(decoration));
        mList.setAdapter(mAdapter);
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        // Keeps the list out of nested scrolling with its parent views.
        mList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // The uid is read from the host activity's intent, and "video" is passed to the presenter
        // as given.
        mSeller_uid = mContext.getIntent().getStringExtra("seller_uid");
        mPresenter.loadData(mSeller_uid, "video");
    }

    @Override
    protected void initRequest() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(this);
        mHeaderViewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直播中
                if (mLiveingBean != null) {
                    LivePlayerActivity.launch(mContext
                            , mLiveingBean.getPlay_url().getRtmp()
                            , mLiveingBean.getChat_room_id()
                            , mSeller_uid, mLiveingBean.getPrice(), mLiveingBean.getTitle());
                }

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        List<SpecialDetailsModel.DataBean.AudioBean> data = adapter.getData();
        // Section entries are skipped. The position indexes the adapter's data list, so the player
        // receives that whole list, section entry included, along with the matching index.
        if (!data.get(position).isHeader) {
            Intent intent = new Intent(mContext, AudioPlayActivity.class);
            intent.putExtra("InfoActivity", ((Serializable) data));
            intent.putExtra("position", position);
            intent.putExtra("isBottom", false);
            startActivity(intent);
        }
    }

    @Override
    public void requestSuccess(LecturerInfoModel data, BasePresenter.RequestMode type) {
        LecturerInfoModel.DataBean dataBean = data.getData();
        // 设置用户基本信息
        LecturerInfoActivity activityt = (LecturerInfoActivity) mContext;
        activityt.setUserInfo(data);

        // 设置直播中或直播预告
        if (dataBean.getLiveing() != null) {
            // A running session takes precedence over a preview, so only one of them fills the
            // header.
            mLiveingBean = dataBean.getLiveing();
            if (mLiveingBean != null) {
                mAdapter.addHeaderView(mHeader);
                mWatch_count.setText(mLiveingBean.getViews() + "人观看");
                mHeader_title.setText(mLiveingBean.getTitle());

            }

        } else if (dataBean.getPreview() != null) {
            LecturerInfoModel.DataBean.LiveingBean preview = dataBean.getPreview();

            mAdapter.addHeaderView(mHeader);
            mAudio_status.setText("直播预告");
            // start_at holds seconds. Multiplying by 1000 gives the milliseconds TimeUtils formats
            // with the month, day and time pattern.
            long millis = Long.parseLong(preview.getStart_at()) * 1000;
            mWatch_count.setText(TimeUtils.millis2String(millis, new SimpleDateFormat( "MM月dd日 HH:mm")));
            mHeader_title.setText(preview.getTitle());
            // Clearing the compound drawables removes the title's icon for the preview header.
            mHeader_title.setCompoundDrawables(null, null, null, null);

        }
        List<SpecialDetailsModel.DataBean.AudioBean> list = dataBean.getAudio().getList();

        // The section title carries the count taken before insertion. Five replays produce
        // "直播回放（5）" at index 0 and a list of six.
        list.add(0, new SpecialDetailsModel.DataBean.AudioBean(true, "直播回放（"+list.size()+"）"));
        mAdapter.setNewData(list);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_lect_audio;
    }
}
