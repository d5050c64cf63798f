// Stand-in for the Realm database library (the real one needs an Android-only native library):
// a query over the stored objects of one class, matching fields by equality.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<Field> mFields = new ArrayList<>();
    private final List<Object> mValues = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        mFields.add(field(fieldName));
        mValues.add(value);
        return this;
    }

    /**
     * The results are a list fixed at this call, while the library's RealmResults are live and
     * follow later commits that add or delete matching objects.
     */
    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (E object : mRealm.table(mClass)) {
            if (matches(object)) {
                matches.add(object);
            }
        }
        return new RealmResults<>(mRealm, mClass, matches);
    }

    public E findFirst() {
        for (E object : mRealm.table(mClass)) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    private boolean matches(E object) {
        try {
            for (int i = 0; i < mFields.size(); i++) {
                Object value = mFields.get(i).get(object);
                if (value == null ? mValues.get(i) != null : !value.equals(mValues.get(i))) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Field field(String name) {
        for (Class<?> c = mClass; c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + mClass.getSimpleName() + "'.");
    }
}
