/*
 * Binds courseware entries to list rows that show each entry's name and a slide count taken from
 * the length of the JSON array in its content. In edit mode, each row shows a checkbox icon that
 * reflects the item's checked flag; in normal mode, it shows a delete icon and clears that flag.
 * setMode switches the mode and redraws the rows.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.ppt;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.music.MusicModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

/**
 * 课件列表
 */

public class PPTAdapter extends BaseQuickAdapter<MusicModel.DataEntity.ListEntity, BaseViewHolder> {

    public static final int MODE_NORMAL = 0;
    public static final int MODE_EDIT = 1;

    public void setMode(int mode) {
        this.mode = mode;
        // A full refresh makes every visible row rebind with the icons for the new mode.
        notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }

    /**
     * Package-private field that defaults to 0, which is MODE_NORMAL.
     */
    int mode;

    public PPTAdapter(List<MusicModel.DataEntity.ListEntity> data) {
        super(R.layout.adapter_mine_ppt, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MusicModel.DataEntity.ListEntity item) {
        helper.getAdapterPosition();
        helper.setText(R.id.tv_title, item.getName());
        //解析课件大小
        String content = item.getContent();
        JSONArray jsonArray;
        // The count stays 0 if the content does not parse as a JSON array; content
        // ["1.png","2.png"] shows 共2张.
        int size = 0;
        try {
            jsonArray = new JSONArray(content);
            size = jsonArray.length();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_size, "共" + size + "张");
        if (mode == MODE_NORMAL) {
            helper.setGone(R.id.check_box, false);
            // Registers the delete icon for child-click callbacks, but only in normal mode, where
            // it is visible.
            helper.addOnClickListener(R.id.iv_delete);
            helper.setGone(R.id.iv_delete, true);
            // Each row bound in normal mode clears its item's selection, so checks from an earlier
            // edit pass do not carry over for rebound rows.
            item.setChecked(false);
        } else {
            helper.setGone(R.id.check_box, true);
            helper.setGone(R.id.iv_delete, false);
            // The checkbox image is chosen from the item's checked flag on every bind, so changing
            // that flag shows only after the row is rebound.
            if (item.isChecked()) {
                helper.setImageResource(R.id.check_box, R.mipmap.kno_play_select2);
            } else {
                helper.setImageResource(R.id.check_box, R.mipmap.kno_play_select);
            }
        }
    }
}
