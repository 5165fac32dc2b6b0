// Plain stand-in of Fresco's native-only nativeimagetranscoder module.
package com.facebook.imagepipeline.nativecode;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.transcoder.ImageTranscoder;
import com.facebook.imagepipeline.transcoder.ImageTranscoderFactory;

/**
 * Plain stand-in for Fresco's nativeimagetranscoder module (libnative-imagetranscoder.so, built
 * for Android only). Fresco finds this factory by name; it offers no transcoder, so Fresco uses
 * its served Java transcoder instead.
 */
public class NativeJpegTranscoderFactory implements ImageTranscoderFactory {

    public NativeJpegTranscoderFactory(int maxBitmapSize, boolean useDownSamplingRatio,
            boolean ensureTranscoderLibraryLoaded) {
    }

    @Override
    public ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean isResizingEnabled) {
        return null;
    }
}
