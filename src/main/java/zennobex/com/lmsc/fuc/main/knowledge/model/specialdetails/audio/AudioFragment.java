/*
 * Shows an album's audio list and handles playback, purchase and reordering. setData supplies
 * mList, which the adapter, the click handlers, the sort popup and the purchase popup all read.
 * Tapping a priced item asks the server whether to show the purchase popup. The answer reaches
 * requestSuccess, which either fills and shows that popup or opens the player, while free items
 * open the player directly. A child click opens a sort popup, and a confirmed position moves the
 * item and sends a new rank for every audio.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.audio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.io.Serializable;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.DialogModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel.DataBean.AudioBean;
import zennobex.com.lmsc.fuc.main.knowledge.widget.PopupView;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

public class AudioFragment extends BaseFragment<AudioPresenter, BaseModel> {

    @BindView(R.id.mow_recycleView)
    RecyclerView mRecycleView;
    private SpecialDetailsAdapter mAdapter;
    private PopupView mPopupView;
    private LinearLayout mAudio_layout;
    private TextView mAudio_name;
    private Button mPay_audio;
    private Button mPay_audios;
    /**
     * mAudioId holds the id of the last tapped priced audio and is sent by the single-audio pay
     * button. mSeller_uid is sent to PayActivity under the "albumId" key.
     */
    private String mAudioId, mSeller_uid;
    /**
     * Index of the last tapped item. requestSuccess uses it to price the popup and to start the
     * player.
     */
    private int mPosition;
    private boolean isEditor;
    private SpecialDetailsModel.DataBean mData;
    private PopupView mSortPopupView;
    /**
     * Index of the item whose child view was clicked, which is the item the sort popup moves.
     */
    private int mSortPosition;
    private EditText mEditText;
    /**
     * The list handed over by setData. Sorting reorders this list itself and then refills the
     * adapter with it.
     */
    private List<AudioBean> mList;

    @Override
    protected AudioPresenter getChildPresenter() {
        return new AudioPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing "isEditor" argument reads as false. The value is handed to the adapter.
        isEditor = getArguments().getBoolean("isEditor");
        // Vertical scrolling is turned off here, and nested scrolling is turned off below, so the
        // RecyclerView never scrolls by itself.
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        // The adapter starts with no data; setData fills it later, so initView must run before
        // setData.
        mAdapter = new SpecialDetailsAdapter(R.layout.adapter_special, null, isEditor);
        mRecycleView.setAdapter(mAdapter);
        // One dp, converted to pixels, is the gap between items.
        int space = DisplayUtil.dip2px(mContext, 1);
        SpacesItemDecoration decoration = new SpacesItemDecoration(space);
        mRecycleView.addItemDecoration(decoration);

        mRecycleView.setNestedScrollingEnabled(false);
        // Both popups are built once. Their click handlers read mAudioId, mSeller_uid, mList and
        // mSortPosition at click time, not when they are built.
        payWindow();
        initPayPopup();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                List<AudioBean> data = adapter.getData();
                AudioBean audioBean = data.get(position);
                mPosition = position;
                // A null price, or one that parses to zero or less, plays at once. For example,
                // "0.00" gives 0 and opens the player, while "9.9" goes to the server check.
                if (audioBean.getPrice() != null && Float.parseFloat(audioBean.getPrice()) > 0) {
                    mAudioId = audioBean.getId();
                    // The reply arrives later in requestSuccess as a DialogModel, which reads
                    // mPosition to find the tapped item.
                    mPresenter.dialog(mAudioId, "audio");
                } else {
                    Intent intent = new Intent(mContext, AudioPlayActivity.class);
                    // The whole list is passed with the tapped index. The list's runtime class
                    // must be Serializable or this cast throws.
                    intent.putExtra("InfoActivity", (Serializable) data);
                    intent.putExtra("position", position);
                    startActivity(intent);
                    // Cleared so the single-audio pay button carries no id until the next priced
                    // tap.
                    mAudioId = null;

                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item to move is recorded and old input is cleared before the popup opens.
                mSortPosition = position;
                mEditText.setText("");
                mSortPopupView.showAtLocation(mRecycleView, Gravity.CENTER, 0, 0);
            }
        });
    }

    private void initPayPopup() {
        View contentView = View.inflate(mContext, R.layout.popup_audio_sort, null);
        mEditText = contentView.findViewById(R.id.editText);
        contentView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is a 1-based position; for example, "1" moves the item to the top. Text
                // that isn't a whole number in int range is rejected like an out-of-range position.
                String trim = mEditText.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastyUtils.INSTANCE.showShort("请输入位置数字！");
                    return;
                }
                int position;
                try {
                    position = Integer.parseInt(trim);
                } catch (NumberFormatException e) {
                    ToastyUtils.INSTANCE.showShort("请输入正确的位置！");
                    return;
                }
                // Valid input runs from 1 to the list size inclusive.
                if (position > mList.size() || position < 1) {
                    ToastyUtils.INSTANCE.showShort("请输入正确的位置！");
                    return;
                }
                position--;
                // If the target equals the current index, nothing is sent and the popup just
                // closes.
                if (position != mSortPosition) {
                    AudioBean audioBean = mList.get(mSortPosition);
                    // The size is read before the removal so that ranks start at the full count.
                    int size = mList.size();
                    // With A, B, C, moving index 0 to input "3" gives target 2. After the removal
                    // the list is B, C, and inserting at 2 gives B, C, A.
                    mList.remove(mSortPosition);
                    mList.add(position, audioBean);
                    // Every id in the new order is sent with a descending rank, so with 3
                    // items they get 3, 2, 1.
                    for (AudioBean bean : mList) {
                        // One sort request goes out per audio, so n items cause n requests.
                        mPresenter.sort(bean.getId(), size);
                        size--;
                    }
                    mAdapter.setNewData(mList);
                }
                mSortPopupView.dismiss();
            }
        });
        mSortPopupView = new PopupView(mContext, contentView, R.id.mow_recycleView);
    }


    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        // Only DialogModel responses are handled; any other model type is ignored.
        if (baseModel instanceof DialogModel) {
            // A dialog value of 1 shows the purchase popup. Any other value opens the player at
            // the tapped item.
            if (((DialogModel) baseModel).getData().getDialog() == 1) {
                mAudio_name.setText(mData.getTitle());
                // The album price goes on one button and the tapped audio's price on the other,
                // each with a "¥ " prefix.
                mPay_audios.setText("¥ " + mData.getPrice());
                mPay_audio.setText("¥ " + mList.get(mPosition).getPrice());
                mPopupView.showAtLocation(mRecycleView, Gravity.CENTER, 0, 0);
            } else {
                Intent intent = new Intent(mContext, AudioPlayActivity.class);
                intent.putExtra("InfoActivity", (Serializable) mList);
                intent.putExtra("position", mPosition);
                startActivity(intent);
                mAudioId = null;

            }
        }
    }

    /**
     * Uses mAdapter, so it must be called after initView. It refills the list with the given audio
     * list.
     */
    public void setData(String seller_uid, SpecialDetailsModel.DataBean dataBean) {
        mSeller_uid = seller_uid;
        mData = dataBean;
        mList = mData.getAudio();
        mAdapter.setNewData(mList);
    }

    /**
     * Builds the purchase popup once. The close icon dismisses it, and each pay button starts
     * PayActivity and then dismisses it.
     */
    private void payWindow() {
        View contentView = View.inflate(mContext, R.layout.popup_pay, null);
        mAudio_layout = contentView.findViewById(R.id.audio_layout);
        LinearLayout album_layout = contentView.findViewById(R.id.album_layout);
        mAudio_name = contentView.findViewById(R.id.audio_name);
        ImageView close = contentView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupView.dismiss();
            }
        });
        mPay_audio = contentView.findViewById(R.id.pay_audio);
        mPay_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PayActivity.class);
                // mAudioId is read when the button is clicked, so it is null if the last tap
                // played a free item.
                intent.putExtra("audioId", mAudioId);
                startActivity(intent);
                mPopupView.dismiss();
            }
        });
        mPay_audios = contentView.findViewById(R.id.pay_audios);
        mPay_audios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PayActivity.class);
                // The seller uid is sent under the "albumId" key.
                intent.putExtra("albumId", mSeller_uid);
                startActivity(intent);
                mPopupView.dismiss();
            }
        });
        mPopupView = new PopupView(mContext, contentView, R.id.layout);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_special_details;
    }

}
