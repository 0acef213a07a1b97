package zennobex.com.lmsc.fuc.main.mine.model.distribution;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the partner status request; only its status and message are read.
 */
public class DistributionModel extends BaseModel {
}
