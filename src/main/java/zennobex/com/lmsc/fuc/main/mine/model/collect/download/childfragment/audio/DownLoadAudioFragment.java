/*
 * Lists downloaded audio clips in a swipe-to-refresh list, loaded through DownLoadPresenter and
 * delivered back to onLoadDownLoadAudioInfo. Tapping a row opens SpecialDetailsActivity, and
 * tapping its play area sends play or pause to PlayerService. Both first ask the app's audio
 * database whether the file still exists, and otherwise offer re-download or delete.
 * mPlayingPosition and each item's play status together decide which row shows the pause icon.
 * Deletes go through the presenter, and a DownloadEvent on the Otto bus reloads the list.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.download.childfragment.audio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.DownLoadAlbumInfo;
import zennobex.com.lmsc.common.bean.DownLoadAudioInfo;
import zennobex.com.lmsc.common.data.download.DownloadManager;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;
import zennobex.com.lmsc.fuc.main.mine.model.collect.download.DownLoadPresenter;
import zennobex.com.lmsc.fuc.main.mine.model.collect.download.DownLoadView;
import zennobex.com.lmsc.fuc.main.mine.model.collect.download.DownloadEvent;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.service.PlayerService;

/**
 * Among the DownLoadView callbacks, only onLoadDownLoadAudioInfo does work; requestSuccess and the
 * album callback are empty.
 */
public class DownLoadAudioFragment extends
        BaseSwipeRefreshFragment<DownLoadPresenter, BaseModel, DownLoadAudioInfo>
        implements DownLoadView {
    /**
     * Index of the row last sent to PlayerService, starting at 0 as an int field default; it is
     * range-checked before use because a reload can replace the list with fewer items.
     */
    private int mPlayingPosition;

    @Override
    protected DownLoadPresenter getChildPresenter() {
        return new DownLoadPresenter(this);
    }

    @Subscribe
    public void onDelete(DownloadEvent event) {
        // Reloads the list whether or not the delete worked; a failure only adds a toast.
        // DownLoadAlBumFragment subscribes to the same event, so both registered tabs refresh.
        if (event != null) {
            if (!event.deleteSuccess) {
                showToast("删除失败");
            }
            mPresenter.getDownLoadAudio(BasePresenter.RequestMode.REFRESH);
        }
    }

    @Override
    protected void requestAfterInitData() {
        // Base setup runs first; the wiring below relies on mChildAdapter, mEmptyView and
        // mPresenter from the base class.
        super.requestAfterInitData();

        mChildAdapter.setEmptyView(mEmptyView);  //设置空布局
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                String audioId = mChildAdapter.getData().get(position).getId();
                // The audio database is asked whether the downloaded file still exists; if it does
                // not, the details screen is skipped and the re-download dialog is shown instead.
                boolean isReal = MowApplication.getDataManager().mAudioDataBase.isFileExists(audioId);
                if (isReal) {
                    Intent intent = new Intent(mContext, SpecialDetailsActivity.class);
                    // The album id goes under seller_uid and the audio id under audioId.
                    intent.putExtra("seller_uid", mChildAdapter.getData().get(position).getAlbum_id());
                    intent.putExtra("audioId", mChildAdapter.getData().get(position).getId());
                    startActivity(intent);
                } else
                    alertNotExists(audioId);
            }
        });
        mChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are told apart by view id; these two ids are the ones
                // DownLoadAudioAdapter registers.
                if (view.getId() == R.id.iv_delete) {
                    alertDelete(mChildAdapter.getData().get(position).getId());
                } else if (view.getId() == R.id.rl_play) {
                    String audioId = mChildAdapter.getData().get(position).getId();
                    boolean isReal = MowApplication.getDataManager().mAudioDataBase.isFileExists(audioId);
                    if (isReal) {
                        // play status: 0 idle, 1 playing, 2 paused
                        if (mPlayingPosition != position
                                && mPlayingPosition >= 0
                                && mPlayingPosition < mChildAdapter.getData().size()) {
                            // Resets the previous row to idle and redraws it so only one row shows
                            // the pause icon; e.g. with row 2 playing, a tap on row 5 sets row 2
                            // to 0 and then row 5 to 1.
                            mChildAdapter.getData().get(mPlayingPosition).setPlayStatus(0);
                            mChildAdapter.notifyItemChanged(mPlayingPosition);
                        }

                        DownLoadAudioInfo info = mChildAdapter.getData().get(position);
                        Intent intent = new Intent(mContext, PlayerService.class);
                        // PlayerService gets the item's local save path as its url extra.
                        intent.putExtra("url", mChildAdapter.getData().get(position).getSavePath());

                        // A playing row is paused and marked 2, while an idle or paused row is
                        // played and marked 1, so repeated taps on one row go 0, 1, 2, 1.
                        if (info.getPlayStatus() == 1) {
                            intent.putExtra("msg", PlayerService.PAUSE_MSG);
                            info.setPlayStatus(2);
                        } else {
                            info.setPlayStatus(1);
                            intent.putExtra("msg", PlayerService.PLAY_MSG);
                        }

                        // Besides the PlayerService component, the intent is pinned to this app's
                        // own package.
                        intent.setPackage(Utils.getApp().getPackageName());
                        // Position and status are updated and the row redrawn before the service
                        // is started.
                        mPlayingPosition = position;
                        mChildAdapter.notifyItemChanged(position);
                        mContext.startService(intent);
                    } else
                        alertNotExists(audioId);
                }
            }
        });

        mPresenter.getDownLoadAudio(BasePresenter.RequestMode.FIRST);
    }

    /**
     * 重新下载
     */
    private void alertNotExists(final String id) {
        // Shown when the database reports a missing file: the positive button asks DownloadManager
        // to fetch the audio again, and the negative one deletes it through the presenter. The
        // message embeds the app label.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("声音已被其他清理软件误删，要避免该问题，请勿删除" + getAppName(mContext) + "应用数据");
        builder.setPositiveButton("重新下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DownloadManager.getInstance().reDownLoadAudio(id);
            }
        });
        builder.setNegativeButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.deleteAudio(id);
            }
        });
        builder.show();
    }

    private void alertDelete(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Deletion happens only on confirm; cancel has a null listener and just closes the dialog.
        builder.setMessage("是否要删除该声音？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.deleteAudio(id);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * @return 应用名称
     */
    private String getAppName(Context context) {
        try {
            // Looks up this app's own package to get the label resource id and resolves it to
            // text; returns null if the lookup throws NameNotFoundException.
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRid = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRid);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected BaseQuickAdapter<DownLoadAudioInfo, BaseViewHolder> getChildAdapter() {
        return new DownLoadAudioAdapter(new ArrayList<DownLoadAudioInfo>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_down_load;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected boolean isRegisterBus() {
        return true;
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onChildRefresh() {
        mPresenter.getDownLoadAudio(BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void requestSuccess(BaseModel data, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void onLoadDownLoadAlbumInfo(List<DownLoadAlbumInfo> list) {

    }

    @Override
    public void onLoadDownLoadAudioInfo(List<DownLoadAudioInfo> list) {
        // setNewData replaces the list without resetting mPlayingPosition, which is why the play
        // handler range-checks it; an empty list shows the empty view.
        mChildAdapter.setNewData(list);
    }
}
