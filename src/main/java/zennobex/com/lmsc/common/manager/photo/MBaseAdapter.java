/*
 * The adapter owns a list of models, counts and returns items from it, and leaves the views to
 * subclasses.
 */
package zennobex.com.lmsc.common.manager.photo;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of models; update(...) replaces them.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected ArrayList<T> models;

    public MBaseAdapter(Context context, ArrayList<T> models) {
        this.context = context;
        // A null list becomes an empty one, so getCount never sees null.
        this.models = models == null ? new ArrayList<T>() : models;
    }

    public void update(List<T> list) {
        // The list is changed in place. A list passed to the constructor is therefore emptied and
        // refilled too, because it is the same object.
        models.clear();
        if (list != null) {
            models.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public T getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable when the list changes.
        return position;
    }
}
