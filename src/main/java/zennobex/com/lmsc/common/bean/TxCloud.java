/*
 * Models a backend reply, extending BaseModel, whose data object holds one signature string for
 * cloud uploads. Both data and signature stay null until they are set.
 */
package zennobex.com.lmsc.common.bean;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply to the cloud-upload signature request.
 */
public class TxCloud extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String signature;

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
