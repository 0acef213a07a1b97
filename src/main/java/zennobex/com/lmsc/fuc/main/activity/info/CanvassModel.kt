/*
 * An empty model type that adds nothing to what BaseModel provides.
 */
package zennobex.com.lmsc.fuc.main.activity.info

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel

class CanvassModel : BaseModel()
