/*
 * Blurs a bitmap in place with RenderScript's intrinsic Gaussian blur and returns the same bitmap
 * object.
 */
package zennobex.com.lmsc.fuc.main.knowledge.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

public class ImageUtil {

    /**
     * 使用RenderScript对bitmap高斯模糊化（直接修改传入的bitmap）
     */
    public static Bitmap rsBlur(Context context, Bitmap src, int radius) {
        Bitmap resultBitmap = src;
        RenderScript renderScript = RenderScript.create(context);
        Log.i("lcuas", "scale size:" + resultBitmap.getWidth() + "*" + resultBitmap.getHeight());
        final Allocation input = Allocation.createFromBitmap(renderScript, resultBitmap);
        // The blur writes into a separate allocation of the same type, because it reads from the
        // input while writing.
        final Allocation output = Allocation.createTyped(renderScript, input.getType());
        // U8_4 is four 8-bit channels per pixel, matching a 32-bit ARGB bitmap.
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        script.setInput(input);
        // ScriptIntrinsicBlur accepts radii above 0 up to 25, and setRadius rejects others.
        script.setRadius(radius);
        script.forEach(output);
        // Copying back overwrites the caller's pixels, so src itself is changed.
        output.copyTo(resultBitmap);
        // The context is destroyed only after the copy, because the allocations belong to it.
        renderScript.destroy();
        return resultBitmap;
    }
}
