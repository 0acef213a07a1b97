/*
 * Shows the user's bank cards. The toolbar has a back arrow, a title and a text action that opens
 * AddBankCardActivity. MyBankFragment is hosted in the shared container and does the listing,
 * deletion and reload work. Other screens enter through the static start method.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.addbankcard.AddBankCardActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class MyBankActivity extends BaseActivity {

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle state) {
        //显示actionBar,显示title
        setToolbar(true, "我的银行卡", "添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddBankCardActivity.start(MyBankActivity.this);
            }
        });
        // Because replace is used, recreating the view leaves a single MyBankFragment in the
        // container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyBankFragment()).commit();
    }


    /**
     * @description:跳转
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyBankActivity.class));
    }
}
