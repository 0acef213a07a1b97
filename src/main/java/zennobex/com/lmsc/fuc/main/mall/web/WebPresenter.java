/*
 * Uploads images for WebActivity as base64 JPEG data URLs through the common service. The work
 * runs on RxJava io threads, and results arrive on the main thread until the activity is
 * destroyed. Single uploads show and hide the progress dialog themselves. Batch uploads run one
 * chain per file, each reporting to subThread, while multipleUploadDismiss keeps the dialog up
 * until the batch counter reaches zero. Successful results go to onLoadPic, which hands the file
 * URL to the page.
 */
package zennobex.com.lmsc.fuc.main.mall.web;

import android.graphics.Bitmap;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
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

public class WebPresenter extends BaseChildPresenter<WebActivity>{

    public WebPresenter(WebActivity view) {
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel response, BasePresenter.RequestMode mode) {
        // Plain request results are forwarded to the activity's requestSuccess.
        mBaseView.requestSuccess(response, mode);
    }
    //上传单张
    public void upLoadAnchorPic(Bitmap bitmap){
        Observable<PhotoUploadModel> loadHeadPicUrl = mDataManager.mCommonService.getLoadHeadPicUrl("data:image/jpg;base64," + Base64Util.encode(bitmap));
        // Without a connection no request is made and only the network-error toast is shown.
        if (mBaseView.isNetConnected()){
            mBaseView.showProgress();
            loadHeadPicUrl.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((WebActivity)mBaseView).bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<PhotoUploadModel>(){
                @Override
                public void onSubscribe(Disposable d) {
                }
                @Override
                public void onNext(PhotoUploadModel model) {
                    ((WebActivity)mBaseView).disProgress();
                    // A null model and a non-zero status both count as failures; only status 0
                    // reaches onLoadPic.
                    if (model==null){
                        ((WebActivity)mBaseView).showErrorToast(null, "网络异常");
                    }else if (model.getStatus()!= 0){
                        ((WebActivity)mBaseView).showErrorToast(model,model.getMessage());
                    }else {
                        ((WebActivity)mBaseView).onLoadPic(model);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors only log and hide the dialog; the page gets no callback.
                    e.printStackTrace();
                    ((WebActivity)mBaseView).disProgress();
                }

                @Override
                public void onComplete() {
                    onRequestCompleted();
                }
            });
        }else {
            mBaseView.showErrorToast(null, "网络异常");
        }
    }
    //上传多张
    public void upLoadMultipleAnchorPic(ArrayList<AlbumFile> albumFiles) {
        if (mBaseView.isNetConnected()){
            mBaseView.showProgress();
            // Each file gets its own chain on the io scheduler, so uploads run side by side and
            // results may come back in any order.
            for (AlbumFile albumFile:albumFiles){
                final String path=albumFile.getPath();
                Observable.just(path)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Exception {
                        // Loads the file from its path with the limits 1920 and 1080 before it is
                        // encoded.
                        return BitmapUtil.getimage(path,1920.0F,1080.0F);
                    }
                }).flatMap(new Function<Bitmap, ObservableSource<PhotoUploadModel>>() {
                    @Override
                    public ObservableSource<PhotoUploadModel> apply(Bitmap bitmap) throws Exception {
                        // Runs on io because of the preceding observeOn, so the upload request
                        // starts off the main thread.
                        return mDataManager.mCommonService.getLoadHeadPicUrl("data:image/jpg;base64," + Base64Util.encode(bitmap));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .compose(((WebActivity)mBaseView).bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Observer<PhotoUploadModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(PhotoUploadModel model) {
                                ((WebActivity)mBaseView).subThread();
                                if (model==null){
                                    ((WebActivity)mBaseView).showErrorToast(null, "网络异常");
                                }else if (model.getStatus()!= 0){
                                    ((WebActivity)mBaseView).showErrorToast(model,model.getMessage());
                                }else {
                                    ((WebActivity)mBaseView).onLoadPic(model);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                ((WebActivity)mBaseView).subThread();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
            // Called right after subscribing, not after the uploads finish; the wait on mPicBlock
            // is what keeps the dialog up until the last result.
            mBaseView.multipleUploadDismiss();
        }else {
            mBaseView.showErrorToast(null, "网络异常");
        }
    }
}
