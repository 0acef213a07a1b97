package zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of an Alipay recharge request: data is the signed order string for the Alipay SDK.
 */
public class AliPayModel extends BaseModel {

    /**
     * Hand it to the Alipay SDK unchanged; any edit breaks the signature.
     */
    private String data;

    public String getData() {
        return data;
    }
}
