/*
 * Adapter meant to show FollowModel list entries in rows of a caller-supplied layout through
 * BaseQuickAdapter, but its convert method is empty, so it writes no item fields into any row.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search;

import java.util.List;

import zennobex.com.lmsc.fuc.main.knowledge.model.follow.FollowModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class KnoMediaAdapter extends BaseQuickAdapter<FollowModel.DataBean.ListBean, BaseViewHolder> {
    public KnoMediaAdapter(int layoutResId, List<FollowModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowModel.DataBean.ListBean item) {
    }
}
