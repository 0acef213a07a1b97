/*
 * Read-only reply with the same shape as the main screen's class list: a list of id and name pairs
 * under data, with no setters, while the base class keeps the other reply fields.
 */
package zennobex.com.lmsc.fuc.main.activity.publish;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The activity classes a new activity can be published under.
 */
public class ActivityClassifyModel extends BaseModel {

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
