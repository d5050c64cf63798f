// Stand-in for the Realm database library (the real one needs an Android-only native library):
// the stored objects a query found, in insertion order.
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<E> mObjects;

    RealmResults(Realm realm, Class<E> clazz, List<E> objects) {
        mRealm = realm;
        mClass = clazz;
        mObjects = objects;
    }

    @Override
    public E get(int index) {
        return mObjects.get(index);
    }

    @Override
    public int size() {
        return mObjects.size();
    }

    /** Deletes these objects from the Realm; must run inside a transaction. */
    public boolean deleteAllFromRealm() {
        mRealm.checkInTransaction();
        if (mObjects.isEmpty()) {
            return false;
        }
        for (Iterator<E> it = mRealm.table(mClass).iterator(); it.hasNext(); ) {
            E stored = it.next();
            for (E object : mObjects) {
                if (object == stored) {
                    it.remove();
                    break;
                }
            }
        }
        mObjects.clear();
        return true;
    }
}
