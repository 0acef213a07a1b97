// Stand-in for Realm's model base class (io.realm.RealmObject), over the in-memory store in Realm.
package io.realm;

public abstract class RealmObject {

    transient boolean mManaged;
    transient boolean mDeleted;

    /** Unmanaged objects are valid; managed ones until they are deleted. */
    public final boolean isValid() {
        return !mDeleted;
    }

    public final void deleteFromRealm() {
        if (!mManaged) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        Realm.remove(this);
    }
}
