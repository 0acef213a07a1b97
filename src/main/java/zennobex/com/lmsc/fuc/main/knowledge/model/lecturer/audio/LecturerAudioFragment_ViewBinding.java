/*
 * Binds the fragment's RecyclerView with id list into mList from the given root view, and sets it
 * to null on unbind. A second unbind throws because the target reference is already cleared.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class LecturerAudioFragment_ViewBinding implements Unbinder {
    private LecturerAudioFragment target;

    public LecturerAudioFragment_ViewBinding(LecturerAudioFragment target, View source) {
        this.target = target;

        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LecturerAudioFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
    }
}
