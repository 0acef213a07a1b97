/*
 * Adds no fields to BaseDataModel; the presenter routes any response of this class to
 * onBasicChangeSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseDataModel;

// 更换用户的性别以及昵称更新model
public class BasicChangeModel extends BaseDataModel {

    private static final long serialVersionUID = 4808564148859688570L;

}
