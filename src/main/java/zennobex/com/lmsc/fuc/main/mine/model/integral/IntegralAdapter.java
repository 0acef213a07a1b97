/*
 * Fills one list row per today's points entry. The title comes from remark, and the number shows
 * either the value alone or "value/count" with the value and slash in grey.
 */
package zennobex.com.lmsc.fuc.main.mine.model.integral;

import android.support.annotation.LayoutRes;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class IntegralAdapter extends BaseQuickAdapter<IntegralModel.DataBean.TodayBean,
        BaseViewHolder> {


    public IntegralAdapter(
            @LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralModel.DataBean.TodayBean item) {


        // count is text and is compared as the string "0", so a zero count shows only the value.
        if ("0".equals(item.count)){
            helper.setText(R.id.tv_num,item.value + "");
        }else {
            //给数值和斜杠部分加上灰色前景色
            //构建一个SpanableStringBuider对象
            String str=item.value +"/"+item.count;
            ForegroundColorSpan greenSpan= new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_999999));//ForegroundColorSpan可以为他多对象上字体的前景色设置不同的值
            SpannableStringBuilder builder=new SpannableStringBuilder(str);
            // The span ends at the value's length plus one for the slash. For value 10 and count
            // "1" the text "10/1" has "10/" greyed (0 to 3), and "1" keeps its normal colour.
            builder.setSpan(greenSpan,0,(item.value+"").length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_num,builder);
        }

        helper.setText(R.id.tv_title,item.remark);

    }

}
