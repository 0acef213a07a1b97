/*
 * Lists the device's images, newest first, in a grid and lets the user check them up to a limit.
 * initView reads the column count, limit and mode from the arguments and builds the grid; initData
 * then queries the media store, drops filtered files and marks those matching the pre-checked
 * paths. In PPT mode the upload button asks for a name and uploads the picks one at a time, and
 * subThread chains each next upload and saves the PPT only when every URL came back. The host must
 * implement AlbumCallback, because results are cast to it.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.album.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.ppt.AddPPTDialogFragment;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Filter;
import zennobex.com.lmsc.fuc.main.mine.widget.album.api.ImageMultipleWrapper;
import zennobex.com.lmsc.fuc.main.mine.widget.album.impl.AlbumCallback;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * Grid of the device's images to check, up to the limit. In courseware (PPT) mode the checked
 * images are uploaded and saved as one named PPT; otherwise they go back to the caller.
 */
public class AlbumFragment extends BaseFragment<AlbumPresenter, BaseModel> {

    private RecyclerView mRecyclerView;
    private TextView mTvUpload;

    /**
     * Set these before initData runs, since filtering happens only while the grid is first filled.
     */
    private Filter<Long> mSizeFilter;
    private Filter<String> mMimeFilter;
    private Filter<Long> mDurationFilter;

    /**
     * Every file shown, in grid order. mChecked holds the same objects that are checked, in the
     * order they were added.
     */
    private final List<AlbumFile> mFiles = new ArrayList<>();
    private final ArrayList<AlbumFile> mChecked = new ArrayList<>();
    private int mColumnCount;
    private int mLimitCount;
    private boolean mIsPPT;

    private String mPPTName;
    /**
     * URLs from finished uploads in arrival order; comparing its size with mChecked tells whether
     * all uploads worked.
     */
    private final ArrayList<String> mUploadedUrls = new ArrayList<>();
    /**
     * Count of uploads not yet back; subThread picks the next file as mChecked.size() - mUpThread.
     */
    private int mUpThread;

    public void setSizeFilter(Filter<Long> sizeFilter) {
        mSizeFilter = sizeFilter;
    }

    public void setMimeFilter(Filter<String> mimeFilter) {
        mMimeFilter = mimeFilter;
    }

    public void setDurationFilter(Filter<Long> durationFilter) {
        mDurationFilter = durationFilter;
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_album;
    }

    @Override
    protected AlbumPresenter getChildPresenter() {
        return new AlbumPresenter(this);
    }

    @Override
    protected boolean hasChildProgress() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // Clamped to at least 1, since the cell size later divides the screen width by it.
        mColumnCount = Math.max(1, args.getInt(ImageMultipleWrapper.KEY_INPUT_COLUMN_COUNT, 3));
        mLimitCount = args.getInt(ImageMultipleWrapper.KEY_INPUT_LIMIT_COUNT, Integer.MAX_VALUE);
        // A missing key reads as false, which hides the upload button.
        mIsPPT = args.getBoolean(ImageMultipleWrapper.KEY_ALBUM_IS_PPT);

