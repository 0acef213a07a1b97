/*
 * Lists the download records in Realm that are not yet done and lets the user pause, resume or
 * delete them, one by one or all at once, through DownloadManager. On setup it marks unfinished
 * records that have no task as paused, picks which bulk button to show, and binds the adapter
 * straight to the Realm query result. It also registers a DownloadManager observer that refreshes
 * rows as updates arrive, and onDestroy removes that observer. A ClearEvent posted on the event
 * bus redraws the whole list.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.download.childfragment.downloading;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.DownLoadAudioInfo;
import zennobex.com.lmsc.common.data.download.DownloadManager;
import zennobex.com.lmsc.fuc.main.mine.model.collect.download.DLinearLayoutManager;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * Describe:
 * - 下载中.
 */
public class DownloadingFragment extends BaseFragment<DownloadingPresenter, BaseModel> {

    List<DownLoadAudioInfo> downloadAudioInfos = new ArrayList<>();

    @BindView(R.id.tv_pause_all)
    TextView mTvPauseAll;
    @BindView(R.id.tv_down_all)
    TextView mTvDownAll;
    @BindView(R.id.tv_clear_all)
    TextView mTvClearAll;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private DownloadingAudioAdapter mDownloadingAudioAdapter;

    /**
     * Held in a field so onDestroy can remove the same observer instance that initView registered.
     */
    private DownloadManager.DownLoadListener mDownloadLintener;

    /**
     * Otto bus subscriber, active because isRegisterBus returns true; it redraws every row rather
     * than a single one.
     */
    @Subscribe
    public void onClear(ClearEvent clearEvent) {
        LogUtils.i("onClear");
        mDownloadingAudioAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //将未完成的任务改为暂停
        RealmResults<DownLoadAudioInfo> fetchAll = Realm.getDefaultInstance().where(DownLoadAudioInfo.class).notEqualTo("state", DownloadManager.STATE_DONE).findAll();
        LogUtils.i("all" + fetchAll.size());
        // A record that DownloadManager does not hold as a task and that is not already paused is
        // rewritten as paused, so a record with no task behind it shows as paused rather than
        // keeping its stored state.
        for (DownLoadAudioInfo info : fetchAll) {
            //不在任务列表。且还没有暂停
            if (!DownloadManager.getInstance().findTask(info.getId()) && info.getState() != DownloadManager.STATE_PAUSE) {
                // Realm only allows changes to a managed object inside a write transaction, so
                // each change is wrapped in begin and commit on its own instance.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                info.setState(DownloadManager.STATE_PAUSE);
                realm.insertOrUpdate(info);
                realm.commitTransaction();
                realm.close();
            }
        }
        // Pause all shows while DownloadManager has any task and Download all shows otherwise;
        // every branch here and in onViewClicked makes one button visible and hides the other.
        if (DownloadManager.getInstance().hasTask()) {
            mTvDownAll.setVisibility(View.GONE);
            mTvPauseAll.setVisibility(View.VISIBLE);
        } else {
            mTvDownAll.setVisibility(View.VISIBLE);
            mTvPauseAll.setVisibility(View.GONE);
        }

        // The adapter's list is the Realm query of records whose state is not done, not a copy, so
        // the clicks below read state from those records.
        mDownloadingAudioAdapter = new DownloadingAudioAdapter(fetchAll);
        mDownloadingAudioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String audioId = mDownloadingAudioAdapter.getData().get(position).getId();
                switch (view.getId()) {
                    case R.id.iv_delete:
                        DownloadManager.getInstance().clear(audioId);
                        break;
                    case R.id.progress_view:
                        // Tapping the progress view toggles the download: a downloading record is
                        // paused, a waiting one is left alone, and any other state, such as paused
                        // or error, is started again with the whole record.
                        if (mDownloadingAudioAdapter.getData().get(position).getState() == DownloadManager.STATE_DOWNLOADING) {
                            LogUtils.i("pause" + audioId);
                            DownloadManager.getInstance().pause(audioId);
                        } else if (mDownloadingAudioAdapter.getData().get(position).getState() == DownloadManager.STATE_WAITING) {
                            // waiting tasks are left as they are
                        } else {
                            LogUtils.i("startTask" + audioId);
                            DownloadManager.getInstance().startTask(mDownloadingAudioAdapter.getData().get(position));
                        }
                        break;
                }
            }
        });
        mDownloadingAudioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder viewHolder, int position) {

            }
        });
        mRecyclerView.setLayoutManager(new DLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mDownloadingAudioAdapter);
        // DownloadManager calls this observer on each update. The matching row is found by
        // comparing record ids one by one, and oldPosition stays -1 when no row has the id.
        mDownloadLintener = new DownloadManager.DownLoadListener() {
            @Override
            public void update(long id, long status, int state, DownLoadAudioInfo info) {
                List<DownLoadAudioInfo> oldList = mDownloadingAudioAdapter.getData();
                int oldPosition = -1;
                for (int i = 0; i < oldList.size(); i++) {
                    if (oldList.get(i).getId().equals(info.getId())) {
                        oldPosition = i;
                        break;
                    }
                }
                // A record that is not yet done only needs its row redrawn. A finished one is
                // announced as removed and then the whole list is redrawn, because the query only
                // keeps records that are not done.
                if (info.getState() != DownloadManager.STATE_DONE)
                    mDownloadingAudioAdapter.notifyItemChanged(oldPosition);
                else {
                    mDownloadingAudioAdapter.notifyItemRemoved(oldPosition);
                    mDownloadingAudioAdapter.notifyDataSetChanged();
                }
            }
        };
        DownloadManager.getInstance().addObserver(mDownloadLintener);
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {

    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_downloading;
    }

    @Override
    public void onDestroy() {
        // The listener is created only in initView, so it is null if setup never ran.
        if (mDownloadLintener != null) {
            DownloadManager.getInstance().removeObserver(mDownloadLintener);
        }
        super.onDestroy();
    }

    @Override
    protected boolean isRegisterBus() {
        return true;
    }

    /**
     * Handles the three bulk buttons that the view binding routes here.
     */
    @OnClick({R.id.tv_pause_all, R.id.tv_down_all, R.id.tv_clear_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //全部清除
            case R.id.tv_clear_all:
                DownloadManager.getInstance().clearAll();
                break;
            //全部下载
            case R.id.tv_down_all: {
                // Every listed record that is not already downloading, waiting ones included, is
                // handed to startTask; the buttons then swap so that Pause all shows.
                for (DownLoadAudioInfo info : mDownloadingAudioAdapter.getData()) {
                    if (info.getState() != DownloadManager.STATE_DOWNLOADING) {
                        DownloadManager.getInstance().startTask(info);
                    }
                }
                mTvPauseAll.setVisibility(View.VISIBLE);
                mTvDownAll.setVisibility(View.GONE);
                break;
            }
            //全部暂停
            case R.id.tv_pause_all: {
                // After pauseAll the buttons swap back so that Download all shows.
                DownloadManager.getInstance().pauseAll();
                mTvPauseAll.setVisibility(View.GONE);
                mTvDownAll.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
