/*
 * Runs the join-activity screen. The user enters a profile text and adds up to nine photos from
 * the album or the camera. Each photo is uploaded through JoinActivityPresenter, and every
 * returned URL and size is appended to the adapter's data. Tapping join checks that the text and
 * at least one photo are present, then serializes mList into a JSON array and submits it with the
 * activity id; on success the screen closes. Album uploads run in parallel and are counted in
 * mUpThread: subThread counts each finished upload down, while multipleUploadDismiss waits on
 * mPicBlock on a background thread and hides the progress once the count reaches zero.
 */
package zennobex.com.lmsc.fuc.main.activity.join;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.permission.RxPermissions;
import zennobex.com.lmsc.fuc.main.knowledge.widget.GridSpacingItemDecoration;
import zennobex.com.lmsc.fuc.main.mine.helper.IntentModel;
import zennobex.com.lmsc.fuc.main.mine.helper.RxIntentHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.SafeSubscriber;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.Block;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum.TakePhotoDialogFragment;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoClipActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Action;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Album;
import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;
import zennobex.com.lmsc.fuc.main.mine.widget.album.api.ImageMultipleWrapper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.BitmapUtil;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

public class JoinActivity extends BaseRequestActivity<JoinActivityPresenter, BaseModel> {
    @BindView(R.id.input)
    EditText mInput;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private RxPermissions mRxPermissions;
    private RxIntentHelper mRxIntentHelper;
    private JoinAdapter mAdapter;
    /**
     * This list is handed to JoinAdapter as its data; onClick checks and serializes it, while
     * onLoadPic adds through mAdapter.getData().
     */
    private List<JoinActivityModel> mList;
    private String mId;
    /**
     * Passed to the album picker as its list of preselected files.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    /**
     * Number of album uploads still outstanding: it is set to the number of files picked and
     * decremented by subThread.
     */
    private int mUpThread;
    /**
     * Gate that the thread started in multipleUploadDismiss waits on until subThread releases it
     * at zero.
     */
    private Block mPicBlock = new Block();

    @Override
    protected Object getChildView() {
        return R.layout.activity_join;
    }

