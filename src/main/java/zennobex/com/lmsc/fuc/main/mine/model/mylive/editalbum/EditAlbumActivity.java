/*
 * Opens the album editing screen by placing a new EditAlbumFragment in the container of the shared
 * common layout, under a toolbar with a title.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.editalbum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class EditAlbumActivity extends BaseActivity {

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true,"专辑信息");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,new EditAlbumFragment())
                .commit();
    }

    /**
     * Starts the screen from the given activity with no extras, so no data about a particular
     * album is passed in.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,EditAlbumActivity.class));
    }
}
