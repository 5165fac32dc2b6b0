/*
 * Dark-themed widget: the component obtained from ComponentProvider fills the four @Inject fields,
 * which the base class reads through the provide methods after calling inject, and the dark theme
 * id selects the dark layouts.
 */
package info.zalvirex.ss.presentation.appwidget

import android.app.NotificationManager
import android.content.Context
import android.os.Vibrator

import info.zalvirex.ss.app.ComponentProvider
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor

import javax.inject.Inject

/**
 * Implementation of App Widget functionality.
 */
class LocationDarkAppWidget : BaseLocationAppWidget() {

    /**
     * lateinit fields throw if read before inject has run.
     */
    @Inject
    lateinit var profileInteractor: IUserProfileInteractor

    @Inject
    lateinit var deviceInteractor: IDeviceInteractor

    @Inject
    lateinit var vibrator: Vibrator

    @Inject
    lateinit var notificationManager: NotificationManager

    override fun inject(context: Context) {
        ComponentProvider(context).getAppWidgetComponent().inject(this@LocationDarkAppWidget)
    }

    override fun provideUserProfileInteractor(): IUserProfileInteractor {
        return profileInteractor
    }

    override fun provideDeviceInteractor(): IDeviceInteractor {
        return deviceInteractor
    }

    override fun provideVibrator(): Vibrator {
        return vibrator
    }

    override fun provideNotificationManager(): NotificationManager {
        return notificationManager
    }

    /**
     * Used both for this widget's layout choice and as the theme sent with its tap intent.
     */
    override fun getIdThemeWidget(): Int {
        return APP_WIDGET_THEME_DARK
    }

}
