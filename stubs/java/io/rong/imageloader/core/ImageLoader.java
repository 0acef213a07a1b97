// Stand-in for the image loader bundled with the Rong Cloud IM kit (io.rong.imageloader.core.ImageLoader):
// the app only initialises it.
package io.rong.imageloader.core;

public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoaderConfiguration mConfiguration;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public synchronized void init(ImageLoaderConfiguration configuration) {
        // A null configuration is stored here; the real loader throws instead.
        mConfiguration = configuration;
    }
}
