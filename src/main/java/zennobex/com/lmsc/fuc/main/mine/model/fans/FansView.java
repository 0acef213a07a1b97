/*
 * View contract for the fans screen; it adds the callback that flips one row after a follow toggle
 * succeeds.
 */
package zennobex.com.lmsc.fuc.main.mine.model.fans;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public interface FansView extends BaseView<BaseModel> {


    void onCollection(int position);
}
