/*
 * Runs the network work of the authentication screen and reports results to the
 * AuthenticationFragment held in mBaseView. Most calls go through requestData, whose successes
 * come back through onChildRequestSuccess to the fragment's requestSuccess. The anchor photo
 * uploads subscribe on their own and report through onLoadAnchorPic and failure callbacks instead.
 * Images are sent as base64 data URIs. Videos go through a TXUGCPublish uploader that is created
 * on first use, takes a signature string with each upload, and reports progress and completion to
 * the fragment.
 */
package zennobex.com.lmsc.fuc.main.mine.model.authentication;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.ugcupload.demo.videoupload.TXUGCPublish;
import com.tencent.ugcupload.demo.videoupload.TXUGCPublishTypeDef;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.helper.Base64Util;
import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.BitmapUtil;

public class AuthenticationPresenter extends BaseChildPresenter<AuthenticationFragment> {

    public AuthenticationPresenter(AuthenticationFragment authenticationFragment) {
        super(authenticationFragment);
    }

    /**
     * Forwards every successful requestData result unchanged. Every request here passes
     * RequestMode.FIRST, so the mode alone does not tell which request succeeded.
     */
    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(baseModel, requestMode);
    }

    public void anchor() {//认证审核
        requestData(BasePresenter.ProgressStyle.VIEW, mDataManager.mUserService.anchor(), BasePresenter.RequestMode.FIRST);
    }

    public void update(Map<String, Object> params) {
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.anchorCreate(params), BasePresenter.RequestMode.FIRST);
    }

    /**
     * Uploads one bitmap outside requestData, so the reply goes to onLoadAnchorPic rather than
     * requestSuccess. The observable is built before the connection check but is subscribed only
     * when the device is online. bindUntilEvent(DESTROY) disposes it when the fragment is
     * destroyed.
     */
    public void upLoadAnchorPic(Bitmap bitmap) {//主播主页头像base64上传
        Observable<AnchorPicModel> signModelObservable = mDataManager.mCommonService.base64Upload1("data:image/jpg;base64," + Base64Util.encode(bitmap));
        if (!mBaseView.isNetConnected()) {
            mBaseView.showErrorToast(null, "网络异常");
        } else {
            mBaseView.showProgress();
            signModelObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mBaseView.<AnchorPicModel>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Observer<AnchorPicModel>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull AnchorPicModel model) {
                            mBaseView.disProgress();
                            // Status 0 means success; any other status shows the server's message.
                            if (model == null) {
                                mBaseView.showErrorToast(null, "网络异常");
                            } else if (model.getStatus() != 0) {
                                mBaseView.showErrorToast(null, model.getMessage());
                            } else {
                                mBaseView.onLoadAnchorPic(model);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            mBaseView.disProgress();
                        }

                        @Override
                        public void onComplete() {
                            onRequestCompleted();
                        }
                    });
        }
    }

    /**
     * Uses the same data URI encoding as the anchor photo, but goes through base64Upload2 and
     * requestData, so the result arrives in requestSuccess.
     */
    public void upLoadCardPic(Bitmap bitmap) {
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mCommonService.base64Upload2("data:image/jpg;base64," + Base64Util.encode(bitmap)), BasePresenter.RequestMode.FIRST);
    }

    /**
     * txClousSign is the signature the uploader sends with the video; readyUpload requests a cloud
     * sign through requestData.
     */
    public void uploadFile(String path,String txClousSign) {
        beginUpload(path, txClousSign);
    }

    /**
     * Created on first use and kept for later uploads, so the listener is attached only once.
     */
    private TXUGCPublish mVideoPublish;

    private void beginUpload(String path, String txClousSign) {
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(MowApplication.getApplication(), mDataManager.mSharedPreferenceUtil.getUserId());
            mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {

                @Override
                public void onPublishProgress(long uploadBytes, long totalBytes) {
                    // Multiplying in long before dividing avoids int overflow and early
                    // truncation. For example, 512000 of 2048000 bytes gives 51200000 / 2048000 =
                    // 25 percent.
                    mBaseView.onPublishProgress((int) (uploadBytes * 100 / totalBytes));
                }

                @Override
                public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                    mBaseView.onPublishComplete(result);
                }
            });
        }

        // A new param is built for each upload; only the signature and the video path are set.
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = txClousSign;
        param.videoPath = path;
        mVideoPublish.publishVideo(param);
    }

    public void readyUpload() {
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mCommonService.txCloudSign(), BasePresenter.RequestMode.FIRST);
    }

    /**
     * Decodes the file at full size with BitmapFactory, without the BitmapUtil.getimage step used
     * in upLoadMultipleAnchorPic. It then uploads through base64Upload3 with ProgressStyle.NONE.
     */
    public void upLoadVideoCover(String imgPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mCommonService.base64Upload3("data:image/jpg;base64," + Base64Util.encode(bitmap)), BasePresenter.RequestMode.FIRST);
    }

    /**
     * Starts one independent upload chain per selected file. The chains can run at the same time
     * on io threads, and their replies reach the main thread in any order.
     */
    public void upLoadMultipleAnchorPic(ArrayList<AlbumFile> pathList) {//主播主页头像base64上传
        if (!mBaseView.isNetConnected()) {
            mBaseView.onLoadFailed("网络异常");
        } else {
            mBaseView.showProgress();
            for (AlbumFile file : pathList) {

                final String path = file.getPath();
                Observable.just(path)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Function<String, Bitmap>() {
                            @Override
                            public Bitmap apply(@NonNull String s) throws Exception {
                                // Loading and scaling the file run on an io thread, before flatMap
                                // starts the base64 upload.
                                return BitmapUtil.getimage(path, 300, 300);
                            }
                        })
                        .flatMap(new Function<Bitmap, ObservableSource<AnchorPicModel>>() {
                            @Override
                            public ObservableSource<AnchorPicModel> apply(@NonNull Bitmap bitmap) throws Exception {
                                return mDataManager.mCommonService.base64Upload1("data:image/jpg;base64," + Base64Util.encode(bitmap));
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mBaseView.<AnchorPicModel>bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new Observer<AnchorPicModel>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull AnchorPicModel model) {
                                // subThread is called for each reply here and for each error in
                                // onError, so it runs once per file that reports back.
                                mBaseView.subThread();
                                if (model == null) {
                                    mBaseView.onLoadFailed("网络异常");
                                } else if (model.getStatus() != 0) {
                                    mBaseView.onLoadFailed(model.getMessage());
                                } else {
                                    mBaseView.onLoadAnchorPic(model);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                mBaseView.subThread();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
            // Runs as soon as the loop has subscribed every chain, not when the uploads finish.
            // With an empty list, it follows showProgress directly.
            mBaseView.multipleUploadDismiss();
        }
    }
}
