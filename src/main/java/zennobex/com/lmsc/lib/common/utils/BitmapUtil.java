package zennobex.com.lmsc.lib.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Environment;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Loading pictures at a bounded size, compressing them for upload, rotating, saving and taking
 * screenshots.
 */
public class BitmapUtil {

    /** Uploads are squeezed to at most this many bytes of JPEG. */
    private static final int MAX_UPLOAD_BYTES = 100 * 1024;

    /** The picture at path, scaled down to about 480x800. */
    public static Bitmap getimage(String path) {
        // Default bounds: 480x800.
        return getimage(path, 480f, 800f);
    }

    /**
     * The picture at path decoded with a power-of-two sample size so that it is not much larger
     * than width x height (either orientation); null when it cannot be read.
     */
    public static Bitmap getimage(String path, float width, float height) {
        if (path == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the dimensions; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w = options.outWidth;
        int h = options.outHeight;
        // The long side of the bounds is matched to the picture's long side. A 3000x4000 picture
        // gets maxW 480 and maxH 800.
        float maxW = Math.max(width, height);
        float maxH = Math.min(width, height);
        if (h > w) {
            float t = maxW;
            maxW = maxH;
            maxH = t;
        }
        int sample = 1;
        while (w / (sample * 2) >= maxW || h / (sample * 2) >= maxH) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** JPEG bytes of the bitmap, the quality lowered until they fit the upload limit. */
    public static byte[] compressImageByte(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down 100, 90, ..., 10 and stops at 10, so the result can still exceed
        // MAX_UPLOAD_BYTES.
        while (out.size() > MAX_UPLOAD_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /** The bitmap turned by degrees (clockwise for positive values). */
    public static Bitmap adjustPhotoRotation(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Writes the bitmap to file; false when it could not be written. */
    public static boolean saveBitmap2file(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || file == null) return false;
        File parent = file.getParentFile();
        // If mkdirs fails, the FileOutputStream open fails and the method returns false.
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** What the view shows, drawn into a new bitmap. */
    public static Bitmap screenShot(View view) {
        // createBitmap rejects a zero size, so a view not yet laid out yields a blank 1x1 bitmap.
        int w = Math.max(view.getWidth(), 1);
        int h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A screenshot of the activity's window, saved as a JPEG in the pictures folder. */
    public static Bitmap screenShot(Activity activity) {
        Bitmap bitmap = screenShot(activity.getWindow().getDecorView());
        // App-specific external storage needs no storage permission. It is null when external
        // storage is unavailable, so internal files are used instead.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = activity.getFilesDir();
        // A millisecond timestamp keeps successive shots from overwriting each other. The save
        // result is not checked; the bitmap is returned either way.
        saveBitmap2file(bitmap, new File(dir, "screenshot_" + System.currentTimeMillis() + ".jpg"),
                Bitmap.CompressFormat.JPEG, 90);
        return bitmap;
    }
}
