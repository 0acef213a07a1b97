/*
 * Handles the network work for JoinActivity. The join form goes through the base requestData path.
 * Photos are uploaded directly as base64 data URIs to mCommonService.getLoadHeadPicUrl. A single
 * camera upload shows the progress and hides it again around one request. A multiple upload starts
 * one Rx chain per album file, each one decoding and encoding its image on the io scheduler before
 * uploading, and each chain reports back on the main thread through onLoadPic and subThread. The
 * view hides that progress only once every chain has counted down. Every upload chain is bound to
 * the activity's DESTROY event.
 */
package zennobex.com.lmsc.fuc.main.activity.join;

import android.graphics.Bitmap;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.mine.helper.Base64Util;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.BitmapUtil;

public class JoinActivityPresenter extends BaseChildPresenter<JoinActivity> {

    public JoinActivityPresenter(JoinActivity baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(model, requestMode);
    }

    public void addActivity(String id, String info, String photos) {
        // photos is the JSON array string built in JoinActivity.onClick.
        Observable<BaseModel> observable = mDataManager.mKnowledgeService.addActivity(id, info, photos);
        requestData(BasePresenter.ProgressStyle.NONE, observable, BasePresenter.RequestMode.FIRST);
    }


    public void upLoadAnchorPic(Bitmap bitmap) {
        // Encoding runs on the caller's thread, before the request is subscribed, and the prefix
        // turns the base64 text into a data URI.
        String enPic = Base64Util.encode(bitmap);
        Observable<PhotoUploadModel> observable = mDataManager.mCommonService.getLoadHeadPicUrl("data:image/jpg;base64," + enPic);
        // When there is no network, only a toast is shown and no progress or request is started.
        if (mBaseView.isNetConnected()) {
            mBaseView.showProgress();
            // The request runs on the io scheduler, its callbacks run on the main thread, and the
            // chain is disposed when the activity is destroyed.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mBaseView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<PhotoUploadModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PhotoUploadModel value) {
                            mBaseView.disProgress();
                            if (value == null) {
                                mBaseView.showErrorToast(null, "网络异常");
                            } else if (value.getStatus() != 0) {
                                mBaseView.showErrorToast(value, value.getMessage());
                            } else {
                                AlbumFile file = new AlbumFile();
                                // The reported size is the bitmap's own size, read from the bitmap
                                // the callback has captured.
                                file.setWidth(bitmap.getWidth());
                                file.setHeight(bitmap.getHeight());
                                mBaseView.onLoadPic(value, file);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On an error the progress is hidden, but no toast is shown.
                            e.printStackTrace();
                            mBaseView.disProgress();
                        }

                        @Override
                        public void onComplete() {
                            onRequestCompleted();
                        }
                    });
        } else
            mBaseView.showErrorToast(null, "网络异常");
    }

    public void upLoadMultipleAnchorPic(ArrayList<AlbumFile> urls) {
        if (mBaseView.isNetConnected()) {
            mBaseView.showProgress();
            // Each file gets its own chain, so uploads run in parallel and finish in any order.
            for (final AlbumFile file : urls) {
                final String path = file.getPath();
                Observable.just(path).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Function<String, Bitmap>() {
                            @Override
                            public Bitmap apply(@NonNull String s) throws Exception {
                                // The function uses the captured path rather than s, and both hold
                                // the same value; the decoding runs on the io scheduler.
                                return BitmapUtil.getimage(path, 1920, 1080);
                            }
                        })
                        .flatMap(new Function<Bitmap, ObservableSource<PhotoUploadModel>>() {
                            @Override
                            public ObservableSource<PhotoUploadModel> apply(Bitmap bitmap) {
                                // The AlbumFile takes the size of the decoded bitmap, so onLoadPic
                                // records the dimensions of the uploaded image rather than those
                                // of the original file.
                                file.setHeight(bitmap.getHeight());
                                file.setWidth(bitmap.getWidth());
                                String enPic = Base64Util.encode(bitmap);
                                return mDataManager.mCommonService.getLoadHeadPicUrl("data:image/jpg;base64," + enPic);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mBaseView.bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Observer<PhotoUploadModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(PhotoUploadModel value) {
                                // subThread is called before the status check here, and again in
                                // onError, so every chain decrements the count once whatever its
                                // outcome.
                                mBaseView.subThread();
                                if (value == null) {
                                    mBaseView.showErrorToast(null, "网络异常");
                                } else if (value.getStatus() != 0) {
                                    mBaseView.showErrorToast(value, value.getMessage());
                                } else {
                                    mBaseView.onLoadPic(value, file);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mBaseView.subThread();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
            // This runs as soon as all chains are subscribed, not after they finish; the waiting
            // itself happens in the view.
            mBaseView.multipleUploadDismiss();
        } else
            mBaseView.showErrorToast(null, "网络异常");
    }
}
