/*
 * Issues the audio screen's network requests and runs the file upload, reporting results back to
 * the view. Server replies pass through requestData and onChildRequestSuccess to the view's
 * requestSuccess. Upload progress and completion come from a publish client's listener and reach
 * the view through a cast to MyAudioFragment, so uploads work only when that fragment is the
 * attached view.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.myaudio;

import com.google.gson.JsonObject;
import com.tencent.ugcupload.demo.videoupload.TXUGCPublish;
import com.tencent.ugcupload.demo.videoupload.TXUGCPublishTypeDef;

import java.util.Map;
import java.util.TreeMap;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class MyAudioPresenter extends BaseChildPresenter<BaseView> {


    private TXUGCPublish mVideoPublish;

    public MyAudioPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel data, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(data, mode);
    }


    public void myAudios(BasePresenter.RequestMode mode, int page, int perPage) {
        // Only the first load uses the full-view progress style; refresh and load-more use none.
        requestData(mode == BasePresenter.RequestMode.FIRST ? BasePresenter.ProgressStyle.VIEW : BasePresenter.ProgressStyle.NONE, mDataManager.mUserService.myAudios(page, perPage), mode);
    }

    public void delete(String id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", id);
        // Deleting is sent as an update that marks the audio with deleted = 1.
        map.put("deleted", 1);
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.audioUpdate(map), BasePresenter.RequestMode.FIRST);
    }

    public void beginUpload(String filePath, String sign) {
        // The publish client and its listener are created once and reused for later uploads.
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(MowApplication.getApplication(), mDataManager.mSharedPreferenceUtil.getUserId());
            // Progress is turned into a whole percent before it reaches the fragment, e.g. 512 of
            // 2048 bytes gives 25.
            mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
                @Override
                public void onPublishProgress(long uploadBytes, long totalBytes) {
                    ((MyAudioFragment) mBaseView).onPublishProgress((int) (uploadBytes * 100 / totalBytes));
                }

                @Override
                public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                    ((MyAudioFragment) mBaseView).onPublishComplete(result);
                }
            });
        }
        TXUGCPublishTypeDef.TXPublishParam publishParam = new TXUGCPublishTypeDef.TXPublishParam();
        publishParam.signature = sign;
        publishParam.videoPath = filePath;
        mVideoPublish.publishVideo(publishParam);
    }

    public void readyUpload() {
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mCommonService.txCloudSign(), BasePresenter.RequestMode.FIRST);
    }

    public void addResource(String title, String audio_url, String duration) {
        // Duration arrives as a string of milliseconds and is sent as whole seconds: "185400"
        // gives 185.
        int times = Integer.valueOf((int) (Long.valueOf(duration) / 1000));
        JsonObject object = new JsonObject();
        object.addProperty("duration", times);
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.addResource(1, title, audio_url,object), BasePresenter.RequestMode.FIRST);
    }
}
