/*
 * Gathers the files a bug report attaches: getLogDump flushes Log's buffer and returns its file,
 * and saveScreenshot stores a bitmap as PNG through FileSystem.
 */
package info.zalvirex.ss.app.bugshaker.repository;

import android.graphics.Bitmap;

import info.zalvirex.ss.app.bugshaker.repository.filesystem.FileSystem;
import info.zalvirex.ss.app.bugshaker.repository.rest.IBugReportUploader;
import info.zalvirex.ss.common.GlobalRegistry;
import info.zalvirex.ss.domain.logger.Log;

import java.io.File;
import java.io.IOException;

/**
 * Keeps the report's files in the app's files dir (GlobalRegistry FILES_DIR).
 */
public class LogManager implements ILogManager {

    private static final String SCREENSHOT_FILE_NAME = "screenshot.png";

    private FileSystem fileSystem;

    public LogManager(FileSystem fileSystem, IBugReportUploader uploader) {
        this.fileSystem = fileSystem;
    }

    /**
     * The log file, with everything logged so far written out.
     */
    @Override
    public File getLogDump() {
        Log.writeLog();
        // Null if Log.initDefaultLog has not run; BugReportApi then sends no log part.
        return Log.getLogFile();
    }

    @Override
    public File saveScreenshot(Bitmap screenshot) throws IOException {
        // The name is fixed, so each call overwrites the last screenshot; FILES_DIR must hold a
        // String.
        File file = new File((String) GlobalRegistry.get(GlobalRegistry.Key.FILES_DIR), SCREENSHOT_FILE_NAME);
        fileSystem.savePng(screenshot, file);
        return file;
    }
}
