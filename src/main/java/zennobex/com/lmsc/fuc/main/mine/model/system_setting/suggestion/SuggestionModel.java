package zennobex.com.lmsc.fuc.main.mine.model.system_setting.suggestion;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * 意见反馈提交结果
 */
public class SuggestionModel extends BaseModel {
}
