/*
 * Binds the invite screen's router interface to a new InviteUserRouter, which the per-activity
 * scope then reuses within one component instance.
 */
package info.zalvirex.ss.app.injections.device.invite_user;

import dagger.Module;
import dagger.Provides;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.presentation.device.camera.invite_user.IInviteUserRouter;
import info.zalvirex.ss.presentation.device.camera.invite_user.InviteUserRouter;

@Module
public class InviteModule {
    @Provides
    @PerActivity
    IInviteUserRouter provideRouter() {
        return new InviteUserRouter();
    }

}
