/*
 * Binds music rows and switches every row between a normal mode, with play and delete buttons, and
 * an edit mode, with a check image per row. One mode field is shared by all rows; setMode stores
 * it and rebinds the whole list, so convert reads the new mode on each row. In edit mode a tap on
 * a row flips that item's checked flag, counts the checked items across the list and tells the
 * OnCheckedListener whether all of them are checked.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.music;

import android.view.View;

import java.util.List;

import org.json.JSONObject;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.TimeUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class MusicAdapter extends BaseQuickAdapter<MusicModel.DataEntity.ListEntity, BaseViewHolder> {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_EDIT = 1;

    int mode;

    /**
     * Rebinding every row is what makes the new mode visible, because convert is the only place
     * the mode is applied.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }

    public MusicAdapter(List<MusicModel.DataEntity.ListEntity> data) {
        super(R.layout.adapter_music, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MusicModel.DataEntity.ListEntity item) {
        holder.setText(R.id.tv_name, item.getName());
        // Duration is read from a JSON string in the item's other field under the key duration; an
        // integer such as 185 is formatted as whole seconds.
        String duration = "";
        try {
            JSONObject jsonObject = new JSONObject(item.getOther());
            duration = jsonObject.getString("duration");
            holder.setText(R.id.tv_total_time, TimeUtils.secToTime(Integer.parseInt(duration)));
        } catch (NumberFormatException e){
            if (duration.contains(".")) {
                holder.setText(R.id.tv_total_time, TimeUtils.secToTime((int)Double.valueOf(duration).doubleValue()));
            } else {
                holder.setText(R.id.tv_total_time, duration);
            }
        } catch (Exception e) {
            // Bad JSON or a missing key ends here with the total-time text left as it was.
            e.printStackTrace();
        }

        // Status 1 shows the pause icon; any other status, including 2 after a pause, shows the
        // play icon.
        holder.setImageResource(R.id.iv_play, item.getPlayStatus() == 1 ? R.mipmap.mine_music_pause : R.mipmap.mine_music_play);
        final int mode = getMode();
        if (mode == MODE_NORMAL) {
            holder.setGone(R.id.check_box, false);
            holder.setGone(R.id.iv_delete, true);
            holder.addOnClickListener(R.id.iv_play)
                    .addOnClickListener(R.id.iv_delete);
            // Edit mode replaced the row's click; the adapter's own item click comes back.
            bindViewClickListener(holder);
            // Leaving edit mode clears the checked flag of each row as it is bound, so the next
            // edit session starts with bound rows unchecked.
            item.setChecked(false);
        } else {
            holder.setGone(R.id.check_box, true);
            holder.setGone(R.id.iv_delete, false);
            if (item.isChecked()) {
                holder.setImageResource(R.id.check_box, R.mipmap.kno_play_select2);
            } else {
                holder.setImageResource(R.id.check_box, R.mipmap.kno_play_select);
            }
            // The play icon stops taking taps so that, in edit mode, a touch on it reaches the
            // row's toggle instead.
            holder.getView(R.id.iv_play).setClickable(false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setChecked(!item.isChecked());
                    List<MusicModel.DataEntity.ListEntity> data = getData();
                    int count = 0;
                    for (MusicModel.DataEntity.ListEntity datum : data) {
                        if (datum.isChecked()) {
                            count++;
                        }
                    }


                    // With 3 of 3 rows checked the listener gets true and 3; unchecking one gives
                    // false and 2.
                    boolean isAllChecked = count == data.size();
                    if (mOnCheckedListener != null) {
                        mOnCheckedListener.onAllChecked(isAllChecked, count);
                    }
                    // Rebinds all rows so the changed check image is drawn.
                    notifyDataSetChanged();
                }
            });

        }
    }

    private OnCheckedListener mOnCheckedListener;

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        mOnCheckedListener = onCheckedListener;
    }

    public interface OnCheckedListener {
        void onAllChecked(boolean isChecked, int count);
    }
}
