/*
 * Collects a feedback text plus up to six camera photos and submits them. Photos are captured
 * through a camera intent into the external cache folder and inserted at the front of the adapter
 * list, whose last item is always the add icon resource. On submit, pictures are uploaded one at a
 * time in list order through SuggestionPresenter. Each loadPicSuccess records the returned URL and
 * starts the next upload, and after the last one loadSuggestion sends the text with the URL list
 * as JSON. A successful suggestion request shows a thank-you toast and closes the screen.
 */
package zennobex.com.lmsc.fuc.main.mine.model.system_setting.suggestion;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRequestActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.manager.PermissionManager;
import zennobex.com.lmsc.lib.common.utils.BitmapUtil;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;
import zennobex.com.lmsc.lib.common.utils.UriUtil;

public class SuggestionActivity extends BaseSwipeRequestActivity<SuggestionPresenter, SuggestionModel> implements SuggestionView {

    @BindView(R.id.et_suggestion_edit)
    EditText mEtEdit;
    @BindView(R.id.rv_suggestion_recyclerView)
    RecyclerView mRvRecyclerView;

    private SuggestionAdapter mSuggestionAdapter;
    /**
     * Absolute path of the file the camera is told to write to; it is set before the camera
     * launches, and onActivityResult reads the photo from it.
     */
    private String picFileFullName;
    /**
     * Collects upload URLs in upload order; each submit starts it anew.
     */
    private ArrayList<String> mPicList;
    /**
     * Index into the adapter data of the picture currently uploading; it is reset to 0 on each
     * submit.
     */
    private int upPosition = 0;

