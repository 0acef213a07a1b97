// Stand-in for com.jude.swipbackhelper.SwipeBackPage (SwipeBackHelper library): takes the
// settings the app makes; no swipe-to-close gesture is installed, so they change nothing.
package com.jude.swipbackhelper;

public class SwipeBackPage {

    SwipeBackPage() {
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        return this;
    }
}
