// Stand-in for Realm's query results (io.realm.RealmResults): a live, read-only list that re-runs
// its query whenever the in-memory store has changed; iterating walks a snapshot.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> mQuery;
    private List<E> mRows;
    private long mVersion = -1;

    RealmResults(RealmQuery<E> query) {
        mQuery = query;
    }

    private synchronized List<E> rows() {
        long version = Realm.version();
        if (mRows == null || mVersion != version) {
            mRows = mQuery.run();
            mVersion = version;
        }
        return mRows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    public boolean deleteAllFromRealm() {
        List<E> rows = new ArrayList<>(rows());
        for (E object : rows) object.deleteFromRealm();
        return !rows.isEmpty();
    }
}
