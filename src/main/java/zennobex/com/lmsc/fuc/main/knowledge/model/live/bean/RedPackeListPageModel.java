package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of getRedPackeListPage: status and message only.
 */
public class RedPackeListPageModel extends BaseModel {
}
