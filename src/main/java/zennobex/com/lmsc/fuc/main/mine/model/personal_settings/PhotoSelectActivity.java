/*
 * Lets the user pick one local photo and returns its path to the calling screen. During setup it
 * configures the shared image loader, builds a photo grid and a sliding album panel, and asks
 * PhotoSelectorDomain for the recent photos and the album list. Results come back through the two
 * listener fields, which push the lists into the adapters. Tapping the album label toggles the
 * panel, and choosing an album marks it checked, hides the panel and refills the grid from either
 * the recent photos or that album. Tapping a photo finishes the activity with the path in the
 * "pic_path" extra, and Back closes an open panel before leaving.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imageloader.core.ImageLoader;
import io.rong.imageloader.core.ImageLoaderConfiguration;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.manager.photo.AlbumAdapter;
import zennobex.com.lmsc.common.manager.photo.AlbumModel;
import zennobex.com.lmsc.common.manager.photo.AnimationUtil;
import zennobex.com.lmsc.common.manager.photo.PhotoSelectAdapter;
import zennobex.com.lmsc.common.manager.photo.PhotoSelectItem;
import zennobex.com.lmsc.common.manager.photo.PhotoSelectorDomain;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class PhotoSelectActivity extends BaseActivity implements PhotoSelectItem.onItemClickListener, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Album name checked in onItemClick to decide whether to reload the recent list or load a
     * named album.
     */
    public static final String RECCENT_PHOTO = "最近照片";
    /**
     * PhotoSelectorDomain delivers the album list through this callback; the activity's
     * implementation replaces the album adapter's data with it.
     */
    public interface OnLocalAlbumListener {
        void onAlbumLoaded (List<AlbumModel> albumList);
    }

    /**
     * Delivers a list of photo paths; it is used for both the recent photos and a single album's
     * photos, so the same grid shows either one.
     */
    public interface OnLocalReccentListener {
        void onPhotoLoaded (List<String> photoList);
    }

    /**
     * Passed to setResult as the result code, not as a request code; the caller reads it together
     * with the "pic_path" extra.
     */
    private final int PHOTO_CODE = 101; // 从手机相册获取
    private PhotoSelectAdapter photoAdapter;
    private AlbumAdapter albumAdapter;
    private PhotoSelectorDomain photoSelectorDomain;
    private String PHOTOPATH = "path";
    private GridView gvPhotos;
    private ListView lvAblum;
    private TextView tvAlbum;
    private RelativeLayout layoutAlbum;
    /**
     * Kept across activity recreation under the "photoPath" key, and saved only when it is
     * non-empty.
     */
    private String picFileFullName;

    private OnLocalAlbumListener albumListener = new OnLocalAlbumListener() {
        @Override
        public void onAlbumLoaded(List<AlbumModel> albumList) {
            // Replaces the album rows wholesale with the loaded list.
            albumAdapter.update(albumList);
        }
    };

    private OnLocalReccentListener reccentListener = new OnLocalReccentListener() {
        @Override
        public void onPhotoLoaded(List<String> photoList) {
            photoAdapter.update(photoList);
            // Scrolls back to the top so a newly switched album starts at its first photo rather
            // than at the old scroll offset.
            gvPhotos.smoothScrollToPosition(0);
        }
    };

    /**
     * Returns the layout id for the base class. The no-title feature is requested here because
     * Android accepts window features only before content is set.
     */
    @Override
    protected Object getChildView() {
        // 无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_photo_selector;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, R.mipmap.back_white_icon, getString(R.string.photo), "",
                R.color.white, null);

        // Options for every image load: EXIF orientation is respected, the view is cleared before
        // loading, and placeholders show while loading and on failure.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .considerExifParams(true) // 正确地图片方向
                .resetViewBeforeLoading(true) // 设置图片在加载前是否重置、复位
                .showImageOnLoading(R.mipmap.ic_picture_loading)
                .showImageOnFail(R.mipmap.ic_picture_loadfailed)
                .delayBeforeLoading(0) // 加载图片前的延时停顿
                .build();
        // The memory cache keeps decoded images at no more than 480x800 pixels, and five threads
        // load images. ImageLoader is a process-wide singleton, so this configuration governs its
        // other users as well.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration
                .Builder(getApplicationContext())
                .defaultDisplayImageOptions(options) // 设置全局的DisplayImageOptions
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(5) // 加载线程数
                .build();
        ImageLoader.getInstance().init(configuration); // 初始化图片缓存配置

        photoSelectorDomain = new PhotoSelectorDomain(this);

        gvPhotos = (GridView) findViewById(R.id.gv_photos_ar);
        lvAblum = (ListView) findViewById(R.id.lv_ablum_ar);
        tvAlbum = (TextView) findViewById(R.id.tv_album_ar);
        layoutAlbum = (RelativeLayout) findViewById(R.id.layout_album_ar);
        tvAlbum.setOnClickListener(this);

        // The adapter starts with an empty list that reccentListener later replaces. The adapter
        // also receives the screen width in pixels and the activity itself.
        photoAdapter = new PhotoSelectAdapter(this, new ArrayList<String>(),
                DisplayUtil.getWidthPixels(this), this, this);
        gvPhotos.setAdapter(photoAdapter);

        albumAdapter = new AlbumAdapter(this, new ArrayList<AlbumModel>());
        lvAblum.setAdapter(albumAdapter);
        lvAblum.setOnItemClickListener(this);

        // Both loads are issued only after the adapters exist, because the listeners write
        // directly into them.
        photoSelectorDomain.getReccent(reccentListener);
        photoSelectorDomain.updateAlbum(albumListener);

        // The path is restored only when the activity is being recreated; on a first launch it
        // stays null.
        if (savedInstanceState != null){
            picFileFullName =  savedInstanceState.getString("photoPath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // A null or empty path is not written, so a later restore reads null for "photoPath".
        if(!TextUtils.isEmpty(picFileFullName)) {
            savedInstanceState.putString("photoPath", picFileFullName);
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_album_ar:
                album();
                break;
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 70 into app-private storage under photoName,
     * replacing any file already there. Errors are only printed, and the stream is closed in
     * finally even when compression fails.
     */
    private void savePicture(String photoName, Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(photoName, MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the result with PHOTO_CODE and the chosen path, then closes the screen.
     */
    private void ok(String picturePath) {
        Intent intent = new Intent();
        intent.putExtra("pic_path",picturePath);
        setResult(PHOTO_CODE, intent);
        finish();
    }

    /**
     * A GONE panel is shown; any other state, VISIBLE or INVISIBLE, is hidden.
     */
    private void album() {
        if (layoutAlbum.getVisibility() == View.GONE) {
            popAlbum();
        } else {
            hideAlbum();
        }
    }

    private void popAlbum() {
        // The panel is made visible before the slide-up starts so the animation can be seen.
        layoutAlbum.setVisibility(View.VISIBLE);
        AnimationUtil animation = new AnimationUtil(getApplicationContext(), R.anim.translate_up_current);
        animation.setLinearInterpolator().startAnimation(layoutAlbum);
    }

    private void hideAlbum() {
        AnimationUtil animation = new AnimationUtil(getApplicationContext(), R.anim.translate_down);
        animation.setLinearInterpolator().startAnimation(layoutAlbum);
        // The panel becomes GONE as soon as the slide-down starts; album() and onBackPressed
        // decide what to do from this GONE or VISIBLE state.
        layoutAlbum.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int position, String pic) {
        // A photo tap from the grid returns that path to the caller and ends the screen.
        ok(pic);
    }

    @Override
    public void onBackPressed() {
        // An open album panel takes the first Back press; only a second press leaves the screen.
        if (layoutAlbum.getVisibility() == View.VISIBLE) {
            hideAlbum();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlbumModel albumItem = (AlbumModel) parent.getItemAtPosition(position);
        // Every row is visited so that only the tapped album stays checked. For example, tapping
        // row 2 of 4 checks row 2 and clears rows 0, 1 and 3.
        for (int i = 0; i < parent.getCount(); i++) {
            AlbumModel item = (AlbumModel) parent.getItemAtPosition(i);
            if (i == position) {
                item.setCheck(true);
            } else {
                item.setCheck(false);
            }
        }
        albumAdapter.notifyDataSetChanged();

        hideAlbum();
        tvAlbum.setText(albumItem.getName());
        // Both branches report to reccentListener, so either way the grid is replaced and scrolled
        // back to the top.
        if (albumItem.getName().equals(RECCENT_PHOTO)) {
            photoSelectorDomain.getReccent(reccentListener);
        } else {
            photoSelectorDomain.getAlbum(albumItem.getName(), reccentListener);
        }
    }
}
