/*
 * Binds the fragment's list view from an inflated layout and clears it again. The constructor
 * looks up R.id.list as a RecyclerView and fails if it is missing; unbind nulls the field and
 * throws if called a second time.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.album;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class LecturerAlbumFragment_ViewBinding implements Unbinder {
  private LecturerAlbumFragment target;

  public LecturerAlbumFragment_ViewBinding(LecturerAlbumFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LecturerAlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
