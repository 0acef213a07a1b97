/*
 * Adds no fields to BaseDataModel; the presenter routes any response of this class to
 * onHeaderChangeSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseDataModel;

// 利用业务得到的url请求的头像返回的model
public class HeaderChangeModel extends BaseDataModel {

    private static final long serialVersionUID = 9192102326002900332L;

}
