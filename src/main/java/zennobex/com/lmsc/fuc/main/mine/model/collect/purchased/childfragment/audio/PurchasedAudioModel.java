/*
 * Wraps the purchased audio reply as a count plus one page of rows. The rows reuse the audio row
 * type of the special details reply, so a change to that class also changes what this list holds.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.purchased.childfragment.audio;

import java.util.List;

import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the purchased audio request.
 */
public class PurchasedAudioModel extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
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
