// Working replacement of FancyShowCaseView (not served).
package me.toptas.fancyshowcase.listener;

/** Part of the FancyShowCaseView working replacement: told when a queue has ended. */
public interface OnCompleteListener {
    void onComplete();
}
