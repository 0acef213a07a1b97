/*
 * Binds each downloaded album to a row: title, audio title, audio count with a 集 suffix, charge
 * indicators and a cover image loaded with Glide. The delete icon is registered as a child click
 * target, so taps on it reach the fragment's OnItemChildClickListener rather than the row click.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.download.childfragment.album;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.DownLoadAlbumInfo;
import zennobex.com.lmsc.fuc.main.mine.helper.DoubleUtil;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class DownLoadAlbumAdapter extends BaseQuickAdapter<DownLoadAlbumInfo, BaseViewHolder> {

    public DownLoadAlbumAdapter(List<DownLoadAlbumInfo> data) {
        super(R.layout.adapter_mine_collect_download_album,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadAlbumInfo item) {
        helper.setText(R.id.tv_album_name, item.getTitle())
                .setText(R.id.tv_album_description, item.getAudioTitle())
                .setText(R.id.tv_music_count, item.getAudio_num() + "集");

        // The three charge views switch together: they are hidden when the DoubleUtil result is
        // not positive, and otherwise shown with the price text 0.
        if (DoubleUtil.getDefaultZeroDouble("0") <= 0) {
            helper.setVisible(R.id.iv_charge, false);
            helper.setVisible(R.id.tv_charge, false);
            helper.setGone(R.id.tv_is_charge, false);
        } else {
            helper.setVisible(R.id.iv_charge, true);
            helper.setVisible(R.id.tv_charge, true);
            helper.setGone(R.id.tv_is_charge, true);
            helper.setText(R.id.tv_charge, "0");
        }
        helper.addOnClickListener(R.id.iv_delete);

        // The cover path passes through ImageUrlHelper first; mine_default_user shows while the
        // image loads, and dontAnimate turns off Glide's transition.
        Glide.with(mContext)
                .load(ImageUrlHelper.getRealImageUrl(item.getCover_image()))
                .placeholder(R.mipmap.mine_default_user)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_album));
    }
}
