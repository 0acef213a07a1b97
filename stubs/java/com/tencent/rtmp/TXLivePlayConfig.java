// Stand-in for the Tencent live SDK player settings (com.tencent.rtmp.TXLivePlayConfig).
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
