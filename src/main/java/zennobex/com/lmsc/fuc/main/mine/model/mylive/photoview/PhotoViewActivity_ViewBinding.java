/*
 * Finds the three views that PhotoViewActivity marks with @BindView, assigns them to its fields,
 * and clears those fields again on unbind.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.photoview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.widget.PhotoViewPager;

public class PhotoViewActivity_ViewBinding implements Unbinder {
    private PhotoViewActivity target;

    public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
        // With only the activity given, views are searched from the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", PhotoViewPager.class);
        target.mPointContainer = Utils.findRequiredViewAsType(source, R.id.point_container, "field 'mPointContainer'", LinearLayout.class);
        target.movePoint = Utils.findRequiredView(source, R.id.guide_move_point, "field 'movePoint'");
    }

    @Override
    public void unbind() {
        PhotoViewActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mPointContainer = null;
        target.movePoint = null;
    }
}
