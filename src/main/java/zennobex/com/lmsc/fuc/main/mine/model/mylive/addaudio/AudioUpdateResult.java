/*
 * Declares a result type that adds nothing beyond BaseModel's members.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addaudio;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class AudioUpdateResult extends BaseModel {

}
