/*
 * Builds barrage items that show a coloured nickname, a message and a round avatar, and pushes
 * them into a registered barrage container. Containers are held only through weak references, and
 * only the application context is kept, so no activity is pinned. sendDanMuView styles the item at
 * once, then loads the avatar with Glide and adds the item when the image, or the default avatar
 * on failure, is ready. release tears down live containers and nulls the list and context, which
 * the asynchronous callbacks check first.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.audioplay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.utils.DimensionUtil;
import com.anbetter.danmuku.view.IDanMuParent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;

public final class DanMuHelper {

    /**
     * Entries whose target has been collected are skipped, not removed.
     */
    private ArrayList<WeakReference<IDanMuParent>> mDanMuViewParents;
    private Context mContext;

    public DanMuHelper(Context context) {
        mContext = context.getApplicationContext();
        mDanMuViewParents = new ArrayList<>();
    }

    public void release() {
        if (mDanMuViewParents != null) {
            for (WeakReference<IDanMuParent> weakRef : mDanMuViewParents) {
                if (weakRef != null) {
                    IDanMuParent parent = weakRef.get();
                    if (parent != null) {
                        parent.release();
                    }
                }
            }
            // After release the list is null, so later add calls register nothing and pending
            // avatar loads drop their item.
            mDanMuViewParents.clear();
            mDanMuViewParents = null;
        }
        mContext = null;
    }

    /**
     * 添加弹幕容器
     *
     */
    public void add(IDanMuParent parent) {
        if (parent != null) {
            // Items already in the container are cleared before it is registered.
            parent.clear();
        }
        if (mDanMuViewParents != null) {
            mDanMuViewParents.add(new WeakReference<>(parent));
        }
    }

    /**
     * 发送一条弹幕
     */

    public void sendDanMuView(String content,String nickname,String url) {


        final DanMuModel danMu = new DanMuModel();

        danMu.setDisplayType(1);
        danMu.setPriority(50);
        danMu.marginLeft = DimensionUtil.dpToPx(mContext, 30);
        // Both sides are set in one chained assignment, giving a 30dp square avatar.
        danMu.avatarHeight =  danMu.avatarWidth = DimensionUtil.dpToPx(mContext, 30);

        SpannableString spannableString = new SpannableString("\n" + nickname + "：" + content);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, zennobex.com.lmsc.R.color.c_FDBE01));
        // The span covers the leading newline, the nickname and the one-character colon, hence
        // nickname.length() + 2. For nickname "Amy" it spans indices 0 to 5, that is "\nAmy：",
        // while the content keeps textColor.
        spannableString.setSpan(span, 0, nickname.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        danMu.textSize = DimensionUtil.spToPx(mContext, 12);
        danMu.textColor = ContextCompat.getColor(mContext, zennobex.com.lmsc.R.color.c_333333);

        danMu.textMarginLeft = DimensionUtil.dpToPx(mContext, 16);
        danMu.text = spannableString;

        danMu.textBackground = ContextCompat.getDrawable(mContext, zennobex.com.lmsc.R.drawable.barrage_bg);
        danMu.textBackgroundMarginLeft = -DimensionUtil.dpToPx(mContext, 10);
        danMu.textBackgroundPaddingTop = -DimensionUtil.dpToPx(mContext, 10);
        danMu.textBackgroundPaddingRight = DimensionUtil.dpToPx(mContext, 10);

        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(url)).asBitmap().transform(new CropCircleTransformation(mContext)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                danMu.avatar = resource;
                //添加到弹幕容器中
                if (mDanMuViewParents != null) {
                    // Items go only to the first registered container.
                    WeakReference<IDanMuParent> danMuParent = mDanMuViewParents.get(0);
                    if (danMuParent != null && danMuParent.get() != null) {
                        danMuParent.get().add(danMu);
                    }
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // The context is needed to decode the fallback avatar, so a load that fails after
                // release drops the item here.
                if (mContext == null) {
                    return;
                }
                danMu.avatar = BitmapFactory.decodeResource(mContext.getResources(), zennobex.com.lmsc.R.mipmap.mine_default_user);
                //添加到弹幕容器中
                if (mDanMuViewParents != null) {
                    WeakReference<IDanMuParent> danMuParent = mDanMuViewParents.get(0);
                    if (danMuParent != null && danMuParent.get() != null) {
                        danMuParent.get().add(danMu);
                    }
                }
            }
        });

    }
}
