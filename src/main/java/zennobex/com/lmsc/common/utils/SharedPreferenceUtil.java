/*
 * Reads and writes the sign-in state and a few settings in one private preferences file opened
 * through the application context, so every instance sees the same data. The user id and sign are
 * plain strings, and a non-empty id is what counts as signed in; the user and profile objects are
 * stored as Gson JSON and read back through fromJson; the on/off flag and search history are an
 * int and a string. Each write uses apply, which updates memory at once and the file later.
 */
package zennobex.com.lmsc.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import zennobex.com.lmsc.common.bean.User;
import zennobex.com.lmsc.fuc.main.mine.MineModel;

/**
 * The signed-in user's id, sign and profile and a few app settings, kept in SharedPreferences;
 * objects are stored as JSON.
 */
public class SharedPreferenceUtil {
    /**
     * Saved data stays under these names, so renaming the file or a key leaves values stored
     * earlier unread.
     */
    private static final String FILE_NAME = "lmsc_user";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_SIGN = "sign";
    private static final String KEY_CURRENT_USER = "current_user";
    private static final String KEY_CURRENT_USER_INFO = "current_user_info";
    private static final String KEY_ON_OFF = "on_off";
    private static final String KEY_HISTORY = "history";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    public SharedPreferenceUtil(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean hasLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    public String getUserId() {
        return mPreferences.getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        mPreferences.edit().putString(KEY_USER_ID, userId).apply();
    }

    public void removeUserId() {
        mPreferences.edit().remove(KEY_USER_ID).apply();
    }

    public String getSign() {
        return mPreferences.getString(KEY_SIGN, "");
    }

    public void updateSign(String sign) {
        mPreferences.edit().putString(KEY_SIGN, sign).apply();
    }

    public void removeSign() {
        mPreferences.edit().remove(KEY_SIGN).apply();
    }

    public User getCurrentUser() {
        return fromJson(mPreferences.getString(KEY_CURRENT_USER, null), User.class);
    }

    public void setCurrentUser(User user) {
        mPreferences.edit().putString(KEY_CURRENT_USER, mGson.toJson(user)).apply();
    }

    /**
     * The profile is removed together with the user; id and sign stay until removeUserId and
     * removeSign are called.
     */
    public void removeCurrentUser() {
        mPreferences.edit().remove(KEY_CURRENT_USER).remove(KEY_CURRENT_USER_INFO).apply();
    }

    public MineModel getCurrentUserInfo() {
        return fromJson(mPreferences.getString(KEY_CURRENT_USER_INFO, null), MineModel.class);
    }

    public void setCurrentUserInfo(MineModel model) {
        mPreferences.edit().putString(KEY_CURRENT_USER_INFO, mGson.toJson(model)).apply();
    }

    public int getOnOff() {
        // Gives 0 until setOnOff has stored a value.
        return mPreferences.getInt(KEY_ON_OFF, 0);
    }

    public void setOnOff(int onOff) {
        mPreferences.edit().putInt(KEY_ON_OFF, onOff).apply();
    }

    /** Search history, as the search screens join it. */
    public String getHistory() {
        return mPreferences.getString(KEY_HISTORY, "");
    }

    public void setHistory(String history) {
        mPreferences.edit().putString(KEY_HISTORY, history).apply();
    }

    /**
     * A missing or empty entry gives null instead of an object, so callers of getCurrentUser and
     * getCurrentUserInfo must allow for null.
     */
    private <T> T fromJson(String json, Class<T> type) {
        return TextUtils.isEmpty(json) ? null : mGson.fromJson(json, type);
    }
}
