package info.zalvirex.ss.domain.logger;

/**
 * Logging under the implementer's own tag.
 */
public interface SimpleLogging {

    void logD(String message);

    void logE(String message, Throwable e);

    void logE(String message);

    void logI(String message);

    void logW(String message);
}