    @Override
    protected boolean hasProgressStyle() {
        // Returns the opposite of what the base class reports.
        return !super.hasProgressStyle();
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, getString(R.string.suggestion));
        mPicList = new ArrayList<>();
        // Three-column grid; the list starts with only the add icon's resource id, and convert
        // tells it apart from photo paths by its last position.
        mRvRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ArrayList<Object> data = new ArrayList<>();
        data.add(R.mipmap.suggestion_add);
        mSuggestionAdapter = new SuggestionAdapter(R.layout.adapter_suggestion, data);
        mRvRecyclerView.setAdapter(mSuggestionAdapter);
    }

    @Override
    protected SuggestionPresenter getChildPresenter() {
        return new SuggestionPresenter(this);
    }

    @OnClick(R.id.tv_suggestion_commit)
    public void onViewClicked() {
        // Upload progress is reset before validation, so each submit starts from the first picture
        // with an empty URL list.
        upPosition = 0;
        mPicList.clear();
        if (TextUtils.isEmpty(mEtEdit.getText().toString().trim())) {
            showToast("请输入你要反馈的问题");
        } else if (mSuggestionAdapter.getData().size() > 1) {
            loadPic();
        } else {
            // Only the add icon is in the list, so there is no picture to upload
            loadSuggestion();
        }
    }

    private void loadSuggestion() {
        String text = mEtEdit.getText().toString().trim();
        // Picture URLs are sent as a JSON array, which is "[]" when there are no pictures.
        mPresenter.requestLoanSuggestion(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId(),
                MowApplication.getDataManager().mSharedPreferenceUtil.getSign(),
                text, new Gson().toJson(mPicList));
    }

    private void loadPic() {
        try {
            // The cast holds because upPosition stays below the add icon's index, where only path
            // strings live. An encoding exception is only printed, and no upload is sent.
            mPresenter.loadPic(imageToBase64((String) mSuggestionAdapter.getData().get(upPosition)));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPicSuccess(PhotoUploadModel model) {
        // For example, with two photos the data size is 3. After the first success upPosition is
        // 1, which is below 2, so the second picture uploads. After the second success it is 2,
        // which equals 2, so the suggestion is sent with both URLs.
        upPosition++;
        mPicList.add(model.getData().getFile_url());
        if (upPosition < mSuggestionAdapter.getData().size() - 1) {
            loadPic();
        } else if (upPosition == mSuggestionAdapter.getData().size() - 1) {
            loadSuggestion();
        }
    }

    @Override
    public void requestSuccess(SuggestionModel model, BasePresenter.RequestMode requestMode) {
        showToast("感谢您的意见，我们会及时改进");
        finish();
    }

    /**
     * Reads the file into a buffer sized by available() and returns its Base64 text as UTF-8; if
     * opening the file fails, the trace is printed and null is returned.
     */
    public String imageToBase64(String path) throws UnsupportedEncodingException {
        byte[] data = null;
        InputStream in;
        try {
            in = new FileInputStream(path);
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data != null ? new String(Base64.encodeBase64(data), "utf-8") : null;
    }

    /**
     * Asks for camera and storage-read permission with an empty rationale; on grant the camera
     * opens, and on denial the permission manager is destroyed.
     */
    private void checkCameraPermission() {
        mPermissionManager.requestPermissions(this, "", new PermissionManager.PermissionListener() {
                    @Override
                    public void doAfterGrand(String... permission) {
                        catchPicture();
                    }

                    @Override
                    public void doAfterDeniedCancel(String... permission) {
                        mPermissionManager.destroy();
                    }
                }, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards results to the permission manager so that the listener in checkCameraPermission
        // runs.
        mPermissionManager.handleRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 拍照获取图片
     */
    private void catchPicture() {
        // Capture works only with mounted external storage; otherwise a toast asks for an SD card.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //Open the camera
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File file = new File(getExternalCacheDir() + "/" + "images");
            if (!file.exists())
                file.mkdirs();// to create the folder
            // Millisecond timestamp names keep captures from overwriting each other unless two are
            // taken in the same millisecond.
            String filename = System.currentTimeMillis() + ".jpg";
            File outputImage = new File(file, filename);
            String file_name = outputImage.getAbsolutePath();
            picFileFullName = file_name;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri imgUri = FileProvider.getUriForFile(
                        this,
                        UriUtil.getUriAuthoritiesForFile(this),
                        outputImage);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputImage));
            }
            // Request code 1 is the one that onActivityResult matches.
            startActivityForResult(intent, 1);
        } else {
            ToastyUtils.INSTANCE.showShort("请插入SD卡");
        }
    }

    /**
     * 获取进程名
     */
    private String getAppProcessName(Context context) {

        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The remembered camera path wins; only when it is null is the returned URI queried for
        // its DATA column, and if neither gives a path, nothing is added.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String businessPath = picFileFullName;
            if (businessPath == null) {
                if (data != null) {
                    // Compat with file manager
                    Cursor cursor = getContentResolver().query(data.getData(),
                            new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor != null) {
                        cursor.moveToNext();
                        businessPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();
                    } else {
                        businessPath = null;
                    }
                } else {
                    businessPath = null;
                }
            }
            if (mSuggestionAdapter != null && businessPath != null) {
                // New pictures go to the front so the add icon stays last; a null path is not
                // added.
                mSuggestionAdapter.addData(0, businessPath);
            }
        }

    }

    /**
     * Items are either the add icon's Integer resource id, always last, or a photo file path
     * String; the position decides which, so the casts in convert match the item kind.
     */
    private class SuggestionAdapter extends BaseQuickAdapter<Object, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        SuggestionAdapter(int layoutResId, List<Object> data) {
            super(layoutResId, data);
            this.setOnItemClickListener(this);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Object item) {
            // The last position shows the add icon and the size hint; every other position shows a
            // 40dp thumbnail with a delete button.
            if (mData.size() > 0) {
                if (mData.indexOf(item) == mData.size() - 1) {
                    helper.setVisible(R.id.iv_adapter_suggestion_icon, true).setGone(R.id.iv_adapter_suggestion_bg, false)
                            .setImageResource(R.id.iv_adapter_suggestion_icon, (int) item)
                            .setGone(R.id.iv_adapter_suggestion_delete, false)
                            .setVisible(R.id.tv_adapter_suggestion_size, true);
                } else {
                    // Held in a one-element array so that the click listener can recycle and clear
                    // the bitmap it captured.
                    final Bitmap[] image = {BitmapUtil.getimage((String) item,
                            DisplayUtil.dip2px(SuggestionActivity.this, 40),
                            DisplayUtil.dip2px(SuggestionActivity.this, 40))};
                    helper.setVisible(R.id.iv_adapter_suggestion_bg, true)
                            .setVisible(R.id.tv_adapter_suggestion_size, false)
                            .setGone(R.id.iv_adapter_suggestion_icon, false)
                            .setImageBitmap(R.id.iv_adapter_suggestion_bg, image[0])
                            .setGone(R.id.iv_adapter_suggestion_delete, true)
                            .setOnClickListener(R.id.iv_adapter_suggestion_delete, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The button is disabled first so further taps are ignored;
                                    // the item is then removed at its current index, the image
                                    // view is cleared and the bitmap is recycled.
                                    helper.getView(R.id.iv_adapter_suggestion_delete).setClickable(false);
                                    remove(mData.indexOf(item));
                                    helper.setImageBitmap(R.id.iv_adapter_suggestion_bg, null);
                                    image[0].recycle();
                                    image[0] = null;
                                    System.gc();
                                }
                            });
                }
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
            // Only the last cell, the add icon, reacts. A size of 7 means six photos plus the
            // icon, so a seventh photo is refused; otherwise permissions are checked and the
            // camera opens.
            if (position == getData().size() - 1) {
                if (getData().size() == 7) {
                    showToast("最多只能上传6张图片");
                } else {
                    checkCameraPermission();
                }
            }
        }
    }

}
