/*
 * Presenter for the album fragment. It sends a list of URLs to the user service as a JSON array.
 * It also uploads one picked image: the image is loaded as a bitmap off the main thread, encoded
 * as a base64 JPEG data URI and posted to the common service. Results return on the main thread,
 * where the fragment either receives the upload model or shows an error toast. The upload chain is
 * tied to the fragment lifecycle, and the cast it makes requires the view to be a BaseFragment.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.album.ui;

import android.graphics.Bitmap;

import com.google.gson.JsonArray;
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

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.mine.helper.Base64Util;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.BitmapUtil;

public class AlbumPresenter extends BaseChildPresenter<AlbumFragment>  {
    public AlbumPresenter(AlbumFragment ContextView) {
        super(ContextView);
    }

    /**
     * Passes each successful request started through requestData, such as addPPT, straight to the
     * fragment along with its request mode.
     */
    protected void onChildRequestSuccess(BaseModel responseObj, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(responseObj, requestMode);
    }


    /**
     * Copies each URL into a JsonArray. A null or empty list leaves the array empty, and the
     * request is still sent.
     */
    public void addPPT(String url_id, ArrayList<String> list_url) {
        JsonArray array = new JsonArray();
        if (list_url == null || list_url.size() == 0) {
        } else {
            for (String s : list_url) {
                array.add(s);
            }
        }

        String cover_url = "";
        // Runs with a progress indicator and is tagged FIRST, so the fragment's requestSuccess
        // receives that mode.
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.addResource(0, url_id, array,  cover_url), BasePresenter.RequestMode.FIRST);


    }

    public void upLoadMultipleAnchorPic(AlbumFile file) {
        // With no connection, nothing is loaded and only the error toast appears.
        if (mBaseView.isNetConnected()) {
            mBaseView.showProgress();
            // Image decoding and base64 encoding run on the io scheduler. Only the result handling
            // moves to the main thread.
            Observable.just(file.getPath())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Function<String, Bitmap>() {
                        @Override
                        public Bitmap apply(@NonNull String pathPreview) throws Exception {
                            return BitmapUtil.getimage(pathPreview);
                        }
                    })
                    .flatMap(new Function<Bitmap, ObservableSource<PhotoUploadModel>>() {
                        @Override
                        public ObservableSource<PhotoUploadModel> apply(@NonNull Bitmap bitmap) throws Exception {
                            // upload the picture as a base64 data URI
                            return mDataManager.mCommonService.getLoadHeadPicUrl("data:image/jpg;base64," + Base64Util.encode(bitmap));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((BaseFragment)mBaseView).bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Observer<PhotoUploadModel>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull PhotoUploadModel photoUploadModel) {
                            // subThread is called on both the result and error paths, before the
                            // result is inspected.
                            mBaseView. subThread();
                            if (photoUploadModel == null) {
                                mBaseView.showErrorToast(null, "网络异常");
                            } else if (photoUploadModel.getStatus() == 0) {
                                mBaseView.onLoadPic(photoUploadModel);
                            } else {
                                mBaseView.showErrorToast(photoUploadModel, photoUploadModel.getMessage());
                            }
                            
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            mBaseView. subThread();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

            // Runs on the calling thread right after subscribing, without waiting for the upload
            // result.
            mBaseView.multipleUploadDismiss();

        } else {
            mBaseView.showErrorToast(null, "网络异常");
        }

    }
}
