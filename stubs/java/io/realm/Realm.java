// Stand-in for the Realm database library (the real one needs an Android-only native library):
// keeps the objects of each model class in memory and writes them as JSON (Gson) to the
// configuration's file on every commit, so they survive a new instance and a new process.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    static Context sContext;
    private static final Map<String, Realm> sRealms = new HashMap<>();
    private static final Gson GSON = new Gson();

    private final File mFile;
    private final JsonObject mStored;
    private final Map<Class<?>, List<?>> mTables = new HashMap<>();
    private boolean mInTransaction;

    private Realm(File file) {
        mFile = file;
        JsonObject stored = null;
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                stored = GSON.fromJson(reader, JsonObject.class);
            } catch (IOException e) {
                throw new IllegalStateException("Could not read " + file, e);
            }
        }
        mStored = stored != null ? stored : new JsonObject();
    }

    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** One shared instance per file, as every caller on the app's thread sees the same data. */
    public static synchronized Realm getDefaultInstance() {
        // The file is always default.realm and no default configuration is looked up; the cached
        // instance is shared by every thread, while the library gives each thread its own instance
        // and throws when one is used on another thread.
        File file = new RealmConfiguration.Builder().build().getFile();
        Realm realm = sRealms.get(file.getPath());
        if (realm == null) {
            realm = new Realm(file);
            sRealms.put(file.getPath(), realm);
        }
        return realm;
    }

    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        File file = configuration.getFile();
        // The cached instance is dropped even while callers still hold it, while the library
        // throws IllegalStateException if any instance of that file is open.
        sRealms.remove(file.getPath());
        return !file.exists() || file.delete();
    }

    /**
     * No write lock is taken and a second call is not refused, while the library blocks other
     * writers and throws if a write transaction is already running on this thread.
     */
    public void beginTransaction() {
        mInTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        for (Map.Entry<Class<?>, List<?>> table : mTables.entrySet()) {
            mStored.add(table.getKey().getName(), GSON.toJsonTree(table.getValue()));
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(mFile), StandardCharsets.UTF_8)) {
            GSON.toJson(mStored, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + mFile, e);
        }
        mInTransaction = false;
    }

    /** Stores a copy of the object and returns that stored copy. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        Class<E> clazz = (Class<E>) object.getClass();
        E copy = GSON.fromJson(GSON.toJsonTree(object), clazz);
        table(clazz).add(copy);
        return copy;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    void checkInTransaction() {
        if (!mInTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    @SuppressWarnings("unchecked")
    <E> List<E> table(Class<E> clazz) {
        List<E> table = (List<E>) mTables.get(clazz);
        if (table == null) {
            table = mStored.has(clazz.getName())
                    ? GSON.fromJson(mStored.get(clazz.getName()), TypeToken.getParameterized(ArrayList.class, clazz).getType())
                    : new ArrayList<E>();
            mTables.put(clazz, table);
        }
        return table;
    }
}
