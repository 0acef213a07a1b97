// Stand-in for com.anbetter.danmuku.model.DanMuModel (DanMu library): one comment (avatar, text, text background) and how it is drawn.
package com.anbetter.danmuku.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class DanMuModel {
    public static final int RIGHT_TO_LEFT = 1;

    public Bitmap avatar;
    public int avatarWidth;
    public int avatarHeight;
    /** Space before the avatar. */
    public int marginLeft;
    public CharSequence text;
    public float textSize;
    public int textColor;
    /** Space between the avatar and the text. */
    public int textMarginLeft;
    public Drawable textBackground;
    /** Background edges relative to the text's: left and top (negative extends outwards), right. */
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingRight;

    private int displayType = RIGHT_TO_LEFT;
    private int priority;

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getPriority() {
        return priority;
    }

    /** Waiting comments with a higher priority go out first. */
    public void setPriority(int priority) {
        this.priority = priority;
    }
}
