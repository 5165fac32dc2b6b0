/*
 * Callback that receives a new android Location whenever one is reported.
 */
package info.zalvirex.ss.domain.services.location;

import android.location.Location;

public interface BoundLocationServiceListener {
    void locationChanged(Location location);
}
