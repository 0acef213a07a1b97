/*
 * Sends the two requests of the feedback screen and routes their results back to SuggestionView by
 * model type. Upload responses (PhotoUploadModel) go to loadPicSuccess and suggestion responses go
 * to requestSuccess; any other model type is ignored. Both requests use the first request mode and
 * the progress-dialog style.
 */
package zennobex.com.lmsc.fuc.main.mine.model.system_setting.suggestion;

import java.io.UnsupportedEncodingException;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.manager.RequestParamsManager;

public class SuggestionPresenter extends BaseChildPresenter<SuggestionView> {


    public SuggestionPresenter(SuggestionView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        if(model instanceof PhotoUploadModel){
            mBaseView.loadPicSuccess((PhotoUploadModel) model);
        }else if(model instanceof SuggestionModel){
            mBaseView.requestSuccess((SuggestionModel) model, requestMode);
        }
    }

    /**
     * 提交建议和图片
     */
    void requestLoanSuggestion(String user_id, String sign, String content,String picList) {
        // RequestParamsManager packs the user id, sign, text and JSON list of picture URLs for the
        // suggestion URL call.
        requestData(BasePresenter.ProgressStyle.PROGRESS, false, true, mDataManager.mCommonService.getRequestSuggestionUrl(new RequestParamsManager()
                .getLoadSuggestionInfo(user_id, sign, content, picList)), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 上传图片
     */
    void loadPic(String imageBase64) throws UnsupportedEncodingException {
        // Wraps the Base64 text in a data URI with a PNG image type before passing it to the
        // picture-upload call.
        requestData(BasePresenter.ProgressStyle.PROGRESS, true, false, mDataManager.mCommonService.getLoadHeadPicUrl("data:image/png;base64," + imageBase64), BasePresenter.RequestMode.FIRST);
    }
}
