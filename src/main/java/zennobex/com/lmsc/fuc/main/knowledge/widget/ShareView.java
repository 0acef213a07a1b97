/*
 * Full-screen popup that shares a page to WeChat, WeChat Moments, QQ, QZone or Weibo through
 * ShareSDK. Each openShareView variant stores the title, description, image and link in fields,
 * then shows the popup centred. A later click on a platform button reads those fields, builds
 * ShareSDK parameters and calls that platform's share method. One of the variants first appends
 * the current user's id to the link. Every click dismisses the popup afterwards.
 */
package zennobex.com.lmsc.fuc.main.knowledge.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.InnerShareParams;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;

/**
 * description: 分享的弹出窗
 */
public class ShareView extends PopupWindow implements View.OnClickListener {
    /**
     * When this box is checked and an invite code is stored, onClick adds the code to the shared
     * title.
     */
    private CheckBox mCbIsCode;
    private LinearLayout mLlIsCode;
    private LinearLayout mLlMoney;
    private TextView mTvMoney;
    private Context mContext;
    public ShareView(Context context) {
        super(context);
        mContext = context;
        View view = View.inflate(context, R.layout.popup_share, null);
        mLlIsCode = (LinearLayout) view.findViewById(R.id.ll_isCode);
        mCbIsCode = (CheckBox) view.findViewById(R.id.cb_isCode);
        mLlMoney = (LinearLayout) view.findViewById(R.id.ll_money);
        mTvMoney = (TextView) view.findViewById(R.id.tv_money);
        view.findViewById(R.id.wechat).setOnClickListener(this);
        view.findViewById(R.id.wechat_moments).setOnClickListener(this);
        view.findViewById(R.id.qq).setOnClickListener(this);
        view.findViewById(R.id.sina).setOnClickListener(this);
        view.findViewById(R.id.qzone).setOnClickListener(this);
        view.findViewById(R.id.qr_code).setOnClickListener(this);
        view.findViewById(R.id.share_bt_cancel).setOnClickListener(this);

        this.setContentView(view);

        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);

        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.argb(95, 0, 0, 0)));
    }

    private String title;
    private String description;
    private String imageUrl;
    private String url;
    /**
     * An empty code leaves titles untouched; only the eight-argument openShareView replaces it,
     * and the value then stays for later opens.
     */
    private String invite_code="";

    /**
     * The user id is appended straight onto url, so url must already end where the id belongs. For
     * example, "page?uid=" and id "42" give "page?uid=42". The auth id is used when present,
     * otherwise the user's own id.
     */
    public void openShareView(View view, String title, String description, String imageUrl, String url, String invite_code,float money,boolean want_share) {
        String  user_id= MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUser().getAuth().getUser_id();
        url=url+(user_id==null
        ?MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUser().getUser_id():user_id);
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.url = url;
        this.invite_code=invite_code;
        // Only this overload makes the invite-code row visible, and the other openShareView
        // variants never hide it again.
        mLlIsCode.setVisibility(View.VISIBLE);
        if (money>0){
            mLlMoney.setVisibility(View.VISIBLE);
            // The amount is shown through float-to-string conversion, so 5 appears as "5.0".
            mTvMoney.setText(money+"");
        }else {
            mLlMoney.setVisibility(View.GONE);
        }

        showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    /**
     * Appends the user id the same way as above, but keeps whatever invite code an earlier call
     * stored and does not touch the money row.
     */
    public void openShareView(View view, String title, String description, String imageUrl, String url) {
        String  user_id= MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUser().getAuth().getUser_id();
        url=url+(user_id==null
    ?MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUser().getUser_id():user_id);
        this.title =title;
        this.description=description;
        this.imageUrl=imageUrl;
        this.url=url;
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    /**
     * The link is shared as given, with no user id appended.
     */
    public void openShareViewNoId(View view, String title, String description, String imageUrl, String url) {
        this.title =title;
        this.description=description;
        this.imageUrl=imageUrl;
        this.url=url;
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    public void openShareView(View view, String title, String description, String imageUrl, String url,String ftbg) {
        // This variant checks the plain user id first and falls back to the auth id. It then adds
        // a bg parameter: "page?uid=" with id "42" and ftbg "3" gives "page?uid=42&bg=3".
        String  user_id= MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUser().getUser_id();
        url=url+(user_id==null
        ?MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUser().getAuth().getUser_id():user_id)+"&bg="+ftbg;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.url = url;
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // A local copy is used so the invite line is not added again to the stored title on each
        // click.
        String title=this.title;
        if (mCbIsCode.isChecked()&&!TextUtils.isEmpty(invite_code)){
            title+="\n邀请码："+invite_code;
        }
        switch (v.getId()) {
            case R.id.wechat:
                wechatShare(title,url,imageUrl,description);
                break;
            case R.id.wechat_moments:
                wechatMomentsShare(title,url,imageUrl,description);
                break;
            case R.id.qq:
                QQShare(title,url,imageUrl,description);
                break;
            case R.id.sina:
                weiboShare(title,url,imageUrl,description);
                break;
            case R.id.qzone:
                QZone(title,url,imageUrl,description);
                break;
            case R.id.qr_code:
                break;
            case R.id.share_bt_cancel:
                break;
        }
        // The popup closes after every click, including the QR-code and cancel buttons, which
        // share nothing.
        dismiss();
    }

    private void QQShare(String title, String titleUrl, String imageUrl, String text) {
        Platform.ShareParams oks = new Platform.ShareParams();
        setShareText(oks, title, titleUrl, imageUrl, text);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(oks);
    }

    private void QZone(String title, String titleUrl, String imageUrl, String text) {
        Platform.ShareParams oks = new Platform.ShareParams();
        setShareText(oks, title, titleUrl, imageUrl, text);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(oks);
    }

    /**
     * WeChat gets a webpage share. When no image URL is given, the launcher icon bitmap is used
     * instead.
     */
    private void wechatShare(String title, String titleUrl, String imageUrl, String text) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setUrl(titleUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        if(TextUtils.isEmpty(imageUrl)) {
            sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
        }else {
            sp.setImageUrl(imageUrl);
        }
        sp.setText(text);
        sp.setTitle(title);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }

    private void wechatMomentsShare(String title, String titleUrl, String imageUrl, String text) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setUrl(titleUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        if(TextUtils.isEmpty(imageUrl)) {
            sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
        }else {
            sp.setImageUrl(imageUrl);
        }
        sp.setText(text);
        // The Moments title joins title and description with a slash, for example "Lesson" and
        // "Intro" give "Lesson/Intro".
        sp.setTitle(title+"/"+text);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.share(sp);
    }

    private void weiboShare(String title, String titleUrl, String imageUrl, String text) {
        Platform.ShareParams oks = new Platform.ShareParams();
        setShareText(oks, title, titleUrl, imageUrl, text);
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.share(oks);
    }

    /**
     * One link fills the url, site URL and title URL fields, so every platform that reads any of
     * them opens the same page.
     */
    private void setShareText(InnerShareParams oks, String title, String titleUrl, String imageUrl, String text) {
        oks.setTitle(title);
        oks.setUrl(titleUrl);
        oks.setSiteUrl(titleUrl);
        oks.setImageUrl(imageUrl);
        oks.setTitleUrl(titleUrl);
        oks.setText(text);
    }
}
