/*
 * Assigns the PhotoView and ProgressBar found in a PhotoViewFragment's view to its bound fields
 * and nulls them on unbind, which is why the fragment's Glide callbacks check the progress bar for
 * null.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.photoview;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import zennobex.com.lmsc.R;

public class PhotoViewFragment_ViewBinding implements Unbinder {
    private PhotoViewFragment target;


    /**
     * Both lookups require the ids inside the given source view; a missing or wrongly typed view
     * throws with the quoted field name.
     */
    public PhotoViewFragment_ViewBinding(PhotoViewFragment target, View source) {
        this.target = target;

        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PhotoViewFragment target = this.target;
        // unbind can run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhotoView = null;
        target.mProgressBar = null;
    }
}
