/*
 * Shows a list of images for a summary: setData clears the bound mLinearLayout and adds one
 * ImageView per URL, with GlideUtils loading each image. The view comes from the layout returned
 * by getChildView. mLinearLayout is set by the generated binding, so setData only works after
 * binding and before unbind.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.summary;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class SummaryFragment extends BaseFragment {
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;

    @Override
    protected int getChildView() {
        return R.layout.fragment_special_summary;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {

    }

    /**
     * Each call replaces the old views. A null summary list throws; an empty one adds nothing.
     */
    public void setData(SpecialDetailsModel.DataBean data) {
        // Clearing first keeps a second call from stacking its images under the first call's
        // images.
        mLinearLayout.removeAllViews();
        for (String url : data.summary) {
            ImageView imageView = new ImageView(mContext);
            // Loading goes through GlideUtils using the fragment's mContext, so mContext must be
            // set when setData runs.
            GlideUtils.setImageUrl(mContext, url, imageView);
            mLinearLayout.addView(imageView);
        }
    }
}
