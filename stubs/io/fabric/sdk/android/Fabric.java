// Plain stand-in of Fabric (not served).
package io.fabric.sdk.android;

import android.content.Context;

/** Plain stand-in for Fabric (not served): starting kits does nothing, no report leaves the app. */
public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
