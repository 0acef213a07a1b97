package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of sendGift: status 0 means the gift was sent.
 */
public class SendGiftModel extends BaseModel {
}
