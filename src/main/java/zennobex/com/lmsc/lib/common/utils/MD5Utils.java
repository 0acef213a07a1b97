/*
 * Computes a file's MD5 by streaming it through a digest in 8 KB blocks.
 */
package zennobex.com.lmsc.lib.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a file's content as lower-case hex ("" when the file cannot be read).
 */
public class MD5Utils {

    public static String getMd5ByFile(File file) throws FileNotFoundException {
        // The stream is opened outside the try, so a missing file throws FileNotFoundException to
        // the caller instead of returning an empty string. The try still closes the stream.
        InputStream stream = new FileInputStream(file);
        try (InputStream in = stream) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) digest.update(buffer, 0, n);
            StringBuilder sb = new StringBuilder();
            // b & 0xff stops sign extension and %02x pads, so each byte gives two hex digits and
            // the result is 32 characters.
            for (byte b : digest.digest()) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
