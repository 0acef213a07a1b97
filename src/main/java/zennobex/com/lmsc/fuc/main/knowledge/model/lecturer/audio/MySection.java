/*
 * Item type for a sectioned list of FollowModel.DataBean.ListBean entries: one constructor makes a
 * header row carrying an isMore flag, and the other wraps a data entry and leaves isMore at its
 * default of false.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio;

import zennobex.com.lmsc.fuc.main.knowledge.model.follow.FollowModel;
import zennobex.com.lmsc.lib.common.adapter.entity.SectionEntity;

public class MySection extends SectionEntity<FollowModel.DataBean.ListBean>{

    private boolean isMore;


    public MySection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore=isMore;
    }

    public MySection(FollowModel.DataBean.ListBean listBean) {
        super(listBean);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
