/*
 * Supplies a location app widget with its dependencies and a theme identifier. Dagger fills the
 * four injected fields when inject(context) runs, and the provide methods hand them to
 * BaseLocationAppWidget. The fields are lateinit, so any provide call made before inject throws.
 */
package info.zalvirex.ss.presentation.appwidget

import android.app.NotificationManager
import android.content.Context
import android.os.Vibrator

import info.zalvirex.ss.app.ComponentProvider
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor

import javax.inject.Inject

class LocationWhiteAppWidget : BaseLocationAppWidget() {

    @Inject
    lateinit var profileInteractor: IUserProfileInteractor
    @Inject
    lateinit var deviceInteractor: IDeviceInteractor
    @Inject
    lateinit var vibrator: Vibrator
    @Inject
    lateinit var notificationManager: NotificationManager


    override fun provideUserProfileInteractor(): IUserProfileInteractor = profileInteractor

    override fun provideDeviceInteractor(): IDeviceInteractor = deviceInteractor

    override fun provideVibrator(): Vibrator = vibrator

    override fun provideNotificationManager(): NotificationManager = notificationManager

    /**
     * Returns the fixed theme identifier 1 for the base class to use.
     */
    override fun getIdThemeWidget(): Int {
        return 1
    }

    override fun inject(context: Context) {
        ComponentProvider(context).getAppWidgetComponent().inject(this)
    }

}
