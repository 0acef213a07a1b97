/*
 * A compound view that inflates view_label with a title, a description and a grid RecyclerView. It
 * reads the span count (default 4), the selection cap (default 3) and the title from its styleable
 * attributes. setData builds the LabelAdapter, and the data, selection and edit methods read
 * through that adapter; setOnLabelClickListener does nothing before setData. Selections are read
 * back as positions or mapped to their LabelModel objects.
 */
package zennobex.com.lmsc.fuc.main.mine.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.label.LabelModel;

public class LabelLayout extends FrameLayout {

    private final static String TAG = "LabelLayout";

    private Context mContext;

    private RecyclerView mRecyclerView;

    private LabelAdapter mTagAdapter;

    private TextView mTvTitle;
    private TextView mTvDes;


    private int mSelectedMax = -1;

    private int mSpanCount;

    private GridLayoutManager mGridLayoutManager;

    public LabelLayout(Context context) {
        this(context,null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.LabelLayout);
        // Indexes are positions in the LabelLayout styleable array: 1 is the cap, 0 the column
        // count and 2 the title.
        mSelectedMax = typedArray.getInt(1, 3);
        mSpanCount = typedArray.getInt(0, 4);
        String label = typedArray.getString(2);
        typedArray.recycle();
        // Inflating with this as the root attaches view_label directly under the frame.
        View view = View.inflate(mContext, R.layout.view_label, this);
        mRecyclerView = view.findViewById(R.id.recycleView);
        mTvTitle = view.findViewById(R.id.title);
        mTvDes = view.findViewById(R.id.tv_des);

        mTvTitle.setText(label);
        mTvDes.setText("最多选择" + mSelectedMax + "个标签");

        mGridLayoutManager = new GridLayoutManager(mContext, mSpanCount);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // The decoration gets the grid's column count, so its index arithmetic matches the rows.
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(mContext, mSpanCount));
    }

    public void setTitle(String title){
        mTvTitle.setText(title);
    }

    /**
     * Each call replaces the adapter. The given list gains the trailing add entry, and selectedMax
     * overrides the attribute value in both the description and the adapter.
     */
    public void setData(List<LabelModel> data, int selectedMax) {
        mTagAdapter = new LabelAdapter(data);
        mSelectedMax = selectedMax;
        mTvDes.setText("最多选择" + mSelectedMax + "个标签");
        mTagAdapter.setMaxSelecte(mSelectedMax);
        mRecyclerView.setAdapter(mTagAdapter);
        mTagAdapter.bindToRecyclerView(mRecyclerView);
    }


    public void notifyDataSetChanged(){
        mTagAdapter.notifyDataSetChanged();
    }

    public List<LabelModel> getData() {
        return mTagAdapter.getData();
    }

    public Set<Integer> getSelectedItems() {
        return mTagAdapter.getSelectedItems();
    }

    public ArrayList<LabelModel> getSelectedData() {
        ArrayList<LabelModel> selectedData = new ArrayList<>();
        // Positions come out in ascending order, so the result follows list order.
        for (Integer integer: mTagAdapter.getSelectedItems()) {
            selectedData.add(getData().get(integer));
        }
        return selectedData;
    }

    public void setOnLabelClickListener(LabelAdapter.OnLabelClickListener tagClickListener){
        if(mTagAdapter==null){
            return;
        }

        mTagAdapter.setLabelClickListener(tagClickListener);
    }

    public void addLabel(String text,String desc){
        List<LabelModel> data = getData();
        // The last argument is true only while fewer than mSelectedMax labels are selected: with a
        // cap of 3 and 2 selected it is true.
        LabelModel labelModel = new LabelModel(text,desc,false,getSelectedItems().size()<mSelectedMax);
        // Inserting at size − 1 keeps the add entry last: with three labels plus the add entry,
        // the new label goes to index 3.
        data.add(data.size()-1,labelModel);
        notifyDataSetChanged();
    }

    public void remove(int position){
        getData().remove(position);
        // The Set overload removes the position value itself; rebinding then re-syncs set entries
        // from each bound item's checked flag.
        getSelectedItems().remove(position);
        notifyDataSetChanged();
    }
}
