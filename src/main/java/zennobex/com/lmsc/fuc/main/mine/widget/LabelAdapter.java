/*
 * Shows selectable labels as type 0 rows followed by one add row of type 1. Selection is kept as a
 * sorted set of adapter positions: binding syncs the set with each item's checked flag, and a
 * click toggles the flag and then, through doSelect, the label view and the set, subject to
 * mSelectedMax. Delete and add taps go to the OnLabelClickListener when one is set.
 */
package zennobex.com.lmsc.fuc.main.mine.widget;

import android.view.View;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.label.LabelModel;
import zennobex.com.lmsc.lib.common.adapter.BaseMultiItemQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class LabelAdapter extends BaseMultiItemQuickAdapter<LabelModel, BaseViewHolder> {

    private OnLabelClickListener labelClickListener;

    /**
     * The TreeSet keeps positions ascending, so getSelectedItems yields them in list order.
     */
    private Set<Integer> mSelectedView = new TreeSet<>(new MyComparator());

    /**
     * Zero or below disables the cap, because every check first requires mSelectedMax > 0.
     */
    private int mSelectedMax = -1;

    public LabelAdapter(List<LabelModel> data) {
        super(data);
        // Appends the add entry to the caller's list, which must be mutable; LabelLayout.addLabel
        // inserts before this last entry so it stays at the end.
        data.add(new LabelModel(1));
        addItemType(0, R.layout.adapter_label);
        addItemType(1, R.layout.adapter_label_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelModel item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Both listeners keep the position from this bind, so after data changes taps use
                // new positions only once rows are rebound, as LabelLayout's notifyDataSetChanged
                // does.
                final int position = helper.getAdapterPosition();
                helper.setText(R.id.tv, item.title);

                // Checked labels and fixed labels hide their delete icon.
                if (item.checked || item.isFixed) {
                    helper.setVisible(R.id.iv_delete, false);
                } else {
                    helper.setVisible(R.id.iv_delete, true);
                }
                final LabelView labelView = helper.getView(R.id.label);
                if (item.checked) {
                    labelView.setChecked(true);
                    mSelectedView.add(position);
                } else {
                    labelView.setChecked(false);
                    mSelectedView.remove(position);
                }
                labelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With a cap of 3 and 3 selected, a tap on an unchecked label does
                        // nothing; unchecking is always allowed.
                        if (!labelView.isChecked() && mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                            return;
                        } else {
                            if(!item.isFixed){
                                // The icon follows the state before the toggle: a label about to
                                // be unchecked shows it, one about to be checked hides it, and
                                // fixed labels keep it hidden.
                                helper.setVisible(R.id.iv_delete, labelView.isChecked());
                            }
                            item.checked = !item.checked;
                            doSelect(labelView, position);
                        }
                    }
                });
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (labelClickListener != null) {
                            labelClickListener.onDeleteClick(view, position);
                        }
                    }
                });
                break;
            case 1:
                helper.getView(R.id.tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (labelClickListener != null) {
                            labelClickListener.onAdd();
                        }
                    }
                });
                break;

        }
    }

    /**
     * 设置选中状态
     */
    private void doSelect(LabelView labelView, int position) {
        if (!labelView.isChecked()) {
            // A cap of 1 with one label chosen rejects a second choice; the check below rejects
            // any new choice once the cap is reached.
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                return;
            } else {
                if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                    return;
                } else {
                    labelView.setChecked(true);
                    mSelectedView.add(position);
                }
            }
        } else {
            labelView.setChecked(false);
            mSelectedView.remove(position);
        }
    }

    public void setLabelClickListener(OnLabelClickListener labelClickListener) {
        this.labelClickListener = labelClickListener;
    }

    public void setMaxSelecte(int mSelectedMax) {
        this.mSelectedMax = mSelectedMax;
    }

    /**
     * Returns the live set, which LabelLayout reads and edits directly.
     */
    public Set<Integer> getSelectedItems() {
        return mSelectedView;
    }

    public interface OnLabelClickListener {
        /**
         * 标签的删除事件
         */
        public void onDeleteClick(View view, int position);

        /**
         * 标签的添加事件
         */
        public void onAdd();
    }

    class MyComparator implements Comparator<Integer> {
        public int compare(Integer o1, Integer o2) {
            return o1.compareTo(o2);
        }
    }
}
