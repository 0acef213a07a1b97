/*
 * Opens the add-or-edit sound screen with the sound id in the "audio_id" extra, and hosts
 * AddAudioFragment in the shared container layout.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addaudio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class AddAudioActivity extends BaseActivity {

    public static void start(Activity activity, String audioId) {
        Intent intent = new Intent(activity, AddAudioActivity.class);
        intent.putExtra("audio_id", audioId);
        activity.startActivity(intent);
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "声音信息");
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and replacing it again would reset the form.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new AddAudioFragment())
                    .commit();
        }
    }

}
