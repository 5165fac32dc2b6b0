/*
 * Marker interface with no methods; LogManager's constructor accepts one.
 */
package info.zalvirex.ss.app.bugshaker.repository.rest;

public interface IBugReportUploader {
}
