/*
 * Dagger subcomponent that field-injects the two location app widgets and the location tracking
 * worker, using bindings from the widget, push, bugshaker and user settings modules, with one
 * shared @PerActivity scope per component instance.
 */
package info.zalvirex.ss.app.injections.appwidget

import dagger.Subcomponent
import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule
import info.zalvirex.ss.app.injections.push.PushModule
import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule
import info.zalvirex.ss.domain.services.location.geofencing.TrackLocationWorker
import info.zalvirex.ss.presentation.appwidget.LocationDarkAppWidget
import info.zalvirex.ss.presentation.appwidget.LocationWhiteAppWidget

@Subcomponent(modules = [(AppWidgetModule::class), (PushModule::class), (BugshakerModule::class), (UserSettingsModule::class)])
@PerActivity
interface IAppWidgetComponent {
    fun inject(appWidget: LocationDarkAppWidget)
    fun inject(appWidget: LocationWhiteAppWidget)
    fun inject(worker: TrackLocationWorker)
}
