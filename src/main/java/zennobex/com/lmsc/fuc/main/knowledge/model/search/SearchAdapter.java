/*
 * Shows each history string as one row: convert writes the item text into the view with id content
 * in the row layout.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.content,item);
    }
}
