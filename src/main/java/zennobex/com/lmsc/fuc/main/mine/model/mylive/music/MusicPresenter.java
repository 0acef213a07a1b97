/*
 * Drives the music list's server requests and the video-cloud upload for one MusicFragment. The
 * list, add and delete calls go through requestData with the resource type argument fixed at 1.
 * Their results reach the view through onChildRequestSuccess. beginUpload needs a signature, which
 * readyUpload's request supplies to the view. Upload progress and completion go straight to the
 * fragment through the publisher listener.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.music;

import com.google.gson.JsonObject;
import com.tencent.ugcupload.demo.videoupload.TXUGCPublish;
import com.tencent.ugcupload.demo.videoupload.TXUGCPublishTypeDef;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class MusicPresenter extends BaseChildPresenter<BaseView> {
    /**
     * Created on the first beginUpload and reused afterwards, so the listener is registered only
     * once.
     */
    private TXUGCPublish mVideoPublish;

    public MusicPresenter(BaseView mBaseView) {
        super(mBaseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode mRequestMode) {
        mBaseView.requestSuccess(baseModel, mRequestMode);
    }


    /**
     * The view passed to the constructor must be a MusicFragment, because both listener callbacks
     * cast mBaseView to it.
     */
    public void beginUpload(String videoPath, String signature) {
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(MowApplication.getApplication(), mDataManager.mSharedPreferenceUtil.getUserId());
            TXUGCPublishTypeDef.ITXVideoPublishListener listener = new TXUGCPublishTypeDef.ITXVideoPublishListener() {
                @Override
                public void onPublishProgress(long uploadBytes, long totalBytes) {
                    ((MusicFragment) mBaseView).onPublishProgress((int)(uploadBytes * 100 / totalBytes));
                }

                @Override
                public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                    ((MusicFragment) mBaseView).onPublishComplete(result);
                }
            };
            mVideoPublish.setListener(listener);
        }
        // Each call builds new parameters, so every upload uses its own signature and path on the
        // shared publisher.
        TXUGCPublishTypeDef.TXPublishParam params = new TXUGCPublishTypeDef.TXPublishParam();
        params.signature = signature;
        params.videoPath = videoPath;
        mVideoPublish.publishVideo(params);
    }

    public void readyUpload() {
        // Fetches the cloud upload signature with a progress dialog, and the result goes to the
        // view like any other response.
        requestData(BasePresenter.ProgressStyle.PROGRESS,
                mDataManager.mCommonService.txCloudSign(),
                BasePresenter.RequestMode.FIRST);
    }

    public void addResource(String name, String ex, String time){
        // time is in milliseconds, duration is sent in seconds
        int temp = (int) (Long.valueOf(time) / 1000L);
        // For example, "125000" becomes 125 here. A non-numeric time makes Long.valueOf throw
        // NumberFormatException.
        JsonObject ext = new JsonObject();
        ext.addProperty("duration", temp);
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService
                .addResource(1, name, ex, ext), BasePresenter.RequestMode.FIRST);
    }

    public void getResource(BasePresenter.RequestMode isRefresh, int page, int num){
        // Only a first load shows the in-view progress style; refresh and load-more requests run
        // without any indicator.
        requestData(isRefresh == BasePresenter.RequestMode.FIRST ? BasePresenter.ProgressStyle.VIEW : BasePresenter.ProgressStyle.NONE,
                mDataManager.mUserService.getResource(1, page, num),
                isRefresh);
    }

    public void delResource(String id){
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService
                .delResource(1, id), BasePresenter.RequestMode.FIRST);
    }
}
