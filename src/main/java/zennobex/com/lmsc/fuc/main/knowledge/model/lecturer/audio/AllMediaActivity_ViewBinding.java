/*
 * Binds the activity's res_count TextView into mResCount, from the window's decor view or a given
 * root, and clears the field again on unbind.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class AllMediaActivity_ViewBinding implements Unbinder {
    private AllMediaActivity target;

    public AllMediaActivity_ViewBinding(AllMediaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllMediaActivity_ViewBinding(AllMediaActivity target, View source) {
        this.target = target;

        target.mResCount = Utils.findRequiredViewAsType(source, R.id.res_count, "field 'mResCount'", TextView.class);
    }

    @Override
    public void unbind() {
        AllMediaActivity target = this.target;
        // A second unbind throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResCount = null;
    }
}
