/*
 * Encodes a bitmap or raw bytes as Base64 text with Android's Base64 in DEFAULT mode, whose output
 * is wrapped with line breaks.
 */
package zennobex.com.lmsc.fuc.main.mine.helper;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Base64工具类
 */
public class Base64Util {

	// 编码
	public static String encode(Bitmap mBitmap) {
		// A null bitmap gives an empty string instead of an exception.
		if (null == mBitmap) {
			return "";
		}

		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// JPEG at quality 100 keeps the most detail, but any transparency in the bitmap is lost.
		mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
		byte[] result = output.toByteArray();
		Log.d("encode", "bitmap length: " + result.length);
		byte[] base64Code = Base64.encode(result, Base64.DEFAULT);
		return new String(base64Code, Charset.forName("UTF-8"));
	}

	public static String encode(byte[] instr) {
		byte[] enbytes = Base64.encode(instr, Base64.DEFAULT);
		return new String(enbytes);
	}

}
