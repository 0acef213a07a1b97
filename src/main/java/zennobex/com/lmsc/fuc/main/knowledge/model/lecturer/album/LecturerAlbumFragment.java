/*
 * Shows a lecturer's albums and audios in one list and sends each tap to the matching screen. Each
 * onResume asks the presenter for the seller's data. requestSuccess flattens the reply into header
 * rows and item rows, keeps the raw audio entries in mAudioList, and records where the first audio
 * row sits. Free audios open the player with that list and an index into it; paid audios first ask
 * the presenter whether a pay dialog is needed. The pay popup built in payWindow sends the stored
 * audio id on to the payment screen.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.album;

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
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio.AllMediaActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.DialogModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.knowledge.widget.PopupView;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * Both the lecturer data and the pay-dialog answer arrive in requestSuccess, where they are told
 * apart by their model type.
 */
public class LecturerAlbumFragment extends BaseFragment<LecturerInfoPresenter, BaseModel> implements
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.list)
    RecyclerView mList;

    private LecturerAlbumAdapter mAdapter;
    private PopupView mPopupView;
    private Button mPay_audio;
    private TextView mAudio_name;
    /**
     * Id of the paid audio tapped last; the popup's pay button passes it on to PayActivity.
     */
    private String mAudioId;
    // adapter index of the first audio item
    private int mPosition;
    /**
     * Index into mAudioList of the audio tapped last, worked out as adapter position minus
     * mPosition; the DialogModel reply reads it later.
     */
    private int mItemPosition;

    @Override
    protected int getChildView() {
        return R.layout.fragment_lect_album;
    }

    @Override
    protected LecturerInfoPresenter getChildPresenter() {
        return new LecturerInfoPresenter(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // mAdapter is created in initView, so this needs initView to have run first.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        mList.setNestedScrollingEnabled(false);
        mAdapter = new LecturerAlbumAdapter(R.layout.adapter_lecturer_album, R.layout.adapter_kno_title, null);
        mList.setAdapter(mAdapter);
        payWindow();
    }

    /**
     * Raw audio entries in the same order as the audio rows, passed whole to the player; created
     * in initData and refilled on each reply.
     */
    private List<SpecialDetailsModel.DataBean.AudioBean> mAudioList;
    private String mSeller_uid;

    @Override
    protected void initData() {
        mAudioList = new ArrayList<>();
        // mContext is used as the host activity; its seller_uid extra keys every request and is
        // passed on to the list screens.
        mSeller_uid = mContext.getIntent().getStringExtra("seller_uid");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, and each reply replaces the rows rather than adding to them, so
        // repeated resumes never duplicate entries.
        mPresenter.loadData(mSeller_uid, "album");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {

        // isHeader separates section titles from items, and isAudio separates the audio section
        // from the album section.
        AlbumBean bean = (AlbumBean) adapter.getData().get(position);
            if (bean.isHeader) {
                if (bean.isAudio()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, AllMediaActivity.class);
                    intent.putExtra("seller_uid", mSeller_uid);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, AllAlbumActivity.class);
                    intent.putExtra("seller_uid", mSeller_uid);
                    mContext.startActivity(intent);
                }
            } else {
                if (bean.isAudio()) {
                    // A null price or one not above zero counts as free; any non-null price must
                    // be numeric text for Float.parseFloat.
                    if (bean.getPrice() == null || !(Float.parseFloat(bean.getPrice()) > 0)) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, AudioPlayActivity.class);
                        intent.putExtra("InfoActivity", (Serializable) mAudioList);
                        // Example: with three albums the audio header is at 4 and mPosition is 5,
                        // so a tap at position 7 gives index 2, the third audio.
                        mItemPosition = position - mPosition;
                        intent.putExtra("position", position - mPosition);
                        mContext.startActivity(intent);
                    } else {
                        // The index and id are stored before the request, since the dialog reply
                        // and the pay button read them afterwards.
                        mItemPosition = position - mPosition;
                        mAudioId = bean.getId();
                        mPresenter.dialog(mAudioId, "audio");
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, SpecialDetailsActivity.class);
                    intent.putExtra("seller_uid", bean.getId());
                    mContext.startActivity(intent);
                }
            }
        }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
            if (model instanceof LecturerInfoModel) {
                // The host must be a LecturerInfoActivity, because the cast on the next line hands
                // the lecturer info up to it.
                LecturerInfoModel lecturerInfoModel = (LecturerInfoModel) model;
                ((LecturerInfoActivity)mContext).setUserInfo(lecturerInfoModel);

                List<AlbumBean> list = new ArrayList<>();
                LecturerInfoModel.DataBean bean = lecturerInfoModel.getData();

                list.add(new AlbumBean(true, "专辑（" + bean.getAlbum().getList().size() + "）"));
                for (LecturerInfoModel.DataBean.AlbumBean.ListBeanXX listBean : bean.getAlbum().getList()) {
                    AlbumBean albumBean = new AlbumBean(false, "");
                    albumBean.setCover_image(listBean.getCover_image());
                    albumBean.setAudio_num(listBean.getAudio_num());
                    albumBean.setPlay_times(listBean.getPlay_times());
                    albumBean.setId(listBean.getId());
                    albumBean.setPrice(listBean.getPrice());
                    albumBean.setTitle(listBean.getTitle());
                    list.add(albumBean);
                }
                // The list now holds the album header and the albums, so the audio header lands at
                // list.size() and the first audio at list.size() + 1.
                mPosition = list.size() + 1;

                AlbumBean bean1 = new AlbumBean(true, "音频（" + bean.getAudio().getList().size() + "）");
                bean1.setAudio(true);
                list.add(bean1);
                for (SpecialDetailsModel.DataBean.AudioBean audioBean : bean.getAudio().getList()) {
                    AlbumBean albumBean1 = new AlbumBean(false, "");
                    albumBean1.setCover_image(audioBean.getCover_image());
                    albumBean1.setUpdated_at(audioBean.getUpdated_at());
                    albumBean1.setPlay_times(audioBean.getPlay_times());
                    albumBean1.setId(audioBean.getId());
                    albumBean1.setPrice(audioBean.getPrice());
                    albumBean1.setTitle(audioBean.getTitle());
                    albumBean1.setDuration(audioBean.getDuration());
                    albumBean1.setAudio(true);
                    list.add(albumBean1);
                }
                // Refilled in the same order as the audio rows just added, which keeps position
                // minus mPosition a valid index into this list.
                mAudioList.clear();
                mAudioList.addAll(bean.getAudio().getList());
                mAdapter.setNewData(list);
            }
            if (model instanceof DialogModel) {
                DialogModel dialogModels = (DialogModel) model;
                // A dialog value of 1 shows the pay popup with the tapped audio's title and price;
                // any other value opens the player at that audio, as for a free one.
                if (dialogModels.getData().getDialog() == 1) {
                    mAudio_name.setText(mAudioList.get(mItemPosition).getTitle());
                    mPay_audio.setText("¥ " + mAudioList.get(mItemPosition).getPrice());
                    mPopupView.showAtLocation(mList, Gravity.CENTER, 0, 0);
                } else {
                    Intent intent = new Intent(mContext, AudioPlayActivity.class);
                    intent.putExtra("InfoActivity", (Serializable) mAudioList);
                    intent.putExtra("position", mItemPosition);
                    startActivity(intent);
                }
            }

    }

   private void payWindow() {
        View view1 = View.inflate(mContext,R.layout.popup_pay,null);
        // The album part of the pay layout is hidden, so this popup only offers the single audio.
        view1.findViewById(R.id.album_layout).setVisibility(View.GONE);
        mAudio_name = (TextView) view1.findViewById(R.id.audio_name);
        view1.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupView.dismiss();

            }
        });


        mPay_audio = (Button) view1.findViewById(R.id.pay_audio);
        mPay_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("audioId",mAudioId);
                startActivity(intent);
                mPopupView.dismiss();
            }
        });
        // The click listeners above use mPopupView, which is assigned here; they only run on
        // clicks, after this line.
        mPopupView = new PopupView(mContext, view1, R.id.layout);

    }
}
