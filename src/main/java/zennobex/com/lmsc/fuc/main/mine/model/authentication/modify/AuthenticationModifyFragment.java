/*
 * Lets an anchor edit an existing authentication profile made of a summary text, up to nine photos
 * and one video with a cover image. The FFmpeg binary is loaded on creation, and initView asks the
 * presenter for the current profile, which requestSuccess spreads into the photo grid, the summary
 * box and the video fields. Photo and video uploads start here and finish through the public
 * callbacks (onLoadAnchorPic, subThread, onPublishProgress, onPublishComplete, requestSuccess),
 * which all write into shared fields such as mAnchorImgUrs, mVideo_url and mVideoCoverUrl. submit
 * reads those fields into a map for the presenter, and a successful update closes the host
 * activity with RESULT_OK.
 */
package zennobex.com.lmsc.fuc.main.mine.model.authentication.modify;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugcupload.demo.FileUtils;
import com.tencent.ugcupload.demo.videoupload.TXUGCPublishTypeDef;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.AuthenBean;
import zennobex.com.lmsc.common.bean.TxCloud;
import zennobex.com.lmsc.common.permission.RxPermissions;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.knowledge.widget.GridSpacingItemDecoration;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.IntentModel;
import zennobex.com.lmsc.fuc.main.mine.helper.RxIntentHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.SafeSubscriber;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.AddPhotoAdapter;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.AnchorPicModel;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.AuthenResult;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.Block;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.FFmpegManager;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.PhotoModel;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.VideoCoverModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum.TakePhotoDialogFragment;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoClipActivity;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Action;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Album;
import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

/**
 * 主播认证修改
 */
