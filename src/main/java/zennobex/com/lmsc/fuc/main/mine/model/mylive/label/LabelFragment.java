/*
 * Loads the album tag groups through LabelPresenter and shows the first two in two LabelLayout
 * sections, each with a title, a tag list and a limit. Adding opens AddLabelDialogFragment and,
 * for a non-empty name, asks the presenter to create the tag under that group's id. Deleting asks
 * for confirmation first, then asks the presenter to delete the tag. A layout changes only when
 * the presenter calls back onAddTag or onDeleteTag after a successful response. Otherwise onFailed
 * shows a toast. saveLabel gathers the checked tags from both sections.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.label;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.widget.LabelAdapter;
import zennobex.com.lmsc.fuc.main.mine.widget.LabelLayout;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.StringUtil;

public class LabelFragment extends BaseFragment<LabelPresenter,BaseModel> {

    @BindView(R.id.label_layout)
    LabelLayout mLabelLayout;
    @BindView(R.id.label_layout2)
    LabelLayout mLabelLayout2;

    /**
     * Holds the groups from the last response. The add handlers read the group ids at index 0 and
     * 1, so they depend on requestSuccess having filled this list.
     */
    private List<AlbumTagList.DataEntity> mData=new ArrayList<>();
    @Override
    protected LabelPresenter getChildPresenter() {
        return new LabelPresenter(this);
    }

    @Override
    protected void initRequest() {
        super.initRequest();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mLabelLayout.setOnLabelClickListener(new LabelAdapter.OnLabelClickListener() {
            @Override
            public void onAdd() {
                // The first section adds tags under the first group's id, and the second section
                // uses the second group's id.
                showAdd(mLabelLayout,mData.get(0).getId());
            }

            @Override
            public void onDeleteClick(View v, int position) {
                removeLabel(mLabelLayout,position);
            }
        });
        mLabelLayout2.setOnLabelClickListener(new LabelAdapter.OnLabelClickListener() {
            @Override
            public void onAdd() {
                showAdd(mLabelLayout2,mData.get(1).getId());
            }

            @Override
            public void onDeleteClick(View v, int position) {
                removeLabel(mLabelLayout2,position);
            }
        });
    }

    /**
     * 删除标签
     *
     * @param labelLayout
     */
    private void removeLabel(final LabelLayout labelLayout,final int position) {
        // The confirmation names the title of the tag at the tapped position.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("删除标签\"" + labelLayout.getData().get(position).title + "\"吗?");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The layout is not touched here; onDeleteTag removes the entry only after the
                // server reports success.
                LabelModel labelModel = labelLayout.getData().get(position);
                mPresenter.deleteTag(labelModel.id,labelLayout);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 添加标签
     *
     * @param labelLayout
     */
    private void showAdd(final LabelLayout labelLayout,final String pid) {
        // A fragment already registered under "label" means an add dialog is open, so a repeated
        // tap opens nothing.
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("label");
        if (prev == null) {
            AddLabelDialogFragment addLabelDialogFragment = AddLabelDialogFragment.newInstance();
            addLabelDialogFragment.show(getActivity().getSupportFragmentManager(), "label");
            // Attaching the listener after show() is enough, because it is used only when the save
            // button is tapped.
            addLabelDialogFragment.setOnButtonClickListener(new AddLabelDialogFragment.OnButtonClickListener() {
                @Override
                public void onSave(String content) {
                    if (TextUtils.isEmpty(content)){
                        showToast("标签不能为空");
                    }else {
                        mPresenter.addTag(content,pid,labelLayout);
                    }
                }
            });
        }
    }


    @Override
    protected int getChildView() {
        return R.layout.fragment_label;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layouts are filled later, when the tag-group response reaches requestSuccess.
        mPresenter.albumTag();
    }

    @Override
    public void requestSuccess(BaseModel childModel, BasePresenter.RequestMode reqType) {
        if (childModel instanceof AlbumTagList){
            mData = ((AlbumTagList) childModel).getData();
            // A null or empty response leaves both sections unchanged.
            if (mData == null||mData.size()==0) return;
            //第一组
            AlbumTagList.DataEntity dataEntity = mData.get(0);
            List<AlbumTagList.DataEntity.ListEntity> list = dataEntity.getList();
            ArrayList<LabelModel> labelModels = new ArrayList<>();
            for (AlbumTagList.DataEntity.ListEntity listEntity:list){
                // Each server tag becomes an unchecked LabelModel, and isFixed comes from
                // StringUtil.isNumber applied to the tag id.
                labelModels.add(new LabelModel(listEntity.getName(),listEntity.getId(), StringUtil.isNumber(listEntity.getId()),false));
            }
            mLabelLayout.setTitle(dataEntity.getName());
            mLabelLayout.setData(labelModels,dataEntity.getLimit());

            //第二组
            AlbumTagList.DataEntity dataEntity1 = mData.get(1);
            // The second section takes the group at index 1, so the response order decides which
            // group each section shows.
            List<AlbumTagList.DataEntity.ListEntity> list2 = dataEntity1.getList();
            ArrayList<LabelModel> labelModels2 = new ArrayList<>();
            for (AlbumTagList.DataEntity.ListEntity listEntity:list2){
                labelModels2.add(new LabelModel(listEntity.getName(),listEntity.getId(), StringUtil.isNumber(listEntity.getId()),false));
            }
            mLabelLayout2.setTitle(dataEntity1.getName());
            mLabelLayout2.setData(labelModels2,dataEntity1.getLimit());

            // Listeners are attached again now that mData holds the group ids their add handlers
            // read.
            initListener();
        }else if (childModel instanceof AddTagResult){

        }

    }

    public void onAddTag(AddTagResult addTagResult, String content, LabelLayout labelLayout){
        // The new tag takes the entered text as its title and the id the server returned.
        labelLayout.addLabel(content,addTagResult.getData().getId());
    }

    public void onDeleteTag(String id,LabelLayout labelLayout){
        List<LabelModel> data = labelLayout.getData();
        // The scan runs from the end and removes only the last matching entry: for ids [a, b, a]
        // and id a, index 2 is removed and index 0 stays.
        for (int i = data.size()-1; i >=0 ; i--) {
            if (id.equals(data.get(i).id)) {
                labelLayout.remove(i);
                break;
            }
        }

    }

    public void onFailed(String errorMsg){
        showToast(errorMsg);
    }


    public ArrayList<LabelModel> saveLabel(){
        // The first section's selected tags come before the second section's.
        ArrayList<LabelModel> result = mLabelLayout.getSelectedData();
        result.addAll(mLabelLayout2.getSelectedData());
        return result;
    }
}
