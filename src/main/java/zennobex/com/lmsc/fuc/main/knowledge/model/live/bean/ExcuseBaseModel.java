/*
 * Empty response model that adds no fields to BaseModel.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class ExcuseBaseModel extends BaseModel {

}
