// Plain stand-in of Crashlytics (not served).
package com.crashlytics.android.core;

/** Plain stand-in for Crashlytics' core kit (not served): built and does nothing. */
public class CrashlyticsCore {

    public static class Builder {
        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
