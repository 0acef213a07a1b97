/*
 * Builds an album row in code: a square cover, the name, the count, and a check mark. update()
 * fills these from an AlbumModel, so one row can be reused for other albums.
 */
package zennobex.com.lmsc.common.manager.photo;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * One row of the album list: the album's latest photo, its name and photo count; the shown album
 * is marked.
 */
public class AlbumItem extends LinearLayout {
    private final ImageView mCover;
    private final TextView mName;
    private final TextView mCount;
    private final TextView mCheck;

    public AlbumItem(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Sizes are given in density-independent pixels and converted for this screen.
        int size = dp(64);
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);
        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCover, new LayoutParams(size, size));
        mName = new TextView(context);
        mName.setTextColor(Color.parseColor("#333333"));
        mName.setTextSize(16);
        mName.setPadding(padding, 0, padding, 0);
        addView(mName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mCount = new TextView(context);
        mCount.setTextColor(Color.parseColor("#999999"));
        // The count takes the spare width, with weight 1, which pushes the check mark to the row's
        // end.
        addView(mCount, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mCheck = new TextView(context);
        mCheck.setText("✓");
        mCheck.setTextColor(Color.parseColor("#E31B19"));
        mCheck.setTextSize(18);
        addView(mCheck, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void update(AlbumModel album) {
        mName.setText(album.getName());
        mCount.setText("(" + album.getCount() + ")");
        // INVISIBLE keeps the check mark's space, so rows line up whether or not they are marked.
        mCheck.setVisibility(album.isCheck() ? VISIBLE : INVISIBLE);
        // An album with no cover clears the image, so a reused row does not show the previous
        // album's photo.
        if (album.getRecent() != null) {
            Glide.with(getContext()).load(new File(album.getRecent())).centerCrop().into(mCover);
        } else {
            mCover.setImageDrawable(null);
        }
    }
}
