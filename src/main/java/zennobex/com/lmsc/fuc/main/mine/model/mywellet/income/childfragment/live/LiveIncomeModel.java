/*
 * Plain holder for a name, time stamp, description and count, filled by the constructor and read
 * through public fields.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.live;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class LiveIncomeModel extends BaseModel {
    public String name;
    public String timeStamp;
    public String des;
    public int count;

    public LiveIncomeModel(String name, String timeStamp, String des, int count) {
        this.name = name;
        this.timeStamp = timeStamp;
        this.des = des;
        this.count = count;
    }
}
