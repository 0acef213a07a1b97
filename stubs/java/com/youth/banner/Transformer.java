// Stand-in for com.youth.banner.Transformer (Banner 1.x library): page animations for setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    /**
     * Only DepthPage is defined here; the library's Transformer also offers Default, Accordion,
     * ZoomOut and other animations.
     */
    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position <= 0f || position >= 1f) {
                page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                float scale = 0.75f + 0.25f * (1 - position);
                page.setAlpha(1 - position);
                page.setTranslationX(page.getWidth() * -position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }
}
