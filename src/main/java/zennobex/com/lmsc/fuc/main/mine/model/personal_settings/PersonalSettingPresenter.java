/*
 * Runs the personal settings network calls and hands each typed response back to a PersonalView.
 * Each request method builds a service call from mDataManager.mCommonService and passes it to
 * requestData together with a progress style and RequestMode.FIRST. The base presenter then calls
 * onChildRequestSuccess, which picks the view callback by the runtime class of the returned model.
 * loadPic sends image bytes as a Base64 data URI. The four commit methods share one parameter
 * builder and differ only in the endpoint.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.manager.RequestParamsManager;

public class PersonalSettingPresenter extends BaseChildPresenter<PersonalView> {

    /**
     * Package-private, so only code in this package can construct the presenter.
     */
    PersonalSettingPresenter(PersonalView view) {
        super(view);
    }

    /**
     * The checks run in this order and stop at the first match; a model of none of these six
     * classes produces no callback.
     */
    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        if (model instanceof PhotoUploadModel) {
            mBaseView.onPhotoUploadSuccess((PhotoUploadModel) model);
        } else if (model instanceof PersonalModel) {
            mBaseView.requestSuccess((PersonalModel) model, requestMode);
        } else if (model instanceof HeaderChangeModel) {
            mBaseView.onHeaderChangeSuccess((HeaderChangeModel) model);
        } else if (model instanceof BasicChangeModel) {
            mBaseView.onBasicChangeSuccess((BasicChangeModel) model);
        } else if (model instanceof AgeChangeModel) {
            mBaseView.onAgeChangeSuccess((AgeChangeModel) model);
        } else if (model instanceof AreaChangeModel) {
            mBaseView.onAreaChangeSuccess((AreaChangeModel) model);
        }
    }

    // 获得用户的信息
    void getUserInfo(String token, String userId) {
        // Loads with no progress indicator, unlike every other request here, which uses
        // ProgressStyle.PROGRESS.
        requestData(ProgressStyle.NONE, mDataManager.mCommonService.getUserCenter(token, userId), RequestMode.FIRST);
    }

    // 获得上传头像数据的url
    void loadPic(byte[] filePath) throws UnsupportedEncodingException {
        // The bytes are Base64-encoded and appended to this prefix to form a data URI; three input
        // bytes, for example, become four Base64 characters.
        String s = "data:image/png;base64,";
        // Base64 output is ASCII, so the UTF-8 decode only turns it into a String; the declared
        // exception comes from this String constructor.
        String s_ = s + new String(Base64.encodeBase64(filePath), "UTF-8");
        requestData(ProgressStyle.PROGRESS, mDataManager.mCommonService.getLoadHeadPicUrl(s_), RequestMode.FIRST);
    }

    // 获取头像url之后，提交修改头像信息
    void commitChangeHeaderInfo(String key, String value) {
        // getChangeBasicInfo(key, value) builds the request parameters; the same builder feeds all
        // four commit methods, which differ only in the service method called.
        requestData(ProgressStyle.PROGRESS, mDataManager.mCommonService.getCommitHeaderInfoUrl(new RequestParamsManager().getChangeBasicInfo(key, value)), RequestMode.FIRST);
    }

    // 提交修改用户基本信息
    void commitChangeInfo(String key, String value) {
        requestData(ProgressStyle.PROGRESS, mDataManager.mCommonService.getCommitPersonInfoUrl(new RequestParamsManager().getChangeBasicInfo(key, value)), RequestMode.FIRST);
    }

    // 提交修改用户年龄的信息
    void commitChangeAgeInfo(String key, String value) {
        requestData(ProgressStyle.PROGRESS, mDataManager.mCommonService.getCommitAgeInfoUrl(new RequestParamsManager().getChangeBasicInfo(key, value)), RequestMode.FIRST);
    }

    // 提交属地修改的信息
    void commitAreaInfo(String key, String value) {
        requestData(ProgressStyle.PROGRESS, mDataManager.mCommonService.getCommitAreaInfoUrl(new RequestParamsManager().getChangeBasicInfo(key, value)), RequestMode.FIRST);
    }
}