        mRecyclerView = mRootView.findViewById(R.id.album_list);
        mTvUpload = mRootView.findViewById(R.id.tv_album_upload);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, mColumnCount));
        mRecyclerView.setAdapter(new ImageAdapter());
        mTvUpload.setVisibility(mIsPPT ? View.VISIBLE : View.GONE);
        mTvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askPPTName();
            }
        });
    }

    @Override
    protected void initData() {
        ArrayList<AlbumFile> preChecked = getArguments() == null ? null
                : getArguments().<AlbumFile>getParcelableArrayList(ImageMultipleWrapper.KEY_INPUT_CHECKED_LIST);
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
        // Sorted by DATE_ADDED descending so the newest images come first; the cursor columns are
        // read by index in the order of columns.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                AlbumFile file = new AlbumFile();
                file.setPath(cursor.getString(0));
                file.setMimeType(cursor.getString(1));
                file.setSize(cursor.getLong(2));
                file.setWidth(cursor.getInt(3));
                file.setHeight(cursor.getInt(4));
                // Duration is never set here, so the duration filter always sees 0.
                if (isFiltered(file)) {
                    continue;
                }
                // Each file is compared by path with every pre-checked entry; a match marks the
                // file checked and adds it to mChecked.
                if (preChecked != null) {
                    for (AlbumFile checked : preChecked) {
                        if (file.getPath() != null && file.getPath().equals(checked.getPath())) {
                            file.setChecked(true);
                            mChecked.add(file);
                            break;
                        }
                    }
                }
                mFiles.add(file);
            }
            cursor.close();
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * A filter that answers true leaves the file out.
     */
    private boolean isFiltered(AlbumFile file) {
        return (mSizeFilter != null && mSizeFilter.filter(file.getSize()))
                || (mMimeFilter != null && mMimeFilter.filter(file.getMimeType()))
                || (mDurationFilter != null && mDurationFilter.filter(file.getDuration()));
    }

    private void toggle(AlbumFile file, int position) {
        // Only new checks are refused at the limit, so unchecking always works. For example, with
        // a limit of 9 and 9 checked, a tenth tap shows the toast and changes nothing.
        if (!file.isChecked() && mChecked.size() >= mLimitCount) {
            showToast("最多选择" + mLimitCount + "张图片");
            return;
        }
        file.setChecked(!file.isChecked());
        if (file.isChecked()) {
            mChecked.add(file);
        } else {
            mChecked.remove(file);
        }
        // Only the tapped cell is redrawn, which rebinds its CheckBox from the file's flag.
        mRecyclerView.getAdapter().notifyItemChanged(position);
    }

    /**
     * The toolbar's finish button: hands the checked images to the caller.
     */
    public void onAlbumResult() {
        ((AlbumCallback) mContext).onAlbumResult(mChecked);
    }

    private void askPPTName() {
        if (mChecked.isEmpty()) {
            showToast("请选择图片");
            return;
        }
        AddPPTDialogFragment dialog = AddPPTDialogFragment.newInstance();
        dialog.setOnButtonClickListener(new AddPPTDialogFragment.OnButtonClickListener() {
            @Override
            public void onSave(String name) {
                // Only the exact empty string is refused; a name made of spaces passes.
                if (name.isEmpty()) {
                    showToast("请填写课件名称");
                    return;
                }
                mPPTName = name;
                // Resets any earlier round, sets the pending count to all picks and uploads the
                // first; subThread starts the later files. With 3 picks, mUpThread starts at 3.
                mUploadedUrls.clear();
                mUpThread = mChecked.size();
                mPresenter.upLoadMultipleAnchorPic(mChecked.get(0));
            }
        });
        dialog.show(getChildFragmentManager(), "ppt_name");
    }

    public void onLoadPic(PhotoUploadModel model) {
        // Appends each URL as it arrives; an upload that never reaches here leaves the list short.
        mUploadedUrls.add(model.getData().getFile_url());
    }

    /**
     * One upload is back (done or failed) and the next starts, so the pages keep the chosen order;
     * once all are back, the PPT is saved if every image made it.
     */
    public void subThread() {
        // Trace for 3 picks: the first return drops 3 to 2 and uploads index 3-2=1, the next drops
        // to 1 and uploads index 2, and the last drops to 0 and falls through.
        mUpThread--;
        // Without a connection the chain stops early, the URL list stays short and the failure
        // toast shows.
        if (mUpThread > 0 && isNetConnected()) {
            mPresenter.upLoadMultipleAnchorPic(mChecked.get(mChecked.size() - mUpThread));
            return;
        }
        disProgress();
        // The presenter reports an upload back before it hands the URL to onLoadPic, so the check
        // waits until the last URL is in.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Compares counts only; for example, 3 picks with 2 URLs ends with the retry toast
                // and no addPPT.
                if (mUploadedUrls.size() == mChecked.size()) {
                    mPresenter.addPPT(mPPTName, mUploadedUrls);
                } else {
                    showToast("图片上传失败，请重试");
                }
            }
        });
    }

    /**
     * The progress stays up until subThread has seen every upload come back.
     */
    public void multipleUploadDismiss() {
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        // Treated as the PPT save succeeding: it shows the toast and hands the picks to the host.
        showToast("课件上传成功");
        ((AlbumCallback) mContext).onAlbumResult(mChecked);
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Square cells take an equal share of the screen width; for example, 1080 px over 3
            // columns gives 360 px.
            int size = getResources().getDisplayMetrics().widthPixels / mColumnCount;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            CheckBox check = new CheckBox(parent.getContext());
            // The CheckBox only shows state; taps go to the cell's listener so that toggle can
            // enforce the limit.
            check.setClickable(false);
            cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END | android.view.Gravity.TOP));
            // An anonymous ViewHolder is enough, because onBindViewHolder finds the image and the
            // CheckBox as child 0 and child 1.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final AlbumFile file = mFiles.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            CheckBox check = (CheckBox) cell.getChildAt(1);
            Glide.with(AlbumFragment.this).load(new File(file.getPath())).centerCrop().into(image);
            check.setChecked(file.isChecked());
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current position at tap time rather than the position it
                    // was bound at.
                    toggle(file, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mFiles.size();
        }
    }
}
