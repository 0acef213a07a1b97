/*
 * Read-only reply holding a list of id and name pairs under data; the base class carries the other
 * reply fields, such as the message, and this class only adds the list.
 */
package zennobex.com.lmsc.fuc.main.activity;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The activity classes, one tab each.
 */
public class ActivityMainModel extends BaseModel {

    /**
     * Only a getter exists, so the list stays null unless something fills the private field; check
     * it before iterating.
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
