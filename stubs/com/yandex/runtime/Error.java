// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.runtime;

/** Part of the Yandex MapKit plain stand-in: an error of a request; the stand-in's searches report none. */
public interface Error {
}
