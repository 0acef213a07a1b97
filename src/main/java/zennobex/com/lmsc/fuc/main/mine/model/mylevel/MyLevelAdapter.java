/*
 * Renders LevelModel rows into adapter_my_level: Glide loads the icon into iv_cover, with the
 * default user image shown on failure, and the title and content fill two text views.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylevel;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class MyLevelAdapter extends BaseQuickAdapter<LevelModel, BaseViewHolder> {

    public MyLevelAdapter() {
        super(R.layout.adapter_my_level, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelModel item) {

        // relative icon paths are resolved against the site host
        if (item.icon.startsWith("http")) {
            Glide.with(mContext).load(item.icon).error(R.mipmap.mine_default_user).into((ImageView) helper.getView(R.id.iv_cover));
        } else {
            Glide.with(mContext).load("http://www.market.example" + item.icon).error(R.mipmap.mine_default_user).into((ImageView) helper.getView(R.id.iv_cover));
        }
        helper.setText(io.rong.imkit.R.id.tv_title,item.title);
        helper.setText(R.id.tv_content,item.content);
    }


}
