/*
 * Static logger that sends each message to logcat and, once initDefaultLog has opened the file,
 * also appends a timestamped line through a buffered writer. Until then, or if opening fails, the
 * writer is null and lines reach only logcat. LogManager calls writeLog before it attaches the
 * file to a report.
 */
package info.zalvirex.ss.domain.logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Date;

/**
 * android.util.Log that also writes every line to a log file in the files dir. The file is
 * started anew by initDefaultLog; writeLog flushes what is buffered to it.
 */
public class Log {

    public static final String LOG_FILE_NAME = "log.txt";

    private static File logFile;
    private static Writer writer;

    public static synchronized void initDefaultLog(String header, File filesDir) {
        logFile = new File(filesDir, LOG_FILE_NAME);
        try {
            writer = new BufferedWriter(new FileWriter(logFile));
        } catch (IOException e) {
            writer = null;
        }
        write("I", "Log", header);
    }

    public static File getLogFile() {
        return logFile;
    }

    public static synchronized void writeLog() {
        if (writer == null) return;
        try {
            writer.flush();
        } catch (IOException ignored) {
        }
    }

    public static void d(String tag, String msg) {
        // String.valueOf prints a null message as "null"; the file line gets the same through
        // concatenation.
        android.util.Log.d(tag, String.valueOf(msg));
        write("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
        write("I", tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
        write("W", tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
        write("E", tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        android.util.Log.e(tag, String.valueOf(msg), throwable);
        write("E", tag, msg + "\n" + getStackTraceString(throwable));
    }

    public static String getStackTraceString(Throwable throwable) {
        return android.util.Log.getStackTraceString(throwable);
    }

    private static synchronized void write(String level, String tag, String msg) {
        if (writer == null) return;
        try {
            // Each line is the Date's toString, then level/tag and the message, e.g. "<date>
            // W/Auth: timeout"; a failed write is dropped and does not reach the caller.
            writer.write(new Date() + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
        }
    }
}
