// Stand-in for the Realm database library (the real one needs an Android-only native library):
// names the file a Realm is kept in, default.realm under the app's files dir.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    private final File mFile;

    private RealmConfiguration(File file) {
        mFile = file;
    }

    File getFile() {
        return mFile;
    }

    public static class Builder {
        public Builder() {
            if (Realm.sContext == null) {
                throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration");
            }
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.sContext.getFilesDir(), "default.realm"));
        }
    }
}
