/*
 * Callbacks the mine presenter drives: requestSuccess, inherited from BaseView, receives the
 * MineModel user info, and the two methods here receive the photo-upload and profile-change
 * results.
 */
package zennobex.com.lmsc.fuc.main.mine;

import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.HeaderChangeModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public interface MineView extends BaseView<MineModel> {

    void onPhotoUploadSuccess(PhotoUploadModel photoUploadModel);

    void onHeaderChangeSuccess(HeaderChangeModel headerChangeModel);

}
