/*
 * Shows a paged list of uploaded background music, plays or pauses a row through PlayerService,
 * deletes one or several checked rows, and uploads a picked audio file. Requests go through
 * MusicPresenter and every success returns to requestSuccess, which branches on the model type:
 * TxCloud carries an upload signature and starts the upload, MusicModel fills or extends the list,
 * and any other model triggers a reload. mPlayingPosition ties play-button taps to the
 * MUSIC_COMPLETED broadcast so the finished or previous row is reset. Uploading runs in order:
 * pick a file, readyUpload, the signature reply, beginUpload with progress callbacks, then
 * addResource.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.music;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.tencent.ugcupload.demo.FileUtils;
import com.tencent.ugcupload.demo.videoupload.TXUGCPublishTypeDef;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.TxCloud;
import zennobex.com.lmsc.common.permission.RxPermissions;
import zennobex.com.lmsc.fuc.main.mine.helper.IntentModel;
import zennobex.com.lmsc.fuc.main.mine.helper.RxIntentHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.SafeSubscriber;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.service.PlayerService;

public class MusicFragment extends BaseSwipeRefreshFragment<MusicPresenter, BaseModel, MusicModel.DataEntity.ListEntity> {

    @BindView(R.id.check_all)
    CheckBox mCheckAll;
    @BindView(R.id.rl_edit)
    RelativeLayout mRlEdit;
    @BindView(R.id.ll_upload_music)
    LinearLayout mLlUploadMusic;
    @BindView(R.id.iv_delete_all)
    ImageView mIvDeleteAll;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.rl_button)
    RelativeLayout mRlButton;
    @BindView(R.id.tv_check_all)
    TextView mTvCheckAll;
    private RxPermissions mRxPermissions;
    private RxIntentHelper mRxCameraHelper;
    /**
     * Upload signature taken from the TxCloud reply just before uploadAudio passes it to
     * beginUpload.
     */
    private String mSignature;
    /**
     * File path of the picked audio, resolved from its Uri; it is uploaded and its last segment
     * becomes the title.
     */
    private String mAudioPath;
    private ProgressDialog mProgressDialog;
    private String mAudio_url;
    private String mTitle;
    /**
     * Duration string exactly as MediaMetadataRetriever reports it, sent with addResource after a
     * successful upload.
     */
    private String mDuration;
    private String mSize;
    private MusicReceiver mMusicReceiver;

    /**
     * Position of the row last sent to PlayerService, or -1 before any play tap; every use
     * bound-checks it against the current list size first.
     */
    private int mPlayingPosition = -1;

    @Override
    protected int getChildView() {
        return R.layout.fragment_music;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRxPermissions = new RxPermissions(mContext);
        mRxCameraHelper = new RxIntentHelper(mContext);

        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerMusicReceiver();

    }


    /**
     * Four playback actions are registered, but the receiver below acts on MUSIC_COMPLETED alone.
     */
    private void registerMusicReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MUSIC_PLAYING");
        intentFilter.addAction("MUSIC_PAUSE");
        intentFilter.addAction("MUSIC_RESUME");
        intentFilter.addAction("MUSIC_COMPLETED");
        mMusicReceiver = new MusicReceiver();
        mContext.registerReceiver(mMusicReceiver, intentFilter);
    }

    public class MusicReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other registered action matches no case and changes nothing.
            switch (intent.getAction()) {
                case "MUSIC_COMPLETED":
                    // Skipped unless mPlayingPosition is a valid index, which is only true after a
                    // row has been played and the list has not shrunk since.
                    if (mPlayingPosition >= 0 && mPlayingPosition < mChildAdapter.getData().size()) {
                        mChildAdapter.getData().get(mPlayingPosition).setPlayStatus(0);
                        mChildAdapter.notifyItemChanged(mPlayingPosition);
                    }
                    break;
            }
        }
    }

    @Override
    protected void requestAfterInitData() {
        super.requestAfterInitData();
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL));
        mChildAdapter.setEmptyView(mEmptyView);
        // The adapter registers child clicks for iv_play and iv_delete in normal mode, and those
        // arrive here with the row position.
        mChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        showDelete(mChildAdapter.getData().get(position).getId());
                        break;
                    case R.id.iv_play:
                        // Tapping a different row first resets the old row to status 0 and redraws
                        // it, if its index is still inside the list.
                        if (mPlayingPosition != position) {
                            if (mPlayingPosition >= 0 && mPlayingPosition < mChildAdapter.getData().size()) {
                                mChildAdapter.getData().get(mPlayingPosition).setPlayStatus(0);
                                mChildAdapter.notifyItemChanged(mPlayingPosition);
                            }
                        }
                        MusicModel.DataEntity.ListEntity listEntity = mChildAdapter.getData().get(position);
                        Intent intent = new Intent(mContext, PlayerService.class);
                        intent.putExtra("url", mChildAdapter.getData().get(position).getContent());
                        // Status 1 means playing, so a tap sends PAUSE_MSG and marks the row 2;
                        // status 0 or 2 sends PLAY_MSG with the same url and marks it 1. For
                        // example, play then tap again gives 1 then 2.
                        if (listEntity.getPlayStatus() == 1) {
                            intent.putExtra("msg", PlayerService.PAUSE_MSG);//切换到暂停状态
                            listEntity.setPlayStatus(2);
                        } else {
                            listEntity.setPlayStatus(1);
                            intent.putExtra("msg", PlayerService.PLAY_MSG);
                        }
                        // The intent is limited to this app's own package as well as naming
                        // PlayerService.
                        intent.setPackage(Utils.getApp().getPackageName());
                        // The position is recorded before the service starts, so a later
                        // MUSIC_COMPLETED broadcast can find and reset this row.
                        mPlayingPosition = position;
                        mChildAdapter.notifyItemChanged(position);
                        mContext.startService(intent);
                        break;
                }
            }
        });
        ((MusicAdapter) mChildAdapter).setOnCheckedListener(new MusicAdapter.OnCheckedListener() {
            @Override
            public void onAllChecked(boolean isChecked, int count) {
                mCheckAll.setChecked(isChecked);
            }
        });
        // Placeholder total until the first MusicModel reply supplies the server's count.
        mTvTotal.setText("本地配乐共0条");
        initRequest();
    }

    private void showDelete(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确认删除背景音乐吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The id is either a single row id or the comma-joined list built by the bulk
                // delete.
                mPresenter.delResource(id);
            }
        });
        builder.show();
    }

    @Override
    protected void initRequest() {
        // Every first load starts again from page 1 in FIRST mode.
        mPage = 1;
        mPresenter.getResource(BasePresenter.RequestMode.FIRST, mPage, mPerPage);
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        // A TxCloud reply carries the signature that uploadAudio needs, so the upload begins as
        // soon as it arrives.
        if (model instanceof TxCloud) {
            mSignature = ((TxCloud) model).getData().getSignature();
            uploadAudio();
        } else if (model instanceof MusicModel) {
            //音乐列表
            if (((MusicModel) model).getData() != null) {
                // The header shows the server's total count, not the number of rows loaded so far.
                mTvTotal.setText("本地配乐共" + ((MusicModel) model).getData().getCount() + "条");
            }

            // A load-more page that is empty or shorter than 20 ends paging; a full page of 20
            // leaves paging open for the next page.
            if (requestMode == BasePresenter.RequestMode.LOADMORE) {
                if (((MusicModel) model).getData() == null || ((MusicModel) model).getData().getList() == null || ((MusicModel) model).getData().getList().size() == 0) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.addData(((MusicModel) model).getData().getList());
                    if (((MusicModel) model).getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }
            } else if (((MusicModel) model).getData() != null) {
                // The page is derived from how many items came back: a refresh that returned 60
                // items sets mPage to 3, so the next load-more asks for page 4 of 20, and 45 items
                // also gives 3.
                int size = ((MusicModel) model).getData().getList().size();
                if (size % 20 == 0) {
                    mPage = size / 20;
                } else {
                    mPage = size / 20 + 1;
                }
                // Paging is switched on only when the server reports at least 20 items in total.
                if (((MusicModel) model).getData().getCount() >= 20) {
                    setLoadMoreListener();
                }
                // The adapter's own list is cleared and refilled in place rather than swapped for
                // a new one.
                List<MusicModel.DataEntity.ListEntity> data = mChildAdapter.getData();
                data.clear();
                data.addAll(((MusicModel) model).getData().getList());
                // New rows copy the select-all box, so a reload while everything is selected keeps
                // every row selected.
                for (MusicModel.DataEntity.ListEntity datum : data) {
                    datum.setChecked(mCheckAll.isChecked());
                }
                mChildAdapter.notifyDataSetChanged();
            }
        } else {
            //其他请求成功后刷新列表
            mPage = 1;
            // Reloads at least as many items as are currently shown, so after deleting from a
            // 45-item list one 60-item page keeps the user's place.
            int i = mChildAdapter.getData().size() > 20 ? (mChildAdapter.getData().size() + 19) / 20 * 20 : 20;
            // Sent as REFRESH so the MusicModel branch replaces the list instead of appending, and
            // recomputes mPage from the returned size.
            mPresenter.getResource(BasePresenter.RequestMode.REFRESH, mPage, i);
        }
    }

    /**
     * Called by the activity's edit toggle: normal mode shows the button bar and hides the rl_edit
     * bar, edit mode does the opposite, and the adapter rebinds every row in the new mode.
     */
    public void changeMode(int mode) {
        mRlButton.setVisibility(mode == MusicAdapter.MODE_NORMAL ? View.VISIBLE : View.GONE);
        ((MusicAdapter) mChildAdapter).setMode(mode);
        mRlEdit.setVisibility(mode == MusicAdapter.MODE_NORMAL ? View.GONE : View.VISIBLE);
    }

    @Override
    protected MusicPresenter getChildPresenter() {
        return new MusicPresenter(this);
    }

    @Override
    protected boolean hasChildProgress() {
        return true;
    }

    @Override
    protected BaseQuickAdapter<MusicModel.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        // Starts with an empty list that requestSuccess later fills in place.
        return new MusicAdapter(new ArrayList<MusicModel.DataEntity.ListEntity>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void onChildRefresh() {
        mPage = 1;
        // Pull-to-refresh asks for only the first 20 rows, so rows loaded beyond them are replaced
        // by this one page.
        mPresenter.getResource(BasePresenter.RequestMode.REFRESH, mPage, 20);
    }

    @Override
    protected void onLoadMore() {
        // Moves to the next 20-item page; requestSuccess appends it in LOADMORE mode.
        mPage++;
        mPresenter.getResource(BasePresenter.RequestMode.LOADMORE, mPage, 20);
    }


    @OnClick({R.id.check_all, R.id.iv_delete_all, R.id.ll_upload_music, R.id.tv_check_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_all:
                // The CheckBox has already toggled itself when this runs, so every row copies its
                // new state.
                for (MusicModel.DataEntity.ListEntity datum : mChildAdapter.getData()) {
                    datum.setChecked(mCheckAll.isChecked());
                }
                mChildAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_check_all:
                // The label has no state of its own, so it flips the box by hand and then copies
                // the box's state to every row.
                mCheckAll.setChecked(!mCheckAll.isChecked());
                for (MusicModel.DataEntity.ListEntity datum : mChildAdapter.getData()) {
                    datum.setChecked(mCheckAll.isChecked());
                }
                mChildAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_delete_all:
                List<MusicModel.DataEntity.ListEntity> data = mChildAdapter.getData();
                ArrayList<String> ids = new ArrayList<>();
                for (MusicModel.DataEntity.ListEntity datum : data) {
                    if (datum.isChecked()) {
                        ids.add(datum.getId());
                    }
                }
                // With nothing checked no dialog opens.
                if (ids.size() == 0) return;
                // Checked ids are joined with commas, so a, b and c become "a,b,c" and go out as
                // one delete request.
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < ids.size(); i++) {
                    if (i == 0) {
                        sb.append(ids.get(i));
                    } else {
                        sb.append(",");
                        sb.append(ids.get(i));
                    }
                }
                showDelete(sb.toString());
                break;
            case R.id.ll_upload_music:
                takeAudio();
                break;
        }
    }

    private void takeAudio() {
        // Reading the picked file's metadata and path needs storage read access, so the permission
        // request comes first.
        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                    @Override
                    public ObservableSource<IntentModel> apply(Boolean granted) throws Exception {
                        if (granted) {
                            // The picker helper is asked for an audio file; a denied permission
                            // completes without emitting, so nothing happens.
                            return mRxCameraHelper.request(RxIntentHelper.AUDIO);
                        }
                        return Observable.empty();
                    }
                })
                .subscribe(new SafeSubscriber<IntentModel>() {
                    public void onNext(IntentModel value) {
                        // A null result, or one with no data intent, is ignored.
                        if (value != null) {
                            if (value.data != null) {
                                Uri uri = value.data.getData();
                                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                try {
                                    // Metadata is read from the content Uri, while the upload
                                    // later uses the file path resolved from that Uri.
                                    mmr.setDataSource(mContext, uri);
                                    mDuration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                    mSize = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                                    mAudioPath = FileUtils.getRealAudioPathFromUri(mContext, uri);
                                    mTitle = getFileName(mAudioPath);
                                    // Every field above is filled before readyUpload because the
                                    // later upload and addResource read them; any failure while
                                    // reading logs the error and skips readyUpload.
                                    mPresenter.readyUpload();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    try { mmr.release(); } catch (java.io.IOException ignored) { } // release() declares IOException from SDK 29 on
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Returns the text after the last slash, e.g. /sdcard/a.mp3 gives a.mp3, or the whole string
     * when there is no slash; a null path throws.
     */
    public String getFileName(String filename) {
        int pos = filename.lastIndexOf('/');
        int start = pos == -1 ? 0 : pos + 1;
        return filename.substring(start);
    }

    private void uploadAudio() {
        //把进度条显示出来
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgress(0);
        //设置进度条样式为水平
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The user cannot cancel the dialog, so it stays open until onPublishComplete dismisses
        // it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();

        // mAudioPath and mSignature must both be set by this point, from the file pick and the
        // TxCloud reply.
        mPresenter.beginUpload(mAudioPath, mSignature);

    }

    public void onPublishProgress(int progress) {
        // Relies on uploadAudio having created the dialog before any progress arrives.
        mProgressDialog.setProgress(progress);
    }

    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        mProgressDialog.dismiss();
        // retCode 0 means success; a non-empty returned URL is then registered with the title and
        // duration saved at pick time.
        if (result.retCode == 0) {
            showToast("上传成功");
            Log.i("onPublishComplete", result.videoURL + "");
            this.mAudio_url = result.videoURL;
            if (!TextUtils.isEmpty(mAudio_url)) {
                Log.i("mTitle", mTitle);
                mPresenter.addResource(mTitle, mAudio_url, mDuration);
            }
        } else {
            // Any other code logs the code with its message and shows the message as a toast.
            Log.i("onPublishComplete", result.retCode + result.descMsg);
            showToast(result.descMsg + "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initView, then stops PlayerService as this screen
        // goes away.
        mContext.unregisterReceiver(mMusicReceiver);
        Intent intent = new Intent(mContext, PlayerService.class);
        intent.setPackage(Utils.getApp().getPackageName());
        mContext.stopService(intent);
    }
}
