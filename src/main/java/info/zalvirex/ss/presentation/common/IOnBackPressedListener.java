package info.zalvirex.ss.presentation.common;

/**
 * Receives back presses from an IOnBackPressedProvider it was added to.
 */
public interface IOnBackPressedListener {

    /**
     * return true if capture
     * */
    boolean onBackPressed();

}
