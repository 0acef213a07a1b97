// Stand-in for the ShareSDK share parameters (cn.sharesdk.framework.InnerShareParams).
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class InnerShareParams {

    private String mTitle;
    private String mTitleUrl;
    private String mText;
    private String mUrl;
    private String mSiteUrl;
    private String mImageUrl;
    private Bitmap mImageData;
    private int mShareType;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Title and site URLs can be set but not read back here; ShareSDK's parameters also have
     * getters for them.
     */
    public void setTitleUrl(String titleUrl) {
        mTitleUrl = titleUrl;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setSiteUrl(String siteUrl) {
        mSiteUrl = siteUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public Bitmap getImageData() {
        return mImageData;
    }

    public void setImageData(Bitmap imageData) {
        mImageData = imageData;
    }

    public int getShareType() {
        return mShareType;
    }

    public void setShareType(int shareType) {
        mShareType = shareType;
    }
}
