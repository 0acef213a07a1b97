/*
 * Holds a user's account data as a Realm-persisted object keyed by user_id, and makes it
 * Parcelable so it can be passed between Android components. Parceling writes only auth,
 * updated_at, nickname, header and bind_id, and the Parcel constructor reads them back in that
 * same order. Phone, password and user_id are not written, so a User rebuilt from a Parcel has
 * them null.
 */
package zennobex.com.lmsc.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 用户实体
 */

public class User extends RealmObject implements Parcelable {

    /**
     * 电话号码
     */
    private String phone;
    private String password;
    /**
     * Realm primary key, so no two stored User objects can share the same user_id value.
     */
    @PrimaryKey
    private String user_id;
    private String bind_id;
    /**
     * Written with writeParcelable, so AuthEntity must itself implement Parcelable.
     */
    private AuthEntity auth;
    private String updated_at;
    private String nickname;
    private String header;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBind_id() {
        return bind_id;
    }

    public void setBind_id(String bind_id) {
        this.bind_id = bind_id;
    }

    public AuthEntity getAuth() {
        return auth;
    }

    public void setAuth(AuthEntity auth) {
        this.auth = auth;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the Parcel layout. User(Parcel) must read in exactly this order, or
        // values land in the wrong fields.
        dest.writeParcelable(this.auth, flags);
        dest.writeString(this.updated_at);
        dest.writeString(this.nickname);
        dest.writeString(this.header);
        dest.writeString(this.bind_id);
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public User() {
    }

    protected User(Parcel in) {
        // Passes AuthEntity's class loader so Android can find the nested object's CREATOR when
        // unparceling.
        this.auth = in.readParcelable(AuthEntity.class.getClassLoader());
        this.updated_at = in.readString();
        this.nickname = in.readString();
        this.header = in.readString();
        this.bind_id = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild a User (through the protected Parcel constructor) and
     * to allocate typed arrays when unparceling.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
