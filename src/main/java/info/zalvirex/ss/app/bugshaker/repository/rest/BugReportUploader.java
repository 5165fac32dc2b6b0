/*
 * Implements IBugReportUploader, which declares no methods, with an empty body.
 */
package info.zalvirex.ss.app.bugshaker.repository.rest;

public class BugReportUploader implements IBugReportUploader {
}
