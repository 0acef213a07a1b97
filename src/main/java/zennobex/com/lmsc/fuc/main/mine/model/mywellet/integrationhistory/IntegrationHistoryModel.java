/*
 * Holds one points-history entry for the adapter: a type label, a time string, a description, and
 * a signed point count.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.integrationhistory;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class IntegrationHistoryModel extends BaseModel {
    public String type;
    public String timeStamp;
    public String des;
    /**
     * The sign carries meaning, because the adapter shows positive values with "+" and others with
     * "-".
     */
    public int count;

    public IntegrationHistoryModel(String type, String timeStamp, String des, int count) {
        this.type = type;
        this.timeStamp = timeStamp;
        this.des = des;
        this.count = count;
    }
}
