/*
 * Shows the user's uploaded audios in a paged, pull-to-refresh list and drives uploading a new
 * audio. All server data comes through MyAudioPresenter into requestSuccess, which branches on the
 * response type: list pages, a cloud upload signature, or other results such as a deletion. An
 * upload runs as a chain: storage permission, file pick, metadata read, signature request, publish
 * under a progress dialog, then registering the resulting URL, whose response reloads the list.
 * Every list response also rebuilds mAudioList, the copy handed to the player screen.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.myaudio;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.ugcupload.demo.FileUtils;
import com.tencent.ugcupload.demo.videoupload.TXUGCPublishTypeDef;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.TxCloud;
import zennobex.com.lmsc.common.permission.RxPermissions;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.mine.helper.IntentModel;
import zennobex.com.lmsc.fuc.main.mine.helper.RxIntentHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.SafeSubscriber;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addaudio.AddAudioActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter.RequestMode;

public class MyAudioFragment extends BaseSwipeRefreshFragment<MyAudioPresenter, BaseModel, LiveAudio.DataEntity.ListEntity> {

    /**
     * Opens the picker and returns its result as an observable; it is created in initView with the
     * fragment's context.
     */
    private RxIntentHelper mRxCameraHelper;

    private RxPermissions mRxPermissions;

    @BindView(R.id.tv_album_count)
    TextView mTvAlbumCount;

    /**
     * Upload state carried between the asynchronous steps: path and title from the picked file,
     * duration in milliseconds from metadata, the signature from the server, and the URL the
     * upload returns.
     */
    private String mAudioPath, mSignature, mTitle, mDuration, mSize, mAudio_url;
    private ProgressDialog mProgressDialog;

    /**
     * A player-format copy of the adapter's rows, index for index, so a tapped position maps to
     * the same item in the player.
     */
    private List<SpecialDetailsModel.DataBean.AudioBean> mAudioList = new ArrayList<>();

    @Override
    protected MyAudioPresenter getChildPresenter() {
        return new MyAudioPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRxPermissions = new RxPermissions(mContext);
        mRxCameraHelper = new RxIntentHelper(mContext);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1 in REFRESH mode, so changes made in the
        // edit screen are shown.
        mPage = 1;
        // Reloads at least as many items as are shown, so returning to the screen keeps the user's
        // scroll depth; e.g. 45 loaded items request one page of 60.
        int perPage = mChildAdapter.getData().size() > 20 ? (mChildAdapter.getData().size() + 19) / 20 * 20 : 20;
        mPresenter.myAudios(RequestMode.REFRESH, mPage, perPage);
    }


    @Override
    protected void requestAfterInitData() {
        mChildAdapter.setEmptyView(mEmptyView);
        // The header and the empty view are shown together, so the header stays visible when there
        // are no audios.
        mChildAdapter.setHeaderAndEmpty(true);
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                Intent i = new Intent(mContext, AudioPlayActivity.class);
                // The whole list and the tapped index are passed so the player can start at that
                // item; this depends on mAudioList matching the adapter's order.
                i.putExtra("InfoActivity", (Serializable) mAudioList);
                i.putExtra("position", position);
                startActivity(i);
            }
        });
        mChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // AudioAdapter registers only the menu icon as a child click, so every child click
                // opens the menu for that row.
                showMenu(position);
            }
        });
    }

    @Override
    protected void initRequest() {
        // The first load uses the base class's page values, and FIRST mode makes the presenter
        // show its full-view progress.
        mPresenter.myAudios(RequestMode.FIRST, mPage, mPerPage);
    }

    @Override
    public void requestSuccess(BaseModel data, RequestMode mode) {
        if (data instanceof LiveAudio) {
            // The count is shown only when the data object is present.
            if (((LiveAudio) data).getData() != null) {
                mTvAlbumCount.setText("共有音频" + ((LiveAudio) data).getData().getCount() + "个");
            }
            // Load-more appends the page; a missing or empty page, or one shorter than 20 items,
            // ends paging, e.g. a page of 13 items is appended and then paging stops.
            if (mode == RequestMode.LOADMORE) {
                if (((LiveAudio) data).getData() == null || ((LiveAudio) data).getData().getList() == null || ((LiveAudio) data).getData().getList().size() == 0) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.addData(((LiveAudio) data).getData().getList());
                    if (((LiveAudio) data).getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }
            } else if (((LiveAudio) data).getData() != null) {
                // After a first load or refresh, mPage becomes the number of 20-item pages now
                // held, so load-more continues from there: 45 items give 45/20 = 2, plus 1 for the
                // remainder, so page 3; 40 items give page 2.
                int size = ((LiveAudio) data).getData().getList().size();
                if (size % 20 == 0) {
                    mPage = size / 20;
                } else {
                    mPage = size / 20 + 1;
                }
                // Load-more is switched on only when the server reports at least 20 audios in
                // total.
                if (((LiveAudio) data).getData().getCount() >= 20) {
                    setLoadMoreListener();
                }
                // Rows are replaced in place on the adapter's own list, followed by a full notify.
                mChildAdapter.getData().clear();
                mChildAdapter.getData().addAll(((LiveAudio) data).getData().getList());
                mChildAdapter.notifyDataSetChanged();
            }
            // mAudioList is rebuilt from the adapter after every list response, so it also covers
            // pages appended by load-more.
            mAudioList.clear();
            //转换数据为音频播放器所需要的数据类型
            if (mChildAdapter.getData().size() != 0) {
                for (LiveAudio.DataEntity.ListEntity item : mChildAdapter.getData()) {
                    // Each entry is built with false and an empty string, and the remaining fields
                    // are copied from the row; created_at goes into updated_at.
                    SpecialDetailsModel.DataBean.AudioBean dataBean = new SpecialDetailsModel.DataBean.AudioBean(false, "");
                    dataBean.setCover_image(item.getCover_image());
                    dataBean.setUpdated_at(item.getCreated_at());
                    dataBean.setId(item.getId());
                    dataBean.setPrice(item.getPrice());
                    dataBean.setTitle(item.getTitle());
                    dataBean.setDuration(item.getDuration());
                    mAudioList.add(dataBean);
                }
            }
        } else if (data instanceof TxCloud) {
            // Only readyUpload requests a signature, so this response continues straight into the
            // file upload.
            mSignature = ((TxCloud) data).getData().getSignature();
            uploadAudio();
        } else {
            // Other responses, such as the results of delete and addResource, reload from page 1,
            // sized to keep what is already shown, as in onResume.
            mPage = 1;
            int perPage = mChildAdapter.getData().size() > 20 ? (mChildAdapter.getData().size() + 19) / 20 * 20 : 20;
            mPresenter.myAudios(RequestMode.REFRESH, mPage, perPage);
        }
    }

    private void showMenu(int position) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext);
        View view = View.inflate(mContext, R.layout.dialog_mine_album_menu, null);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        // The menu layout is shared; its tv_white entry is hidden here, which leaves edit, delete
        // and close.
        view.findViewById(R.id.tv_white).setVisibility(View.GONE);
        view.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the menu opens, and the click reads the row at that
                // index when it fires.
                AddAudioActivity.start(mContext, mChildAdapter.getData().get(position).getId());
                bottomSheetDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deletion reply reaches the fallback branch of requestSuccess, which reloads
                // the list.
                mPresenter.delete(mChildAdapter.getData().get(position).getId());
                bottomSheetDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        return new AudioAdapter(new ArrayList<>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected void onChildRefresh() {
        mPage = 1;
        // Pull-to-refresh reloads only the first page at mPerPage, unlike onResume, which sizes
        // the page to what is shown.
        mPresenter.myAudios(RequestMode.REFRESH, mPage, mPerPage);
    }

    @Override
    protected void onLoadMore() {
        // mPage is advanced before the request, and requestSuccess decides whether paging ends.
        mPage++;
        mPresenter.myAudios(RequestMode.LOADMORE, mPage, mPerPage);

    }


    @Override
    protected int getChildView() {
        return R.layout.fragment_my_audio;
    }

    @OnClick(R.id.upload_music)
    public void onViewClicked() {
        takeAudio();
    }

    private void takeAudio() {

        // Only read-storage permission is requested; a denial maps to an empty observable, so no
        // picker opens and onNext never runs.
        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                    @Override
                    public ObservableSource<IntentModel> apply(Boolean granted) throws Exception {
                        if (granted) {
                            return mRxCameraHelper.request(RxIntentHelper.AUDIO);
                        } else {
                            return Observable.empty();
                        }
                    }
                }).subscribe(new SafeSubscriber<IntentModel>() {
            @Override
            public void onNext(IntentModel model) {
                // Without a result intent carrying data, the pick is ignored and no upload starts.
                if (model != null && model.data != null) {
                    Uri authority = model.data.getData();
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    // If any step in this block throws, the exception is printed and readyUpload
                    // is never reached, so the chain stops; the retriever is released in every
                    // case.
                    try {
                        mmr.setDataSource(mContext, authority);
                        // Duration metadata is a string of milliseconds; addResource later turns
                        // it into seconds.
                        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        mDuration = duration;
                        String size = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                        mSize = size;
                        // A real file path is resolved because the publisher is given a path, not
                        // a content Uri.
                        mAudioPath = FileUtils.getRealAudioPathFromUri(mContext, authority);
                        //根据路径截取文件名称
                        mTitle = getFileName(mAudioPath);
                        mPresenter.readyUpload();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try { mmr.release(); } catch (java.io.IOException ignored) { } // release() declares IOException from SDK 29 on
                    }
                }
            }
        });

    }

    /**
     * Returns the text after the last slash, or the whole string when there is no slash:
     * "/sdcard/Music/a.mp3" gives "a.mp3".
     */
    public String getFileName(String filePath) {
        int start = filePath.lastIndexOf('/');
        if (-1 == start)
            start = 0;
        else
            start = start + 1;
        return filePath.substring(start);
    }

    private void uploadAudio() {
        // A new non-cancelable horizontal dialog is made for each upload; onPublishProgress
        // updates it and onPublishComplete dismisses it.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgress(0);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        mPresenter.beginUpload(mAudioPath, mSignature);
    }

    /**
     * Receives a whole percentage from 0 to 100 from the presenter's upload listener.
     */
    public void onPublishProgress(int progress) {
        mProgressDialog.setProgress(progress);
    }

    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        mProgressDialog.dismiss();
        // retCode 0 means success; the URL is registered with the server only when it is
        // non-empty, and that reply then reloads the list.
        if (result.retCode == 0) {
            showToast("上传成功");
            Log.i("onPublishComplete", result.videoURL + "");
            mAudio_url = result.videoURL;
            if (!TextUtils.isEmpty(mAudio_url)) {
                Log.i("mTitle", mTitle);
                mPresenter.addResource(mTitle, mAudio_url, mDuration);
            }
        } else {
            // On failure the message from the result is shown and nothing is registered.
            Log.i("onPublishComplete", result.retCode + result.descMsg);
            showToast("" + result.descMsg);
        }
    }
}
