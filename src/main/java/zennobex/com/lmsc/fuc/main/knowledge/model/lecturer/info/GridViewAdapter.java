/*
 * Binds a list of image URL strings to rows of the given layout, loading each URL into the row's
 * R.id.image view through GlideUtils; the width passed to the constructor is kept in mWidth.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.info;

import android.widget.ImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class GridViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int mWidth;

    public GridViewAdapter(int layoutResId,int width, List<String> data) {
        super(layoutResId, data);
        this.mWidth=width;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.image);

        GlideUtils.setImageUrl(mContext,item,imageView);


    }



}
