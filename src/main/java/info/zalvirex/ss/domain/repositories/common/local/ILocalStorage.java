/*
 * Empty marker interface with no methods, implemented by BaseLocalStorageRealm.
 */
package info.zalvirex.ss.domain.repositories.common.local;

public interface ILocalStorage {}
