/*
 * Shows a paged list of the user's courseware items, where each row either opens in a sorting
 * screen or, in edit mode, toggles a check mark for batch deletion. The fragment asks PPTPresenter
 * for pages or deletions, and every success comes back through requestSuccess: list models fill or
 * extend the adapter, and any other model triggers a reload. Check state lives on each list
 * entity, and the select-all box is kept in line with it both ways. The upload bar requests
 * storage permission and then opens a multi-image album picker whose picks are kept in
 * mAlbumFiles.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.ppt;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.permission.RxPermissions;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.fuc.main.mine.helper.IntentModel;
import zennobex.com.lmsc.fuc.main.mine.helper.SafeSubscriber;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.music.MusicModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.ppt.ppt_sort.PPTSortActivity;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Action;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Album;
import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;
import zennobex.com.lmsc.fuc.main.mine.widget.album.api.ImageMultipleWrapper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseSwipeRefreshFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

public class PPTFragment extends BaseSwipeRefreshFragment<PPTPresenter, BaseModel, MusicModel.DataEntity.ListEntity> {
    @BindView(R.id.check_all)
    CheckBox mCheckAll;
    @BindView(R.id.tv_check_all)
    TextView mTvCheckAll;
    @BindView(R.id.iv_delete_all)
    ImageView mIvDeleteAll;
    /**
     * Bottom edit bar holding select-all and batch delete; changeMode shows it whenever the mode
     * is not 0.
     */
    @BindView(R.id.rl_edit)
    RelativeLayout mRlEdit;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    /**
     * Upload entry, shown only in mode 0, so it and the edit bar are never visible together.
     */
    @BindView(R.id.ll_upload)
    LinearLayout mLlUpload;

    /**
     * Last album selection, passed back to the picker as its pre-checked list so reopening it
     * keeps earlier picks.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();


    @Override
    protected int getChildView() {
        return R.layout.fragment_ppt;
    }

    @Override
    protected PPTPresenter getChildPresenter() {
        return new PPTPresenter(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        // List responses are MusicModel; any other model goes to the reload branch below.
        if (baseModel instanceof MusicModel) {
            if (((MusicModel) baseModel).getData() != null) {
                mTvTotal.setText("本地课件共" + ((MusicModel) baseModel).getData().getCount() + "个");
            }
            // Paging works in fixed pages of 20, matching onChildRefresh and onLoadMore.
            if (requestMode == BasePresenter.RequestMode.LOADMORE) {
                if (((MusicModel) baseModel).getData() == null || ((MusicModel) baseModel).getData().getList() == null || ((MusicModel) baseModel).getData().getList().size() == 0) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.addData(((MusicModel) baseModel).getData().getList());
                    // A short page means the server has no more rows, so loading more is closed
                    // rather than left open.
                    if (((MusicModel) baseModel).getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }

            } else {
                // A null list leaves the current rows and page counter untouched.
                if (((MusicModel) baseModel).getData() == null || ((MusicModel) baseModel).getData().getList() == null) {
                    return;
                }
                // The page counter is set from the rows actually received, so a bigger reload
                // still continues at the right page; 45 rows gives 45 / 20 + 1 = 3, 40 rows gives
                // 2, and an empty list gives 0.
                int rowCount = ((MusicModel) baseModel).getData().getList().size();
                if (rowCount % 20 == 0) {
                    mPage = rowCount / 20;
                } else {
                    mPage = rowCount / 20 + 1;
                }
                // Load-more is only attached once the server reports at least 20 items in total.
                if (((MusicModel) baseModel).getData().getCount() >= 20) {
                    setLoadMoreListener();
                }

                // The adapter's own list is refilled in place rather than replaced.
                List<MusicModel.DataEntity.ListEntity> data = mChildAdapter.getData();
                data.clear();
                data.addAll(((MusicModel) baseModel).getData().getList());
                for (MusicModel.DataEntity.ListEntity listEntity : data) {
                    // Fresh rows take the current select-all state so the box and the rows agree
                    // after a reload.
                    listEntity.setChecked(mCheckAll.isChecked());
                }

                mChildAdapter.notifyDataSetChanged();
            }
        } else {
            // After a delete, the list is reloaded at the size currently shown rounded up to whole
            // pages of 20, so the user keeps the rows already scrolled into view.
            mPage = 1;
            int perPage = 20;
            if (mChildAdapter.getData().size() > perPage) {
                // Rounds up to a whole number of pages: 45 shown rows gives (45 + 19) / 20 * 20 =
                // 60.
                perPage = (mChildAdapter.getData().size() + 19) / 20 * 20;
            }
            mPresenter.getResource(BasePresenter.RequestMode.REFRESH, mPage, perPage);
        }

    }

    @Override
    protected void requestAfterInitData() {
        super.requestAfterInitData();
        // Runs once after the base setup, so the divider and first request are not repeated on
        // resume.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        mTvTotal.setText("本地课件共0个");
        mPresenter.getResource(BasePresenter.RequestMode.FIRST, mPage, mPerPage);
        initAdapterClickListener();
    }

    private void initAdapterClickListener() {
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                // Mode 1 is edit mode, where a tap toggles the row's check instead of opening it.
                int mode = ((PPTAdapter) mChildAdapter).getMode();
                if (mode == 1) {
                    MusicModel.DataEntity.ListEntity listEntity = mChildAdapter.getData().get(position);
                    listEntity.setChecked(!listEntity.isChecked());

                    List<MusicModel.DataEntity.ListEntity> data = mChildAdapter.getData();
                    int i = 0;
                    for (MusicModel.DataEntity.ListEntity listEntity1 : data) {
                        if (listEntity1.isChecked()) {
                            i++;
                        }
                    }
                    // The select-all box is checked only when every row is checked, so unchecking
                    // one row clears it.
                    if (i == data.size()) {
                        mCheckAll.setChecked(true);
                    } else {
                        mCheckAll.setChecked(false);
                    }
                    mChildAdapter.notifyDataSetChanged();
                } else {
                    MusicModel.DataEntity.ListEntity listEntity = mChildAdapter.getData().get(position);
                    // The item's content is a JSON array of image URLs; if it fails to parse, the
                    // error is logged and the sort screen still opens with the URLs read so far,
                    // possibly none.
                    String content = listEntity.getContent();
                    ArrayList<String> urls = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(content);
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            String url = (String) jsonArray.get(i);
                            LogUtils.i(url);
                            urls.add(url);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(mContext, PPTSortActivity.class);
                    intent.putStringArrayListExtra("image_urls", urls);
                    intent.putExtra("image_name", listEntity.getName());
                    intent.putExtra("image_id", listEntity.getId());
                    intent.putExtra("image_other", listEntity.getOther());
                    startActivity(intent);
                }
            }
        });
        mChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a child view of the row asks to delete just that one item.
                MusicModel.DataEntity.ListEntity listEntity = mChildAdapter.getData().get(position);
                showDelete(listEntity.getId());

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads everything already shown (at least one page of 20) each time the fragment
        // resumes, so edits made in the sort screen are picked up without dropping scrolled rows;
        // 33 shown rows reloads 40.
        mPage = 1;
        int perPage = 20;
        if (mChildAdapter.getData().size() > perPage) {
            perPage = (mChildAdapter.getData().size() + 19) / 20 * 20;
        }
        mPresenter.getResource(BasePresenter.RequestMode.REFRESH, mPage, perPage);
    }

    /**
     * Switches the adapter between mode 0 and the edit mode and swaps the upload bar and edit bar
     * to match.
     */
    public void changeMode(int mode) {
        ((PPTAdapter) mChildAdapter).setMode(mode);
        mRlEdit.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        mLlUpload.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected BaseQuickAdapter<MusicModel.DataEntity.ListEntity, BaseViewHolder> getChildAdapter() {
        return new PPTAdapter(new ArrayList<>());
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void onChildRefresh() {
        // A pull-to-refresh always goes back to a single page of 20, unlike onResume and the
        // reload after a delete.
        mPage = 1;
        mPresenter.getResource(BasePresenter.RequestMode.REFRESH, mPage, 20);
    }

    @Override
    protected void onLoadMore() {
        // The counter is advanced before the request, so it names the page being fetched.
        mPage++;
        mPresenter.getResource(BasePresenter.RequestMode.LOADMORE, mPage, 20);
    }

    /**
     * The id may be one item id or several joined by commas; nothing is sent until the user
     * confirms.
     */
    private void showDelete(String id) {
        AlertDialog.Builder build = new AlertDialog.Builder(mContext);
        build.setMessage("确认删除PPT吗？");
        build.setNegativeButton("取消", null);
        build.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.delResource(id);
            }
        });
        build.show();
    }

    @OnClick({R.id.tv_check_all, R.id.check_all, R.id.iv_delete_all, R.id.ll_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_all:
                // Tapping the label flips the box by hand, since only a tap on the box itself
                // toggles it.
                mCheckAll.setChecked(!mCheckAll.isChecked());
                // falls through to apply the new state to every item
            case R.id.check_all:
                // Both cases then copy the box's new state onto every row.
                List<MusicModel.DataEntity.ListEntity> data = mChildAdapter.getData();
                for (MusicModel.DataEntity.ListEntity listEntity2 : data) {
                    listEntity2.setChecked(mCheckAll.isChecked());
                }
                mChildAdapter.notifyDataSetChanged();
                LogUtils.i("check_all");
                break;
            case R.id.iv_delete_all:
                List<MusicModel.DataEntity.ListEntity> data2 = mChildAdapter.getData();
                ArrayList<String> ids = new ArrayList<>();
                for (MusicModel.DataEntity.ListEntity listEntity1 : data2) {
                    if (listEntity1.isChecked()) {
                        ids.add(listEntity1.getId());
                    }
                }
                // With nothing checked, no dialog is shown.
                if (ids.size() == 0) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                // Joins the checked ids with commas, e.g. a, b, c become "a,b,c".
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
            case R.id.ll_upload:
                // The flatMap only uses the permission result for its side effect and emits
                // nothing, so the subscriber's onNext never runs.
                Observable<IntentModel> flatMap = new RxPermissions(mContext).request(Manifest.permission.READ_EXTERNAL_STORAGE).flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                    @Override
                    public ObservableSource<IntentModel> apply(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                        // When granted, the picker opens with four columns, no camera, and at most
                        // 20 picks, pre-checking the earlier selection.
                        if (aBoolean) {
                            ((ImageMultipleWrapper) ((ImageMultipleWrapper) ((ImageMultipleWrapper) ((ImageMultipleWrapper) Album.image(mContext)
                                    .multipleChoice()).requestCode(200)
                                    .camera(false)
                                    .columnCount(4)
                                    .selectCount(20)
                                    .checkedList(mAlbumFiles))
                                    .onResult(new Action<ArrayList<AlbumFile>>() {
                                        @Override
                                        public void onAction(int requestCode, ArrayList<AlbumFile> result) {
                                            // Each confirmed pick replaces the whole stored
                                            // selection.
                                            mAlbumFiles = result;
                                        }
                                    }))
                                    .onCancel(new Action<String>() {
                                        @Override
                                        public void onAction(int requestCode, String result) {

                                        }
                                    }))
                                    .start();
                        } else {
                            // On denial only a toast is shown and the picker does not open.
                            ToastyUtils.INSTANCE.showShort("读取权限被拒绝");
                        }
                        return Observable.empty();
                    }
                });

                // Subscribing is what starts the permission request; SafeSubscriber receives the
                // completion.
                flatMap.subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel intentModel) {

                    }
                });
                break;
            default:
                break;
        }
    }
}
