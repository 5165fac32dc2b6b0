// Part of the working replacement of Realm Java (io.realm), see Realm.java: marks a model class that
// implements RealmModel; the store needs nothing more from it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface RealmClass {
}
