/*
 * Per-activity subcomponent that injects both the live and the archive player frames with handler,
 * device and user-settings bindings.
 */
package info.zalvirex.ss.app.injections.players.live;

import dagger.Subcomponent;

import info.zalvirex.ss.app.injections.device.DevicesModule;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule;
import info.zalvirex.ss.presentation.players.archive.ArchivePlayerFrame;
import info.zalvirex.ss.presentation.players.live.LivePlayerFrame;

@PerActivity
@Subcomponent(modules = {LivePlayerModule.class, DevicesModule.class, UserSettingsModule.class})
public interface ILivePlayerComponent {
    // Frames injected from the same subcomponent instance share its @PerActivity Handler.
    void inject(LivePlayerFrame target);

    void inject(ArchivePlayerFrame target);
}
