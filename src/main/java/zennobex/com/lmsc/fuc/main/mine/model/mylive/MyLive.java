/*
 * The anchor's home reply: an anchor object with name, header and update time, plus two plain
 * counts, one of albums and one of works.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The anchor's live home: who they are and how many albums and works they have.
 */
public class MyLive extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Null if the reply has no anchor, so check it before reading its fields.
         */
        private AnchorEntity anchor;
        /**
         * album and work are numbers, not lists, and stay 0 when the reply leaves them out.
         */
        private int album;
        private int work;

        public AnchorEntity getAnchor() {
            return anchor;
        }

        public int getAlbum() {
            return album;
        }

        public int getWork() {
            return work;
        }

        public static class AnchorEntity {
            private String name;
            private String header;
            private String updated_at;

            public String getName() {
                return name;
            }

            public String getHeader() {
                return header;
            }

            public String getUpdated_at() {
                return updated_at;
            }
        }
    }
}
