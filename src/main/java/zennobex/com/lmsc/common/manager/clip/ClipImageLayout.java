/*
 * Stacks a zoomable image view under a crop border view, both filling the layout, and passes
 * images, padding and the clip request on to them. At construction the zoom view gets a 190 dp
 * vertical padding, while the border view gets only the horizontal padding until
 * setVerticalPadding is called.
 */
package zennobex.com.lmsc.common.manager.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class ClipImageLayout extends RelativeLayout
{

    private ClipZoomImageView mZoomImageView;
    private ClipImageBorderView mClipImageView;

    private int mHorizontalPadding = 0;

    public ClipImageLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        mZoomImageView = new ClipZoomImageView(context);
        mClipImageView = new ClipImageBorderView(context);


        android.view.ViewGroup.LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Order matters: the border view is added second, so it draws over the image.
        this.addView(mZoomImageView, lp);
        this.addView(mClipImageView, lp);

        // 计算padding的px
        mHorizontalPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, mHorizontalPadding, getResources()
                        .getDisplayMetrics());
        // mHorizontalPadding starts at 0, so the dp conversion gives 0 px and both views get no
        // horizontal inset.
        mZoomImageView.setHorizontalPadding(mHorizontalPadding);
        mZoomImageView.setVerticalPadding(DisplayUtil.dip2px(context,190));
        mClipImageView.setHorizontalPadding(mHorizontalPadding);
    }

    /**
     * 设置图片资源
     *
     * @param resId
     */
    public void setImage(int resId)
    {
        mZoomImageView.setImageResource(resId);
    }
    public void setImageBitmap(Bitmap bitmap)
    {
        mZoomImageView.setImageBitmap(bitmap);
    }

    public void setHorizontalPadding(int mHorizontalPadding)
    {
        this.mHorizontalPadding = mHorizontalPadding;
    }

    /**
     * 对外公布设置垂直边距的方法
     *
     * @param mVerticalPadding
     */
    public void setVerticalPadding(int mVerticalPadding)
    {
        // Both views get the same value, so the crop frame and the image limits line up.
        mZoomImageView.setVerticalPadding(mVerticalPadding);
        mClipImageView.setVerticalPadding(mVerticalPadding);
    }

    /**
     * 裁切图片
     */
    public Bitmap clip()
    {
        // The zoom view does the cropping, and this layout only returns its result.
        return mZoomImageView.clip();
    }
}
