/*
 * Butter Knife binding that looks up the RecyclerView with id list in the fragment's root view and
 * assigns it to mList, then clears that field again when unbind is called.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class LecturerActivityFragment_ViewBinding implements Unbinder{
    private LecturerActivityFragment target;

    public LecturerActivityFragment_ViewBinding(LecturerActivityFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView.
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        LecturerActivityFragment target = this.target;
        // A second unbind call fails, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
    }
}
