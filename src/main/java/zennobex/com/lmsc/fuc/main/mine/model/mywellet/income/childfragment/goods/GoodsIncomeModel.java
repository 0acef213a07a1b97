/*
 * Plain value holder for one goods income row: name, timestamp, description, phone and a count,
 * all public and set together by the constructor.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.goods;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class GoodsIncomeModel extends BaseModel{
    public String name;
    public String timeStamp;
    public String des;
    public String phone;
    public int count;

    public GoodsIncomeModel(String name, String timeStamp, String des, String phone, int count) {
        this.name = name;
        this.timeStamp = timeStamp;
        this.des = des;
        this.phone = phone;
        this.count = count;
    }
}
