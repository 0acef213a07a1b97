/*
 * Shows a full-screen splash page that first asks for the contacts and call-log permissions.
 * initView hands the request and a PermissionSplashListener to the inherited mPermissionManager.
 * The system's answer arrives in onRequestPermissionsResult, which passes it back to that same
 * manager. The listener's callbacks then decide the outcome: on grant it opens MainActivity after
 * a two-second delay, and on denial or cancel it closes the splash. Private helpers can also open
 * the web, audio and live screens.
 */
package zennobex.com.lmsc.fuc.splash;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.MainActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.LivePlayerActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.mall.web.WebActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;
import zennobex.com.lmsc.lib.common.manager.PermissionManager;

public class SplashActivity extends BaseActivity {

    /**
     * Created in initView and kept for the activity's lifetime, so the permission result can be
     * routed back to this same instance.
     */
    private PermissionSplashListener mPermissionSplashListener;

    @Override
    protected Object getChildView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The listener has to exist before the request is made, because the manager receives it as
        // the handler for the result.
        mPermissionSplashListener = new PermissionSplashListener();
        //权限申请处理
        mPermissionManager.requestPermissions(
                this,
                "",
                mPermissionSplashListener,
                Manifest.permission.READ_CONTACTS,//读取联系人
                Manifest.permission.READ_CALL_LOG//读取通话信息
        );
        // The data URI is present only when the activity is opened with a URI, so the null check
        // covers a normal launch.
        Uri intent = getIntent().getData();
        if (intent != null) {
            LogUtils.i(intent.toString());
            intent.getQueryParameter("moveId");
        }
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getIntentData() {
        // Android accepts requestWindowFeature only before the content view is added, so this hook
        // depends on being called before that point.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * 跳转到主页面并关闭此页面
     */
    private void gotoMain() {
        // Calling finish after startActivity removes the splash from the back stack, so Back from
        // the main page does not return here.
        Intent i_main = new Intent(this, MainActivity.class);
        startActivity(i_main);
        finish();
    }

    /**
     * 商品详情
     */
    private void startGoodsDetail(String goodsId) {
        // WebActivity reads its page address from the "url" extra, and the goods id is appended to
        // it as the id query value.
        Intent intent1 = new Intent(this, WebActivity.class);
        intent1.putExtra("url", "http://www.shop.example/wap/index.html#/GoodsDetail?id=" + goodsId);
        startActivity(intent1);
    }

    /**
     * 打开知识详情页面（音频）
     */
    private void startAudioPlayActivity(String audioId) {
        ArrayList<SpecialDetailsModel.DataBean.AudioBean> audios = new ArrayList<>();
        SpecialDetailsModel.DataBean.AudioBean audioBean = new SpecialDetailsModel.DataBean.AudioBean(false,"");
        audioBean.setId(audioId);
        Intent intent2 = new Intent(this, AudioPlayActivity.class);
        intent2.putExtra("InfoActivity", (Serializable) audios);
        intent2.putExtra("position", 0);
        startActivity(intent2);
    }

    /**
     * 打开知识详情页面（直播）
     */
    private void startLiveActivity(String liveId){
        Intent intent2 = new Intent(this, LivePlayerActivity.class);
        startActivity(intent2);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        // Inverts whatever the base class returns, so this screen gets the opposite of the default
        // transition setting.
        return !super.toggleOverridePendingTransition();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both calls are needed: the manager matches the result to the request it made in initView
        // and can then notify the listener.
        mPermissionManager.handleRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    private class PermissionSplashListener implements PermissionManager.PermissionListener {

        /**
         * Posting to the main looper with a 2000 ms delay keeps the splash on screen for two
         * seconds, and gotoMain then runs on the UI thread.
         */
        @Override
        public void doAfterGrand(String... permission) {
            //延迟跳转到主页面
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoMain();
                }
            }, 2000);
        }

        @Override
        public void doAfterDeniedCancel(String... permission) {
            // Closes only the splash without opening MainActivity, so refusing the permissions
            // ends the launch.
            finish();
        }
    }

}
