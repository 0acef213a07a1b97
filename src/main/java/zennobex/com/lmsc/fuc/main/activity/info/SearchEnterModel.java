/*
 * Search result listing entries of one activity, with a count and entries of the same type
 * AcInfoModel uses for its entry list.
 */
package zennobex.com.lmsc.fuc.main.activity.info;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class SearchEnterModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public int enter_count;
        public List<AcInfoModel.DataBean.EnterListBean> enter_list;

    }
}
