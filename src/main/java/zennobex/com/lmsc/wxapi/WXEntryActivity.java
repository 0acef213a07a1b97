package zennobex.com.lmsc.wxapi;

/**
 * 微信 分享 授权入口
 */
public class WXEntryActivity extends WXCallBackActivity {


}
