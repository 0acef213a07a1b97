/*
 * Binds each history entry to a row: cover image, title, content, time text and percent played.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.history;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

/**
 * @描述 播放历史列表
 */
public class HistoryAdapter extends BaseQuickAdapter<HistoryModel, BaseViewHolder> {
    public HistoryAdapter(int layoutResId, List<HistoryModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryModel item) {
        // The cover URL goes through ImageUrlHelper first; the default user image shows while
        // loading and again if loading fails.
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.getCover_image())).asBitmap().placeholder(R.mipmap.mine_default_user)
                .error(R.mipmap.mine_default_user)
                .into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getTime());
        // progress is shown as a whole-number percent, so 45 becomes "已播：45%".
        helper.setText(R.id.tv_progress, "已播：" + item.getProgress() + "%");
    }
}
