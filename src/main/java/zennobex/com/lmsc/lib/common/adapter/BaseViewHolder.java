/*
 * Holds one row's views for BaseQuickAdapter and sets them through chained calls that each return
 * the holder. Views are found once with findViewById and then kept by id. The adapter hands itself
 * in through setAdapter. Click handlers added with addOnClickListener read the adapter's listener
 * and the row's position only when a click happens.
 */
package zennobex.com.lmsc.lib.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Row holder for BaseQuickAdapter: caches the views it looks up and offers chained setters.
 * Views passed to addOnClickListener report their clicks to the adapter's
 * OnItemChildClickListener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache of views by id, filled lazily by getView; it lives as long as the holder and its
     * itemView.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private BaseQuickAdapter mAdapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * Package-private, so only code in this package attaches the adapter; until it does,
     * addOnClickListener's handlers do nothing.
     */
    void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
    }


    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A missing id is stored as null, so the next call searches again rather than reusing
            // a miss.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The unchecked cast means a wrong type fails with ClassCastException where the caller
        // assigns the result, not here.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * An int goes to this overload and is read as a string resource id, not as a number to show.
     */
    public BaseViewHolder setText(int viewId, int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /** Loads the picture at url into the ImageView viewId. */
    public BaseViewHolder setImageSync(int viewId, Context context, String url) {
        ImageView view = getView(viewId);
        // Glide loads asynchronously, so the method returns before the picture is shown, and the
        // request is tied to context.
        Glide.with(context).load(url).into(view);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /** visible false makes the view GONE. */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** visible false makes the view INVISIBLE (it keeps its space). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        // Views that are not Checkable are left unchanged without an error.
        if (view instanceof Checkable) ((Checkable) view).setChecked(checked);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Each view's click handler is replaced, so an earlier setOnClickListener on the same id is
     * lost. Ids with no view are skipped.
     */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            if (view == null) continue;
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter's listener is fetched on every click, so one set after binding
                    // still receives clicks.
                    if (mAdapter == null || mAdapter.getOnItemChildClickListener() == null) return;
                    int position = getAdapterPosition();
                    // NO_POSITION means the row has no current adapter position, for example while
                    // it is being removed, so the click is dropped.
                    if (position == RecyclerView.NO_POSITION) return;
                    mAdapter.getOnItemChildClickListener().onItemChildClick(mAdapter, v,
                            position - mAdapter.getHeaderLayoutCount());
                }
            });
        }
        return this;
    }
}
