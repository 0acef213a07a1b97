package zennobex.com.lmsc.wxapi;

/**
 * 微信分享事件
 */
public class ShareEvent {

}
