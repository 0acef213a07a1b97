/*
 * The album type choices, as a bare list of id and name pairs with no count or paging.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The album types an album can be filed under.
 */
public class AlbumTypeList extends BaseModel {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Kept as text even when it looks numeric.
         */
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
