/*
 * Fills one row per activity list entry, putting the title in 【】 brackets and adding 元 after the
 * total.
 */
package zennobex.com.lmsc.fuc.main.mine.model.myactivity;

import android.support.annotation.Nullable;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class MyActivityAdapter extends BaseQuickAdapter<MyActivityModel.DataBean.ListBean, BaseViewHolder> {


    public MyActivityAdapter(int layoutResId, @Nullable List<MyActivityModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyActivityModel.DataBean.ListBean item) {
        helper.setText(R.id.tilte, "【" + item.getTitle() + "】");
        // String concatenation works for whatever type getTotal returns, so a total of 20 shows as
        // "20元".
        helper.setText(R.id.money, item.getTotal()+"元");
    }
}
