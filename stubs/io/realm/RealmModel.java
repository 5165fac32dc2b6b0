// Part of the working replacement of Realm Java (io.realm), see Realm.java: the marker of a model class.
package io.realm;

public interface RealmModel {
}
