/*
 * Turns audio-page actions into network requests and passes the replies to AudioPlayActivity. Most
 * methods pick one knowledge-service call and hand it to the inherited requestData with no
 * progress display and RequestMode.FIRST, so their replies all arrive through
 * onChildRequestSuccess. Uploading an anchor picture works differently: it subscribes to the
 * common service itself, drives the progress indicator itself and reports back through onLoadPic.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.audioplay;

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

public class AudioPlayPresenter extends BaseChildPresenter<AudioPlayActivity> {
    public AudioPlayPresenter(AudioPlayActivity audioPlayActivity) {
        super(audioPlayActivity);
    }
    @Override
    protected void onChildRequestSuccess(BaseModel model, RequestMode requestMode) {
        // Every successful reply is forwarded unchanged. Because all requests here are tagged
        // RequestMode.FIRST, the mode alone cannot tell the activity which request answered.
        mBaseView.requestSuccess(model,requestMode);
    }

    public void loadData(String id) {
        requestData(ProgressStyle.NONE,mDataManager.mKnowledgeService.audioPlay(id),RequestMode.FIRST);
    }
    public void barrage(String id,int currentTime) {
        requestData(ProgressStyle.NONE,mDataManager.mKnowledgeService.barrage(id,currentTime,20),RequestMode.FIRST);
    }
    public void addComment(String id,String content,String receiverId) {
        requestData(ProgressStyle.NONE,mDataManager.mKnowledgeService.addComment(id,content,receiverId),RequestMode.FIRST);
    }
    public void collection(String id,String userId) {
        requestData(ProgressStyle.NONE,mDataManager.mKnowledgeService.collection(id,"2",userId),RequestMode.FIRST);
    }
    public void dialog(String id) {
        requestData(ProgressStyle.NONE,mDataManager.mKnowledgeService.dialog("audio",id),RequestMode.FIRST);
    }

    public void addGrade() {
        requestData(ProgressStyle.NONE,mDataManager.mKnowledgeService.addGrade("audio"), RequestMode.FIRST);
    }

    public void addGradeAndPoints(long Id) {
        requestData(ProgressStyle.NONE,mDataManager.mKnowledgeService.addGradeAndPoints(Id), RequestMode.FIRST,false);
    }

    public void albumAudioShare(String id) {
        requestData(ProgressStyle.NONE,mDataManager.mKnowledgeService.albumAudioShare(id),RequestMode.FIRST,false);
    }

    public void upLoadAnchorPic(Bitmap bitmap) {
        // The bitmap travels inline as Base64 text behind a jpg data-URI prefix, not as a file
        // part.
        Observable<PhotoUploadModel> imgUrl = mDataManager.mCommonService.getLoadHeadPicUrl("data:image/jpg;base64," + Base64Util.encode(bitmap));
        // Without a connection nothing is subscribed, and only the network-error toast is shown.
        if (mBaseView.isNetConnected()) {
            mBaseView.showProgress();
            // The request runs on the io scheduler and results come back on the main thread.
            // Binding to DESTROY ends the subscription when the activity is destroyed, so these
            // callbacks stop reaching a dead view.
            imgUrl
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mBaseView.<PhotoUploadModel>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<PhotoUploadModel>() {
                        @Override
                        public void onComplete() {
                            onRequestCompleted();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(PhotoUploadModel o) {
                            // Progress is hidden before any check so the indicator clears on every
                            // outcome of onNext. onError clears it as well.
                            mBaseView.disProgress();
                            if (o == null) {
                                mBaseView.showErrorToast(null, "网络异常");
                                return;
                            }
                            // Only status 0 reaches onLoadPic. Any other status is shown as the
                            // server's own message.
                            if (o.getStatus() != 0) {
                                mBaseView.showErrorToast(o, o.getMessage());
                                return;
                            }
                            mBaseView.onLoadPic(o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mBaseView.disProgress();
                        }
                    });
        } else {
            mBaseView.showErrorToast(null, "网络异常");
        }
    }
}
