/*
 * Registry of back-press listeners, with calls to add and remove one.
 */
package info.zalvirex.ss.presentation.common;

public interface IOnBackPressedProvider {

    void addOnBackPressedListener(IOnBackPressedListener listener);

    void removeOnBackPressedListener(IOnBackPressedListener listener);

}
