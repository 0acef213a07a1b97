/*
 * Holds one page of collected audio as SpecialDetailsModel AudioBean entries, the same type an
 * album reply uses, so the rows can go to code built for album audio without conversion. count is
 * a separate int that nothing here ties to the size of list, which may be null.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect;

import java.util.List;

import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the collection request: one page of collected audio.
 */
public class CollectModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<SpecialDetailsModel.DataBean.AudioBean> list;

        public int getCount() {
            return count;
        }

        public List<SpecialDetailsModel.DataBean.AudioBean> getList() {
            return list;
        }
    }
}
