// Working replacement of CropIwa (not served).
package com.steelkiwi.cropiwa.config;

import android.net.Uri;

/** Part of the CropIwa working replacement (see CropIwaView): where a crop is saved. */
public class CropIwaSaveConfig {
    private final Uri dstUri;

    private CropIwaSaveConfig(Uri dstUri) {
        this.dstUri = dstUri;
    }

    public Uri getDstUri() {
        return dstUri;
    }

    public static class Builder {
        private final Uri dstUri;

        public Builder(Uri dstUri) {
            this.dstUri = dstUri;
        }

        public CropIwaSaveConfig build() {
            return new CropIwaSaveConfig(dstUri);
        }
    }
}
