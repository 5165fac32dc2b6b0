// Part of the working replacement of Realm Java (io.realm), see Realm.java: the list type of a model's
// to-many link; a plain List here.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
