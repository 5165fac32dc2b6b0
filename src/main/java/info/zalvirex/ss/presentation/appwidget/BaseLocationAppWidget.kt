/*
 * Drives a home-screen widget that shows the current user's avatar and at-home status, flips that
 * status when tapped, and switches the app between a manual mode while any widget exists and an
 * automatic location-tracking mode once the last one is removed. Each framework callback first
 * calls the subclass's inject and only then reads dependencies through the abstract provide
 * methods. Rendering goes through the two updateAppWidget overloads, which pick a layout by size
 * and theme and attach a tap broadcast. onReceive routes that tap to changeStatusHomelocation,
 * which updates the widget at once and reverts it if the server call fails, while the mode is kept
 * in app storage under CURRENT_MODE.
 */
package info.zalvirex.ss.presentation.appwidget

import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.google.android.gms.location.Geofence

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor
import info.zalvirex.ss.domain.logger.Log
import info.zalvirex.ss.domain.model.data.User
import info.zalvirex.ss.domain.model.rest.LocationRequestRest
import info.zalvirex.ss.domain.services.location.geofencing.GeofenceManager
import info.zalvirex.ss.domain.services.location.geofencing.TrackLocationWorker
import info.zalvirex.ss.presentation.common.toast

import java.util.concurrent.TimeUnit

abstract class BaseLocationAppWidget : AppWidgetProvider() {

    /**
     * Simple name of the runtime subclass, so instance-method logs from the dark and white widgets
     * carry different tags.
     */
    val tag = javaClass.simpleName

    companion object {

        /**
         * A single fixed id, so each mode notification replaces the previous one instead of
         * stacking.
         */
        const val NOTIFICATION_ID = 101
        /**
         * Theme ids travel in the tap intent under APP_WIDGET_THEME_ID_KEY, so the receiver can
         * redraw a widget with its own theme rather than the receiver's.
         */
        const val APP_WIDGET_THEME_WHITE = 1
        const val APP_WIDGET_THEME_DARK = 2
        const val APP_WIDGET_THEME_ID_KEY = "APP_WIDGET_THEME_ID"

        /**
         * Fills the given views from the user and pushes them to the widget; a null user shows as
         * not at home with the placeholder avatar.
         */
        fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int,
                            views: RemoteViews, currentUser: User?, widgetThemeId: Int) {

            val isHome = currentUser?.isHome ?: false

            val profileImagePreview = currentUser?.profileImagePreview
            // isEmpty is true for both null and an empty string, so either one falls back to the
            // placeholder resource.
            if (!TextUtils.isEmpty(profileImagePreview)) {
                // The avatar loads asynchronously: the target writes the circle-cropped 300x300
                // bitmap into these same views and updates the widget again once Glide finishes,
                // usually after the update at the end of this method.
                val target = AppWidgetTarget(context, R.id.ivUserAvatar, views, appWidgetId)
                val options = RequestOptions.circleCropTransform()
                        .override(300, 300)
                        .placeholder(R.drawable.userpic_placeholder)
                        .error(R.drawable.userpic_placeholder)
                Glide.with(context.applicationContext).asBitmap().load(profileImagePreview).apply(options).into(target)
            } else {
                views.setInt(R.id.ivUserAvatar, "setImageResource", R.drawable.userpic_placeholder)
            }

            val strStatus = context.resources.getString(if (isHome) R.string.user_status_is_home_yes else R.string.user_status_is_home_no)
            views.setTextViewText(R.id.tvStatus, strStatus)
            views.setInt(R.id.ivSwitch, "setImageResource", if (isHome) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
            views.setViewVisibility(R.id.flStatusIsHome, if (isHome) View.VISIBLE else View.GONE)

            // The broadcast goes to the white provider class whatever the widget's theme; the
            // theme id extra lets that class's onReceive redraw with the correct layout.
            val intent = Intent(context, LocationWhiteAppWidget::class.java) //Any widget can (LocationWhiteAppWidget or LocationDarkAppWidget)
            intent.action = "CHANGE_STATUS_HOME"

            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            intent.putExtra(APP_WIDGET_THEME_ID_KEY, widgetThemeId)

            // Using the widget id as the request code keeps a distinct PendingIntent per widget,
            // so one widget's extras do not overwrite another's.
            val pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, 0)
            views.setOnClickPendingIntent(R.id.flAppWidgetContainer, pendingIntent)

            appWidgetManager.updateAppWidget(appWidgetId, views)

        }

