/*
 * Hosts the income screen: it inflates a shared layout, sets the toolbar title and places a new
 * IncomeFragment into the container.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class IncomeActivity extends BaseActivity {


    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true,"我的收益");
        getSupportFragmentManager().beginTransaction().replace(R.id.container,new IncomeFragment()).commit();
    }

    /**
     * Launches this screen from any activity, using it as the context.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, IncomeActivity.class));
    }
}
