/*
 * Collects and submits the anchor certification form: phone, email, real name, certificate type
 * and number, a certificate photo, up to nine profile photos, an introduction and an optional
 * video with its cover. initView sets up the photo grid and, unless the activity's anchor_status
 * extra is "3", asks the presenter for the existing record, which requestSuccess spreads into the
 * fields. Every network step goes through AuthenticationPresenter, and results return through
 * requestSuccess or the public callback methods. A video moves through takeVideo, then a signature
 * request, then uploadVideo, which starts the file upload and an FFmpeg run that writes a cover
 * jpg. update validates the fields and hands them to the presenter as one key-sorted map.
 */
package zennobex.com.lmsc.fuc.main.mine.model.authentication;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.ugcupload.demo.FileUtils;
import com.tencent.ugcupload.demo.videoupload.TXUGCPublishTypeDef;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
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
import zennobex.com.lmsc.fuc.main.knowledge.model.live.VodPlayerActivity;
import zennobex.com.lmsc.fuc.main.knowledge.widget.GridSpacingItemDecoration;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.IntentModel;
import zennobex.com.lmsc.fuc.main.mine.helper.RxIntentHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.SafeSubscriber;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum.TakePhotoDialogFragment;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoClipActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoSelectActivity;
import zennobex.com.lmsc.fuc.main.mine.model.system_setting.WebViewActivity;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Action;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Album;
import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.BitmapUtil;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.widget.NavigationInputItem;
import zennobex.com.lmsc.widget.NavigationItem;

/**
 * Binds its views with ButterKnife from the layout given by getChildView and hands all network
 * work to the AuthenticationPresenter built in getChildPresenter.
 */
