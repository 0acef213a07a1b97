package zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of collection (follow, favourite or subscribe, and their undoing): status and message only.
 */
public class CollectionModel extends BaseModel {
}
