// Stand-in for glide-transformations' RoundedCornersTransformation (the Glide 3 release with Context and CornerType is not served).
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Only two corner types here; the library's enum also offers single corners, other sides,
     * diagonals and more.
     */
    public enum CornerType {
        ALL, TOP
    }

    private final int mRadius;
    private final int mMargin;
    private final CornerType mCornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        this(context, radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        mRadius = radius;
        mMargin = margin;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        float right = width - mMargin;
        float bottom = height - mMargin;
        canvas.drawRoundRect(new RectF(mMargin, mMargin, right, bottom), mRadius, mRadius, paint);
        if (mCornerType == CornerType.TOP) {
            // square off the lower corners
            canvas.drawRect(new RectF(mMargin, bottom - mRadius, right, bottom), paint);
        }
        return result;
    }

    @Override
    public String getId() {
        return "RoundedCornersTransformation(radius=" + mRadius + ", margin=" + mMargin + ", cornerType=" + mCornerType + ")";
    }
}
