// Stand-in for com.anbetter.danmuku.DanMuView (DanMu library): draws the added comments scrolling right to left in free lanes.
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.view.IDanMuParent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanMuView extends View implements IDanMuParent {
    private static final float SPEED_DP_PER_SECOND = 80f;

    private final List<Item> mPending = new ArrayList<>();
    private final List<Item> mShowing = new ArrayList<>();
    private final float mDensity;
    private long mLastFrame;

    private static class Item {
        DanMuModel model;
        StaticLayout layout;
        float x;
        int lane;
        int width;
        int height;
    }

    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /** The view draws as soon as comments are added; nothing else to set up. */
    public void prepare() {
    }

    @Override
    public void add(DanMuModel model) {
        Item item = new Item();
        item.model = model;
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(model.textSize > 0 ? model.textSize : 14 * mDensity);
        paint.setColor(model.textColor);
        CharSequence text = model.text == null ? "" : model.text;
        int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        item.layout = new StaticLayout(text, paint, Math.max(textWidth, 1), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        item.width = model.marginLeft + model.avatarWidth + model.textMarginLeft + textWidth + Math.max(0, model.textBackgroundPaddingRight);
        item.height = Math.max(model.avatarHeight, item.layout.getHeight() - 2 * Math.min(0, model.textBackgroundPaddingTop));
        int i = 0;
        while (i < mPending.size() && mPending.get(i).model.getPriority() >= model.getPriority()) i++;
        mPending.add(i, item);
        postInvalidateOnAnimation();
    }

    @Override
    public void clear() {
        mPending.clear();
        mShowing.clear();
        invalidate();
    }

    @Override
    public void release() {
        clear();
    }

    private void placePending() {
        int gap = (int) (8 * mDensity);
        Iterator<Item> it = mPending.iterator();
        while (it.hasNext()) {
            Item item = it.next();
            int laneHeight = item.height + gap;
            int lanes = Math.max(1, getHeight() / laneHeight);
            for (int lane = 0; lane < lanes; lane++) {
                boolean free = true;
                for (Item s : mShowing) {
                    if (s.lane == lane && s.x + s.width + gap > getWidth()) free = false;
                }
                if (free) {
                    item.lane = lane;
                    item.x = getWidth();
                    mShowing.add(item);
                    it.remove();
                    break;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        float dx = mLastFrame == 0 ? 0 : (now - mLastFrame) * SPEED_DP_PER_SECOND * mDensity / 1000f;
        mLastFrame = now;
        if (getWidth() == 0 || getHeight() == 0) return;
        Iterator<Item> it = mShowing.iterator();
        while (it.hasNext()) {
            Item item = it.next();
            item.x -= dx;
            if (item.x + item.width < 0) it.remove();
        }
        placePending();
        int gap = (int) (8 * mDensity);
        for (Item item : mShowing) draw(canvas, item, item.lane * (item.height + gap));
        if (mShowing.isEmpty() && mPending.isEmpty()) {
            mLastFrame = 0;
        } else {
            postInvalidateOnAnimation();
        }
    }

    private void draw(Canvas canvas, Item item, int top) {
        DanMuModel m = item.model;
        float avatarLeft = item.x + m.marginLeft;
        float textLeft = avatarLeft + m.avatarWidth + m.textMarginLeft;
        float textTop = top + (item.height - item.layout.getHeight()) / 2f;
        if (m.textBackground != null) {
            m.textBackground.setBounds((int) (textLeft + m.textBackgroundMarginLeft), (int) (textTop + m.textBackgroundPaddingTop),
                    (int) (textLeft + item.layout.getWidth() + m.textBackgroundPaddingRight),
                    (int) (textTop + item.layout.getHeight() - m.textBackgroundPaddingTop));
            m.textBackground.draw(canvas);
        }
        canvas.save();
        canvas.translate(textLeft, textTop);
        item.layout.draw(canvas);
        canvas.restore();
        if (m.avatar != null && m.avatarWidth > 0) {
            float avatarTop = top + (item.height - m.avatarHeight) / 2f;
            canvas.drawBitmap(m.avatar, null, new RectF(avatarLeft, avatarTop, avatarLeft + m.avatarWidth, avatarTop + m.avatarHeight), null);
        }
    }
}
