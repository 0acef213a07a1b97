package zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * 创建预告结果
 */
public class PreviewModel extends BaseModel {
}
