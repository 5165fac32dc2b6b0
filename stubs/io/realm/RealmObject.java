// Part of the working replacement of Realm Java (io.realm), see Realm.java: the base class a model may
// extend instead of implementing RealmModel.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
