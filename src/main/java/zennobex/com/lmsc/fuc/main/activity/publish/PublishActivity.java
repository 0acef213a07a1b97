/*
 * Hosts the publish screen: it sets a titled toolbar and places a PublishFragment into the shared
 * container layout.
 */
package zennobex.com.lmsc.fuc.main.activity.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class PublishActivity extends BaseActivity {


    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true,"发布");

        getSupportFragmentManager().beginTransaction().replace(R.id.container,new PublishFragment()).commit();

    }


    /**
     * The intent carries no extras, so this screen always opens in the same state.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,PublishActivity.class));
    }
}
