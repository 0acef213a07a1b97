/*
 * Loads an animation resource once and starts it on views; the interpolator can be set before
 * starting.
 */
package zennobex.com.lmsc.common.manager.photo;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

/**
 * Plays an animation resource on a view.
 */
public class AnimationUtil {
    private final Animation mAnimation;

    public AnimationUtil(Context context, int animResId) {
        // The animation is loaded once, here, and shared by every view it starts on.
        mAnimation = AnimationUtils.loadAnimation(context, animResId);
    }

    /**
     * Returns this so it can be chained with the constructor.
     */
    public AnimationUtil setLinearInterpolator() {
        mAnimation.setInterpolator(new LinearInterpolator());
        return this;
    }

    public void startAnimation(View view) {
        view.startAnimation(mAnimation);
    }
}
