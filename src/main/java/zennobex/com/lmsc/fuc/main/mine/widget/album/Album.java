/*
 * Static entry to the image picker. image wraps the context in an ImageChoice, and multipleChoice
 * turns it into an ImageMultipleWrapper, whose setters configure the picker before start.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.album;

import android.content.Context;

import zennobex.com.lmsc.fuc.main.mine.widget.album.api.ImageMultipleWrapper;

/**
 * Entry to the album picker: {@code Album.image(context).multipleChoice()...start()}.
 */
public final class Album {

    /**
     * No instances; callers go through image.
     */
    private Album() {
    }

    public static ImageChoice image(Context context) {
        return new ImageChoice(context);
    }

    public static class ImageChoice {
        private final Context mContext;

        ImageChoice(Context context) {
            mContext = context;
        }

        public ImageMultipleWrapper multipleChoice() {
            return new ImageMultipleWrapper(mContext);
        }
    }
}
