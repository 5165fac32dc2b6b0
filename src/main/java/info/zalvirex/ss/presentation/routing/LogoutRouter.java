/*
 * Returns the user to the auth screen in a fresh task.
 */
package info.zalvirex.ss.presentation.routing;

import android.content.Context;
import android.content.Intent;

import info.zalvirex.ss.presentation.auth.v3.AuthRootActivity;

public class LogoutRouter implements ILogoutRouter {
    Context context;

    public LogoutRouter(Context context) {
        this.context = context;
    }

    @Override
    public void logout(String message) {
        Intent intent = new Intent(context, AuthRootActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the existing task's activities, so back cannot
        // return to the screens from before logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
