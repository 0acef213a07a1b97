/*
 * Holds the anchor's announced live and, nested inside it, a live that is still running. Both
 * carry an id, title, price, cover and type, and only the announced live has a start time. Every
 * field is a string, so anything numeric has to be parsed by whoever reads it.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The anchor's announced live (preview), and under stop the live still running, if any.
 */
public class PreviewInitModel extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String title;
        private String price;
        private String cover_image;
        private String live_class;
        /** Seconds since 1970. */
        private String start_at;
        /**
         * Nothing in this class guarantees stop is set, so readers check it for null before use.
         */
        private StopEntity stop;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getLive_class() {
            return live_class;
        }

        /**
         * Returns the raw seconds as a string; for a Java date, parse it and multiply by 1000, so
         * "60" becomes 60000 milliseconds.
         */
        public String getStart_at() {
            return start_at;
        }

        public StopEntity getStop() {
            return stop;
        }

        /**
         * Has the same fields as the announced live except start_at.
         */
        public static class StopEntity {
            private String id;
            private String title;
            private String price;
            private String cover_image;
            private String live_class;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getCover_image() {
                return cover_image;
            }

            public String getLive_class() {
                return live_class;
            }
        }
    }
}
