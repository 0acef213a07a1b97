/*
 * Stores the signed-in user records in the default Realm, opening and closing an instance on each
 * call.
 */
package zennobex.com.lmsc.common.data.realm;

import io.realm.Realm;

import java.util.List;

import zennobex.com.lmsc.common.bean.User;

/**
 * The accounts signed in on this device, kept in the Realm by user id.
 */
public class UserDataBase {

    public void addUser(User user) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Adds the user, or overwrites the stored row that has the same primary key.
        realm.insertOrUpdate(user);
        realm.commitTransaction();
        realm.close();
    }

    public void deleteUser(String userId) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Removes every row with this user_id; an id with no match changes nothing.
        realm.where(User.class).equalTo("user_id", userId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    public List<User> getLoginedUserList() {
        Realm realm = Realm.getDefaultInstance();
        // The detached copies stay readable after the Realm is closed below.
        List<User> users = realm.copyFromRealm(realm.where(User.class).findAll());
        realm.close();
        return users;
    }
}
