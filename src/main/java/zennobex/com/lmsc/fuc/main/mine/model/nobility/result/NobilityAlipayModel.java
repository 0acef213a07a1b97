package zennobex.com.lmsc.fuc.main.mine.model.nobility.result;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of a VIP Alipay payment request: data is the signed order string for the Alipay SDK.
 */
public class NobilityAlipayModel extends BaseModel {

    /**
     * Must reach the Alipay SDK unchanged, or its signature no longer matches.
     */
    private String data;

    public String getData() {
        return data;
    }
}
