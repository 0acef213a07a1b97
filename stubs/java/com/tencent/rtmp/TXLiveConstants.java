// Stand-in for the Tencent live SDK event codes (com.tencent.rtmp.TXLiveConstants) the app reads.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    public static final int PUSH_EVT_CONNECT_SUCC = 1002;
}
