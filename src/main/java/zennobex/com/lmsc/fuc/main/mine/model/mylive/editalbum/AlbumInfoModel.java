package zennobex.com.lmsc.fuc.main.mine.model.mylive.editalbum;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * 专辑信息
 */
public class AlbumInfoModel extends BaseModel {
}
