/*
 * Calls the attached zoom helper's update whenever the drawable or the view's frame changes, so
 * the picture is fitted to the new content or size.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.album.widget.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that tells its zoom attacher when its picture changes, so the picture is fitted
 * again.
 */
public class AttacherImageView extends ImageView {

    private PhotoViewAttacher mAttacher;

    public AttacherImageView(Context context) {
        super(context);
    }

    public AttacherImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAttacher(PhotoViewAttacher attacher) {
        mAttacher = attacher;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The null check is needed because the ImageView constructor may set a drawable before any
        // attacher is attached.
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real change in size or place refits, since update also drops any zoom the user
        // has made.
        if (changed && mAttacher != null) {
            mAttacher.update();
        }
        return changed;
    }
}
