/*
 * Settings screen that shows the app version and the cache size, and clears the cache. It also
 * opens the agreement, about and contact pages in a web view, opens the suggestion form, checks
 * for updates and logs out. Taps arrive at onViewClicked. The update check goes through
 * SystemSettingPresenter and returns in requestSuccess, which compares version codes and may start
 * a download. Two CustomProgress dialogs are created in initView before any click can use them.
 */
package zennobex.com.lmsc.fuc.main.mine.model.system_setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;

import io.rong.imkit.RongIM;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.CacheUtil;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.helper.DownLoadAppHelper;
import zennobex.com.lmsc.fuc.main.mine.model.system_setting.suggestion.SuggestionActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;
import zennobex.com.lmsc.lib.common.widget.CustomProgress;

public class SystemSettingActivity extends BaseRequestActivity<SystemSettingPresenter, SystemSettingModel> {

    @BindView(R.id.tv_system_setting_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.tv_system_setting_version)
    TextView mTvVersion;

    /**
     * Used for the logout confirmation; mDeleteProgress below is used for the update prompt.
     */
    private CustomProgress mCustomProgress;
    private CustomProgress mDeleteProgress;
    /**
     * Created only when the user confirms an update whose URL ends in apk, and null until then.
     */
    private DownLoadAppHelper mDownLoadAppHelper;

    @Override
    protected Object getChildView() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected SystemSettingPresenter getChildPresenter() {
        return new SystemSettingPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, getString(R.string.system_setting));
        mCustomProgress = new CustomProgress(this);
        mDeleteProgress = new CustomProgress(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The version label uses the version name, while the update check below compares version
        // codes.
        mTvVersion.setText("v" + AppUtils.getAppVersionName());
        // A failure to read the cache size is only logged, and the label keeps the text the layout
        // gave it.
        try {
            mTvCacheSize.setText(CacheUtil.getTotalCacheSize(SystemSettingActivity.this));
        } catch (Exception e) {
            Log.d("SystemSettingActivity", "e:" + e);
        }
    }

    @OnClick({R.id.fl_system_setting_clear_cache_layout, R.id.fl_system_setting_check_version_layout, R.id.tv_system_setting_question_commit, R.id.tv_system_setting_contact_us, R.id.tv_system_setting_about_us, R.id.tv_system_setting_logout, R.id.tv_system_setting_agreement})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fl_system_setting_clear_cache_layout:
                // The size is recomputed after clearing rather than set to zero, so the label
                // shows whatever the cache utility still counts.
                CacheUtil.clearAllCache(this);
                try {
                    mTvCacheSize.setText(CacheUtil.getTotalCacheSize(SystemSettingActivity.this));
                } catch (Exception e) {
                    Log.d("SystemSettingActivity", "e:" + e);
                }
                break;
            case R.id.fl_system_setting_check_version_layout:
                // The installed version code is sent as a string, and the answer arrives in
                // requestSuccess.
                mPresenter.loadData(AppUtils.getAppVersionCode() + "");
                break;
            case R.id.tv_system_setting_agreement:
                // The three web pages share WebViewActivity and differ only in the type extra:
                // protocol, about_us or contact_us.
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", "protocol");
                startActivity(intent);
                break;
            case R.id.tv_system_setting_about_us:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", "about_us");
                startActivity(intent);
                break;
            case R.id.tv_system_setting_question_commit:
                startActivity(new Intent(this, SuggestionActivity.class));
                break;
            case R.id.tv_system_setting_contact_us:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", "contact_us");
                startActivity(intent);
                break;
            case R.id.tv_system_setting_logout:
                // Cancelling or pressing the first button only dismisses the dialog. The second
                // button performs the logout.
                mCustomProgress.show("确认退出当前账号", "退出登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCustomProgress.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logout disconnects the RongIM session and removes the stored user id,
                        // current user and sign from shared preferences. It then finishes with
                        // result code 2 for the caller.
                        RongIM.getInstance().disconnect();
                        MowApplication.getDataManager().mSharedPreferenceUtil.removeUserId();
                        MowApplication.getDataManager().mSharedPreferenceUtil.removeCurrentUser();
                        MowApplication.getDataManager().mSharedPreferenceUtil.removeSign();
                        setResult(2);
                        finish();
                    }
                }, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mCustomProgress.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void requestSuccess(final SystemSettingModel model, BasePresenter.RequestMode mode) {
        int versionCode = AppUtils.getAppVersionCode();
        // version_alias must be a numeric string, or parseInt throws. Example: with installed code
        // 5, an alias of "6" shows the prompt, while "5" or lower shows the up-to-date toast.
        if (versionCode < Integer.parseInt(model.getData().getVersion_alias())) {
            mDeleteProgress.show("检测到最新版本" + model.getData().getVersion() + "，是否立即更新？", "提示", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDeleteProgress.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only URLs ending in apk are downloaded; anything else shows an error toast.
                    // The dialog is dismissed either way.
                    if (model.getData().getUrl().endsWith("apk")) {
                        mDownLoadAppHelper = new DownLoadAppHelper(SystemSettingActivity.this);
                        mDownLoadAppHelper.downLoadApp(model.getData().getUrl());
                    } else {
                        ToastyUtils.INSTANCE.showLong("下载地址错误！");
                    }
                    mDeleteProgress.dismiss();
                }
            }, false, null);
        } else {
            ToastyUtils.INSTANCE.showShort("当前是最新版本！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the download helper only if an update download was started.
        if (mDownLoadAppHelper != null) {
            mDownLoadAppHelper.destroy();
        }
    }
}
