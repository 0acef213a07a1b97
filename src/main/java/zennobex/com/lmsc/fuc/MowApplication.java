package zennobex.com.lmsc.fuc;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.realm.Realm;
import io.rong.imkit.RongIM;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.data.DataManager;
import zennobex.com.lmsc.common.utils.SharedPreferenceUtil;
import zennobex.com.lmsc.lib.common.base.BaseApp;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

/**
 * The application: sets up the libraries the screens call and holds the data manager.
 */
public class MowApplication extends BaseApp {

    /** Base-URL override for runs and tests, e.g. -Dlmsc.baseUrl=http://127.0.0.1:9000/ */
    public static final String BASE_URL_PROPERTY = "lmsc.baseUrl";
    /** Header a Retrofit method sets to "false" when the signed-in user's id and sign must not be added. */
    public static final String HEADER_NEED_USER_ID = "needUserId";

    /**
     * Main-looper handler, for posting work to the UI thread from any thread.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    private static DataManager sDataManager;
    private IWXAPI mIWXAPI;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ToastUtils.init(this);
        ToastyUtils.INSTANCE.init(this);
        Realm.init(this);
        RongIM.init(this);
        JPushInterface.init(this);
        ShareSDK.initSDK(this);
        String wxAppId = getString(R.string.wechat_app_id);
        // The third argument asks the WeChat SDK to check this app's signature.
        mIWXAPI = WXAPIFactory.createWXAPI(this, wxAppId, true);
        // The app id must be registered before WeChat requests are sent, such as the sign-in from
        // LoginActivity.
        mIWXAPI.registerApp(wxAppId);
        sDataManager = new DataManager(this);
    }

    /**
     * null until onCreate has run.
     */
    public static DataManager getDataManager() {
        return sDataManager;
    }

    public IWXAPI getIWXAPI() {
        return mIWXAPI;
    }

    @Override
    public String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = getString(R.string.base_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    @Override
    public Interceptor[] getInterceptor() {
        // Preferences are read on each request, so signing in or out applies to the next request.
        return new Interceptor[]{new UserIdInterceptor(new SharedPreferenceUtil(this))};
    }

    /**
     * Adds the signed-in user's user_id and sign to every request's query, unless the request
     * carries the header needUserId:false or already names a user_id; the marker header itself
     * never leaves the app.
     */
    public static class UserIdInterceptor implements Interceptor {
        private final SharedPreferenceUtil mPreferences;

        public UserIdInterceptor(SharedPreferenceUtil preferences) {
            mPreferences = preferences;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The marker header is dropped from every request, whatever its value.
            Request.Builder builder = request.newBuilder().removeHeader(HEADER_NEED_USER_ID);
            // A missing header counts as needed; only "false", in any case, opts out.
            boolean need = !"false".equalsIgnoreCase(request.header(HEADER_NEED_USER_ID));
            // An existing user_id is left alone and no sign is added then; signed out, nothing is
            // added.
            if (need && mPreferences.hasLogin() && request.url().queryParameter("user_id") == null) {
                HttpUrl url = request.url().newBuilder()
                        .addQueryParameter("user_id", mPreferences.getUserId())
                        .addQueryParameter("sign", mPreferences.getSign())
                        .build();
                builder.url(url);
            }
            return chain.proceed(builder.build());
        }
    }
}
