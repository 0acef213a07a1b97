/*
 * Maps adapter positions onto a list of T plus fixed rows: one row holding every header view, the
 * data rows, one row holding every footer view, and a load-more row. With an empty view set and no
 * data, the empty view replaces the data, optionally between header and footer. getItemCount,
 * getItemViewType and onBindViewHolder share this layout. Positions handed to convert and the
 * listeners are adapter positions minus the header row. Binding the load-more row asks the
 * listener for a page, and the caller answers with loadMoreComplete, loadMoreFail or loadMoreEnd.
 */
package zennobex.com.lmsc.lib.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import zennobex.com.lib.mowtogether.R;
import zennobex.com.lmsc.lib.common.adapter.listener.OnItemDragListener;

/**
 * RecyclerView adapter over a list of T: subclasses fill each row in convert. Rows are laid out
 * as header, data (or the empty view when there is no data), footer and the load-more row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Fixed row types. An item type from getDefItemViewType that equals one of these would be
     * treated as a fixed row and never reach convert.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * Load-more states: DEFAULT waits for the row to be bound, LOADING has asked the listener,
     * FAIL offers a retry tap, and END shows the last-page text.
     */
    private static final int LOAD_DEFAULT = 1;
    private static final int LOAD_LOADING = 2;
    private static final int LOAD_FAIL = 3;
    private static final int LOAD_END = 4;

    /**
     * Context and inflater come from the parent in onCreateViewHolder, so they are null before the
     * first row is created.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    protected RecyclerView mRecyclerView;

    /**
     * Every header view sits in this one container, and every footer in mFooterLayout, so each
     * takes at most one adapter position.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    /**
     * Whether header and footer stay visible while the empty view shows.
     */
    private boolean mHeadAndEmptyEnable;
    private boolean mFootAndEmptyEnable;
    /**
     * When true, the header row takes a single span in grids instead of the full width.
     */
    private boolean mHeaderViewAsFlow;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = LOAD_DEFAULT;
    /**
     * Set by loadMoreEnd(true); the end state then hides the load-more row.
     */
    private boolean mLoadMoreEndGone;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private OnItemDragListener mOnItemDragListener;
    private boolean mItemDragEnabled;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list becomes an empty one, so mData is never null. A layout id of 0 leaves
        // mLayoutResId at 0 for subclasses that choose layouts per type.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Fills a data row; item is the element at that row's data position.
     */
    protected abstract void convert(K helper, T item);

    /*============================== data ==============================*/

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Out-of-range positions, such as a fixed row's, give null instead of throwing.
        if (position >= 0 && position < mData.size()) return mData.get(position);
        return null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // A new list re-enables paging from the default state, but only if a load-more listener
        // has been set.
        if (mRequestLoadMoreListener != null) {
            mLoadMoreEnable = true;
            mLoadMoreStatus = LOAD_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        // With a header, the first data item sits at adapter position 1, so appending a fifth item
        // notifies position 4 + 1 = 5.
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // The range starts where the new items begin: 3 items plus 2 new ones, with a header,
        // notify 2 rows from 5 - 2 + 1 = 4.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }


    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // Passing 0 makes removing the last item refresh everything, so the empty view can take
        // the row.
        compatibilityDataSizeChanged(0);
        // Rows after the removed one are rebound, since their data positions have shifted by one.
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    /** The first item added to an empty list replaces the empty view, so everything is redrawn. */
    private void compatibilityDataSizeChanged(int size) {
        // The size equals the argument only when the list was empty before the add, or is empty
        // after a removal that passes 0.
        if (mData.size() == size) notifyDataSetChanged();
    }

    /*============================== layout of rows ==============================*/

    @Override
    public int getItemCount() {
        // With the empty view showing, the count is 1 to 3, for example 3 when header and footer
        // are both kept; the load-more row is never counted then.
        if (getEmptyViewCount() == 1) {
            int count = 1;
            if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) count++;
            if (mFootAndEmptyEnable && getFooterLayoutCount() != 0) count++;
            return count;
        }
        // Example: one header, three items, a footer and load more give 1 + 3 + 1 + 1 = 6 rows.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            boolean header = mHeadAndEmptyEnable && getHeaderLayoutCount() != 0;
            // In empty mode, position 0 is the header when it is kept, otherwise the empty view;
            // any later position after the empty view is the footer.
            if (position == 0) return header ? HEADER_VIEW : EMPTY_VIEW;
            if (position == 1) return header ? EMPTY_VIEW : FOOTER_VIEW;
            return FOOTER_VIEW;
        }
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        int adjPosition = position - headers;
        // For 1 header and 3 items, positions 1 to 3 map to data 0 to 2; the footer and then the
        // load-more row follow.
        if (adjPosition < mData.size()) return getDefItemViewType(adjPosition);
        adjPosition -= mData.size();
        if (adjPosition < getFooterLayoutCount()) return FOOTER_VIEW;
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        // The default RecyclerView type is 0 for every data row; subclasses return their own types
        // here, given data positions.
        return super.getItemViewType(position);
    }

    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created here, so getItemView only works once a row has been created.
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case LOADING_VIEW:
                holder = createBaseViewHolder(createLoadMoreView(parent));
                break;
            case HEADER_VIEW:
                // The same container view serves every holder of its type, so it is taken off any
                // parent it still has before going into a new holder.
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                // Click listeners are attached to data rows only.
                bindViewClickListener(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent supplies only
        // the layout params.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * Makes a holder of the subclass's K (found from its generic superclass, inner classes
     * included), or a plain BaseViewHolder.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // A non-static inner holder class needs the outer instance as its first constructor
        // argument, and this adapter is passed for it. Any failure is rethrown as
        // IllegalStateException naming the class.
        Class<?> z = getHolderClass();
        if (z != null && z != BaseViewHolder.class) {
            try {
                if (z.isMemberClass() && !Modifier.isStatic(z.getModifiers())) {
                    Constructor<?> c = z.getDeclaredConstructor(z.getEnclosingClass(), View.class);
                    c.setAccessible(true);
                    return (K) c.newInstance(this, view);
                }
                Constructor<?> c = z.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (K) c.newInstance(view);
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + z.getName(), e);
            }
        }
        // Used when no subclass of BaseViewHolder is found among the generic superclasses.
        return (K) new BaseViewHolder(view);
    }

    private Class<?> getHolderClass() {
        Class<?> c = getClass();
        while (c != null && c != Object.class) {
            // Walks from the runtime class upwards and returns the first type argument that is a
            // BaseViewHolder class. Type variables are not classes, so a superclass that is still
            // generic is skipped.
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type t : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (t instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) t)) {
                        return (Class<?>) t;
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }

    /** Row clicks go to whichever item (long) click listener is set at the time of the click. */
    protected void bindViewClickListener(final BaseViewHolder holder) {
        View view = holder.itemView;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the row is being removed or not yet laid out, so the click is
                // dropped.
                if (position == RecyclerView.NO_POSITION || mOnItemClickListener == null) return;
                // Listeners are read at click time, so listeners set after the rows were made
                // still apply; the position is converted to a data position.
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder, position - getHeaderLayoutCount());
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || mOnItemLongClickListener == null) return false;
                return mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, holder, position - getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            bindLoadMoreView(holder.itemView);
            // Binding the load-more row, which happens when it scrolls into view, is what requests
            // the next page.
            autoLoadMore();
        } else if (!isFixedViewType(viewType)) {
            // Header, footer and empty rows need no binding, because their content lives in the
            // containers.
            convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The existing lookup still serves data rows; the wrap only happens if the grid
            // manager is set before the adapter is attached.
            final GridLayoutManager.SpanSizeLookup old = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW && mHeaderViewAsFlow) return 1;
                    // Fixed rows span the whole grid width, except the header in flow mode, which
                    // takes one span.
                    if (isFixedViewType(type)) return gridManager.getSpanCount();
                    return old.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // Staggered grids get full-span params for the same fixed rows.
        if (isFixedViewType(type) && !(type == HEADER_VIEW && mHeaderViewAsFlow)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Knowing the RecyclerView lets getViewByPosition find rows and lets autoLoadMore post its
        // request.
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    /** The view viewId of the row at data position, when that row is on screen. */
    public View getViewByPosition(int position, int viewId) {
        if (mRecyclerView == null) return null;
        // Only rows currently laid out have a holder, so an off-screen position gives null.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(position + getHeaderLayoutCount());
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getView(viewId) : null;
    }

    /*============================== header / footer / empty ==============================*/

    public int getHeaderLayoutCount() {
        // All header views share one row, so the count is 0 or 1.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private LinearLayout newContainer(View child) {
        LinearLayout layout = new LinearLayout(child.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView layout params let the container serve directly as a row's root view.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) mHeaderLayout = newContainer(header);
        detach(header);
        mHeaderLayout.addView(header);
        // Only the first header changes the row count and needs a full refresh; later ones grow
        // the row already there.
        if (mHeaderLayout.getChildCount() == 1) notifyDataSetChanged();
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) return;
        mHeaderLayout.removeView(header);
        // Removing the last header removes the row, so the list is refreshed.
        if (mHeaderLayout.getChildCount() == 0) notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = newContainer(footer);
        detach(footer);
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) notifyDataSetChanged();
    }

    /** Replaces the footer views with footer. */
    public void setFooterView(View footer) {
        // With a footer present the row count stays the same, so no notify is sent; otherwise
        // addFooterView adds the row and refreshes.
        if (mFooterLayout != null && mFooterLayout.getChildCount() > 0) {
            mFooterLayout.removeAllViews();
            detach(footer);
            mFooterLayout.addView(footer);
        } else {
            addFooterView(footer);
        }
    }

    public void removeFooterView(View footer) {
        if (getFooterLayoutCount() == 0) return;
        mFooterLayout.removeView(footer);
        if (mFooterLayout.getChildCount() == 0) notifyDataSetChanged();
    }

    public void setHeaderViewAsFlow(boolean headerViewAsFlow) {
        this.mHeaderViewAsFlow = headerViewAsFlow;
    }

    public void setEmptyView(View emptyView) {
        boolean insert = false;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            // The container takes the empty view's own width and height when it has layout params;
            // otherwise it fills the list.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams given = emptyView.getLayoutParams();
            if (given != null) {
                lp.width = given.width;
                lp.height = given.height;
            }
            mEmptyLayout.setLayoutParams(lp);
            insert = true;
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        // Only the first call can add the row, and it refreshes only if the data is empty; later
        // calls just swap the view inside the same container.
        if (insert && getEmptyViewCount() == 1) notifyDataSetChanged();
    }

    /** Whether the header shows together with the empty view. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        // This also turns off keeping the footer with the empty view.
        setHeaderFooterEmpty(isHeadAndEmpty, false);
    }

    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
        mFootAndEmptyEnable = isFootAndEmpty;
    }

    private int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) return 0;
        // The empty view counts only while the data list is empty, so adding one item replaces it.
        return mData.size() == 0 ? 1 : 0;
    }

    /*============================== load more ==============================*/

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        // A RecyclerView already known is kept; the given one is used only if none was set.
        if (mRecyclerView == null) mRecyclerView = recyclerView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.mRequestLoadMoreListener = listener;
        this.mLoadMoreEnable = true;
        this.mLoadMoreStatus = LOAD_DEFAULT;
    }

    private int getLoadMoreViewCount() {
        // There is no load-more row while the list is empty, so paging starts only after a first
        // page is set. After loadMoreEnd(true) the row is hidden too.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.size() == 0) return 0;
        if (mLoadMoreStatus == LOAD_END && mLoadMoreEndGone) return 0;
        return 1;
    }

    private int getLoadMoreViewPosition() {
        // The load-more row is always last: with 1 header, 10 items and no footer, it sits at 11.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public void setEnableLoadMore(boolean enable) {
        // Counts before and after are compared, so the row is removed or inserted only when its
        // visibility really changes.
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (oldCount == 0 && newCount == 1) {
            // Coming back resets the state, so the next bind of the row asks for a page.
            mLoadMoreStatus = LOAD_DEFAULT;
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /** The page asked for has arrived; the next one may be asked for. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) return;
        mLoadMoreStatus = LOAD_DEFAULT;
        // If the row is still on screen, rebinding it in the default state asks for the next page
        // right away.
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** There are no more pages: the row says so (or goes away when gone is true). */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) return;
        // The flags are set before notifying, so with gone the count already reads 0 when the row
        // is removed.
        mLoadMoreEndGone = gone;
        mLoadMoreStatus = LOAD_END;
        if (gone) notifyItemRemoved(getLoadMoreViewPosition());
        else notifyItemChanged(getLoadMoreViewPosition());
    }

    /** The page could not be had: the row offers a retry tap. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) return;
        mLoadMoreStatus = LOAD_FAIL;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private void autoLoadMore() {
        if (mLoadMoreStatus != LOAD_DEFAULT || getLoadMoreViewCount() == 0) return;
        // Moving to LOADING first keeps repeated binds of the row from asking again until the
        // caller reports a result.
        mLoadMoreStatus = LOAD_LOADING;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                if (mRequestLoadMoreListener != null) mRequestLoadMoreListener.onLoadMoreRequested();
            }
        };
        // Posting runs the request after the current bind, so the listener can change the adapter
        // outside the layout pass; without a RecyclerView it runs at once.
        if (mRecyclerView != null) mRecyclerView.post(request);
        else request.run();
    }

    private View createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(parent.getResources().getColor(R.color.mow_text_color));
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void bindLoadMoreView(View view) {
        // The cast holds because createLoadMoreView makes a TextView.
        TextView text = (TextView) view;
        switch (mLoadMoreStatus) {
            case LOAD_FAIL:
                text.setText(R.string.mow_load_more_fail);
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadMoreStatus != LOAD_FAIL) return;
                        // A retry tap puts the state back to DEFAULT and rebinds the row, which
                        // requests the page again.
                        mLoadMoreStatus = LOAD_DEFAULT;
                        notifyItemChanged(getLoadMoreViewPosition());
                    }
                });
                break;
            case LOAD_END:
                text.setText(R.string.mow_load_more_end);
                // Click listeners are cleared in the other states, since the same view is rebound
                // across states.
                text.setOnClickListener(null);
                break;
            default:
                text.setText(R.string.mow_load_more_loading);
                text.setOnClickListener(null);
        }
    }

    /*============================== listeners ==============================*/

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }


    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /*============================== drag ==============================*/

    /** Rows can be dragged to a new place after a long press (see ItemDragAndSwipeCallback). */
    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        mItemDragEnabled = true;
    }

    public boolean isItemDraggable() {
        return mItemDragEnabled;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        mOnItemDragListener = listener;
    }

    public OnItemDragListener getOnItemDragListener() {
        return mOnItemDragListener;
    }

    private int dataPosition(RecyclerView.ViewHolder holder) {
        // Adapter position minus the header row; this is negative for the header itself.
        return holder.getAdapterPosition() - getHeaderLayoutCount();
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        if (mOnItemDragListener != null) mOnItemDragListener.onItemDragStart(holder, dataPosition(holder));
    }

    /** Moves the dragged item's data to the target's place and tells the list. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = dataPosition(source);
        int to = dataPosition(target);
        // Drags onto or from rows outside the data are ignored.
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) return;
        if (from < to) {
            // Adjacent swaps shift the items in between: dragging b from 1 to 3 in [a, b, c, d]
            // gives [a, c, d, b].
            for (int i = from; i < to; i++) Collections.swap(mData, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(mData, i, i - 1);
        }
        // The list is told with adapter positions, and the listener with data positions.
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        if (mOnItemDragListener != null) mOnItemDragListener.onItemDragMoving(source, from, target, to);
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        if (mOnItemDragListener != null) mOnItemDragListener.onItemDragEnd(holder, dataPosition(holder));
    }

    /** Whether the holder shows a data row (not a header, footer, empty or load-more row). */
    public boolean isDataRow(RecyclerView.ViewHolder holder) {
        return !isFixedViewType(holder.getItemViewType());
    }
}
