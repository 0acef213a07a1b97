// Stand-in for the image loader bundled with the Rong Cloud IM kit (io.rong.imageloader.core.DisplayImageOptions).
package io.rong.imageloader.core;

public class DisplayImageOptions {

    public static class Builder {
        /**
         * Every builder setter here ignores its argument, so build gives options with none of
         * these settings, unlike the library's builder, which keeps them.
         */
        public Builder considerExifParams(boolean considerExifParams) {
            return this;
        }

        public Builder resetViewBeforeLoading(boolean reset) {
            return this;
        }

        public Builder showImageOnLoading(int imageRes) {
            return this;
        }

        public Builder showImageOnFail(int imageRes) {
            return this;
        }

        public Builder delayBeforeLoading(int delayInMillis) {
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions();
        }
    }
}
