/*
 * Shows downloaded albums in a swipe-to-refresh list backed by DownLoadPresenter, which hands
 * results back through onLoadDownLoadAlbumInfo. After base setup, requestAfterInitData wires the
 * row and delete-icon listeners and then asks for the first load. Pull-to-refresh and a
 * DownloadEvent from the Otto bus both reload in REFRESH mode. Deletion goes through a confirm
 * dialog before the presenter is called.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.download.childfragment.album;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.DownLoadAlbumInfo;
import zennobex.com.lmsc.common.bean.DownLoadAudioInfo;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;
import zennobex.com.lmsc.fuc.main.mine.model.collect.download.DownLoadPresenter;
import zennobex.com.lmsc.fuc.main.mine.model.collect.download.DownLoadView;
import zennobex.com.lmsc.fuc.main.mine.model.collect.download.DownloadEvent;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * Of the DownLoadView callbacks, only onLoadDownLoadAlbumInfo does work here; requestSuccess and
 * the audio callback are empty.
 */
public class DownLoadAlBumFragment extends
        BaseSwipeRefreshFragment<DownLoadPresenter, BaseModel, DownLoadAlbumInfo>
        implements DownLoadView {

    @Override
    protected DownLoadPresenter getChildPresenter() {
        // The presenter gets this fragment as its view, which is how onLoadDownLoadAlbumInfo is
        // reached.
        return new DownLoadPresenter(this);
    }

    @Subscribe
    public void onDelete(DownloadEvent event) {
        // The list is reloaded whether or not the delete worked; a failure only adds a toast
        // first.
        if (event != null) {
            if (!event.deleteSuccess) {
                showToast("删除失败");
            }
            mPresenter.getDownLoadAlbum(BasePresenter.RequestMode.REFRESH);
        }
    }

    @Override
    protected void requestAfterInitData() {
        // Base setup runs first; the wiring below uses mChildAdapter, mEmptyView and mPresenter
        // from the base class.
        super.requestAfterInitData();

        mChildAdapter.setEmptyView(mEmptyView);  //设置空布局
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                Intent intent = new Intent(mContext, SpecialDetailsActivity.class);
                // The position indexes getData() directly, and the album id travels under the
                // extra key seller_uid.
                intent.putExtra("seller_uid", mChildAdapter.getData().get(position).getAlbumId());
                startActivity(intent);
            }
        });
        mChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // DownLoadAlbumAdapter registers only iv_delete as a child click target; the id
                // check keeps any other child view from opening the delete dialog.
                if (view.getId() == R.id.iv_delete) {
                    alertDelete(mChildAdapter.getData().get(position).getAlbumId());
                }
            }
        });

        // Listeners are set before the first FIRST-mode load, so rows are clickable as soon as
        // data arrives.
        mPresenter.getDownLoadAlbum(BasePresenter.RequestMode.FIRST);
    }

    /**
     * Nothing is deleted until the user confirms; the negative button has a null listener, so it
     * just closes the dialog.
     */
    private void alertDelete(final String albumId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("是否要删除该专辑的所有声音？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.deleteAlbum(albumId);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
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
        // Opts into bus registration, which onDelete needs in order to receive DownloadEvent.
        return true;
    }

    /**
     * Load-more does nothing; each load replaces the whole list through setNewData.
     */
    @Override
    protected void onLoadMore() {

    }

    @Override
    protected BaseQuickAdapter<DownLoadAlbumInfo, BaseViewHolder> getChildAdapter() {
        return new DownLoadAlbumAdapter(new ArrayList<DownLoadAlbumInfo>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void onChildRefresh() {
        mPresenter.getDownLoadAlbum(BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void requestSuccess(BaseModel data, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void onLoadDownLoadAlbumInfo(List<DownLoadAlbumInfo> list) {
        // The size check keeps get(0) from running on an empty list; only the first album's audio
        // count is logged.
        if (list.size() > 0) {
            LogUtils.i(list.get(0).realmGet$audios().size());
        }
        // An empty list shows the empty view set in requestAfterInitData.
        mChildAdapter.setNewData(list);
    }

    @Override
    public void onLoadDownLoadAudioInfo(List<DownLoadAudioInfo> list) {

    }
}
