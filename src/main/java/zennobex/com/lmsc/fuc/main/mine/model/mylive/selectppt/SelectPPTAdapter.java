/*
 * Binds each list entry to one picker row, showing its name and a slide count taken from the
 * length of the JSON array stored in its content.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.selectppt;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.music.MusicModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class SelectPPTAdapter extends BaseQuickAdapter<MusicModel.DataEntity.ListEntity, BaseViewHolder> {
    public SelectPPTAdapter(List<MusicModel.DataEntity.ListEntity> data) {
        super(R.layout.adapter_mine_select_ppt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicModel.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setGone(R.id.iv_total_time, false);
        String content = item.getContent();
        int i = 0;
        try {
            // content is parsed as a JSON array, so content ["a","b","c"] gives i = 3. Invalid
            // JSON is only logged, which leaves i at 0 and shows a count of zero.
            i = new JSONArray(content).length();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_total_time, "共" + i + "张");
    }


}
