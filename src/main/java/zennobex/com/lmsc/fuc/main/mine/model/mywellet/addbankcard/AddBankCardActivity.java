/*
 * Hosts AddBankCardFragment in the shared common layout under a titled toolbar. The static start
 * method opens this screen from another activity.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.addbankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class AddBankCardActivity extends BaseActivity {

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "添加银行卡");
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new AddBankCardFragment()).commit();
    }

    public static void start(Activity context) {
        // start adds no extras, so the fragment's user_bank_id lookup gets null and add later
        // sends id 0.
        Intent starter = new Intent(context, AddBankCardActivity.class);
        context.startActivity(starter);
    }
}
