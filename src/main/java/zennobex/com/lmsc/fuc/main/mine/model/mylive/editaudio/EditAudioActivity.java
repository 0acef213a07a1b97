/*
 * Opens the audio editing screen by placing a new EditAudioFragment in the container of the shared
 * common layout, under a toolbar with a title.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.editaudio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class EditAudioActivity extends BaseActivity {

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true,"编辑声音");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,new EditAudioFragment())
                .commit();
    }

    /**
     * Launches from the given activity with no extras, so no data about a specific audio item is
     * passed in.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,EditAudioActivity.class));
    }
}
