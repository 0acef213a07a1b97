/*
 * Butter Knife binding that finds the res_count TextView for AllAlbumActivity and assigns it to
 * mResCount, then clears that field on unbind. The one-argument constructor binds against the
 * window's decor view.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.album;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class AllAlbumActivity_ViewBinding implements Unbinder {
    private AllAlbumActivity target;

    public AllAlbumActivity_ViewBinding(AllAlbumActivity target) {
        // Uses the activity's whole window decor view as the root in which to search for the view.
        this(target, target.getWindow().getDecorView());
    }

    public AllAlbumActivity_ViewBinding(AllAlbumActivity target, View source) {
        this.target = target;

        target.mResCount = Utils.findRequiredViewAsType(source, R.id.res_count, "field 'mResCount'", TextView.class);
    }

    @Override
    public void unbind() {
        AllAlbumActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResCount = null;
    }
}
