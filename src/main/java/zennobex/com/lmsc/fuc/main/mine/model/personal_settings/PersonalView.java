/*
 * Callbacks through which the presenter delivers results: requestSuccess from BaseView receives
 * the PersonalModel, and the five methods here cover the other response classes.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public interface PersonalView extends BaseView<PersonalModel> {

    // 更换头像成功
    void onPhotoUploadSuccess(PhotoUploadModel model);

    // 基本信息变换
    void onBasicChangeSuccess(BasicChangeModel model);

    // 头像更换
    void onHeaderChangeSuccess(HeaderChangeModel model);

    // 年龄更换
    void onAgeChangeSuccess(AgeChangeModel model);

    // 属地更换
    void onAreaChangeSuccess(AreaChangeModel model);
}
