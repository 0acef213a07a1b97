// Stand-in for the Tencent cloud upload demo's types (com.tencent.ugcupload.demo.videoupload.TXUGCPublishTypeDef).
package com.tencent.ugcupload.demo.videoupload;

public class TXUGCPublishTypeDef {

    public static class TXPublishParam {
        public String signature;
        public String videoPath;
    }

    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