        /**
         * Resolves a layout from the widget's current minimum size before delegating; getInt
         * returns 0 for a missing key, which yields the one-row layout.
         */
        fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int,
                            currentUser: User?, widgetThemeId: Int) {

            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val width = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val height = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

            updateAppWidget(context, appWidgetManager, appWidgetId, getRemoteViews(context, width, height, widgetThemeId),
                    currentUser, widgetThemeId)

        }

        fun getRemoteViews(context: Context?, minWidth: Int?, minHeight: Int?, widgetThemeId: Int): RemoteViews {

            // A missing size counts as 0, which maps to one row and column.
            val rows = getCellsForSize(minHeight ?: 0)
            val columns = getCellsForSize(minWidth ?: 0)

            Log.d(javaClass.simpleName, "getRemoteViews -> rows = $rows, columns = $columns")

            // Columns are only logged; the layout depends on rows and theme alone, and an unknown
            // theme id falls back to the full white layout.
            return when {
                rows == 1 && widgetThemeId == APP_WIDGET_THEME_WHITE -> RemoteViews(context?.packageName, R.layout.location_app_widget_white_small)
                rows == 1 && widgetThemeId == APP_WIDGET_THEME_DARK -> RemoteViews(context?.packageName, R.layout.location_app_widget_dark_small)
                rows > 1 && widgetThemeId == APP_WIDGET_THEME_WHITE -> RemoteViews(context?.packageName, R.layout.location_app_widget_white)
                rows > 1 && widgetThemeId == APP_WIDGET_THEME_DARK -> RemoteViews(context?.packageName, R.layout.location_app_widget_dark)
                else -> RemoteViews(context?.packageName, R.layout.location_app_widget_white)
            }

        }

        /**
         * Converts a size to a cell count by returning n-1 for the smallest n of at least 2 with
         * 70n-30 >= size. Example: for 180, n=2 gives 110 < 180, n=3 gives 180, so the result is
         * 2; any size up to 110, including 0, gives 1.
         */
        fun getCellsForSize(size: Int): Int {
            var n = 2
            while (70 * n - 30 < size) {
                n++
            }
            return n - 1
        }

        fun trackLocation(context: Context?) {

            if (context == null) return

            try {
                // 15 minutes is the shortest interval WorkManager accepts for periodic work.
                val locationWork = PeriodicWorkRequest.Builder(
                        TrackLocationWorker::class.java, 15, TimeUnit.MINUTES)
                        .addTag(TrackLocationWorker.LOCATION_WORK_TAG).build()

                // KEEP leaves an already-enqueued job with this name in place, so repeated calls
                // do not reset its schedule.
                val data = WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                        TrackLocationWorker.LOCATION_WORK_TAG, ExistingPeriodicWorkPolicy.KEEP,
                        locationWork)

                Log.d(javaClass.simpleName, "trackLocation -> " + data.result)

            } catch (e: Exception) {
                // Failures are only logged, so the caller carries on as if scheduling had
                // succeeded.
                e.printStackTrace()
                Log.e(javaClass.simpleName, "Error when launch work manager", e)
            }

        }

        fun stopTrackLocation(context: Context?) {

            if (context == null) return

            try {
                // The tag matches the one added in trackLocation, so the periodic work scheduled
                // there is cancelled.
                val data = WorkManager.getInstance(context).cancelAllWorkByTag(TrackLocationWorker.LOCATION_WORK_TAG)
                Log.d(javaClass.simpleName, "stopTrackLocation - > " + data.result)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(javaClass.simpleName, "Error when stop work manager", e)
            }

        }

    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        inject(context)
        // One user snapshot serves every id in the batch, each drawn with this subclass's theme.
        val currentUser = provideUserProfileInteractor().getCurrentUser()
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, currentUser, getIdThemeWidget())
        }
    }

    override fun onEnabled(context: Context) { //Один раз при добавлении самого первого виджета
        // Injection must come first because the notification below reads
        // provideNotificationManager.
        inject(context)
        showNotificationModeLocation(context, "MANUAL")// Указываем, что включен ручной режим и показываем уведомление пользователю
        AppController.getStorage().putString("CURRENT_MODE", "MANUAL").apply() // Сохраняем ручной режим
        stopTrackLocation(context) // Останавливаем геолокацию
    }

    override fun onDisabled(context: Context) { //Один раз при удалении последнего виджета
        inject(context)

        showNotificationModeLocation(context, "AUTOMATIC") // Указываем, что включен автоматический режим и показываем уведомление пользователю
        AppController.getStorage().putString("CURRENT_MODE", "AUTOMATIC").apply() // Сохраняем автоматический режим

        trackLocation(context) //Т.к. мы в авто режиме, запускаем геолокацию

        // The manager is built before the user check; its listener callbacks only log the outcome.
        val geofenceManager = GeofenceManager.Builder()
                .withContext(context)
                .setGeofenceStateListener(object : GeofenceManager.OnGeofenceStateListener {
                    override fun onGeofenceAdded(geofence: Geofence) {
                        Log.d(tag, "onGeofenceAdded -> " + geofence.requestId)
                    }

                    override fun onGeofenceRemoved(geofence: Geofence) {
                        Log.d(tag, "onGeofenceRemoved -> " + geofence.requestId)
                    }

                    override fun onFailedGeofencing() {
                        Log.d(tag, "onFailedGeofencing")
                    }

                })
                .build()

        provideUserProfileInteractor().getCurrentUser() ?: return //Проверка на то, что пользователь существует

        // Without a user or a device no geofence is added, though automatic mode and tracking are
        // already set by then.
        val currentDevice = provideDeviceInteractor().currentDevice ?: return
        geofenceManager.addGeofence(currentDevice, false) // Добавляем ему г.з.
    }

    abstract fun provideUserProfileInteractor(): IUserProfileInteractor

    abstract fun provideDeviceInteractor(): IDeviceInteractor

    abstract fun provideVibrator(): Vibrator

    abstract fun provideNotificationManager(): NotificationManager

    abstract fun getIdThemeWidget(): Int

    /**
     * Must fill everything the provide methods return; every callback here calls it before its
     * first provide call.
     */
    abstract fun inject(context: Context)

    override fun onReceive(context: Context?, intent: Intent?) {
        // super dispatches the standard widget broadcasts to onUpdate, onEnabled and the rest, so
        // only the custom action is handled below.
        super.onReceive(context, intent)

        if (intent == null) return
        val action = intent.action ?: return
        if (context == null) return
        val baseContext = context.getApplicationContext() ?: return

        inject(baseContext)

        // These defaults stay when the intent has no extras: an invalid widget id and the white
        // theme.
        var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

        var widgetThemeId = APP_WIDGET_THEME_WHITE
        intent.extras?.let {
            appWidgetId = it.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            widgetThemeId = it.getInt(APP_WIDGET_THEME_ID_KEY, APP_WIDGET_THEME_WHITE)
        }

        if (action == "CHANGE_STATUS_HOME") {

            Log.d(tag, "appWidgetId=$appWidgetId, Change status home")
            // A manual tap stops periodic tracking before the status flips, matching the MANUAL
            // mode set in changeStatusHomelocation.
            stopTrackLocation(baseContext)
            provideVibrator().vibrate(30)
            changeStatusHomelocation(context, appWidgetId, widgetThemeId)

        }

    }

    /**
     * Flips the status optimistically: the widget is redrawn at once, the request is sent, and on
     * failure the flag is reverted and the widget redrawn again, with only success recording the
     * status in storage. Example: isHome true becomes false and the widget shows not home; an
     * error restores true and the at-home look.
     */
    fun changeStatusHomelocation(context: Context, appWidgetId: Int, widgetThemeId: Int) {

        AppController.getStorage().putString("CURRENT_MODE", "MANUAL").apply() // Указываем, что включен ручной режим

        val currentUser = provideUserProfileInteractor().getCurrentUser()
        // Without a signed-in user only the mode changes, already saved above, and a toast is
        // shown.
        if (currentUser == null) {
            context.toast("Пожалуйста, авторизуйтесь")
            return
        }

        val newStatusIsHome = !currentUser.isHome
        currentUser.isHome = newStatusIsHome

        // With no current device the request carries 0f for both home coordinates.
        val currentDevice = provideDeviceInteractor().currentDevice
        val deviceForChangeRequest = LocationRequestRest(
                currentDevice?.homeLat ?: 0f,
                currentDevice?.homeLong ?: 0f,
                newStatusIsHome
        )

        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Both the first redraw and the request happen only inside this block, so a null manager
        // skips them.
        appWidgetManager?.let {
            updateAppWidget(context, it, appWidgetId, currentUser, widgetThemeId)
            val subChangeStatusHome = SubRX(object : SubRX.IFinally<Void?> {
                override fun onFinally(result: Void?, e: Throwable?) {
                    if (e == null) {
                        AppController.getStorage().putBoolean("CURRENT_LOCATION_HOME_STATUS", newStatusIsHome).apply()
                        Log.d(tag, "Changed status home successful (to -> $newStatusIsHome)")
                    } else {
                        Log.e(tag, "Error when change status home location camera id= " + currentDevice?.id, e)
                        e.printStackTrace()
                        currentUser.isHome = !newStatusIsHome
                        updateAppWidget(context, it, appWidgetId, currentUser, widgetThemeId)
                    }
                }
            })
            provideUserProfileInteractor().changeStatusHomelocation(subChangeStatusHome, deviceForChangeRequest)
        }

    }

    /**
     * Runs on resize and picks the layout from the new minimum size, using this subclass's theme.
     */
    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?,
                                           appWidgetId: Int, newOptions: Bundle?) {

        if (context == null) return
        val baseContext = context.getApplicationContext() ?: return

        inject(baseContext)
        val currentUser = provideUserProfileInteractor().getCurrentUser()
        val options = appWidgetManager?.getAppWidgetOptions(appWidgetId)
        val width = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val height = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

        appWidgetManager?.let {
            updateAppWidget(context, it, appWidgetId, getRemoteViews(context, width,
                    height, getIdThemeWidget()), currentUser, getIdThemeWidget())
        }

        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)

    }

    fun showNotificationModeLocation(context: Context, currentMode: String) {

        // Any mode other than MANUAL gets the automatic title and text.
        val subject = if (currentMode == "MANUAL") "Включен ручной режим" else "Включен автоматический режим"
        val body = if (currentMode == "MANUAL") "Для переключения вашего статуса Дома/Не дома нажмите на виджет, который вы разместили на главном экране" else "Для стабильной работы необходимо включить GPS и отключить режим энергосбережения на вашем телефоне."

        // The channel id comes from resources, so the channel must exist under that id for the
        // notification to show on newer Android versions.
        val notificationBuilder = NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
                .setContentTitle(subject)
                .setContentText(body)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_push_notification))
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(longArrayOf(0L))
                .build()

        provideNotificationManager().notify(NOTIFICATION_ID, notificationBuilder)

    }


}
