/*
 * A square grid cell that shows a photo file with Glide and reports taps to an item listener.
 */
package zennobex.com.lmsc.common.manager.photo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * One photo of the photo grid; a tap hands its position and path to the listener.
 */
public class PhotoSelectItem extends ImageView implements View.OnClickListener {
    private String mPath;
    private int mPosition;
    private onItemClickListener mListener;

    public interface onItemClickListener {
        void onItemClick(int position, String pic);
    }

    public PhotoSelectItem(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
        // The view is its own click listener; taps go through onClick to the item listener.
        setOnClickListener(this);
    }

    /**
     * The path is kept for the tap callback; the image itself loads through Glide, cropped to the
     * cell.
     */
    public void setImageDrawable(String path) {
        mPath = path;
        Glide.with(getContext()).load(new File(path)).centerCrop().into(this);
    }

    /**
     * This takes the item listener and position; it does not replace the View click listener set
     * in the constructor.
     */
    public void setOnClickListener(onItemClickListener listener, int position) {
        mListener = listener;
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        // A tap before a listener is set does nothing.
        if (mListener != null) {
            mListener.onItemClick(mPosition, mPath);
        }
    }
}