public class AuthenticationFragment extends BaseFragment<AuthenticationPresenter, BaseModel> {
    private static final String TAG = "AuthenticationFragment";
    @BindView(R.id.nav_card)
    NavigationItem mNavCard;
    @BindView(R.id.nav_card_num)
    NavigationInputItem mNavCardNum;
    @BindView(R.id.nav_name)
    NavigationInputItem mNavName;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.bt_choose_photo)
    Button mBtChoosePhoto;
    @BindView(R.id.fl_add_video)
    FrameLayout mFlAddVideo;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.nav_phone)
    NavigationItem mNavPhone;
    @BindView(R.id.nav_email)
    NavigationInputItem mNavEmail;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_video_index)
    ImageView mIvVideoIndex;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;


    /**
     * Certificate types from the anchor response. Their ids are matched against mCertificateType
     * and their names fill the picker. The list stays null until that response arrives, and
     * showCardType does nothing before then.
     */
    private List<AuthenBean.DataEntity.CertificateEntity> mCertificate;
    private List<AuthenBean.DataEntity.ClassEntity> mClassX;
    /**
     * Id of the chosen certificate type, not its position in the list. It is set from the server
     * record or the picker, sent as certificate_type, and stays 0 if neither sets it.
     */
    private int mCertificateType;
    /**
     * A relative server path; the host is prepended only when loading it into mIvPhoto.
     */
    private String mCardFileUrl;  //上次身份证返回的地址 用于提交数据时生成json
    private RxPermissions mRxPermissions;
    private RxIntentHelper mRxCameraHelper;
    private String mVideoPath;  //本地视频选择返回的路径
    /**
     * Server path of the video cover, set from an existing record or when the cover upload
     * succeeds. update refuses to submit while a video URL exists without it.
     */
    private String mVideoCoverUrl;
    /**
     * Local jpg that FFmpeg writes in uploadVideo, reused to show the cover once the video upload
     * completes.
     */
    private String mVideoCoverPath;

    /**
     * Upload signature from the TxCloud response. It must be set before uploadVideo passes it on,
     * which is why uploadVideo runs only from that response.
     */
    private String mSignature;
    private String mClassId;
    /**
     * Playable URL of the anchor video. Once it is set, tapping the video frame plays it instead
     * of picking a new one.
     */
    private String mVideo_url;
    /**
     * Created anew by each uploadVideo call and dismissed by the upload callbacks, so those
     * callbacks rely on uploadVideo having run first.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Grid items: photos (type 0), followed by one add tile (type 1) at the end while there are
     * fewer than nine photos. The list is shared with mAddPhotoAdapter, so each change is followed
     * by a notify call.
     */
    private ArrayList<PhotoModel> mPhotoModels = new ArrayList<>();
    private AddPhotoAdapter mAddPhotoAdapter;
    /**
     * Server URLs of the photos in grid order. This list, not mPhotoModels, is what update sends
     * as anchor_photo.
     */
    private ArrayList<String> mAnchorImgUrs = new ArrayList<>();
    /**
     * Passed to the album picker as its pre-checked list.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    /**
     * Gate that multipleUploadDismiss waits on and that subThread opens when the upload counter
     * reaches zero.
     */
    private Block mPicBlock = new Block();
    /**
     * Number of photo uploads still open for the current album selection. It is set to the
     * selection size and counted down by subThread.
     */
    private int mUpThread;

    @Override
    protected AuthenticationPresenter getChildPresenter() {
        return new AuthenticationPresenter(this);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_authentication;
    }

    @Override
    protected boolean hasChildProgress() {
        return true;
    }

    /**
     * Loads the FFmpeg binary early so it is ready before uploadVideo asks for a cover. A load
     * failure is only logged and does not stop the form.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化FFmpeg
        FFmpegManager.get(MowApplication.getApplication()).loadBinary(new FFmpegManager.InitListener() {
            @Override
            public void onLoadFail(String error) {
                Log.d(TAG, "loadBinary  : onLoadFail");
            }

            @Override
            public void onLoadSuccess() {
                Log.d(TAG, "loadBinary  : onLoadSuccess");
            }
        });
    }

    /**
     * Single entry point for presenter results, dispatched on the runtime type of result: the
     * anchor record, the certificate photo upload, the final submit, the upload signature and the
     * video cover upload.
     */
    @Override
    public void requestSuccess(BaseModel result, BasePresenter.RequestMode requestMode) {
        if (result instanceof AuthenBean) {   //请求认证信息返回
            AuthenBean authenBean = (AuthenBean) result;
            mCertificate = authenBean.getData().getCertificate();
            mClassX = authenBean.getData().getClassX();
            AuthenBean.DataEntity.AnchorEntity anchor = authenBean.getData().getAnchor();
            // Without an anchor record the form stays empty, but the certificate list read above
            // is kept, so the type picker still works.
            if (anchor == null) return;
            // The phone number comes from the signed-in user, not from the anchor record, just as
            // in initView.
            mNavPhone.setDescrpition(MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUserInfo().getData().getUser().getMobi());
            mNavEmail.setDefaultInput(anchor.getEmail());
            mNavName.setDefaultInput(anchor.getRealname());
            mNavCardNum.setDefaultInput(anchor.getCertificate_no());
            // A certificate_type that is missing or not a number keeps the current type. The loop
            // below finds the matching index, whose name is shown in the row.
            try {
                mCertificateType = Integer.parseInt(anchor.getCertificate_type());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Linear search for the entry whose id equals mCertificateType. For example, ids [1,
            // 2, 5] with type 5 stop at i=2, and the row shows that name. If nothing matches, i
            // ends at size and the row is left unchanged.
            int i;
            for (i = 0; i < mCertificate.size(); i++) {
                if (mCertificate.get(i).getId() == mCertificateType) break;
            }
            if (i < mCertificate.size()) mNavCard.setDescrpition(mCertificate.get(i).getName());
            mEtContent.setText(anchor.getSummary());

            // Kept as the certificate photo to resubmit unless the user picks a new one, so
            // update's non-empty check passes for an existing record.
            mCardFileUrl = anchor.getCertificate_photo();
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext, 4),
                    0);
            Glide.with(mContext).load("http://www.server.example" + mCardFileUrl).asBitmap()
                    .transform(new CenterCrop(mContext), transformation).into(mIvPhoto);
            // Both lists are rebuilt together, so grid position j and URL index j refer to the
            // same photo, which showDeletePhoto depends on.
            mPhotoModels.clear();
            mAnchorImgUrs.clear();
            //生成anchor_photo内容
            String anchor_photo = anchor.getAnchor_photo();
            // An empty string and "[]" both mean no photos, leaving only the add tile. Otherwise
            // each array element becomes one photo, and the tile is appended only below nine: 3
            // URLs give 4 items, 9 URLs give 9.
            if (!TextUtils.isEmpty(anchor_photo) && !"[]".equals(anchor_photo)) {
                try {
                    JSONArray jsonArray = new JSONArray(anchor_photo);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        String url = jsonArray.get(j).toString();
                        mPhotoModels.add(new PhotoModel(url));
                        mAnchorImgUrs.add(url);
                    }
                    if (mPhotoModels.size() < 9)
                        mPhotoModels.add(new PhotoModel(1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                mPhotoModels.add(new PhotoModel(1));
            }
            mAddPhotoAdapter.notifyDataSetChanged();

            //生成anchor_video内容

            String anchor_video = anchor.getAnchor_video();


            // Each element is itself a JSON string holding an object with video_url and cover_url.
            // If there are several, the last one wins, because each pass overwrites the fields and
            // the preview.
            if (!TextUtils.isEmpty(anchor_video) && !"[]".equals(anchor_video)) {
                try {
                    JSONArray jsonArray = new JSONArray(anchor_video);
                    for (int k = 0; k < jsonArray.length(); k++) {
                        String jsonObjectString = jsonArray.getString(k);
                        JSONObject jsonObject = new JSONObject(jsonObjectString);
                        mVideo_url = jsonObject.getString("video_url");
                        mVideoCoverUrl = jsonObject.getString("cover_url");
                        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(mVideoCoverUrl)).into(mIvVideoIndex);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else if (result instanceof AnchorPicModel) {  //上传主播相关图片返回

        } else if (result instanceof CardPicModel) {  //上传身份证正面照
            // The new relative path replaces the previous one, so update submits the latest
            // certificate photo.
            CardPicModel cardPicModel = (CardPicModel) result;
            mCardFileUrl = cardPicModel.getData().getFile_url();
        } else if (result instanceof AuthenResult) {  //上传数据成功
            // A successful submit returns RESULT_OK to the launching activity and closes it.
            mContext.setResult(Activity.RESULT_OK);
            mContext.finish();

        } else if (result instanceof TxCloud) {  //获取云存储签名的返回
            // The signature arrives only after takeVideo called readyUpload, so the actual upload
            // starts here rather than in takeVideo.
            TxCloud txCloud = (TxCloud) result;
            mSignature = txCloud.getData().getSignature();
            uploadVideo();  //真正上传视频到云服务
        } else if (result instanceof VideoCoverModel) {   //视频封面上传成功
            // update needs this cover path. Until it arrives, update holds back submission
            // whenever a video URL exists.
            mVideoCoverUrl = ((VideoCoverModel) result).getData().getFile_url();
        }
    }

    /**
     * Called with each uploaded anchor photo. The URL is appended to mAnchorImgUrs and the photo
     * is placed just before the add tile. When the grid already holds 9 items (8 photos plus the
     * tile), the tile itself becomes the ninth photo, so the grid never exceeds nine. For example,
     * size 4 inserts at index 3 and gives size 5.
     */
    public void onLoadAnchorPic(AnchorPicModel anchorPicModel) {
        Log.i("onLoadAnchorPic", "onLoadAnchorPic" + anchorPicModel.getData().getFile_url());
        mAnchorImgUrs.add(anchorPicModel.getData().getFile_url());
        if (mPhotoModels.size() == 9) {  //达到9张图片，删去照片加号
            mPhotoModels.get(mPhotoModels.size() - 1).type = 0;
            mPhotoModels.get(mPhotoModels.size() - 1).url = anchorPicModel.getData().getFile_url();

        } else {  //没超过9张图片，在加号前插入图片
            mPhotoModels.add(mPhotoModels.size() - 1, new PhotoModel(anchorPicModel.getData().getFile_url()));
        }
        mAddPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the failure text given for an upload.
     */
    public void onLoadFailed(String result) {
        showToast(result);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mRxPermissions = new RxPermissions(mContext);
        mRxCameraHelper = new RxIntentHelper(mContext);
        mNavPhone.setDescrpition(MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUserInfo().getData().getUser().getMobi());
        // The grid starts with only the add tile, in three columns with 4dp spacing. Nested
        // scrolling is off so the grid does not scroll on its own.
        mPhotoModels.add(new PhotoModel(1));
        mAddPhotoAdapter = new AddPhotoAdapter(mPhotoModels);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(mAddPhotoAdapter);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtil.dip2px(mContext, 4), false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAddPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder viewHolder, int position) {
                // Only the add tile (view type 1) opens the chooser, in anchor-photo mode at the
                // tapped position. Tapping a photo does nothing.
                if (viewHolder.getItemViewType() == 1) {
                    showTakePhoto(1, position);
                }
            }
        });

        mAddPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete icon on a photo item removes that photo from both the grid and the
                // URL list.
                if (view.getId() == R.id.iv_delete) {
                    showDeletePhoto(position);
                }
            }
        });
        // anchor_status "3" skips loading the existing record. "2" still loads it but hides
        // submit, so the record can only be viewed.
        String anchor_status = getActivity().getIntent().getStringExtra("anchor_status");
        if (!TextUtils.equals(anchor_status, "3")) {
            mPresenter.anchor();
        }
        if (TextUtils.equals(anchor_status, "2")) {
            mBtSubmit.setVisibility(View.GONE);//不让修改
        }
    }

    /**
     * Removes the item at position from the grid and the same index from mAnchorImgUrs. If the new
     * last item is a photo, the grid was full (nine photos, no tile), so an add tile is put back.
     * For example, deleting one of 9 photos leaves 8 photos plus the tile.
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

    /**
     * Single click handler for the bound views. The photo and the choose button both open the
     * chooser in certificate mode (type 0).
     */
    @OnClick({R.id.iv_photo, R.id.bt_choose_photo, R.id.fl_add_video, R.id.bt_submit, R.id.tv_protocol, R.id
            .nav_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_choose_photo:
            case R.id.iv_photo:
                showTakePhoto(0, 0);
                break;
            case R.id.nav_card:
                showCardType();
                break;
            case R.id.bt_submit:  //上传认证信息
                update();
                break;
            case R.id.fl_add_video:
                // If a video URL already exists, tapping plays it in VodPlayerActivity. Only when
                // none exists is a new video picked.
                if (!TextUtils.isEmpty(mVideo_url)) {
                    Intent intent = new Intent(mContext, VodPlayerActivity.class);
                    intent.putExtra("play_url", mVideo_url);
                    startActivity(intent);
                } else {
                    takeVideo();
                }
                break;
            case R.id.tv_protocol:  //主播协议
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("type", "protocol_anchor");
                startActivity(intent);
                break;


        }
    }


    /**
     * Checks fields in order and stops at the first failure with a toast: phone present and in
     * mobile format, email present and valid, name of at least 2 characters, certificate number
     * present, certificate photo uploaded. It then fills a TreeMap, so the keys reach the
     * presenter in alphabetical order.
     */
    private void update() {
        // The phone is read from the display text set from the user record, not from an input box.
        String phone = mNavPhone.getDescrpition().trim();
        String email = mNavEmail.getInputText().trim();
        String realName = mNavName.getInputText().trim();
        String cardNum = mNavCardNum.getInputText().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("手机号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            showToast("请输入邮箱");
            return;
        }
        if (!RegexUtils.isEmail(email)) {
            showToast("邮箱格式不正确");
            return;
        }
        if (TextUtils.isEmpty(realName) || realName.length() < 2) {
            showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(cardNum)) {
            showToast("请输入证件号码");
            return;
        }
        if (TextUtils.isEmpty(mCardFileUrl)) {
            showToast("身份证正面照不能为空");
            return;
        }
        String introductionText = mEtContent.getText().toString().trim();
        /**
         * 得到json
         */
        Map<String, Object> jsonMap = new TreeMap<>();
        jsonMap.put("mobi", phone);
        jsonMap.put("email", email);
        jsonMap.put("realname", realName);
        // The numeric certificate id, not the picker index.
        jsonMap.put("certificate_type", mCertificateType);
        jsonMap.put("certificate_no", cardNum);
        jsonMap.put("certificate_photo", mCardFileUrl);

        //生成anchor_photo内容
        JsonArray arrayAnchorPic = new JsonArray();
        // Photo URLs go out in grid order. An empty list still sends an empty array under
        // anchor_photo.
        if (mAnchorImgUrs != null && mAnchorImgUrs.size() != 0) {
            for (String url : mAnchorImgUrs) {
                arrayAnchorPic.add(url);
            }
        }
        jsonMap.put("anchor_photo", arrayAnchorPic);

        jsonMap.put("summary", introductionText);

        //生成anchor_video内容
        JsonArray arrayAnchorVideo = new JsonArray();
        // The video is sent only when both URLs are present, as one array element holding the
        // object serialized to a string, which is the form requestSuccess parses back. A video
        // without a cover blocks submission, and no video leaves anchor_video out entirely.
        if (!TextUtils.isEmpty(mVideo_url) && !TextUtils.isEmpty(mVideoCoverUrl)) {

            JsonObject videoObject = new JsonObject();
            videoObject.addProperty("video_url", mVideo_url);
            videoObject.addProperty("cover_url", mVideoCoverUrl);
            arrayAnchorVideo.add(videoObject.toString());
            jsonMap.put("anchor_video", arrayAnchorVideo);
        } else if (!TextUtils.isEmpty(mVideo_url) && TextUtils.isEmpty(mVideoCoverUrl)) {
            showToast("等待封面图完成");
            return;
        }
        mPresenter.update(jsonMap);

    }


    //选择视频
    private void takeVideo() {
        //判断权限
        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                    @Override
                    public ObservableSource<IntentModel> apply(Boolean aBoolean) throws Exception {
                        // Storage permission comes first. A denial yields an empty stream, so
                        // onNext never runs and nothing is uploaded.
                        if (aBoolean) {
                            return mRxCameraHelper.request(RxIntentHelper.VIDEO);
                        } else {
                            return Observable.empty();
                        }
                    }
                })
                .subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel t) {
                        // A cancelled pick carries no data and ends here.
                        if (t == null || t.data == null) return;
                        Uri uri = t.data.getData();
                        // The path resolved from the content Uri is stored for uploadVideo, which
                        // the signature response then triggers through requestSuccess.
                        mVideoPath = FileUtils.getRealPathFromUri(mContext, uri);
                        Log.i("onNext", mVideoPath);
                        //选择了视频，请求上传视频需要的签名
                        mPresenter.readyUpload();
                    }
                });
    }

    /**
     * Runs after the signature arrives. It shows a horizontal progress dialog, starts the file
     * upload, and at the same time runs FFmpeg to write a cover jpg into the app's files
     * directory. The cover is uploaded only if FFmpeg succeeds. The fixed file name means each new
     * video overwrites the previous cover.
     */
    private void uploadVideo() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgress(0);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog cannot be cancelled, so it stays until onPublishComplete or onUploadFailed
        // dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        mPresenter.uploadFile(mVideoPath, mSignature);

        mVideoCoverPath = MowApplication.getApplication().getFilesDir() + "/authentication_anchor_video_thumbnail.jpg";
        //获取封面图
        FFmpegManager.get(MowApplication.getApplication()).compress(mVideoPath, mVideoCoverPath,
                new ExecuteBinaryResponseHandler() {
                    @Override
                    public void onSuccess(String message) {
                        Log.d(TAG, "Started command : onSuccess " + message);
                        // The VideoCoverModel result of this upload is what fills mVideoCoverUrl
                        // in requestSuccess.
                        mPresenter.upLoadVideoCover(mVideoCoverPath);
                    }

                    @Override
                    public void onFinish() {
                        Log.d(TAG, "Finished command : ffmpeg ");
                    }

                });
    }


    /**
     * Does nothing until the certificate list has loaded. It hides the soft keyboard, lists the
     * names in server order, and maps the chosen index back to that entry's id. For example,
     * choosing index 1 of [(1,A),(5,B)] shows B and stores 5.
     */
    private void showCardType() {
        if (mCertificate == null || mCertificate.size() == 0) return;
        mContext.hideInputManager();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mNavCard.setDescrpition(mCertificate.get(options1).getName());
                mCertificateType = mCertificate.get(options1).getId();
            }
        }).build();

        ArrayList<String> possessionList = new ArrayList<>();
        for (AuthenBean.DataEntity.CertificateEntity certificateEntity : mCertificate) {
            possessionList.add(certificateEntity.getName());
        }
        pvOptions.setPicker(possessionList);//一级选择器
        pvOptions.show();
    }

    //展示拍照对话框
    private void showTakePhoto(int takePhotoType, int position) {
        // The "photo" tag guard stops a second chooser dialog from opening on repeated taps.
        // takePhotoType 0 means the certificate photo and 1 means an anchor photo.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("photo") == null) {
            TakePhotoDialogFragment dialogFragment = TakePhotoDialogFragment.newInstance();
            dialogFragment.show(getActivity().getSupportFragmentManager(), "photo");
            dialogFragment.setOnTakePhotoChildClickListener(new TakePhotoDialogFragment.OnTakePhotoChildClickListener() {
                @Override
                public void onSelectType(int type) {
                    // Type 0 from the dialog means the gallery; any other value means the camera.
                    if (type == 0) {  //选择图库图片
                        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // A certificate photo uses a single-pick activity, and
                                            // its result flows on to handleCardPhoto in the next
                                            // step.
                                            if (takePhotoType == 0) {
                                                Intent intent = new Intent(mContext, PhotoSelectActivity.class);
                                                return mRxCameraHelper.request(intent);
                                            } else {
                                                //限制可选照片数量
                                                int maxCount = 9;  //最多9张图片
                                                // The adapter holds the photos plus the add tile, so
                                                // 9 minus size plus 1 gives the free places. For
                                                // example, 4 photos plus the tile is size 5, which
                                                // allows 5 more.
                                                int selectCount = maxCount - mAddPhotoAdapter.getData().size() + 1;
                                                Album.image(mContext) // 选择图片。
                                                        .multipleChoice()
                                                        .requestCode(220)
                                                        .camera(false)
                                                        .isPPT(false)
                                                        .columnCount(4)
                                                        .selectCount(selectCount)
                                                        .checkedList(mAlbumFiles)
                                                        .onResult(new Action<ArrayList<AlbumFile>>() {
                                                            @Override
                                                            public void onAction(int requestCode, ArrayList<AlbumFile> result) {
                                                                // Counter for this batch. subThread counts it down
                                                                // so multipleUploadDismiss can wait for every upload
                                                                // to finish.
                                                                mUpThread = result.size();
                                                                LogUtils.i("mUpThread=" + mUpThread);
                                                                //上传图片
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
                                        } else {
                                            showToast("读取权限被拒绝");
                                        }
                                        // Anchor photos are handled in the album callback, and a
                                        // denial shows a toast, so both end the stream here. Only
                                        // the certificate pick continues.
                                        return Observable.empty();
                                    }
                                })
                                .flatMap(new Function<IntentModel, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(IntentModel intentModel) throws Exception {
                                        // The picked image path arrives in the pic_path extra. For
                                        // a certificate it is processed on the spot and nothing is
                                        // emitted.
                                        if (intentModel != null && intentModel.data != null) {
                                            if (takePhotoType == 1) {
                                                String picPath = intentModel.data.getStringExtra
                                                        ("pic_path");
                                                return toClip(picPath);
                                            } else {
                                                String picPath = intentModel.data.getStringExtra
                                                        ("pic_path");
                                                handleCardPhoto(picPath);
                                            }
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .subscribe(new SafeSubscriber<IntentModel>() {
                                    @Override
                                    public void onNext(IntentModel t) {
                                        if (t == null || t.data == null) return;
                                    }
                                });
                    } else {  //拍照
                        mRxPermissions.request(Manifest.permission.CAMERA)
                                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // The camera result carries a file path rather than
                                            // intent data, which the next step checks.
                                            return mRxCameraHelper.request(RxIntentHelper.CAMERA);
                                        } else {
                                            return Observable.empty();
                                        }
                                    }
                                })
                                .flatMap(new Function<IntentModel, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(IntentModel intentModel) throws Exception {
                                        if (intentModel != null && !TextUtils.isEmpty(intentModel.filePath)) {
                                            // Anchor photos go through the clip screen first;
                                            // certificate photos are used as taken.
                                            if (takePhotoType == 1) {
                                                return toClip(intentModel.filePath);
                                            } else {
                                                handleCardPhoto(intentModel.filePath);
                                            }
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .subscribe(new SafeSubscriber<IntentModel>() {
                                    @Override
                                    public void onNext(IntentModel t) {
                                        if (t == null || t.data == null) return;
                                        // The clipped image comes back as pic_uri and is passed on
                                        // for upload as an anchor photo.
                                        String picPath = t.data.getStringExtra("pic_uri");
                                        onClip(picPath, takePhotoType, position);
                                    }
                                });
                    }
                }
            });
        }

    }

    //判断是否等待所有子线程完成
    public void multipleUploadDismiss() {
        // Waits on mPicBlock in a new thread so the UI thread is not held. Once the wait ends,
        // normally or by interruption, the finally block dismisses the progress on the UI thread,
        // provided the context is still set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mPicBlock.block();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    if (mContext != null) {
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

    //子线程结束时调用
    public void subThread() {
        // Called once for each finished photo upload. The call that brings the counter to zero
        // releases the thread waiting in multipleUploadDismiss, so it must be called exactly once
        // per upload in the batch.
        mUpThread--;
        if (mUpThread == 0) {
            mPicBlock.unBlock();
        }
    }

    /**
     * Passes 1920 and 1080 to BitmapUtil.getimage, turns portrait results by -90 degrees, and
     * saves the bitmap as images/temp.jpg in the external cache. It previews the picked file with
     * 4dp rounded corners and uploads the processed bitmap, whose new path returns as a
     * CardPicModel.
     */
    private void handleCardPhoto(String data) {
        Bitmap bitmap = BitmapUtil.getimage(data, 1920f, 1080f);
        if (bitmap.getHeight() > bitmap.getWidth()) {
            bitmap = BitmapUtil.adjustPhotoRotation(bitmap, -90);
        }
        File file = new File(mContext.getExternalCacheDir() + "/images");
        if (!file.exists())
            file.mkdirs();
        BitmapUtil.saveBitmap2file(bitmap, new File(file, "temp.jpg"), Bitmap.CompressFormat.JPEG, 100);
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext, 4),
                0);
        Glide.with(mContext).load(data).asBitmap().transform(new CenterCrop(mContext), transformation).into(mIvPhoto);
        mPresenter.upLoadCardPic(bitmap);
    }

    private void onClip(String picPath, int takePhotoType, int position) {
        // Only anchor photos (non-zero type) are decoded and uploaded here; certificate mode does
        // nothing.
        if (takePhotoType != 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(picPath);
            mPresenter.upLoadAnchorPic(bitmap);
        }
    }

    /**
     * Opens the clip screen with the source path and returns its result as a stream, which the
     * camera branch reads for pic_uri.
     */
    private Observable<IntentModel> toClip(String picPath) {
        Intent intent = new Intent(mContext, PhotoClipActivity.class);
        intent.putExtra("pic_path", picPath);
        return mRxCameraHelper.request(intent);
    }


    /**
     * Dismisses the dialog created in uploadVideo, so it must only follow that call.
     */
    public void onUploadFailed(String error) {
        mProgressDialog.dismiss();
        showToast(error);
    }

    /**
     * The value goes to the dialog unchanged and is read against the dialog's default maximum of
     * 100.
     */
    public void onPublishProgress(int uploadBytes) {

        mProgressDialog.setProgress(uploadBytes);
    }

    /**
     * retCode 0 means success: the returned URL becomes mVideo_url, which update submits and which
     * switches the video tile to playback. The cover preview loads the local FFmpeg file with
     * memory and disk caching off, because the same file name is reused for every video. Any other
     * code shows descMsg.
     */
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        mProgressDialog.dismiss();
        if (result.retCode == 0) {
            showToast("上传成功");
            Log.i("onPublishComplete", "" + result.videoURL);
            mVideo_url = result.videoURL;
            if (mIvVideoIndex != null) {
                if (!TextUtils.isEmpty(mVideoCoverPath)) {
                    Log.i("onPublishComplete", "mVideoCoverPath=" + mVideoCoverPath);
                    RoundedCornersTransformation transformation = new RoundedCornersTransformation(mContext,
                            DisplayUtil.dip2px(mContext, 4), 0);
                    Glide.with(mContext).load(new File(mVideoCoverPath)).asBitmap().skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .transform(new CenterCrop(
                                    mContext), transformation).into(mIvVideoIndex);
                }
            }
        } else {
            Log.i("onPublishComplete", result.retCode + result.descMsg);
            showToast("" + result.descMsg);
        }

    }


}
