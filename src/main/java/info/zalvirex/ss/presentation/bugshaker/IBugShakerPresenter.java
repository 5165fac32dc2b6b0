/*
 * Declares no methods; it serves only as a marker type.
 */
package info.zalvirex.ss.presentation.bugshaker;

public interface IBugShakerPresenter {
}
