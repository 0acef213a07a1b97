/*
 * The label groups for an album. Each group has an id, a name, a pick limit and its own list of
 * labels, and each label has an id and a name.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.label;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The label groups an album can be tagged with; each group says how many may be picked.
 */
public class AlbumTagList extends BaseModel {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String name;
        /**
         * An int, so it stays 0 when the reply has no limit; any caller enforcing it has to decide
         * what 0 means.
         */
        private int limit;
        private List<ListEntity> list;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getLimit() {
            return limit;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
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
}
