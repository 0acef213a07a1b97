/*
 * Links AddAlbumFragment to the user and common services for saving an album, loading the type
 * list and album detail, and uploading pictures. Calls made through requestData report back
 * through onChildRequestSuccess, which passes every result to the fragment's requestSuccess.
 * Summary-image uploads skip requestData and subscribe directly: the work runs on the io
 * scheduler, results arrive on the main thread, and each subscription is bound to the fragment
 * until DESTROY. Each successful upload is reported with its list position through onLoadSummary.
 * A batch upload starts one independent pipeline per file.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum;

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
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.BitmapUtil;

public class AddAlbumPresenter extends BaseChildPresenter<AddAlbumFragment> {
    public AddAlbumPresenter(AddAlbumFragment baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel data, BasePresenter.RequestMode mode) {
        // Every requestData call here passes RequestMode.FIRST, so the fragment can only tell
        // save, type list, detail and cover upload results apart by their model type.
        mBaseView.requestSuccess(data,mode);
    }

    /**
     * 提交专辑
     */
    public void add(Map<String,Object> map) {
        // The map is sent as given; PROGRESS shows a progress indicator while the save runs.
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.albumUpdate(map), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 专辑类型
     */
    public void albumType() {
        // NONE loads the type list without any progress indicator.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mUserService.albumTypeList(), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 单图片上传
     */
    public void uploadPic(Bitmap bitmap) {
        // The bitmap is sent as a data URI string, the fixed prefix followed by its Base64 text;
        // the result comes back through onChildRequestSuccess, not onLoadSummary.
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mCommonService.getLoadHeadPicUrl("data:image/jpg;base64,"+ Base64Util.encode(bitmap)), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 单图片上传
     */
    public void uploadSummary(Bitmap bitmap, final int postion) {
        // Subscribes directly instead of using requestData, so the success can carry postion
        // through to onLoadSummary.
        mDataManager.mCommonService.getLoadHeadPicUrl("data:image/jpg;base64,"+ Base64Util.encode(bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mBaseView.<PhotoUploadModel>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<PhotoUploadModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress is shown on subscription and hidden again in onError or
                        // onComplete.
                        mBaseView.showProgress();
                    }

                    @Override
                    public void onNext(PhotoUploadModel data) {
                        // 拿到结果后，判断一下是否正确，否者的话可能是网络异常之类的，直接return即可
                        if (data == null) {
                            mBaseView.showErrorToast(null, "网络异常");
                            return;
                        }
                        // Any non-zero status counts as failure, and the server's message is
                        // shown.
                        if (data.getStatus() != 0) {
                            mBaseView.showErrorToast(data, data.getMessage());
                            return;
                        }
                        // 上传图片成功，调用接口
                        mBaseView.onLoadSummary(data,postion);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request only hides the progress indicator; no toast is shown.
                        mBaseView.disProgress();
                    }

                    @Override
                    public void onComplete() {
                        mBaseView.disProgress();
                    }
                });
    }

    /**
     * 专辑信息
     */
    public void albumInfo(String id) {
        requestData(BasePresenter.ProgressStyle.VIEW, mDataManager.mUserService.Albuminfo(id), BasePresenter.RequestMode.FIRST);
    }


    /**
     * 批量图片上传
     */
    public void upLoadMultipleAnchorPic(ArrayList<AlbumFile> selectAlbumFileList,int mPostion) {
        // When offline, no upload starts and only the error toast appears.
        if (mBaseView.isNetConnected()) {
            mBaseView.showProgress();
            for (int i = 0; i < selectAlbumFileList.size(); i++) {
                // Positions run on from mPostion; for example, mPostion 3 with two files gives
                // positions 3 and 4.
                uploadPic(selectAlbumFileList.get(i).getPath(),mPostion+i);
            }
            // Runs as soon as the loop has subscribed every upload; each upload finishes later on
            // its own pipeline.
            mBaseView.multipleUploadDismiss();
        } else {
            mBaseView.showErrorToast(null, "网络异常");
        }
    }


    /**
     * 图片上传.保存的是Bitmap
     */
    public void uploadPic(String path, final int postion) {
        // Decoding and upload both run on the io scheduler; only the result handling moves to the
        // main thread.
        Observable.just(path)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, Bitmap>() {

                    @Override
                    public Bitmap apply(String path) throws Exception {
                        // Turns the file path into a Bitmap on the io thread, off the main thread.
                        return BitmapUtil.getimage(path);
                    }
                })
                .flatMap(new Function<Bitmap, ObservableSource<PhotoUploadModel>>() {

                    @Override
                    public ObservableSource<PhotoUploadModel> apply(Bitmap bit) throws Exception {
                        // flatMap replaces the decoded bitmap with the upload request, sending it
                        // as a Base64 data URI.
                        return mDataManager.mCommonService.getLoadHeadPicUrl("data:image/jpg;base64,"+ Base64Util.encode(bit));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mBaseView.<PhotoUploadModel>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<PhotoUploadModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PhotoUploadModel data) {
                        // subThread is called once for each finished upload, whether it succeeded,
                        // was rejected or failed in onError, but never from onComplete.
                        mBaseView.subThread();
                        // 拿到结果后，判断一下是否正确，否者的话可能是网络异常之类的，直接return即可
                        if (data == null) {
                            mBaseView.showErrorToast(null, "网络异常");
                            return;
                        }
                        if (data.getStatus() != 0) {
                            mBaseView.showErrorToast(data, data.getMessage());
                            return;
                        }
                        // 上传图片成功，调用接口
                        mBaseView.onLoadSummary(data,postion);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBaseView.subThread();
                    }

                    // Left empty, since subThread has already been called from onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
