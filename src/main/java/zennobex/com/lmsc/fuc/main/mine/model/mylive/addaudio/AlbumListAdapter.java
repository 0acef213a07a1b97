/*
 * Shows albums with one "add album" row pinned at the head of the list. Type 0 rows use the
 * select-album layout and type 1 rows use the add-album layout. Only type 0 rows are bound, with a
 * title and a cover image.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addaudio;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.myalbum.LiveAlbum;
import zennobex.com.lmsc.lib.common.adapter.BaseMultiItemQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class AlbumListAdapter extends BaseMultiItemQuickAdapter<LiveAlbum.DataEntity.ListEntity, BaseViewHolder> {
    public AlbumListAdapter(List<LiveAlbum.DataEntity.ListEntity> data) {
        super(data);

        if (mData != null) {
            // Checking the first entry keeps a second add row from being inserted when the list
            // already starts with one. An empty list gets just the add row.
            if (mData.size() == 0 || mData.get(0).getItemType() != 1) {
                mData.add(0, new LiveAlbum.DataEntity.ListEntity(1));
            }
        }

        addItemType(0, R.layout.adapter_select_album);
        addItemType(1, R.layout.adapter_add_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveAlbum.DataEntity.ListEntity item) {
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tv_album_name, item.getTitle());
            Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.getCover_image())).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.iv_album));
        }
    }

}
