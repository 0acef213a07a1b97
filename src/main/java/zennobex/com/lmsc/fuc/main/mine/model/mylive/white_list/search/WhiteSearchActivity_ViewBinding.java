/*
 * Connects WhiteSearchActivity's mSearchName field to the search_name EditText inside the given
 * view, which defaults to the activity window's decor view. unbind clears that field again.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list.search;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class WhiteSearchActivity_ViewBinding implements Unbinder {
    private WhiteSearchActivity target;

    public WhiteSearchActivity_ViewBinding(WhiteSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WhiteSearchActivity_ViewBinding(WhiteSearchActivity target, View source) {
        this.target = target;

        target.mSearchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'mSearchName'", EditText.class);
    }

    @Override
    public void unbind() {
        WhiteSearchActivity target = this.target;
        // A second unbind throws, because target is set to null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchName = null;
    }
}
