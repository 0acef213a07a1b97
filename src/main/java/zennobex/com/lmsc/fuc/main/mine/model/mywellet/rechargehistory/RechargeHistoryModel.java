/*
 * Plain holder for one recharge row's order number, timestamp, total and paid amount as strings,
 * set by the constructor and left public so they can be changed later.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.rechargehistory;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class RechargeHistoryModel extends BaseModel{
    public String orderNum;
    public String timeStamp;
    public String total;
    public String pay;

    public RechargeHistoryModel(String orderNum, String timeStamp, String total, String pay) {
        this.orderNum = orderNum;
        this.timeStamp = timeStamp;
        this.total = total;
        this.pay = pay;
    }
}
