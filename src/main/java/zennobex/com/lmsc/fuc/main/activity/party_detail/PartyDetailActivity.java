/*
 * Hosts the participant detail screen: the static start method packs the activity id, user id and
 * ranking position into the intent. The activity then sets a titled toolbar and places a
 * PartyDetailFragment, which reads those same extras, into the shared container layout.
 */
package zennobex.com.lmsc.fuc.main.activity.party_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class PartyDetailActivity extends BaseActivity {



    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setToolbar(true,"参与者详情");

        getSupportFragmentManager().beginTransaction().replace(R.id.container,new PartyDetailFragment()).commit();
    }



    /**
     * The extra keys must match the ones PartyDetailFragment reads. enterPosition is zero-based,
     * because the fragment adds one before showing it.
     */
    public static void start(Activity activity,String id,String userid,int enterPosition){
        Intent intent = new Intent(activity,PartyDetailActivity.class);
        intent.putExtra("activityId",id);
        intent.putExtra("userId",userid);
        intent.putExtra("enter_user_position",enterPosition);
        activity.startActivity(intent);
    }
}
