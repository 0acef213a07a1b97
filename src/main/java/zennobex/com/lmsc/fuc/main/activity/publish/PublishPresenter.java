/*
 * Handles the network work of the publish-activity screen for a PublishFragment: loading the
 * category list, uploading one or several images as Base64 data URIs, and saving the filled-in
 * activity. getClassify, upLoadCardPic and save go through the base requestData, whose successes
 * return via onChildRequestSuccess to the fragment's requestSuccess. The two anchor-picture
 * uploads subscribe directly instead. They work on the io scheduler, deliver results on the main
 * thread and send each accepted upload to the fragment's onLoadPic. Those direct subscriptions are
 * bound to the fragment's DESTROY event, and their casts require the view to be a BaseFragment.
 */
package zennobex.com.lmsc.fuc.main.activity.publish;

import android.graphics.Bitmap;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.mine.helper.Base64Util;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.utils.BitmapUtil;

public class PublishPresenter extends BaseChildPresenter<PublishFragment> {

    public PublishPresenter(PublishFragment baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel data, RequestMode requestMode) {
        // Every request made through requestData ends here, so the fragment has to tell responses
        // apart by their model type.
        mBaseView.requestSuccess(data, requestMode);
    }

    /*
     * 发布活动的分类列表
     */
    public void getClassify(){
        // No progress indicator is shown for this fetch.
        requestData(ProgressStyle.NONE,mDataManager.mActivityService.activityClassify(),RequestMode.FIRST);
    }

    /*
     *头像图片转成base64  上传服务器
     */
    public void upLoadAnchorPic(Bitmap bitmap) {
        // The prefix turns the Base64 text into a jpg data URI string. The bitmap is encoded
        // before the connectivity check, so the encoding runs even when offline.
        Observable<PhotoUploadModel> photoUploadModelCall = mDataManager.mCommonService.getLoadHeadPicUrl("data:image/jpg;base64," + Base64Util.encode(bitmap));
        // When offline, the request is never subscribed and only an error toast appears.
        if (mBaseView.isNetConnected()) {
            mBaseView.showProgress();
            photoUploadModelCall
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((BaseFragment) mBaseView).bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Observer<PhotoUploadModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PhotoUploadModel result) {
                            mBaseView.disProgress();
                            // A null result and a nonzero status both count as failures; only
                            // status 0 is passed on as a successful upload.
                            if (result == null) {
                                mBaseView.showErrorToast(null, "网络异常");
                            } else {
                                if (result.getStatus() != 0) {
                                    mBaseView.showErrorToast(result, result.getMessage());
                                } else {
                                    mBaseView.onLoadPic(result);//加载成功
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error the progress indicator is hidden but no toast is shown.
                            e.printStackTrace();
                            mBaseView.disProgress();
                        }

                        @Override
                        public void onComplete() {
                            onRequestCompleted();
                        }
                    });
        } else {
            mBaseView.showErrorToast(null, "网络异常");
        }
    }

    /*
     *证件照转成base64  上传服务器
     */
    public void upLoadCardPic(Bitmap bitmap){
        // Unlike upLoadAnchorPic, this upload calls base64Upload2 and shows a progress indicator.
        // Its result reaches the fragment through requestSuccess, not onLoadPic.
        requestData(ProgressStyle.PROGRESS,mDataManager.mCommonService.base64Upload2("data:image/jpg;base64," + Base64Util.encode(bitmap)),RequestMode.FIRST);
    }

    /*
     *将多张图片分别转为base64 再各自发请求上传
     */
    public void upLoadMultipleAnchorPic(ArrayList<AlbumFile> paths)  {
        // The connectivity check happens once for the whole batch, not once per file.
        if (mBaseView.isNetConnected()) {
            mBaseView.showProgress();
            // Each file gets its own independent pipeline, so the uploads run concurrently and
            // results can arrive in any order. For example, with three files, onLoadPic or a toast
            // may fire three times in whatever order the server answers.
            for (final AlbumFile path : paths) {
                Observable.just(path.getPath())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Function<String, Bitmap>() {
                            @Override
                            public Bitmap apply(String path) throws Exception {
                                return BitmapUtil.getimage(path);
                            }
                        })
                        .flatMap(new Function<Bitmap, ObservableSource<PhotoUploadModel>>() {
                            @Override
                            public ObservableSource<PhotoUploadModel> apply(Bitmap bitmap) throws Exception {
                                return mDataManager.mCommonService.getLoadHeadPicUrl("data:image/jpg;base64," + Base64Util.encode(bitmap));
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(((BaseFragment) mBaseView).bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new Observer<PhotoUploadModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(PhotoUploadModel result) {
                                // subThread is called for each result and also in onError, so the
                                // fragment hears back for a file whether its upload succeeded or
                                // failed.
                                mBaseView.subThread();
                                if (result == null) {
                                    mBaseView.showErrorToast(null, "网络异常");
                                } else {
                                    if (result.getStatus() != 0) {
                                        mBaseView.showErrorToast(result, result.getMessage());
                                    } else {
                                        mBaseView.onLoadPic(result);//加载成功
                                    }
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
            // This runs right after every pipeline has been subscribed, while the uploads are
            // still running asynchronously. With an empty list it follows showProgress
            // immediately.
            mBaseView.multipleUploadDismiss();
        } else {
            mBaseView.showErrorToast(null, "网络异常");
        }
    }

    /*
     * 保存发布的活动
     */
    public void save(Map<String,Object> objectMap){
        // The map's keys and values go to saveActivity as given, and the reply arrives through
        // requestSuccess.
        requestData(ProgressStyle.PROGRESS,mDataManager.mActivityService.saveActivity(objectMap),RequestMode.FIRST);
    }
}
