/*
 * Value holder for a type, a time stamp and a count, all public fields set as given by the
 * constructor.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdrawhistory;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class WithdrawHistoryModel extends BaseModel{
    public String type;
    public String timeStamp;
    public int count;

    public WithdrawHistoryModel(String type, String timeStamp,int count) {
        this.type = type;
        this.timeStamp = timeStamp;
        this.count = count;
    }
}
