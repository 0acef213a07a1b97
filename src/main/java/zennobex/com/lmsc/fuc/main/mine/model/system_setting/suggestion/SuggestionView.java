/*
 * Callback contract for the feedback screen: requestSuccess, inherited from BaseView, for the
 * submitted suggestion, and loadPicSuccess for each uploaded picture.
 */
package zennobex.com.lmsc.fuc.main.mine.model.system_setting.suggestion;

import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public interface SuggestionView extends BaseView<SuggestionModel> {
    /**
     * 上传图片成功
     */
    void loadPicSuccess(PhotoUploadModel photoUploadModel);
}
