/*
 * Builds one set of data sources for each instance. It makes an OkHttp client with a 15-second
 * connect timeout, a 30-second read timeout and any interceptors the app supplies. On top of that,
 * a Retrofit instance on the app's base URL reads JSON with Gson and returns RxJava 2 types, and
 * it creates one proxy per service interface. The preferences helper and the three database
 * helpers are created last. Every field is public and final, so callers such as BaseChildPresenter
 * and DownloadManager reach each source directly through MowApplication.getDataManager().
 */
package zennobex.com.lmsc.common.data;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import zennobex.com.lmsc.common.connect.ActivityService;
import zennobex.com.lmsc.common.connect.CommonService;
import zennobex.com.lmsc.common.connect.ConnectService;
import zennobex.com.lmsc.common.connect.DownloadService;
import zennobex.com.lmsc.common.connect.KnowledgeService;
import zennobex.com.lmsc.common.connect.UserService;
import zennobex.com.lmsc.common.data.realm.AlbumDataBase;
import zennobex.com.lmsc.common.data.realm.AudioDataBase;
import zennobex.com.lmsc.common.data.realm.UserDataBase;
import zennobex.com.lmsc.common.utils.SharedPreferenceUtil;
import zennobex.com.lmsc.lib.common.base.BaseApp;

/**
 * The app's data sources: the backend services built by Retrofit on the application's base URL
 * and interceptors, the preferences and the local databases.
 */
public class DataManager {
    public final KnowledgeService mKnowledgeService;
    public final UserService mUserService;
    public final CommonService mCommonService;
    public final ActivityService mActivityService;
    public final ConnectService mConnectService;
    public final DownloadService mDownloadService;
    public final SharedPreferenceUtil mSharedPreferenceUtil;
    public final UserDataBase mUserDataBase;
    public final AudioDataBase mAudioDataBase;
    public final AlbumDataBase mAlbumDataBase;

    public DataManager(BaseApp app) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // The app may return null for no interceptors. Otherwise they are added in array order,
        // which is the order OkHttp runs application interceptors in.
        Interceptor[] interceptors = app.getInterceptor();
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                client.addInterceptor(interceptor);
            }
        }
        // Retrofit rejects a base URL whose path does not end in a slash, so build throws on such
        // a URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(app.getBaseUrl())
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Each create returns a proxy whose calls go through the client built above. All six
        // services therefore share one set of timeouts, interceptors and connection pool.
        mKnowledgeService = retrofit.create(KnowledgeService.class);
        mUserService = retrofit.create(UserService.class);
        mCommonService = retrofit.create(CommonService.class);
        mActivityService = retrofit.create(ActivityService.class);
        mConnectService = retrofit.create(ConnectService.class);
        mDownloadService = retrofit.create(DownloadService.class);
        mSharedPreferenceUtil = new SharedPreferenceUtil(app);
        mUserDataBase = new UserDataBase();
        mAudioDataBase = new AudioDataBase();
        mAlbumDataBase = new AlbumDataBase();
    }
}
