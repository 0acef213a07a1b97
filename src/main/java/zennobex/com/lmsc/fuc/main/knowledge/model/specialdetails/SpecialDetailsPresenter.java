/*
 * Issues the album detail screen's server requests and passes their results to the activity. The
 * four plain methods hand a service observable to the inherited requestData with no progress
 * indicator and FIRST mode. Each of their successes arrives in onChildRequestSuccess, which
 * forwards the model and mode unchanged, so the activity must tell responses apart by model type.
 * upLoadAnchorPic instead subscribes itself: it checks connectivity, shows progress, runs the
 * upload off the main thread, delivers the result on the main thread and stops listening once the
 * activity is destroyed.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails;

import android.graphics.Bitmap;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.mine.helper.Base64Util;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class SpecialDetailsPresenter extends BaseChildPresenter<SpecialDetailsActivity> {
    public SpecialDetailsPresenter(SpecialDetailsActivity specialDetailsActivity) {
        super(specialDetailsActivity);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(baseModel, requestMode);
    }

    /**
     * 专辑详情
     *
     * @param albumId
     */
    public void loadData(String albumId) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.SpecialDetails(albumId), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 收藏
     *
     * @param seller_uid
     */
    public void collection(String seller_uid) {
        // The second and third arguments are fixed strings sent with every collection request;
        // only the seller uid varies.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.collection(seller_uid, "2", "50"), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 购买弹框
     *
     * @param id
     * @param text
     */
    public void dialog(String id, String text) {
        // The service takes the text before the id, the reverse of this method's parameter order.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.dialog(text, id), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 专辑分享
     */
    public void albumAudioShare(String albumId) {
        // Unlike the other requests, this one uses the requestData overload that takes an extra
        // false flag.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.albumAudioShare(albumId), BasePresenter.RequestMode.FIRST, false);
    }

    /**
     * 上传头像
     */
    public void upLoadAnchorPic(Bitmap images) {
        /*将bitmap图片转成String类型*/
        final Observable<PhotoUploadModel> mObservable = mDataManager.mCommonService.getLoadHeadPicUrl(
                "data:image/jpg;base64," + Base64Util.encode(images));

        // When offline nothing is subscribed, so no upload is attempted and only the error toast
        // is shown.
        if (mBaseView.isNetConnected()) {
            mBaseView.showProgress();
            // The upload runs on an IO thread and results come back on the main thread.
            // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
            // callback reaches a destroyed view.
            mObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mBaseView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<PhotoUploadModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PhotoUploadModel photoUploadModel) {
                            // Progress is hidden before the result is checked, so the spinner
                            // clears on every outcome that reaches onNext.
                            mBaseView.disProgress();
                            if (photoUploadModel == null) {
                                mBaseView.showErrorToast(null, "网络异常");
                            } else if (photoUploadModel.getStatus() != 0) {
                                mBaseView.showErrorToast(photoUploadModel, photoUploadModel.getMessage());
                            } else {
                                mBaseView.onLoadPic(photoUploadModel);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed upload only logs the stack trace and hides progress. No
                            // toast is shown.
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


}
