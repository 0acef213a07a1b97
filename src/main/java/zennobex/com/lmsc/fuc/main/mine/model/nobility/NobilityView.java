/*
 * Adds a VIP level list callback to BaseView, typed for order results.
 */
package zennobex.com.lmsc.fuc.main.mine.model.nobility;

import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public interface NobilityView extends BaseView<NobilityOrderModel> {

    void onNobilityListSuccess(NobilityModel model);


}
