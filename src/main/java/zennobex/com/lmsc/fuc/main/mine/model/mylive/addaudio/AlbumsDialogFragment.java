/*
 * Shows albums in a bottom dialog so the user can pick one or ask to add a new one. newInstance
 * packs the list into the arguments, and onViewCreated reads it back, builds an AlbumListAdapter
 * over it and wires the clicks. A click on the add row calls onAdd, and a click on any other row
 * calls onSelected. Every item click dismisses the dialog, and so does the close view.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addaudio;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.baseui.BaseBottomDialogFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.myalbum.LiveAlbum;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class AlbumsDialogFragment extends BaseBottomDialogFragment {

    private RecyclerView mRecyclerView;

    private AlbumListAdapter mAlbumListAdapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_audio_select_album, null);
    }

    /**
     * Build the dialog through this factory, because onViewCreated reads the list from the
     * arguments, and getArguments returns null when none were set.
     */
    public static AlbumsDialogFragment newInstance(ArrayList<LiveAlbum.DataEntity.ListEntity> data) {

        AlbumsDialogFragment fragment = new AlbumsDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("albums", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycleView);
        View mTvClose = view.findViewById(R.id.tv_close);
        // The adapter inserts its add row at the head of the list it receives, so the first album
        // sits at position 1 of the adapter's data.
        ArrayList<LiveAlbum.DataEntity.ListEntity> albums = getArguments().getParcelableArrayList("albums");
        mAlbumListAdapter = new AlbumListAdapter(albums);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAlbumListAdapter);

        mAlbumListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder viewHolder, int position) {
                // With no listener set, the click still dismisses the dialog but reports nothing.
                if (mOnChildClickListener != null) {
                    if (viewHolder.getItemViewType() == 1) {
                        mOnChildClickListener.onAdd();
                    } else {
                        // The position comes from the adapter, whose data begins with the add row,
                        // so it is one more than the album's index in the list passed to
                        // newInstance.
                        mOnChildClickListener.onSelected(position);
                    }
                }
                AlbumsDialogFragment.this.dismiss();
            }
        });
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumsDialogFragment.this.dismiss();
            }
        });
    }


    /**
     * Set through setOnChildClickListener and read only when an item is clicked.
     */
    private OnChildClickListener mOnChildClickListener;

    public interface OnChildClickListener {
        /**
         * 添加专辑
         */
        void onAdd();

        /**
         * 选中专辑
         */
        void onSelected(int position);

    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        mOnChildClickListener = onChildClickListener;
    }
}
