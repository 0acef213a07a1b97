/*
 * Parses the viewer list: data is a list of viewers, each with id, header, exp and vip_id as
 * strings.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class ViewerListModel extends BaseModel {

    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String header;
        public String exp;
        public String vip_id;
    }
}
