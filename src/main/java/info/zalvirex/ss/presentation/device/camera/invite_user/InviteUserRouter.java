/*
 * Closes the invite screen with RESULT_OK and an empty Intent, so the calling screen learns the
 * invite went through.
 */
package info.zalvirex.ss.presentation.device.camera.invite_user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class InviteUserRouter implements IInviteUserRouter {

    @Override
    public void close(Context currentContext) {
        // The cast throws ClassCastException if the context is not an InviteUserActivity; the
        // presenter passes the context that was set in initPresenter.
        InviteUserActivity activity = (InviteUserActivity) currentContext;
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }
}
