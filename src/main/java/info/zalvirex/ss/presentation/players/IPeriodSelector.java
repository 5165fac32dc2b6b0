/*
 * Contract for a period picker that a caller starts and cancels.
 */
package info.zalvirex.ss.presentation.players;

public interface IPeriodSelector {
    void start();

    void cancel();
}
