/*
 * Callback receiving an activity result's request code, result code and intent.
 */
package info.zalvirex.ss.presentation.common;

import android.content.Intent;

public interface IOnActivityResultListener {

    boolean onActivityResult(final int requestCode, final int resultCode, final Intent data);

}
