/*
 * Provides one Handler per activity scope, bound to the Looper of the thread that first creates
 * it.
 */
package info.zalvirex.ss.app.injections.players.live;

import android.os.Handler;

import dagger.Module;
import dagger.Provides;

import info.zalvirex.ss.app.injections.scopes.PerActivity;

@Module
public class LivePlayerModule {

    @Provides
    @PerActivity
    Handler provideHandler() {
        return new Handler();
    }
}
