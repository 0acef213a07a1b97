/*
 * Renders each day of the sign-in record. A signed day gets a highlighted background and a red
 * connector, other days get grey. Each item shows the shortened date and the points earned.
 * setNewData stores the list size so convert can hide the connector on the last item.
 */
package zennobex.com.lmsc.fuc.main.mine.model.signin;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

/**
 * 签到
 */
public class SignInAdapter extends BaseQuickAdapter<SigninModel.DataBean.ListBean, BaseViewHolder> {

    int mLength;

    public SignInAdapter() {
        super(R.layout.adapter_sign_in, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SigninModel.DataBean.ListBean item) {
        // continueX is parsed as an integer, so a null or non-numeric value throws. Any value of 1
        // or more counts as signed.
        if (Integer.parseInt(item.continueX) >= 1) {
            helper.setBackgroundRes(R.id.common_bg, R.drawable.shape_signin_select);
            helper.setBackgroundColor(R.id.v_line, mContext.getResources().getColor(R.color.c_e31B19));
        } else {
            helper.setBackgroundRes(R.id.common_bg, R.drawable.shape_signin_normal);
            helper.setBackgroundColor(R.id.v_line, mContext.getResources().getColor(R.color.c_d8d8d8));
        }

        // no connecting line after the last item
        if (helper.getLayoutPosition() >= (mLength - 1)) {
            helper.setGone(R.id.v_line, false);
        } else {
            helper.setGone(R.id.v_line, true);
        }
        // Drops the first five characters and turns dashes into dots, so a yyyy-MM-dd string shows
        // as MM.dd. A string shorter than five characters throws.
        helper.setText(R.id.tv_data, item.date.substring(5).replace("-","."));
        helper.setText(R.id.common_bg, "+" + item.point);
    }

    @Override
    public void setNewData(List<SigninModel.DataBean.ListBean> data) {
        // data must not be null, because its size is read before the base call.
        mLength = data.size();
        super.setNewData(data);
    }
}
