/*
 * Presenter contract that is handed the Android Context to work with.
 */
package info.zalvirex.ss.presentation.common;

import android.content.Context;

public interface IPresentable {

    void setContext(Context context);
}
