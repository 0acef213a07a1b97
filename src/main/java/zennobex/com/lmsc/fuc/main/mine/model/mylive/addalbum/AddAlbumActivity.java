/*
 * Hosts the album form screen: it titles the toolbar by whether an album_id extra came in, then
 * places an AddAlbumFragment in the shared container layout, opened through either start helper.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class AddAlbumActivity extends BaseActivity {

    @Override
    protected Object getChildView() {
        // Shared single-container layout, which must hold R.id.container for initView's fragment
        // transaction.
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without an album id a new album is created, otherwise an existing one is edited
        String intentId = getIntent().getStringExtra("album_id");
        if (TextUtils.isEmpty(intentId)){
            setToolbar(true, "创建专辑");
        }else {
            setToolbar(true , "编辑专辑");
        }
       // On recreation the fragment manager restores the existing fragment, so adding it again
       // would stack a duplicate.
       if (savedInstanceState == null) {
           getSupportFragmentManager().beginTransaction().replace(R.id.container, new AddAlbumFragment()).commit();
       }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddAlbumActivity.class));
    }
    /**
     * A null or empty item still opens create mode, like the one-argument start.
     */
    public static void start(Activity activity , String item) {
        Intent intent = new Intent(activity, AddAlbumActivity.class);
        intent.putExtra("album_id" , item);
        activity.startActivity(intent);
    }
}
