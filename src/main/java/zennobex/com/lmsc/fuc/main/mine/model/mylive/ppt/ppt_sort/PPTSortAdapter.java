/*
 * Binds each page URL to an image cell of fixed size. The caller supplies the cell width once, and
 * convert uses it for both sides, so every page shows as a square however the source image is
 * shaped.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.ppt.ppt_sort;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

/**
 * The pages of one PPT as a grid of square cells, in the order they will be saved.
 */
public class PPTSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final int mCellWidth;

    public PPTSortAdapter(List<String> urls, int cellWidth) {
        super(R.layout.adapter_ppt_sort, urls);
        mCellWidth = cellWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.iv_ppt);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = mCellWidth;
        params.height = mCellWidth;
        // Setting the params back applies the new size; changing the object alone would not
        // request a new layout.
        image.setLayoutParams(params);
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item)).centerCrop().into(image);
    }
}
