/*
 * Carries the parameters of a WeChat pay request, each a string as received and read only through
 * getters.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.pay;

import com.google.gson.annotations.SerializedName;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the WeChat pay requests: the parameters of the WeChat pay request.
 */
public class WechatPayModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp stays a string and is not parsed here.
         */
        private String timestamp;
        private String sign;
        /**
         * package is a Java keyword, so the field is named packageX and SerializedName maps the
         * reply key package onto it. The field can be renamed, but without the annotation it would
         * stay null.
         */
        @SerializedName("package")
        private String packageX;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getPackageX() {
            return packageX;
        }
    }
}
