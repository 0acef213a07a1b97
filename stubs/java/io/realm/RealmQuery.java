// Stand-in for Realm's query (io.realm.RealmQuery): filters the in-memory store, reading the named
// fields (dotted paths follow links) by reflection.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> mClass;
    private final List<Object[]> mConditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        mClass = clazz;
    }

    /**
     * A value whose type does not suit the field just fails to match here, while Realm throws for
     * such a value.
     */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        Realm.checkField(mClass, fieldName);
        mConditions.add(new Object[]{fieldName, value, true});
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, Object value) {
        Realm.checkField(mClass, fieldName);
        mConditions.add(new Object[]{fieldName, value, false});
        return this;
    }

    public long count() {
        return run().size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The matching stored objects, in insertion order. */
    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (E object : Realm.all(mClass)) {
            boolean match = true;
            for (Object[] condition : mConditions) {
                boolean same = Realm.same(Realm.read(object, (String) condition[0]), condition[1]);
                if (same != (Boolean) condition[2]) {
                    match = false;
                    break;
                }
            }
            if (match) rows.add(object);
        }
        return rows;
    }
}
