package zennobex.com.lmsc.fuc.main.knowledge.model.pay;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the balance pay requests: status 0 means paid.
 */
public class BalancePayModel extends BaseModel {
}
