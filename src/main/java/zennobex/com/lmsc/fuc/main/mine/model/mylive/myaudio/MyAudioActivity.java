/*
 * Hosts the audio list fragment under a toolbar whose right-hand action opens an
 * upload-instructions popup. initView creates the fragment, wires the toolbar, swaps the fragment
 * into the container and then builds the popup. The toolbar lambda only runs on a later click, so
 * mPopupView is set by then. Back navigation, from either the toolbar or the system key, reopens
 * the live screen and finishes this one.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.myaudio;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.widget.PopupView;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.MyLiveActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

public class MyAudioActivity extends BaseActivity {

    private MyAudioFragment mFragment;
    private PopupView mPopupView;

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFragment = new MyAudioFragment();
        setToolbar(true, "我的音频", "上传音频", v -> {
            mPopupView.showAtLocation(v, Gravity.CENTER, 0, 0);
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment).commit();
        initPayPopup();
    }

    private void initPayPopup() {
        View pay = View.inflate(this, R.layout.popup_upload_audio, null);
        // Long-pressing the text field copies its current text to the clipboard, and returning
        // true consumes the event.
        pay.findViewById(R.id.editText).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", ((TextView) v).getText()));
                ToastyUtils.INSTANCE.showShort("复制成功");
                return true;
            }
        });
        // The popup's button only closes the popup.
        pay.findViewById(R.id.button).setOnClickListener(v -> {
            mPopupView.dismiss();
        });
        mPopupView = new PopupView(this, pay, R.id.mow_recycleView);
    }

    @Override
    protected void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The live screen is started explicitly instead of relying on the back stack, and finish
        // removes this activity so it is not left behind it.
        startActivity(new Intent(this, MyLiveActivity.class));
        finish();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyAudioActivity.class));
    }
}
