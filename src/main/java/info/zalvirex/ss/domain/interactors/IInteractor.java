/*
 * Common contract for interactors; ABaseInteractor implements unsubscribe by clearing the
 * Subscriptions it holds.
 */
package info.zalvirex.ss.domain.interactors;

public interface IInteractor {
	void unsubscribe();
}
