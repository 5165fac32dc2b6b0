/*
 * Navigation contract the presenter uses to leave the invite screen once an invite succeeds.
 */
package info.zalvirex.ss.presentation.device.camera.invite_user;

import android.content.Context;

public interface IInviteUserRouter {

    void close(Context currentContext);
}
