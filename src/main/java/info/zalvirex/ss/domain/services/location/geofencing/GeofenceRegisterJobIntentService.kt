/*
 * Background work that registers the home geofence of the current device, but only when a user is
 * signed in. Callers queue work through the companion enqueueWork. onCreate injects the
 * interactors before JobIntentService runs onHandleWork on a worker thread. Registration goes
 * through GeofenceManager with the application context, so no permission dialog can appear, and
 * outcomes are only logged.
 */
package info.zalvirex.ss.domain.services.location.geofencing

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.google.android.gms.location.Geofence

import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor
import info.zalvirex.ss.domain.logger.Log

import javax.inject.Inject

class GeofenceRegisterJobIntentService: JobIntentService() {

    companion object {
        val tag = "GeofenceRegisterJIS"
        /**
         * JobIntentService requires the same job id for every enqueue of this service class.
         */
        const val JOB_ID: Int = 5234560
        const val REGISTER_GEOFENCES_ACTION: String = "REGISTER_GEOFENCES"

        /**
         * Enqueued start service for registration geofences if they present for current authorized user
         */
        fun enqueueWork(context: Context?, intent: Intent?) {
            // Null input is logged and dropped, and no work is queued.
            if (context == null || intent == null) {
                Log.e(GeofenceRegisterJobIntentService.tag, "enqueueWork -> context or intent is null")
                return
            }
            Log.d(GeofenceRegisterJobIntentService.tag, "enqueueWork -> JOB ID = ${GeofenceRegisterJobIntentService.JOB_ID}")
            JobIntentService.enqueueWork(context, GeofenceRegisterJobIntentService::class.java, GeofenceRegisterJobIntentService.JOB_ID, intent)
        }
    }

    private val instanceTag = javaClass.simpleName

    @Inject lateinit var deviceInteractor: IDeviceInteractor
    @Inject lateinit var profileInteractor: IUserProfileInteractor

    override fun onCreate() {
        // Injection happens before super.onCreate so the interactor fields are set before any work
        // is handled.
        AppController.getDevicesComponent().inject(this)
        super.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
        // Only REGISTER_GEOFENCES_ACTION is handled. Any other action, or a null action, does
        // nothing.
        when(intent.action) {
            REGISTER_GEOFENCES_ACTION -> {
                Log.d(instanceTag, "onHandleWork")
                // Without a signed-in user the work ends, and no geofence is registered or
                // removed.
                if (profileInteractor.getCurrentUser() == null) {
                    Log.d(instanceTag, "Error, current user is null")
                    return
                }
                val device = deviceInteractor.getCurrentDevice()
                if (device == null) {
                    Log.d(instanceTag, "Error, current device is null")
                    return
                }
                // addGeofence returns once the client call has started. The listener's log lines
                // may therefore come after onHandleWork has returned. Passing false keeps the add
                // path from checking or requesting permission.
                GeofenceManager.Builder()
                        .withContext(applicationContext)
                        .setGeofenceStateListener(object : GeofenceManager.OnGeofenceStateListener {
                            override fun onFailedGeofencing() {
                                Log.d(instanceTag, "onFailedGeofencing")
                            }

                            override fun onGeofenceAdded(geofence: Geofence) {
                                Log.d(instanceTag, "onGeofenceAdded -> ${geofence.requestId}")
                            }

                            override fun onGeofenceRemoved(geofence: Geofence) {
                                Log.d(instanceTag, "onGeofenceRemoved -> ${geofence.requestId}")
                            }
                        })
                        .build()
                        .addGeofence(device, false)
            }
        }
    }
}
