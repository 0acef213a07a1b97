package zennobex.com.lmsc.fuc.main.knowledge.model.pay;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the Alipay pay requests: data is the signed order string handed to the Alipay pay task.
 */
public class AliPayModel extends BaseModel {

    /**
     * Null when the reply has no data; pass it on unchanged.
     */
    private String data;

    public String getData() {
        return data;
    }
}
