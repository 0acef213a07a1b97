/*
 * Keeps a user's id and sign as a Realm object and also passes them between Android components as
 * a Parcelable. Realm needs the public no-argument constructor, while the Parcel constructor and
 * CREATOR rebuild an instance from what writeToParcel wrote.
 */
package zennobex.com.lmsc.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * The sign-in part of a user: its id and the sign the backend checks.
 */
public class AuthEntity extends RealmObject implements Parcelable {
    private String user_id;
    private String sign;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public AuthEntity() {
    }

    /**
     * The read order must match writeToParcel: user_id first, then sign.
     */
    protected AuthEntity(Parcel in) {
        this.user_id = in.readString();
        this.sign = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.sign);
    }

    public static final Creator<AuthEntity> CREATOR = new Creator<AuthEntity>() {
        @Override
        public AuthEntity createFromParcel(Parcel source) {
            return new AuthEntity(source);
        }

        @Override
        public AuthEntity[] newArray(int size) {
            return new AuthEntity[size];
        }
    };
}