public class AuthenticationModifyFragment extends BaseFragment<AuthenticationModifyPresenter, BaseModel> {
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_video_index)
    ImageView mIvVideoIndex;
    @BindView(R.id.iv_video_add)
    ImageView mIvVideoAdd;
    @BindView(R.id.fl_add_video)
    FrameLayout mFlAddVideo;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.videoView)
    TXCloudVideoView mVideoView;
    private RxPermissions mRxPermissions;
    private RxIntentHelper mRxCameraHelper;
    /**
     * Backing list of the photo grid: type 0 items carry a photo url, and one type 1 item is the
     * add tile, kept last while there are fewer than nine photos.
     */
    private ArrayList<PhotoModel> mPhotoModels = new ArrayList<>();
    private AddPhotoAdapter mAddPhotoAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Local file path of the video picked in takeVideo; read by uploadVideo for both the upload
     * and the thumbnail.
     */
    private String mVideoPath;
    /**
     * Upload signature taken from the TxCloud response; the video upload starts only after it is
     * set.
     */
    private String mSignature;
    /**
     * Local thumbnail file that FFmpeg writes and the cover upload reads.
     */
    private String mVideoCoverPath;
    /**
     * Remote cover URL, filled from the loaded profile or from a VideoCoverModel response; submit
     * refuses to send a video without it.
     */
    private String mVideoCoverUrl;
    /**
     * Cover URL as it stood when the current video upload began, so onPublishComplete can tell
     * whether a new cover has arrived since.
     */
    private String mOldVideoCoverUrl;
    /**
     * Remote video URL, from the loaded profile or from a finished upload.
     */
    private String mVideo_url;
    /**
     * Remote photo URLs in the same order as the photo items of mPhotoModels; this list, not the
     * grid, is what submit sends.
     */
    private ArrayList<String> mAnchorImgUrs = new ArrayList<>();
    /**
     * Gate that multipleUploadDismiss waits on until subThread releases it after the last photo
     * upload.
     */
    private Block mPicBlock = new Block();
    /**
     * Count of photo uploads still running, set from the album selection size and counted down by
     * subThread.
     */
    private int mUpThread;
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binary is loaded up front so the thumbnail step in uploadVideo can run later; both
        // listener methods are empty, so the load outcome is not acted on here.
        FFmpegManager.get(MowApplication.getApplication()).loadBinary(new FFmpegManager.InitListener() {
            @Override
            public void onLoadSuccess() {

            }

            @Override
            public void onLoadFail(String err) {

            }
        });
    }

    @Override
    protected AuthenticationModifyPresenter getChildPresenter() {
        return new AuthenticationModifyPresenter(this);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_authentication_modify;
    }

    @Override
    protected boolean hasChildProgress() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRxPermissions = new RxPermissions(mContext);
        mRxCameraHelper = new RxIntentHelper(mContext);
        // Start with only the add tile so the grid is usable before the profile arrives.
        mPhotoModels.add(new PhotoModel(1));
        mAddPhotoAdapter = new AddPhotoAdapter(mPhotoModels);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(mAddPhotoAdapter);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtil.dip2px(mContext, 4), false));
        // Nested scrolling is off so the grid scrolls along with its outer container instead of on
        // its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAddPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder viewHolder, int position) {
                // Only the add tile (view type 1) opens the photo source dialog; taps on photo
                // tiles do nothing.
                if (viewHolder.getItemViewType() == 1) {
                    showTakePhoto(position);
                }
            }
        });
        mAddPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    showDeletePhoto(position);
                }
            }
        });
        // The profile comes back in requestSuccess as an AuthenBean.
        mPresenter.anchor();
    }

    /**
     * Removes the grid item and the URL at the same index, which relies on both lists sharing
     * indexes for photo items. When the grid was full (nine photos, no add tile), the new last
     * item is a photo, so an add tile is appended: nine photos, delete index 2, eight photos are
     * left plus the tile, nine items in all.
     */
    private void showDeletePhoto(int position) {
        mPhotoModels.remove(position);
        mAddPhotoAdapter.notifyItemRemoved(position);
        if (mPhotoModels.get(mPhotoModels.size() - 1).type == 0) {
            mPhotoModels.add(new PhotoModel(1));
            mAddPhotoAdapter.notifyItemInserted(mPhotoModels.size() - 1);
        }
        mAnchorImgUrs.remove(position);
    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        // Each response type the presenter delivers is handled in its own branch below.
        if (baseModel instanceof AuthenBean) {
            AuthenBean authenBean = (AuthenBean) baseModel;
            AuthenBean.DataEntity.AnchorEntity anchor = authenBean.getData().getAnchor();
            if (anchor != null) {
                mEtContent.setText(anchor.getSummary());
                // Both lists are cleared together so a reload neither duplicates entries nor lets
                // the grid and URL indexes drift apart.
                mPhotoModels.clear();
                mAnchorImgUrs.clear();
                String anchor_photo = anchor.getAnchor_photo();
                // An empty string or "[]" means there are no photos, so only the add tile is
                // shown.
                if (TextUtils.isEmpty(anchor_photo) || "[]".equals(anchor_photo)) {
                    mPhotoModels.add(new PhotoModel(1));
                } else {
                    try {
                        // anchor_photo is a JSON array string of URLs; each one becomes a grid
                        // item and a URL entry in the same order.
                        JSONArray jsonArray = new JSONArray(anchor_photo);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String s1 = jsonArray.get(i).toString();
                            mPhotoModels.add(new PhotoModel(s1));
                            mAnchorImgUrs.add(s1);
                        }
                        // The add tile is appended only below nine photos: with 8 photos the grid
                        // shows 9 tiles, and with 9 photos it shows 9 tiles and no add tile.
                        if (mPhotoModels.size() < 9) {
                            mPhotoModels.add(new PhotoModel(1));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                mAddPhotoAdapter.notifyDataSetChanged();
                String anchor_video = anchor.getAnchor_video();
                if (TextUtils.isEmpty(anchor_video) || "[]".equals(anchor_video)) {

                } else {
                    try {
                        // Each element is itself a JSON object string with video_url and
                        // cover_url, the same form submit writes; when there are several elements,
                        // the last one sets the fields.
                        JSONArray jsonArray = new JSONArray(anchor_video);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String v = jsonArray.getString(i);
                            JSONObject object = new JSONObject(v);
                            mVideo_url = object.getString("video_url");
                            mVideoCoverUrl = object.getString("cover_url");
                            Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(mVideoCoverUrl)).into(mIvVideoIndex);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (baseModel instanceof AnchorPicModel) {

        } else if (baseModel instanceof AuthenResult) {
            // AuthenResult answers the update sent by submit; the host activity gets RESULT_OK and
            // closes.
            showToast("修改成功");
            mContext.setResult(Activity.RESULT_OK);
            mContext.finish();
        } else if (baseModel instanceof TxCloud) {
            // The video upload waits for this signature, so uploadVideo is started here and not in
            // takeVideo.
            mSignature = ((TxCloud) baseModel).getData().getSignature();
            uploadVideo();
        } else if (baseModel instanceof VideoCoverModel) {
            // This is the cover URL that submit waits for when a new video has been uploaded.
            mVideoCoverUrl = ((VideoCoverModel) baseModel).getData().getFile_url();
        }

    }

    /**
     * Adds an uploaded photo URL and inserts its grid item just before the trailing add tile. With
     * 3 photos plus the tile (4 items), the item goes in at index 3, giving 5 items. When the grid
     * already holds 9 items, the last item (the add tile) is turned into a photo in place, so the
     * grid never goes past nine.
     */
    public void onLoadAnchorPic(AnchorPicModel baseModel) {
        Log.i("onLoadAnchorPic", "onLoadAnchorPic" + baseModel.getData().getFile_url());
        mAnchorImgUrs.add(baseModel.getData().getFile_url());
        if (mPhotoModels.size() == 9) {
            mPhotoModels.get(mPhotoModels.size() - 1).type = 0;
            mPhotoModels.get(mPhotoModels.size() - 1).url = baseModel.getData().getFile_url();
        } else {
            mPhotoModels.add(mPhotoModels.size() - 1, new PhotoModel(baseModel.getData().getFile_url()));
        }
        mAddPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for storage permission and opens the video picker. A denied permission yields an empty
     * stream, so nothing happens. The chosen URI is turned into a file path, and the presenter is
     * asked to prepare the upload; the signature it returns arrives in requestSuccess.
     */
    private void takeVideo() {
        mRxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                    @Override
                    public ObservableSource<IntentModel> apply(Boolean result) throws Exception {
                        if (result) {
                            return mRxCameraHelper.request(RxIntentHelper.VIDEO);
                        }
                        return Observable.empty();
                    }
                })
                .subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel intentModel) {
                        // A cancelled picker gives no data, so neither the path nor the upload is
                        // touched.
                        if (intentModel != null && intentModel.data != null) {
                            Uri uri = intentModel.data.getData();
                            mVideoPath = FileUtils.getRealPathFromUri(mContext, uri);
                            Log.i("onNext", mVideoPath);
                            mPresenter.readyUpload();
                        }
                    }
                });
    }

    /**
     * The "photo" tag keeps one source dialog at most; while one is shown, further taps on the add
     * tile do nothing.
     */
    private void showTakePhoto(int position) {
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("photo");
        if (fragment == null) {
            final TakePhotoDialogFragment takePhotoDialogFragment = TakePhotoDialogFragment.newInstance();
            takePhotoDialogFragment.show(getActivity().getSupportFragmentManager(), "photo");
            takePhotoDialogFragment.setOnTakePhotoChildClickListener(new TakePhotoDialogFragment.OnTakePhotoChildClickListener() {
                @Override
                public void onSelectType(int type) {
                    // Type 0 opens the multi-choice album picker; any other type uses the camera
                    // and the clip screen.
                    if (type == 0) {
                        mRxPermissions
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(Boolean result) throws Exception {
                                        if (result) {
                                            // The adapter data includes the add tile, so the +1
                                            // gives back its slot: 3 photos plus the tile is 4
                                            // items, and 9 - 4 + 1 = 6 more photos can be picked.
                                            int size = 9 - mAddPhotoAdapter.getData().size() + 1;
                                            Album.image(mContext)
                                                    .multipleChoice()
                                                    .requestCode(220)
                                                    .camera(false)
                                                    .isPPT(false)
                                                    .columnCount(4)
                                                    .selectCount(size)
                                                    .checkedList(mAlbumFiles)
                                                    .onResult(new Action<ArrayList<AlbumFile>>() {
                                                        @Override
                                                        public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                                            // The counter is set before the uploads start so
                                                            // that subThread can count each finished upload down
                                                            // to zero.
                                                            mUpThread = result.size();
                                                            LogUtils.i("mUpThread=" + mUpThread);
                                                            mPresenter.upLoadMultipleAnchorPic(result);
                                                        }
                                                    })
                                                    .onCancel(new Action<String>() {
                                                        @Override
                                                        public void onAction(int requestCode, String result) {

                                                        }
                                                    })
                                                    .start();
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .flatMap(new Function<IntentModel, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(IntentModel intentModel) throws Exception {
                                        if (intentModel != null && intentModel.data != null) {
                                            return toClip(intentModel.data.getStringExtra("pic_path"));
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .subscribe(new SafeSubscriber<IntentModel>() {
                                    @Override
                                    public void onNext(IntentModel intentModel) {
                                    }
                                });
                    } else {
                        // Camera path: permission, then capture, then crop in PhotoClipActivity,
                        // then the cropped image is decoded and uploaded as a single photo.
                        mRxPermissions
                                .request(Manifest.permission.CAMERA)
                                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(Boolean result) throws Exception {
                                        if (result) {
                                            return mRxCameraHelper.request(RxIntentHelper.CAMERA);
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .flatMap(new Function<IntentModel, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(IntentModel intentModel) throws Exception {
                                        // The captured image is given as filePath rather than as
                                        // intent data, so that path is what the clip screen is
                                        // given.
                                        if (intentModel != null && !TextUtils.isEmpty(intentModel.filePath)) {
                                            return toClip(intentModel.filePath);
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .subscribe(new SafeSubscriber<IntentModel>() {
                                    @Override
                                    public void onNext(IntentModel intentModel) {
                                        if (intentModel != null && intentModel.data != null) {
                                            // The clip screen returns its result file path under
                                            // "pic_uri"; onClip decodes it with
                                            // BitmapFactory.decodeFile.
                                            String uri = intentModel.data.getStringExtra("pic_uri");
                                            onClip(uri, position);
                                        }
                                    }
                                });
                    }
                }
            });
        }
    }

    /**
     * Shows a progress dialog, then starts two parallel steps: the video upload through the
     * presenter, and FFmpeg writing a thumbnail whose upload result comes back as a
     * VideoCoverModel. onPublishComplete closes the dialog and shows the thumbnail.
     */
    private void uploadVideo() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgress(0);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog cannot be dismissed by the user; only onPublishComplete closes it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        // Taken before any new cover can arrive, so a later equal value means the cover still
        // belongs to the previous video.
        mOldVideoCoverUrl = mVideoCoverUrl;
        mPresenter.uploadFile(mVideoPath, mSignature);
        // The same file name is reused and overwritten for every video, which is why the Glide
        // load in onPublishComplete bypasses its caches.
        mVideoCoverPath = MowApplication.getApplication().getFilesDir() + "/authentication_anchor_video_thumbnail.jpg";
        FFmpegManager.get(MowApplication.getApplication()).compress(mVideoPath, mVideoCoverPath, new ExecuteBinaryResponseHandler() {
            @Override
            public void onSuccess(String message) {
                // The cover is uploaded only when FFmpeg succeeds; if it fails, mVideoCoverUrl
                // keeps its old value or stays null, and submit then waits.
                mPresenter.upLoadVideoCover(mVideoCoverPath);
            }

            @Override
            public void onFinish() {


            }
        });
    }

    /**
     * Waits on a background thread so the UI thread is not blocked while photo uploads run; once
     * subThread releases the gate, the progress is hidden on the UI thread. The finally block
     * hides it even if the wait is interrupted.
     */
    public void multipleUploadDismiss() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mPicBlock.block();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally {
                    if(mContext != null){
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                disProgress();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Called once per finished photo upload. The gate opens exactly when the count reaches zero:
     * with 3 photos picked the count goes 3, 2, 1, 0, and the third call opens it.
     */
    public void subThread() {
        mUpThread--;
        if (mUpThread == 0) {
            mPicBlock.unBlock();
        }
    }

    private void onClip(String uri, int position) {
        // The clip result path is decoded into a bitmap, and the presenter uploads it; its URL
        // then arrives through onLoadAnchorPic.
        Bitmap bitmap = BitmapFactory.decodeFile(uri);
        mPresenter.upLoadAnchorPic(bitmap);
    }

    /**
     * Starts the clip screen for the given image path and returns its result as an observable, so
     * it can be chained with flatMap in showTakePhoto.
     */
    private Observable<IntentModel> toClip(String path) {
        Intent intent = new Intent(mContext, PhotoClipActivity.class);
        intent.putExtra("pic_path", path);
        return mRxCameraHelper.request(intent);
    }


    public void onPublishProgress(int progress) {

        // The dialog exists only after uploadVideo has created it, and a ProgressDialog's default
        // maximum is 100, so progress is read as a percentage.
        mProgressDialog.setProgress(progress);
    }

    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {

        mProgressDialog.dismiss();
        // A retCode of 0 means the upload succeeded; any other value leaves mVideo_url and the
        // cover fields unchanged and shows the service message.
        if (result.retCode == 0) {
            showToast("上传成功");
            Log.i("onPublishComplete", "" + result.videoURL);
            mVideo_url = result.videoURL;
            // The earlier video's cover must not go out with this one; submit waits for the new cover.
            if (TextUtils.equals(mVideoCoverUrl, mOldVideoCoverUrl)) mVideoCoverUrl = null;
            // The thumbnail is shown from the local file, not the remote cover, so it appears
            // before the cover upload finishes. The null check covers a view that is no longer
            // bound.
            if (mIvVideoIndex != null && !TextUtils.isEmpty(mVideoCoverPath)) {
                Log.i("onPublishComplete", "mVideoCoverPath=" + mVideoCoverPath);
                // The 4dp rounded corners are applied after the center crop, in the order given to
                // transform.
                RoundedCornersTransformation cornersTransformation = new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext, 4), 0);
                Glide.with(mContext)
                        .load(new File(mVideoCoverPath))
                        .asBitmap()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new CenterCrop(mContext), cornersTransformation)
                        .into(mIvVideoIndex);
            }
        } else {
            Log.i("onPublishComplete", result.retCode + result.descMsg);
            showToast("" + result.descMsg);
        }

    }

    @OnClick({R.id.bt_submit, R.id.fl_add_video})
    public void onViewClicked(View view) {
        // Both clickable views are bound through the OnClick annotation above.
        switch (view.getId()) {
            case R.id.bt_submit:
                submit();
                break;
            case R.id.fl_add_video:
                takeVideo();
                break;
        }
    }

    /**
     * Builds the update request from the shared fields. anchor_photo is always sent, even empty,
     * so deleting every photo clears them. anchor_video is sent only when both the video URL and
     * the cover URL are set. A video URL without a cover stops the submit with a toast, and no
     * video URL leaves anchor_video out.
     */
    private void submit() {
        String content = mEtContent.getText().toString().trim();
        // A TreeMap keeps the keys in sorted order.
        Map<String, Object> map = new TreeMap<>();
        JsonArray anchorPhotoArray = new JsonArray();
        if (mAnchorImgUrs != null && mAnchorImgUrs.size() != 0) {
            for (String url : mAnchorImgUrs) {
                anchorPhotoArray.add(url);
            }
        }
        map.put("anchor_photo", anchorPhotoArray);
        map.put("summary", content);
        JsonArray anchorVideoArray = new JsonArray();
        if (!TextUtils.isEmpty(mVideo_url) && !TextUtils.isEmpty(mVideoCoverUrl)) {
            JsonObject object = new JsonObject();
            object.addProperty("video_url", mVideo_url);
            object.addProperty("cover_url", mVideoCoverUrl);
            // The element is the object's JSON text, not a nested object, which matches how
            // requestSuccess parses anchor_video.
            anchorVideoArray.add(object.toString());
            map.put("anchor_video", anchorVideoArray);
        } else if (!TextUtils.isEmpty(mVideo_url) && TextUtils.isEmpty(mVideoCoverUrl)) {
            showToast("等待封面图完成");
            return;
        }
        mPresenter.update(map);
    }
}
