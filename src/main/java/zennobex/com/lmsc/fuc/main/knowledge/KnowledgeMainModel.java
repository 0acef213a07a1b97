package zennobex.com.lmsc.fuc.main.knowledge;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of albumClass: the album classes shown as the knowledge tabs.
 */
public class KnowledgeMainModel extends BaseModel {

    /**
     * Null when the reply carries no data; each entry's id and name serve one tab.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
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
