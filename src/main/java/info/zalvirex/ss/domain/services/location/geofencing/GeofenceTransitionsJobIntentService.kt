/*
 * Handles geofence transition intents and, on an enter or exit transition, reports to the backend
 * whether the user is at home. The companion's enqueueWork hands an intent to JobIntentService
 * under a fixed job id, and onCreate injects the repository and interactor before any work runs.
 * onHandleWork decodes the GeofencingEvent, logs errors and other transition types, and passes
 * enter and exit events to processEvent. processEvent looks up the device for the first triggering
 * geofence and skips the update in MANUAL mode. It stores the new home status in app storage only
 * after the backend call succeeds.
 */
package info.zalvirex.ss.domain.services.location.geofencing

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.JobIntentService

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor
import info.zalvirex.ss.domain.model.rest.LocationRequestRest
import info.zalvirex.ss.domain.repositories.device.IDeviceRepository

import javax.inject.Inject

class GeofenceTransitionsJobIntentService : JobIntentService() {

    @Inject
    lateinit var deviceRepository: IDeviceRepository
    @Inject
    lateinit var profileInteractor: IUserProfileInteractor

    companion object {

        /**
         * Every enqueue of this service uses this one id, as JobIntentService expects for a single
         * service class.
         */
        const val JOB_ID = 573444
        val tag: String = "GeofenceTransitionsJIS"

        /**
         * A null context or intent is logged and dropped rather than enqueued.
         */
        fun enqueueWork(context: Context?, intent: Intent?) {
            if (context != null && intent != null) {
                JobIntentService.enqueueWork(
                    context,
                    GeofenceTransitionsJobIntentService::class.java,
                    JOB_ID,
                    intent
                )
            } else {
                Log.e(tag, "enqueueWork -> context or intent is null")
            }
        }
    }

    override fun onCreate() {
        // Both lateinit fields are set here, before any onHandleWork call reads them; reading them
        // uninjected would throw UninitializedPropertyAccessException.
        AppController.getDevicesComponent().inject(this)
        super.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
        val geofencingEvent = GeofencingEvent.fromIntent(intent)

        // An error code is mapped to a readable string resource and logged, and the event is then
        // ignored.
        if (geofencingEvent.hasError()) {
            val errorMessage: String = when (geofencingEvent.errorCode) {
                GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> getString(R.string.geofence_not_available)
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> getString(R.string.geofence_too_many_geofences)
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> getString(R.string.geofence_too_many_pending_intents)
                else -> getString(R.string.unknown_geofence_error)
            }
            Log.e(tag, errorMessage)
            return
        }

        val geofenceTransition = geofencingEvent.geofenceTransition

        // Only enter and exit go on; any other value, such as dwell, is logged with its numeric
        // code through the format string.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {

            val triggeringGeofences = geofencingEvent.triggeringGeofences
            processEvent(geofenceTransition, triggeringGeofences)
        } else {
            Log.e(tag, getString(R.string.geofence_transition_invalid_type, geofenceTransition))
        }
    }

    private fun processEvent(geofenceTransition: Int, triggeringGeofences: List<Geofence>) {
        val geofenceTransitionDetails = getGeofenceTransitionDetails(geofenceTransition, triggeringGeofences)
        Log.d(tag, geofenceTransitionDetails)

        // Only the first triggering geofence drives the update, and the rest appear only in the
        // debug log; an empty list does nothing.
        val geofence = triggeringGeofences.firstOrNull()
        geofence?.let {
            // true means the device was entered (at home) and false means it was exited.
            val status = geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
            // The request id must be a numeric device id, e.g. "42" gives device 42; a non-numeric
            // id throws NumberFormatException.
            val id: Int = it.requestId.toInt()
            val device = deviceRepository.getDevice(id)
            device ?: run {
                Log.d(tag, "Error when change status home location camera is null, id=$id")
                return
            }
            // When no mode is stored, AUTOMATIC applies, and only the exact value "MANUAL" stops
            // the update.
            val mode = AppController.getStorage().getString("CURRENT_MODE", "AUTOMATIC")
            if ("MANUAL" == mode) return

            // The device's stored home coordinates are sent with the status, not the current
            // position.
            val locationRest = LocationRequestRest(device.homeLat, device.homeLong, status)
            profileInteractor.changeStatusHomelocation(SubRX(object : SubRX.IFinally<Void> {
                // The stored flag changes only when t is null, so a failed call leaves the last
                // stored status in place.
                override fun onFinally(result: Void?, t: Throwable?) {
                    t?.let {
                        Log.e(tag, "Error when change status home location camera id= ${device.id}", it)
                        it.printStackTrace()
                    } ?: run {
                        AppController.getStorage().putBoolean("CURRENT_LOCATION_HOME_STATUS", status).apply()
                        Log.d(tag, "Changed status home successful (to -> $status)")
                    }
                }
            }), locationRest)
        }
    }

    private fun getGeofenceTransitionDetails(
        geofenceTransition: Int,
        triggeringGeofences: List<Geofence>
    ): String {
        val geofenceTransitionString: String = when (geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> getString(R.string.geofence_transition_entered)
            Geofence.GEOFENCE_TRANSITION_EXIT -> getString(R.string.geofence_transition_exited)
            else -> getString(R.string.unknown_geofence_transition)
        }

        // Builds the log line, e.g. an exit with ids "3" and "7" gives "<exited text>: 3, 7".
        val triggeringGeofencesIdsList = ArrayList<String?>()
        triggeringGeofences.map {
            triggeringGeofencesIdsList.add(it.requestId)
        }
        val triggeringGeofencesIdsString = triggeringGeofencesIdsList.joinToString(", ")

        return "$geofenceTransitionString: $triggeringGeofencesIdsString"
    }
}
