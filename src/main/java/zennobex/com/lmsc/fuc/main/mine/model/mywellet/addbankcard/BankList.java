package zennobex.com.lmsc.fuc.main.mine.model.mywellet.addbankcard;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the bank list request: the banks a card can be added for.
 */
public class BankList extends BaseModel {

    /**
     * Null when the reply has no data, so check before listing the banks.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