    @Override
    protected JoinActivityPresenter getChildPresenter() {
        return new JoinActivityPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "参加活动");
        mRxPermissions = new RxPermissions(this);
        mRxIntentHelper = new RxIntentHelper(this);
    }

    @Override
    protected boolean hasProgressStyle() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The activity id is taken from the "id" extra and passed unchanged to addActivity.
        mId = getIntent().getStringExtra("id");
        mList = new ArrayList<>();
        // The footer acts as the add-photo tile, with its size label hidden.
        View view = View.inflate(this, R.layout.adapter_activity_photo_footer, null);
        view.findViewById(R.id.size).setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit counts only photos already uploaded into the adapter's data.
                if (mAdapter.getData().size() >= 9) {
                    showToast("最多选择9张图片");
                } else {
                    showTakePhoto();
                }
            }
        });
        mAdapter = new JoinAdapter(R.layout.item_join, mList);
        mAdapter.setFooterView(view);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtil.dip2px(this, 0), false));
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void requestSuccess(BaseModel data, BasePresenter.RequestMode mode) {
        // The join submission reaches this through requestData; photo uploads report through
        // onLoadPic instead, so a call here means the join succeeded.
        ToastyUtils.INSTANCE.showShort("参加成功");
        finish();
    }

    @OnClick(R.id.join)
    public void onClick() {
        // The text is trimmed first, so input made only of whitespace is treated as empty.
        String info = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(info)) {
            ToastyUtils.INSTANCE.showShort("请输入个人简介！");
            return;
        }
        if (mList.size()<1) {
            ToastyUtils.INSTANCE.showShort("请上传个人图片！");
            return;
        }
        // Each JoinActivityModel becomes a JSON object with its url, height and width, so two
        // uploaded photos give a two-element array.
        String photos = JSONArray.toJSONString(mList);
        mPresenter.addActivity(mId, info, photos);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 // The delete icon is registered as a child click in JoinAdapter; the position
                 // indexes data rows, because the footer comes after them.
                 mAdapter.remove(position);
            }
        });
    }

    /**
     * 显示拍照对话框
     */
    private void showTakePhoto() {
        // The tag lookup stops a second dialog from opening while one is already showing.
        if (getSupportFragmentManager().findFragmentByTag("photo") == null) {
            TakePhotoDialogFragment takePhotoDialogFragment = TakePhotoDialogFragment.newInstance();
            takePhotoDialogFragment.show(getSupportFragmentManager(), "photo");
            takePhotoDialogFragment.setOnTakePhotoChildClickListener(new TakePhotoDialogFragment.OnTakePhotoChildClickListener() {
                @Override
                public void onSelectType(final int type) {
                    // Type 0 opens the album picker; any other type opens the camera.
                    if (type == 0) {
                        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).
                                flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(@NonNull Boolean aBoolean) throws Exception {
                                        // The picker delivers its result through onResult, not
                                        // through this stream, so the function always returns an
                                        // empty Observable.
                                        if (aBoolean) {
                                            // Remaining slots under the 9-photo limit.
                                            int size = 9 - mAdapter.getData().size();
                                            ((ImageMultipleWrapper) ((ImageMultipleWrapper) ((ImageMultipleWrapper) ((ImageMultipleWrapper) Album.image(JoinActivity.this)
                                                    .multipleChoice())
                                                    .requestCode(220)
                                                    .camera(false)
                                                    .isPPT(false)
                                                    .columnCount(4))
                                                    .selectCount(size)
                                                    .checkedList(mAlbumFiles)
                                                    .onResult(new Action<ArrayList<AlbumFile>>() {
                                                        @Override
                                                        public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                                            // The count must be set before the uploads start so
                                                            // that subThread counts down from the number picked:
                                                            // with three files it goes 3, 2, 1, 0, and only 0
                                                            // releases the wait.
                                                            mUpThread = result.size();
                                                            LogUtils.i("mUpThread=" + mUpThread);
                                                            mPresenter.upLoadMultipleAnchorPic(result);
                                                        }
                                                    }))
                                                    .onCancel(new Action<String>() {
                                                        @Override
                                                        public void onAction(int requestCode, @NonNull String result) {

                                                        }
                                                    }))
                                                    .start();
                                        } else {
                                            showToast("读取权限被拒绝");
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .subscribe(new SafeSubscriber<IntentModel>() {
                                    @Override
                                    public void onNext(IntentModel value) {

                                    }
                                });
                    } else {

                        mRxPermissions.request(Manifest.permission.CAMERA)
                                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(@NonNull Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // Once camera permission is granted, the helper's
                                            // result carries the captured photo's file path, which
                                            // onNext compresses and uploads as a single picture.
                                            return mRxIntentHelper.request(RxIntentHelper.CAMERA);
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .subscribe(new SafeSubscriber<IntentModel>() {
                                    @Override
                                    public void onNext(IntentModel value) {
                                        // A cancelled or empty camera result is skipped.
                                        if (value != null && value.filePath != null) {
                                            mPresenter.upLoadAnchorPic(BitmapUtil.getimage(value.filePath));
                                        }
                                    }
                                });
                    }
                }
            });
        }
    }

    /**
     * The presenter calls this on the main thread for each successful upload. The URL comes from
     * the server reply, and the size from the AlbumFile, which the presenter fills from the bitmap
     * that was actually sent. The whole grid is then redrawn.
     */
    public void onLoadPic(PhotoUploadModel model, AlbumFile file) {
        JoinActivityModel modle = new JoinActivityModel();
        modle.url = model.getData().getFile_url();
        modle.width = file.getWidth();
        modle.height = file.getHeight();
        mAdapter.getData().add(modle);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The presenter calls this right after it has started all album uploads. The wait runs on a
     * new thread so the UI thread is not blocked, and the finally block hides the progress even if
     * the wait is interrupted.
     */
    public void multipleUploadDismiss() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mPicBlock.block();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    JoinActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            disProgress();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The presenter calls this once per album upload, whether it succeeds, is rejected by the
     * server, or errors, so the count always reaches zero after every upload has finished.
     */
    public void subThread() {
        mUpThread--;
        if (mUpThread == 0) {
            mPicBlock.unBlock();
        }
    }

    /**
     * This decodes the content at the uri into a bitmap and uploads it as a single picture.
     */
    private void onClip(Uri uri) {
        Bitmap bitmap = null;
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null) inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPresenter.upLoadAnchorPic(bitmap);
    }

    /**
     * This starts PhotoClipActivity with the picture path under "pic_path" and returns its result
     * as an Observable.
     */
    private Observable<IntentModel> toClip(String uri) {
        Intent intent = new Intent(this, PhotoClipActivity.class);
        intent.putExtra("pic_path", uri);
        return mRxIntentHelper.request(intent);
    }
}
