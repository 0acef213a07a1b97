// Stand-in for the image loader bundled with the Rong Cloud IM kit (io.rong.imageloader.core.ImageLoaderConfiguration).
package io.rong.imageloader.core;

import android.content.Context;

/**
 * Every Builder setting is ignored and build gives an empty configuration, while the library's
 * configuration keeps these options.
 */
public class ImageLoaderConfiguration {

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder defaultDisplayImageOptions(DisplayImageOptions options) {
            return this;
        }

        public Builder memoryCacheExtraOptions(int maxImageWidth, int maxImageHeight) {
            return this;
        }

        public Builder threadPoolSize(int threadPoolSize) {
            return this;
        }

        public ImageLoaderConfiguration build() {
            return new ImageLoaderConfiguration();
        }
    }
}
