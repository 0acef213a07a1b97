/*
 * Searches audio tracks as the user types, then either plays a free track or asks the server
 * whether a paid one needs the pay popup. A text change schedules a presenter search of type
 * "audio" 500 ms later. Each SearchModel reply refills the adapter and, through addData, rebuilds
 * mAudioList, the list of AudioBean that click handling and playback index by position. A click on
 * a priced track stores mPosition and mAudioId and requests a DialogModel. That reply either shows
 * the popup built in payWindow or starts AudioPlayActivity at the stored position.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.search_audio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.audio.SearchAudioAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.DialogModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.knowledge.widget.PopupView;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * 音频搜索
 */

public class SearchAudioActivity extends BaseRequestActivity<SearchPresenter, BaseModel> implements TextWatcher, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.list)
    RecyclerView mList;
    private SearchAudioAdapter mAdapter;
    @BindView(R.id.search_name)
    EditText mSearchName;
    @BindView(R.id.cancel)
    TextView mCancel;
    private Handler mHandler = new Handler();
    /**
     * Same order as the adapter rows, so an adapter position is also an index here.
     */
    private List<SpecialDetailsModel.DataBean.AudioBean> mAudioList;
    /**
     * Built once in payWindow and shown only for a priced track whose dialog reply is 1.
     */
    private PopupView mPopupView;
    private TextView mAudio_name;
    private Button mPay_audio;
    /**
     * Set on a priced click, then read by the popup text and the pay button.
     */
    private String mAudioId;
    private int mPosition;

    @Override
    protected Object getChildView() {
        // Shares the album search layout, so the same view ids (list, search_name, cancel) bind.
        return R.layout.activity_search_album;
    }

    /**
     * requestSuccess writes to mAudio_name and mPay_audio and shows mPopupView, so payWindow must
     * have run here before any DialogModel reply arrives.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mList.setLayoutManager(new LinearLayoutManager(SearchAudioActivity.this));
        mAdapter = new SearchAudioAdapter(R.layout.adapter_kno_media, null);
        mList.setAdapter(mAdapter);
        //付费窗口
        payWindow();

    }

    @Override
    protected SearchPresenter getChildPresenter() {
        return new SearchPresenter(SearchAudioActivity.this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created before any search result; addData clears and refills it on each reply.
        mAudioList = new ArrayList<>();
    }


    @Override
    protected void initListener() {
        super.initListener();
        mSearchName.addTextChangedListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.cancel)
    public void click(View v){
        switch (v.getId()){
            case R.id.cancel:
                this.finish();
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * As with album search, each change posts its own search and earlier runnables are not
     * cancelled.
     */
    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(s.toString())){
                    mPresenter.searchAudio(s.toString(),"audio");
                }
            }
        },500);
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        // Relies on addData having kept mAudioList in the same order as the adapter rows.
        SpecialDetailsModel.DataBean.AudioBean audioBean = mAudioList.get(position);
        // A null price or "0" plays at once. "9.9" parses to 9.9, which is above 0, so the server
        // is asked first. A price that is not a number makes parseFloat throw
        // NumberFormatException.
        if(audioBean.getPrice() != null && Float.parseFloat(audioBean.getPrice())>0){
            // Stored because the dialog reply arrives later in requestSuccess and needs to know
            // which track was tapped.
            mPosition = position;
            mAudioId = audioBean.getId();
            mPresenter.dialog(mAudioId,"audio");
        }else{
            Intent intent = new Intent();
            intent.setClass(SearchAudioActivity.this, AudioPlayActivity.class);
            // Passes the whole result list plus the tapped index.
            intent.putExtra("InfoActivity", (Serializable) mAudioList);
            intent.putExtra("position",position);
            startActivity(intent);
        }
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        // Both search and dialog replies arrive here, so the reply's class decides the branch.
        if (model instanceof SearchModel){
            List<SearchModel.DataBean.ListBean> list =  ((SearchModel)model).getData().getList();
            // addData runs before setNewData so the play list and the shown rows match position
            // for position.
            addData(list);
            mAdapter.setNewData(list);
        }
        if (model instanceof  DialogModel){
            // A value of 1 shows the pay popup; any other value plays the track directly, e.g. 0
            // starts AudioPlayActivity at mPosition.
            if(((DialogModel)model).getData().getDialog() == 1){
                mAudio_name.setText(mAudioList.get(mPosition).getTitle());
                mPay_audio.setText("¥ "+mAudioList.get(mPosition).getPrice());
                mPopupView.showAtLocation(mList, Gravity.CENTER,0,0);
            }else{
                Intent intent = new Intent(this, AudioPlayActivity.class);
                intent.putExtra("InfoActivity", (Serializable)mAudioList);
                intent.putExtra("position",mPosition);
                startActivity(intent);
            }
        }
    }

    private void addData(List<SearchModel.DataBean.ListBean> list) {
        // keep the play list in step with the results currently shown
        mAudioList.clear();
        // A null list leaves the play list empty, matching an adapter given null data.
        if (list == null) {
            return;
        }
        for(SearchModel.DataBean.ListBean listBean : list){
            // Copies the fields shared by a search row and an audio entry, keeping the row's
            // order.
            SpecialDetailsModel.DataBean.AudioBean audioBean = new SpecialDetailsModel.DataBean.AudioBean(false,"");
            audioBean.setCover_image(listBean.getCover_image());
            audioBean.setUpdated_at(listBean.getUpdated_at());
            audioBean.setPlay_times(listBean.getPlay_times());
            audioBean.setId(listBean.getId());
            audioBean.setPrice(listBean.getPrice());
            audioBean.setTitle(listBean.getTitle());
            audioBean.setDuration(listBean.getDuration());
            mAudioList.add(audioBean);
        }
    }

    /**
     * Builds the single-track pay popup once. It hides the album section, makes close dismiss the
     * popup, and makes pay open PayActivity. The click listeners read mPopupView only when
     * clicked, after the assignment at the end of this method.
     */
    private void payWindow() {
        View contentView = View.inflate(this, R.layout.popup_pay,null);
        contentView.findViewById(R.id.album_layout).setVisibility(View.GONE);
        mAudio_name = ((TextView)contentView.findViewById(R.id.audio_name));
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupView.dismiss();
            }
        });
        mPay_audio = (Button) contentView.findViewById(R.id.pay_audio);
        mPay_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(SearchAudioActivity.this, PayActivity.class);
                // Uses the id from the most recent priced click.
                intent.putExtra("audioId",mAudioId);
                SearchAudioActivity.this.startActivity(intent);
                mPopupView.dismiss();
            }
        });

        mPopupView = new PopupView(this,contentView,R.id.layout);

    }
}
