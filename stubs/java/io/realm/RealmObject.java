// Stand-in for the Realm database library (the real one needs an Android-only native library):
// base class of stored model classes. Their own fields are what Realm stores.
package io.realm;

public abstract class RealmObject {
}
