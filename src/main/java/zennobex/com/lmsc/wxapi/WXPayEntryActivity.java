/*
 * Payment callback entry that takes all handling from WXCallBackActivity.
 */
package zennobex.com.lmsc.wxapi;

public class WXPayEntryActivity extends WXCallBackActivity {

}
