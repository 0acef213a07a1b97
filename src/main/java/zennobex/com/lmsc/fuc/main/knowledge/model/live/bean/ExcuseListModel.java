/*
 * Parses a paged user list: data gives a total count plus one page of entries, each with profile
 * text fields and a numeric user_id.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class ExcuseListModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        /**
         * count is a separate field; nothing here ties it to list.size().
         */
        public int count;
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String summary;
            public String exp;
            public String header;
            public String nickname;
            public int user_id;
            public String v;
            public String mobi;
            public String fans;
            public String music;
        }
    }
}
