/*
 * Writes a Bitmap to a file as PNG.
 */
package info.zalvirex.ss.app.bugshaker.repository.filesystem;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileSystem {

    public void savePng(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value; try-with-resources closes the stream even when
            // compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
