package zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.mine.helper.Base64Util;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * Requests for the prepare-live screen; every reply goes to the fragment, which tells them apart
 * by type.
 */
public class PrepareLivePresenter extends BaseChildPresenter<PrepareLiveFragment> {

    /**
     * Set on the first init, so every later call loads the announced live instead of the types.
     */
    private boolean mTypesRequested;

    public PrepareLivePresenter(PrepareLiveFragment view) {
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(model, mode);
    }

    /**
     * The first call loads the live types; the fragment calls again once they are in, and that
     * call loads the announced live, so its type can be named.
     */
    public void init() {
        if (!mTypesRequested) {
            mTypesRequested = true;
            // The types load with no progress indicator; the preview load that follows shows one.
            requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mUserService.liveType(), BasePresenter.RequestMode.FIRST);
        } else {
            requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.getPreviewLive(), BasePresenter.RequestMode.FIRST);
        }
    }

    /**
     * 开始直播
     */
    public void prepareLive(Map<String, String> map) {
        // Copies into the Object-valued map the service takes, so later changes to the caller's
        // map do not reach the request.
        Map<String, Object> params = new HashMap<String, Object>(map);
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.prepareLive(params), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 创建预告
     */
    public void previewLive(Map<String, Object> map) {
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.previewLive(map), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 删除预告
     */
    public void delete() {
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.deletePreviewLive(), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 结束正在进行的直播
     */
    public void roomOut(String roomId) {
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mKnowledgeService.exitRoom(roomId), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 封面上传
     */
    public void uploadPic(Bitmap bitmap) {
        // The cover is sent as one data URI string: a JPEG prefix followed by the Base64 text of
        // the bitmap.
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mCommonService.getLoadHeadPicUrl("data:image/jpg;base64," + Base64Util.encode(bitmap)), BasePresenter.RequestMode.FIRST);
    }
}
