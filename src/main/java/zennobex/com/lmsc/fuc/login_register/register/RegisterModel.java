package zennobex.com.lmsc.fuc.login_register.register;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseDataModel;

/**
 * 注册
 */
public class RegisterModel extends BaseDataModel {
}
