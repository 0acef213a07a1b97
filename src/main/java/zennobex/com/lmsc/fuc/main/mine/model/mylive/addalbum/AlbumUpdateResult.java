/*
 * Response type that adds no fields, so only BaseModel's fields are parsed.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class AlbumUpdateResult extends BaseModel{

}
