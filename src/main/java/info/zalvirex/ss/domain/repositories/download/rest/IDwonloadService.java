/*
 * Declares no methods or constants, so it places no requirements on implementers.
 */
package info.zalvirex.ss.domain.repositories.download.rest;

public interface IDwonloadService {
}
