/*
 * Holds the live types from one reply, each an id paired with a readable name, as a list under
 * data.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The kinds a live can be filed under.
 */
public class LiveType extends BaseModel {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One type: id identifies it, and name is the label a user reads.
     */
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
