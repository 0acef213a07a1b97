// Stand-in for the Rong Cloud IM kit's user profile cache (io.rong.imkit.userInfoCache.RongUserInfoManager).
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> mCache = new HashMap<>();
    private RongIM.UserInfoProvider mProvider;
    private boolean mCacheProvided;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserInfo(UserInfo userInfo) {
        if (userInfo != null) mCache.put(userInfo.getUserId(), userInfo);
    }

    /** Wiring for RongIM.setUserInfoProvider. */
    public synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        mProvider = provider;
        mCacheProvided = isCacheUserInfo;
    }

    /** The cached profile, else the one the provider gives (cached if the provider was set so). */
    public synchronized UserInfo getUserInfo(String userId) {
        UserInfo userInfo = mCache.get(userId);
        if (userInfo == null && mProvider != null) {
            // The provider is called inline here; the real kit calls it off the main thread and
            // returns null first.
            userInfo = mProvider.getUserInfo(userId);
            if (userInfo != null && mCacheProvided) mCache.put(userId, userInfo);
        }
        return userInfo;
    }
}
