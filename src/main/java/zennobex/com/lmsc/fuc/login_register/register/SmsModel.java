/*
 * Result type of the SMS code request; RegisterFragment starts its countdown when one arrives.
 */
package zennobex.com.lmsc.fuc.login_register.register;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseDataModel;

public class SmsModel extends BaseDataModel {
}
