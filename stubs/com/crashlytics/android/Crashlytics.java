// Plain stand-in of Crashlytics (not served).
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

/** Plain stand-in for Crashlytics (not served): the kit is built and does nothing. */
public class Crashlytics {

    public static class Builder {
        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
