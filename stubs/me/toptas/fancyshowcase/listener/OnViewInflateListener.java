// Working replacement of FancyShowCaseView (not served).
package me.toptas.fancyshowcase.listener;

import android.view.View;

/** Part of the FancyShowCaseView working replacement: told when a step's custom view is inflated. */
public interface OnViewInflateListener {
    void onViewInflated(View view);
}
