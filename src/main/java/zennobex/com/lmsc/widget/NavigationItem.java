/*
 * Builds a navigation row from view_navigation_item: an icon, title, subtitle, description, badge,
 * a "more" view, two extra images and a help icon. The three-argument constructor reads the shared
 * NavigationItem attributes to set sizes, colors, images and dividers, then fills in the texts.
 * Later, the setters toggle the images, badge and more view, and attach click listeners to the
 * help area and the description. onMeasure stretches the inner container to an exact parent
 * height.
 */
package zennobex.com.lmsc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zennobex.com.lmsc.R;

public class NavigationItem extends FrameLayout {
    ImageView mIcon;
    TextView mTitle;
    TextView mSubTitle;
    TextView mAlert;
    ImageView mBadge;
    RelativeLayout mWhole;
    View mMore;
    private TextView mTitleDes;
    private ImageView mImageView1,mImageView2,mImageViewHelp;
    private View mHelpViewContainer;
    private View mImportantView;

    public NavigationItem(Context context) {
        this(context, null);
    }

    public NavigationItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.view_navigation_item, this);

        mIcon = (ImageView) view.findViewById(R.id.icon);
        mTitle = (TextView) view.findViewById(R.id.title);
        mSubTitle = (TextView) view.findViewById(R.id.sub_title);
        mAlert = (TextView) view.findViewById(R.id.alert_num);
        mBadge = (ImageView) view.findViewById(R.id.alert);
        mWhole = (RelativeLayout) view.findViewById(R.id.whole);
        mMore = view.findViewById(R.id.more);
        mTitleDes = (TextView) view.findViewById(R.id.title_description);
        mImageView1 = (ImageView) view.findViewById(R.id.iv_1);
        mImageView2 = (ImageView) view.findViewById(R.id.iv_2);
        mImageViewHelp = (ImageView) view.findViewById(R.id.iv_help);
        mHelpViewContainer = view.findViewById(R.id.rl_help);
        mImportantView = view.findViewById(R.id.important);

        View topLine = view.findViewById(R.id.top_line);
        View bottomLine = view.findViewById(R.id.bottom_line);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NavigationItem);
        // Falls back to a platform drawable rather than 0, so the getDrawable call after recycling
        // always receives a resource ID; icon_enable alone decides whether the icon is shown.
        int icon = ta.getResourceId(6, android.R.drawable.alert_light_frame);

        String text = ta.getString(22);
        String subText = ta.getString(21);
        String description = ta.getString(24);
        String description_hint = ta.getString(25);
        int divider = ta.getInt(20, -1);

        int helpIcon = ta.getResourceId(3, 0);
        int imageView1 = ta.getResourceId(4, 0);
        int imageView2 = ta.getResourceId(5, 0);

        boolean moreShow = ta.getBoolean(19, true);
        boolean importantEnable = ta.getBoolean(18, false);

        int title_color = ta.getResourceId(23, R.color.c_333333);

        int description_color = ta.getResourceId(0, R.color.c_181818);

        boolean icon_enable = ta.getBoolean(7, true);

        // These floats go to setTextSize(float), which treats them as sp, so the default is 14 sp.
        float titleSize = ta.getFloat(26, 14);
        float descriptionSize = ta.getFloat(26, 14);

        mTitle.setTextSize(titleSize);
        mTitleDes.setTextSize(descriptionSize);

        mTitle.setTextColor(getResources().getColor(title_color));
        mTitleDes.setTextColor(getResources().getColor(description_color));

        mIcon.setVisibility(icon_enable ? VISIBLE : GONE);

        // Help and extra images are shown only when a resource is given; with 0 they keep whatever
        // visibility the layout declares.
        if (helpIcon != 0) {
            mImageViewHelp.setVisibility(VISIBLE);
            mImageViewHelp.setImageResource(helpIcon);
        }

        if (imageView1 != 0) {
            mImageView1.setVisibility(VISIBLE);
            mImageView1.setImageResource(imageView1);
        }

        if (imageView2 != 0) {
            mImageView2.setVisibility(VISIBLE);
            mImageView2.setImageResource(imageView2);
        }

        // The more view stays visible unless the attribute is explicitly false.
        if (moreShow == false) {
            mMore.setVisibility(GONE);
        }

        mImportantView.setVisibility(importantEnable ? VISIBLE : GONE);

        // Same divider encoding as the input row: 0 keeps only the top line, 1 keeps only the
        // bottom line, anything else (default -1) removes both.
        if (divider == 0) {
            bottomLine.setVisibility(GONE);
        } else if (divider == 1) {
            topLine.setVisibility(GONE);
        } else {
            topLine.setVisibility(GONE);
            bottomLine.setVisibility(GONE);
        }
        ta.recycle();

        // The icon ID was copied out before recycling, so loading it here no longer depends on the
        // TypedArray.
        mIcon.setImageDrawable(ContextCompat.getDrawable(context,icon));

        mTitle.setText(text);
        mTitleDes.setText(description);
        // The hint color is fixed rather than set by an attribute, and the hint only shows while
        // the description is empty.
        if (!TextUtils.isEmpty(description_hint)) {
            mTitleDes.setHint(description_hint);
            mTitleDes.setHintTextColor(getResources().getColor(R.color.c_e0e0e0));
        }
        mSubTitle.setText(subText);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (modeHeight == MeasureSpec.EXACTLY) {
            ViewGroup.LayoutParams params = mWhole.getLayoutParams();
            params.height = sizeHeight;
            mWhole.setLayoutParams(params);
        }
    }

    public void setSubTitle(String infor) {
        mSubTitle.setText(infor);
    }

    public void setTitle(String name) {
        mTitle.setText(name);
    }

    public void setDescrpition(String str) {
        mTitleDes.setText(str);
    }

    /**
     * Returns the description as it stands, untrimmed.
     */
    public String getDescrpition() {
        return mTitleDes.getText().toString();
    }

    /**
     * Badge and more view are exclusive here: showing the badge hides the more view, and hiding
     * the badge shows the more view again even if the moreShow attribute was false.
     */
    public void setBadgeVisible(boolean showBadge) {
        if (showBadge) {
            mBadge.setVisibility(VISIBLE);
            mMore.setVisibility(GONE);
        } else {
            mBadge.setVisibility(GONE);
            mMore.setVisibility(VISIBLE);
        }
    }

    /**
     * A null listener is ignored rather than clearing an existing one, so this cannot remove a
     * listener.
     */
    public void setOnHelpClickListener(OnClickListener listener) {
        if (mHelpViewContainer != null && listener != null) {
            mHelpViewContainer.setOnClickListener(listener);
        }
    }

    /**
     * As with the help listener, null is ignored and the current listener stays.
     */
    public void setDescriptionClickListener(OnClickListener listener) {
        if (listener != null) {
            mTitleDes.setOnClickListener(listener);
        }
    }

    /**
     * TextView方法，灵活控制长度单位
     * @param unit
     * @param size
     */
    public void setTextSize(int unit, float size) {
        mTitle.setTextSize(unit, size);
    }



    /**
     * Makes the image visible as well as setting it, so hiding it again needs
     * setImageView1Visible(false).
     */
    public void setImageView1(int ref){
        if(mImageView1 != null){
            mImageView1.setVisibility(VISIBLE);
            mImageView1.setImageResource(ref);
        }
    }
    public void setImageView2(int ref){
        if(mImageView2 != null){
            mImageView2.setVisibility(VISIBLE);
            mImageView2.setImageResource(ref);
        }
    }
    public void setImageView1Visible(boolean visible){
        if(mImageView1 != null){
            mImageView1.setVisibility(visible ? VISIBLE : GONE);
        }
    }
    public void setImageView2Visible(boolean visible){
        if(mImageView2 != null){
            mImageView2.setVisibility(visible ? VISIBLE : GONE);
        }
    }
    public void setMoreVisiable(boolean visible) {
        if(mMore != null){
            mMore.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
