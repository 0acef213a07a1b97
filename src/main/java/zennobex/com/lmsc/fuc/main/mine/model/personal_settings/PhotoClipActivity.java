/*
 * Shows a picture from a file path passed in the intent inside a crop frame, and returns the
 * cropped image as the path of a saved JPEG. initView reads the extras and sizes the frame through
 * setPadding, which also records the screen size in mWidth and mHeight. It then decodes the file
 * and shrinks it with zoomDrawable when the picture is wider than the screen. On confirm, the crop
 * from ClipImageLayout is scaled again by zoomDrawable and written to an image folder by
 * saveImageToGallery, and its path goes back to the caller under the pic_uri extra. setPadding
 * must run before the width check, since mWidth is zero until then.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.manager.clip.ClipImageLayout;
import zennobex.com.lmsc.common.manager.clip.WindowInfo;
import zennobex.com.lmsc.fuc.main.mine.helper.PathManager;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.widget.CustomProgress;

public class PhotoClipActivity extends BaseActivity {

    /**
     * Passed to setResult as the result code, not used to start an activity, so a caller must
     * compare the returned result code against 0x66.
     */
    private final int REQUESTCODE = 0x66;
    @BindView(R.id.cil_photo_clip_layout)
    ClipImageLayout mClipImageLayout;

    /**
     * Screen size from WindowInfo, filled by setPadding and read by the load-time width check and
     * zoomDrawable.
     */
    private int mWidth;
    private int mHeight;
    private CustomProgress mDialog;

    @Override
    protected Object getChildView() {
        return R.layout.activity_photo_clip;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, R.mipmap.back_white_icon, getString(R.string.photo_clip), "", R.color.white, null);
        mDialog = new CustomProgress(this);

        //设置裁剪框
        setPadding(getIntent().getBooleanExtra("padding", false));
        // 读取图片路径
        String picUrl = getIntent().getStringExtra("pic_path");

        // 加载图片
        if (!TextUtils.isEmpty(picUrl)) {
            mDialog.dismiss();
            // decodeFile returns null for a path it cannot decode; the screen then closes.
            Bitmap bitmap = BitmapFactory.decodeFile(picUrl);
            if (bitmap == null) {
                finish();
                return;
            }
            //根据屏幕缩放图片
            if (bitmap.getWidth() > mWidth) {
                // Reached only when the image is wider than mWidth; narrower images go to the clip
                // layout unscaled.
                bitmap = zoomDrawable(bitmap);
            }
            mClipImageLayout.setImageBitmap(bitmap);
        }
    }

    /**
     * 压缩图片到指定大小
     */
    private byte[] compressImage(Bitmap image) {
        // Starts at JPEG quality 100 and, while the output is over the limit, resets the buffer,
        // re-encodes and lowers the quality by 10.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Integer division keeps the loop running while the byte count is at least 101 × 1024 =
        // 103,424; the first pass inside re-encodes at 100, then 90, 80 and so on.
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        return baos.toByteArray();
    }

    /**
     * 按照屏幕的缩放比缩放图片
     */
    private Bitmap zoomDrawable(Bitmap bitmap) {
        // Both axes get the same ratio, so the aspect ratio is kept; the ratio depends on
        // orientation and on how the shorter side compares with mWidth.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scaleRatio;

        // 以屏幕宽度计算宽高等比的缩放比例
        if (width > height) {
            // With mWidth 1080 and dip2px(25) returning 75, a 2000×1500 image gives (1080 − 75) /
            // 1500 = 0.67, about 1340×1005; a 2000×900 image takes the else branch, (900 − 75) /
            // 1080 ≈ 0.76, about 1528×688.
            if (height > mWidth) {
                scaleRatio = (float) (mWidth - DisplayUtil.dip2px(this, 25)) / height;
            } else {
                scaleRatio = (float) (height - DisplayUtil.dip2px(this, 25)) / mWidth;
            }
        } else {
            // For portrait or square images, 2160×3000 gives 1080 / 2160 = 0.5, so 1080×1500; a
            // 540-wide image takes the else branch, 540 / 1080 = 0.5, which scales it to 270 wide.
            if (width > mWidth) {
                scaleRatio = (float) mWidth / width;
            } else {
                scaleRatio = (float) width / mWidth;
            }
        }

        // 创建结束缩放
        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);
        // The matrix is applied to the full bitmap with filtering enabled, which smooths the
        // scaled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 设置裁剪透明框尺寸
     */
    private void setPadding(boolean isCard) {
        // Besides sizing the frame, this is where mWidth and mHeight are set, so it must run
        // before any zoomDrawable call.
        WindowInfo windowInfo = new WindowInfo(this);
        mWidth = windowInfo.getWidth();
        mHeight = windowInfo.getHeight();

        if (isCard) {
            // With a screen height of 1920 and dip2px(296) returning 888, the padding is (1920 −
            // 888) / 2 = 516 above and below; a negative remainder leaves it at 0.
            int finallyHeight = mHeight - DisplayUtil.dip2px(this, 296);
            int padding = 0;
            if (finallyHeight > 0) padding = finallyHeight / 2;
            // 根据宽高比例设置相应的画布边距
            mClipImageLayout.setVerticalPadding(padding);

        } else {
            // Here the width is subtracted as well: if dip2px(110) returns 330, then 1920 − 1080 −
            // 330 = 510, which gives 255.
            int finallyHeight = mHeight - mWidth - DisplayUtil.dip2px(this, 110);
            int padding = 0;
            if (finallyHeight > 0) padding = finallyHeight / 2;
            // 根据宽高比例设置相应的画布边距
            mClipImageLayout.setVerticalPadding(padding);
        }
    }

    @OnClick({R.id.tv_photo_clip_cancel, R.id.tv_photo_clip_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_photo_clip_cancel:
                //点击取消，直接关闭当前裁剪页
                finish();
                break;
            case R.id.tv_photo_clip_ensure:
                //点击确定，裁剪图片
                Bitmap bitmap = zoomDrawable(mClipImageLayout.clip());
                //存储裁剪的图片
                String fileName = System.currentTimeMillis() + ".jpg";
                // The timestamp gives each save its own file name unless two saves fall in the
                // same millisecond; on failure uri is an empty string, which is still sent back.
                String uri = saveImageToGallery(this, bitmap, fileName);

                //向上个页面返回Uri
                Intent result = getIntent();
                // The extra is added to the intent that started this screen, so that intent's
                // original extras travel back with the result.
                result.putExtra("pic_uri", uri);
                setResult(REQUESTCODE, result);
                finish();
                break;
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into an image folder under
     * PathManager.getExternalFilesDir and returns its absolute path, or an empty string if opening
     * or writing the file throws; nothing is added to the media gallery.
     */
    public String saveImageToGallery(Context context, Bitmap bmp, String fileName) {
        // 首先保存图片
        File dir = new File(PathManager.getExternalFilesDir(context), "image");
        // mkdir creates only this last folder, so the parent must already exist; its result is not
        // checked, and a failure shows up as FileNotFoundException below.
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }
}
