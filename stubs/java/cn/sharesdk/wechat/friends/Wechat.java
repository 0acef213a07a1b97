// Stand-in for the ShareSDK Wechat platform name (cn.sharesdk.wechat.friends.Wechat).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
