/*
 * Plain holder for a name, time stamp, description and count, passed in through the constructor
 * and exposed as public fields.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.kno;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class KnoIncomeModel extends BaseModel {
    public String name;
    public String timeStamp;
    public String des;
    public int count;

    public KnoIncomeModel(String name, String timeStamp, String des, int count) {
        this.name = name;
        this.timeStamp = timeStamp;
        this.des = des;
        this.count = count;
    }
}
