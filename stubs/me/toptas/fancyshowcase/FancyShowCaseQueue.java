// Working replacement of FancyShowCaseView (not served).
package me.toptas.fancyshowcase;

import java.util.LinkedList;
import java.util.Queue;

import me.toptas.fancyshowcase.listener.OnCompleteListener;

/**
 * Part of the FancyShowCaseView working replacement: shows its steps one after another, each when
 * the one before is dismissed, and tells the complete listener when the last has gone.
 */
public class FancyShowCaseQueue {
    private final Queue<FancyShowCaseView> steps = new LinkedList<>();
    private FancyShowCaseView current;
    private OnCompleteListener completeListener;

    public FancyShowCaseQueue add(FancyShowCaseView showCaseView) {
        steps.add(showCaseView);
        return this;
    }

    public void setCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void show() {
        current = steps.poll();
        if (current == null) {
            if (completeListener != null) {
                completeListener.onComplete();
            }
            return;
        }
        current.show(this::show);
    }

    /** Drops the step shown and those left; with callComplete the complete listener is told. */
    public void cancel(boolean callComplete) {
        steps.clear();
        if (current != null) {
            current.hide();
            current = null;
        }
        if (callComplete && completeListener != null) {
            completeListener.onComplete();
        }
    }
}
