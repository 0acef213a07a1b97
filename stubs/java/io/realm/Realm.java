// Stand-in for the Realm database (io.realm.Realm), whose native library has no build here: one
// in-memory store per process. Writes need a write transaction; copy/insert store the object graph
// (linked objects and RealmList elements too), keeping one stored object per primary key value.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Held only in memory, so stored objects are lost when the process ends, unlike Realm, which
     * keeps them in a file.
     */
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final ReentrantLock WRITE = new ReentrantLock();
    private static Map<Class<?>, List<RealmObject>> sSavedLists;
    private static IdentityHashMap<RealmObject, RealmObject> sSavedValues;
    private static long sVersion;
    private static Context sContext;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        if (application != sContext) {
            // the in-memory store lives as long as the application that opened it
            STORE.clear();
            sVersion++;
        }
        sContext = application;
    }

    public static synchronized Realm getDefaultInstance() {
        if (sContext == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        // A new handle on every call, with no per-thread caching or thread check; Realm throws
        // when an instance is used from a thread other than the one that opened it.
        return new Realm();
    }

    /**
     * Closing does nothing and the handle stays usable, unlike Realm, which throws when a closed
     * instance is used.
     */
    @Override
    public void close() {
    }

    // ---- transactions ----

    public void beginTransaction() {
        if (WRITE.isHeldByCurrentThread()) throw new IllegalStateException("The Realm is already in a write transaction.");
        WRITE.lock();
        synchronized (STORE) {
            sSavedLists = new HashMap<>();
            sSavedValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : STORE.entrySet()) {
                sSavedLists.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (RealmObject object : entry.getValue()) {
                    RealmObject saved = newInstance(object.getClass());
                    copyFields(object, saved);
                    sSavedValues.put(object, saved);
                }
            }
        }
    }

    public void commitTransaction() {
        checkWrite();
        synchronized (STORE) {
            sSavedLists = null;
            sSavedValues = null;
            sVersion++;
        }
        WRITE.unlock();
    }

    /** Puts the store back as it was at beginTransaction; objects added since become invalid. */
    public void cancelTransaction() {
        checkWrite();
        synchronized (STORE) {
            for (List<RealmObject> list : STORE.values()) {
                for (RealmObject object : list) {
                    if (!sSavedValues.containsKey(object)) object.mDeleted = true;
                }
            }
            STORE.clear();
            STORE.putAll(sSavedLists);
            for (Map.Entry<RealmObject, RealmObject> entry : sSavedValues.entrySet()) {
                copyFields(entry.getValue(), entry.getKey());
                entry.getKey().mDeleted = false;
            }
            sSavedLists = null;
            sSavedValues = null;
            sVersion++;
        }
        WRITE.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (WRITE.isHeldByCurrentThread()) cancelTransaction();
            throw e;
        }
    }

    // ---- writes ----

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // For a class with no @PrimaryKey field, each call stores another new object; Realm's
        // copyToRealmOrUpdate throws for a class without a primary key.
        return store(object, true);
    }

    public <E extends RealmObject> void insertOrUpdate(E object) {
        store(object, true);
    }

    // ---- reads ----

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** A detached copy of a stored object and what it links to. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        if (object == null || !object.mManaged || object.mDeleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        synchronized (STORE) {
            return detach(object, new IdentityHashMap<Object, Object>());
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copyFromRealm(object));
        return copies;
    }

    // ---- store internals ----

    private static <E extends RealmObject> E store(E object, boolean update) {
        checkWrite();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        synchronized (STORE) {
            E stored = manage(object, update, new IdentityHashMap<Object, Object>());
            sVersion++;
            return stored;
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E manage(E source, boolean update, IdentityHashMap<Object, Object> done) {
        if (done.containsKey(source)) return (E) done.get(source);
        if (source.mManaged && source.mDeleted) throw new IllegalArgumentException("The object has been deleted from Realm.");
        Class<E> clazz = (Class<E>) source.getClass();
        E target = source;
        boolean fresh = false;
        if (!source.mManaged) {
            Field key = primaryKey(clazz);
            target = key == null ? null : find(clazz, key, get(key, source));
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + get(key, source));
            }
            if (target == null) {
                target = newInstance(clazz);
                fresh = true;
            }
        }
        done.put(source, target);
        try {
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(Ignore.class)) continue;
                field.set(target, toRealm(field.get(source), update, done));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (fresh) {
            // Stored objects are plain instances, so assigning their fields outside a write
            // transaction does not throw here, whereas a Realm managed object throws.
            target.mManaged = true;
            list(clazz).add(target);
        }
        return target;
    }

    private static Object toRealm(Object value, boolean update, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmObject) return manage((RealmObject) value, update, done);
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) list.add(toRealm(element, update, done));
            return list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <T> T detach(T value, IdentityHashMap<Object, Object> done) {
        if (done.containsKey(value)) return (T) done.get(value);
        if (value instanceof RealmObject) {
            RealmObject copy = newInstance(((RealmObject) value).getClass());
            done.put(value, copy);
            try {
                for (Field field : fields(value.getClass())) field.set(copy, detach(field.get(value), done));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return (T) copy;
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) list.add(detach(element, done));
            return (T) list;
        }
        return value;
    }

    static void remove(RealmObject object) {
        checkWrite();
        synchronized (STORE) {
            List<RealmObject> list = list(object.getClass());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == object) {
                    list.remove(i);
                    break;
                }
            }
            // A deleted object's fields stay readable here; Realm throws when the fields of an
            // invalid object are read.
            object.mDeleted = true;
            sVersion++;
        }
    }

    static void checkWrite() {
        if (!WRITE.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    static long version() {
        synchronized (STORE) {
            return sVersion;
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmObject> List<E> all(Class<E> clazz) {
        synchronized (STORE) {
            return new ArrayList<>((List<E>) (List<?>) list(clazz));
        }
    }

    private static List<RealmObject> list(Class<?> clazz) {
        List<RealmObject> list = STORE.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            STORE.put(clazz, list);
        }
        return list;
    }

    private static <E extends RealmObject> E find(Class<E> clazz, Field key, Object value) {
        for (RealmObject object : list(clazz)) {
            if (same(get(key, object), value)) return clazz.cast(object);
        }
        return null;
    }

    /** Reads a field by name; a dotted name follows linked objects, e.g. "album.albumId". */
    static Object read(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) return null;
            value = get(field(value.getClass(), name), value);
        }
        return value;
    }

    static void checkField(Class<?> clazz, String path) {
        for (String name : path.split("\\.")) {
            if (clazz == null || !RealmObject.class.isAssignableFrom(clazz)) return;
            clazz = field(clazz, name).getType();
        }
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }

    private static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) return field;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The model's own instance fields, up to RealmObject. */
    private static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass())) field.set(to, field.get(from));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create " + clazz.getName() + " (no no-argument constructor?)", e);
        }
    }
}
