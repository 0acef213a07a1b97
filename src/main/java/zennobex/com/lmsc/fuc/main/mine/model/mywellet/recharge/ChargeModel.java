package zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of a WeChat payment request: data holds the parameters for the WeChat pay request.
 */
public class ChargeModel extends BaseModel {

    /**
     * Unless the reply carries payType, it reads 0, which PayModel treats as WeChat.
     */
    private PayModel data;

    public PayModel getData() {
        return data;
    }
}
