/*
 * Hosts LabelFragment in the shared container layout. Its toolbar save action posts the labels
 * selected in both sections to AppBus, then leaves the screen.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.label;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;
import zennobex.com.lmsc.lib.common.bus.AppBus;

public class LabelActivity extends BaseActivity {

    private LabelFragment mLabelFragment;

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "选择标签", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selections are gathered into one ArrayList<LabelModel>, posted to bus
                // subscribers, and only then does the screen close.
                ArrayList<LabelModel> labelModels = mLabelFragment.saveLabel();
                AppBus.getAppBus().post(labelModels);
                onBackPressed();
            }
        });
        // The fragment is kept in a field because the save handler calls saveLabel on it, and that
        // handler can only run after this assignment.
        mLabelFragment=new LabelFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,mLabelFragment) .commit();
    }

    public static void start(Activity context){
        context.startActivity(new Intent(context, LabelActivity.class));
    }
}
