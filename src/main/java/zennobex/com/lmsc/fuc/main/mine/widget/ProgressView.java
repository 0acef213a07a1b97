/*
 * Circular download-progress widget. It inflates a layout holding a progress icon, a photo and a
 * status text, then draws a colored arc over the icon after the children are drawn. Callers set
 * the status text, load a circle-cropped photo through Glide, switch the pause icon with isPlaying
 * and push values with setProgress. The arc appears only after setProgressEnable(true) and a
 * redraw.
 */
package zennobex.com.lmsc.fuc.main.mine.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

/**
 * 进度view
 */
public class ProgressView extends RelativeLayout {

    private ImageView mIvProgress;
    private ImageView mIvPhoto;
    private TextView mTvStatus;
    private int progress;
    private int max = 100;
    private RectF mOval = null;
    private Paint mPaint = new Paint();
    private boolean isPause;
    private int mPx;
    private Context mContext;
    private boolean isProgressEnable;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View view = View.inflate(context, R.layout.view_download_progress, this);
        mIvProgress = (ImageView) view.findViewById(R.id.iv_progress);
        mIvPhoto = (ImageView) view.findViewById(R.id.iv_photo);
        mTvStatus = (TextView) view.findViewById(R.id.tv_status);
        // Two dp in pixels, used both as the inset of the arc's rectangle and as its stroke width,
        // so the stroke stays inside the icon's bounds.
        mPx = DisplayUtil.dip2px(mContext,2);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Invalidating makes dispatchDraw run again and redraw the arc with the new value.
     */
    public void setProgress(int progress){
        this.progress = progress;
        invalidate();
    }
    /**
     * This does not invalidate, so the change shows on the next redraw.
     */
    public void setProgressEnable(boolean progressEnable){
        isProgressEnable = progressEnable;
    }
    public void setStatus(String status){
        mTvStatus.setText(status);
    }
    public void loadPhoto(String url ){

        Glide.with(mContext)
                .load(url)
                .asBitmap()
                .placeholder(R.mipmap.ic_launcher)
                .transform(new CropCircleTransformation(mContext))
                .into(mIvPhoto);
    }
    /**
     * True shows the pause icon; false clears the icon's image.
     */
    public void isPlaying(boolean isPlaying){
        if(isPlaying){
            mIvProgress.setImageResource(R.mipmap.ic_download_pause);
        }else {
            mIvProgress.setImageBitmap(null);
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the arc on top of the icon and photo.
        super.dispatchDraw(canvas);
        if(isProgressEnable){
            // The rectangle is built once, on the first enabled draw, from the icon's position
            // within this layout.
            if (mOval == null) {
                //得到进度条的外切矩形
                float left = mIvProgress.getLeft() + mPx;
                float top = mIvProgress.getTop() + mPx;
                float right = mIvProgress.getRight() - mPx;
                float bottom = mIvProgress.getBottom() - mPx;
                mOval = new RectF(left, top, right, bottom);
            }
            // Prevents a division by zero in the sweep calculation.
            if (max == 0) {
                max = 100;
            }
            //计算当前的度数
            float sweepAngle = progress * 360 * 1.0f / max;
            //画出进度条
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mPx);
            mPaint.setColor(getResources().getColor(R.color.colorPrimary));
            // A start of -90 degrees begins the arc at the top, and it sweeps clockwise. Passing
            // false draws no lines to the center.
            canvas.drawArc(mOval, -90, sweepAngle, false, mPaint);
        }
    }
}
