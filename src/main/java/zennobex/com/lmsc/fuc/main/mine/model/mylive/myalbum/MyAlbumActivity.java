/*
 * Lists the user's albums page by page and offers add, edit, whitelist and delete actions from
 * bottom sheets. Each load asks the presenter for albums, and requestSuccess either replaces the
 * list or appends a page, depending on the request mode. mPage tracks the last 20-item page held,
 * so a reload that fetches several pages at once leaves load-more able to continue. A delete
 * answer, an AlbumUpdateResult, triggers a refresh sized to the items already shown.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.myalbum;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum.AddAlbumActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum.AlbumUpdateResult;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.myaudio.MyAudioActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list.WhiteListActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.widget.NavigationItem;

/**
 * The third type argument is the list item type held by mChildAdapter.
 */
public class MyAlbumActivity extends BaseSwipeRefreshActivity<MyAlbumPresenter, BaseModel, LiveAlbum.DataEntity.ListEntity> {
    @BindView(R.id.nav_mine_voice)
    NavigationItem mNavMineVoice;
    @BindView(R.id.tv_album_count)
    TextView mTvAlbumCount;

    @Override
    protected Object getChildView() {
        return R.layout.activity_my_album;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar's right action opens the add sheet.
        setToolbar(true, "我的专辑", "添加", v -> showAdd());
    }


    @Override
    protected void initListener() {
        mChildAdapter.setOnItemClickListener((adapter, view, holder, position) -> {
            Intent intent = new Intent(MyAlbumActivity.this, SpecialDetailsActivity.class);
            // The album id is passed under the key seller_uid, and isEditor opens the details
            // screen in edit mode.
            intent.putExtra("seller_uid", mChildAdapter.getData().get(position).getId());
            intent.putExtra("isEditor", true);
            startActivity(intent);
        });

        // Child-click positions count header rows, so the header count is subtracted to index the
        // data list.
        mChildAdapter.setOnItemChildClickListener((adapter, view, position) -> showMenu(mChildAdapter.getData().get(position - adapter.getHeaderLayoutCount())));
    }

    /**
     * Reloads on every return to the screen, so albums added or edited in other activities show
     * up.
     */
    @Override protected void onResume() {
        super.onResume();
        initRequest();
    }

    private void showAdd() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetView = View.inflate(this, R.layout.dialog_mine_album_add, null);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        // The sheet is dismissed before the add screen starts, so it is gone when the user comes
        // back.
        bottomSheetView.findViewById(R.id.tv_add).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            AddAlbumActivity.start(this);
        });
        bottomSheetView.findViewById(R.id.tv_close).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    private void showMenu(LiveAlbum.DataEntity.ListEntity entity) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetView = View.inflate(this, R.layout.dialog_mine_album_menu, null);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomSheetView.findViewById(R.id.tv_edit).setOnClickListener(v -> {
            AddAlbumActivity.start(this, entity.getId());
            bottomSheetDialog.dismiss();
        });
        bottomSheetView.findViewById(R.id.tv_white).setOnClickListener(v -> {
            // The string "2" and the album id are passed to the whitelist screen as they are.
            WhiteListActivity.start(this,"2",entity.getId());
            bottomSheetDialog.dismiss();
        });
        bottomSheetView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // The deletion result arrives in requestSuccess as a model that triggers a reload.
            mPresenter.deleteAlbum(entity.getId());
            bottomSheetDialog.dismiss();
        });
        bottomSheetView.findViewById(R.id.tv_close).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    @Override
    protected void requestAfterInitData() {
        mChildAdapter.setEmptyView(mEmptyView);
        // Keeps the header visible even when the empty view is shown.
        mChildAdapter.setHeaderAndEmpty(true);
        initRequest();
    }

    @Override
    protected void initRequest() {
        mPage = 1;
        // Reloads from page 1 at least as many items as are shown, so a resume keeps the albums
        // already loaded.
        int size = mChildAdapter.getData().size() > 20 ? (mChildAdapter.getData().size() + 19) / 20 * 20 : 20;
        // For example, 45 shown items give (45 + 19) / 20 * 20 = 60, and 15 items give the minimum
        // of 20.
        mPresenter.albums(BasePresenter.RequestMode.FIRST, mPage, size);
    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode mRequestMode) {
        if (baseModel instanceof LiveAlbum) {
            // The count is shown only when the response carries data.
            if (((LiveAlbum) baseModel).getData() != null) {
                // The Chinese text reads "a total of N albums".
                mTvAlbumCount.setText("共有" + ((LiveAlbum) baseModel).getData().getCount() + "个专辑");
            }
            if (mRequestMode == BasePresenter.RequestMode.LOADMORE) {
                // An empty or missing page means the server has nothing more, so load-more stops
                // without showing an end view.
                if (((LiveAlbum) baseModel).getData() == null || ((LiveAlbum) baseModel).getData().getList() == null || ((LiveAlbum) baseModel).getData().getList().size() == 0) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.addData(((LiveAlbum) baseModel).getData().getList());
                    // A short page, fewer than 20, is the last one. A full page leaves load-more
                    // open.
                    if (((LiveAlbum) baseModel).getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }
            } else if (((LiveAlbum) baseModel).getData() != null) {
                // continue paging after the items already loaded
                int total = ((LiveAlbum) baseModel).getData().getList().size();
                // For example, 60 items give mPage 3 and 45 items also give 3, so the next
                // onLoadMore asks for page 4.
                int temp = 20;
                if (total % temp == 0) {
                    mPage = total / temp;
                } else {
                    mPage = total / temp + 1;
                }
                // Load-more is attached only when the total count can fill at least one full page.
                if (((LiveAlbum) baseModel).getData().getCount() >= 20) {
                    setLoadMoreListener();
                }
                // The list is replaced in place and redrawn with a full notifyDataSetChanged.
                mChildAdapter.getData().clear();
                mChildAdapter.getData().addAll(((LiveAlbum) baseModel).getData().getList());
                mChildAdapter.notifyDataSetChanged();
            }
        } else if (baseModel instanceof AlbumUpdateResult) {
            // After a delete, the list is reloaded from page 1, big enough to cover what was
            // shown, using the same formula as initRequest.
            mPage = 1;
            int size = mChildAdapter.getData().size() > 20 ? (mChildAdapter.getData().size() + 19) / 20 * 20 : 20;
            mPresenter.albums(BasePresenter.RequestMode.REFRESH, mPage, size);
        }
    }

    @Override
    protected MyAlbumPresenter getChildPresenter() {
        return new MyAlbumPresenter(this);
    }

    @Override
    protected BaseQuickAdapter<LiveAlbum.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        return new AlbumAdapter(new ArrayList<>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void onChildRefresh() {
        // A swipe refresh drops back to a single page of 20, unlike initRequest.
        mPage = 1;
        mPresenter.albums(BasePresenter.RequestMode.REFRESH, mPage, 20);
    }

    @Override
    protected void onLoadMore() {
        // The page advances before the request, matching the mPage that requestSuccess leaves
        // after a full reload.
        mPage++;
        mPresenter.albums(BasePresenter.RequestMode.LOADMORE, mPage, 20);
    }

    @OnClick(R.id.nav_mine_voice)
    public void onViewClicked() {
        MyAudioActivity.start(this);
    }
}
