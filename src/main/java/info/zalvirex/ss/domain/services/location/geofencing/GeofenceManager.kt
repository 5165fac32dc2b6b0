/*
 * Registers or removes one circular geofence around a device's home point through the Play
 * Services GeofencingClient, reports the outcome to a listener and stores an added/removed flag
 * per geofence id in app storage. Each public add or remove call first rebuilds currentGeofence
 * with initGeofence, then records the operation in typeAction before calling the client or asking
 * for fine-location permission. The client task completes into onComplete, which reads typeAction
 * and currentGeofence to pick the callback and the stored flag. After a permission request, the
 * host must pass the result to onPermissionConfirmed, which repeats the recorded operation.
 * Overlapping calls on one instance overwrite this shared state.
 */
package info.zalvirex.ss.domain.services.location.geofencing

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.app.Const
import info.zalvirex.ss.domain.logger.Log
import info.zalvirex.ss.domain.model.data.Device

/*
 * Helper Geofence class for setting/removing Geofences by GeofencingClient.
 */

class GeofenceManager(
        var context: Context? = null,
        var onGeofenceStateListener: OnGeofenceStateListener? = null,
        var mGeofencingClient: GeofencingClient? = null
): OnCompleteListener<Void> {

    companion object {
        /**
         * Passed to requestPermissions, so the host's onRequestPermissionsResult can match on it
         * before calling onPermissionConfirmed.
         */
        const val REQUEST_PERMISSIONS_REQUEST_CODE = 34
    }

    private var tag: String = javaClass.simpleName
    /**
     * Set at the start of each private add or remove, and read later by onComplete and
     * onPermissionConfirmed to know which operation an outcome or permission result belongs to.
     */
    private var typeAction: GeofenceTaskAction = GeofenceTaskAction.ADD

    // Using a geofence a PendingIntent for receiving transitions.
    private var geofencePendingIntent: PendingIntent? = null
    // Single geofence using basic requirements and and one fence.
    var currentGeofence: Geofence? = null

    private enum class GeofenceTaskAction {
        ADD, REMOVE
    }

    /**
     * Returns geofence's PendingIntent
     */
    private fun getGeofencePendingIntent(): PendingIntent? {
        // Copied to a local because context is a mutable var and cannot be smart-cast.
        val context = this.context
        if (context != null) {
            // The PendingIntent is cached so add and remove use the same one, since removal works
            // by PendingIntent rather than by id.
            val pendingIntent = geofencePendingIntent
            if (pendingIntent != null) {
                return pendingIntent
            }
            val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT targets the broadcast receiver that handles
            // transitions.
            geofencePendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            return geofencePendingIntent
        }
        return null
    }

    /**
     * Invoked from onComplete after a client task finishes; onFailedGeofencing is also invoked
     * from addGeofence when Play Services are unavailable.
     */
    interface OnGeofenceStateListener {
        fun onFailedGeofencing()
        fun onGeofenceAdded(geofence: Geofence)
        fun onGeofenceRemoved(geofence: Geofence)
    }

    data class Builder( // optional
            var context: Context? = null,
            var onGeofenceStateListener: OnGeofenceStateListener? = null,
            var mGeofencingClient: GeofencingClient? = null
    ) {

        /**
         * Besides storing the context, this creates the client. A manager built without calling it
         * has a null client, and the ?. calls in add and remove then skip the request with no
         * callback.
         */
        fun withContext(context: Context): Builder {
            this.context = context
            mGeofencingClient = LocationServices.getGeofencingClient(context)
            return this
        }

        fun setGeofenceStateListener(onGeofenceStateListener: OnGeofenceStateListener): Builder {
            this.onGeofenceStateListener = onGeofenceStateListener
            return this
        }

        fun build(): GeofenceManager {
            return GeofenceManager(context, onGeofenceStateListener, mGeofencingClient)
        }
    }

    /**
     * Add a geofence with default radius = 200 meters and without expiration date.
     * We can use requestPermissionIfNeed = true if there is necessary for request permissions dynamically.
     * @param device - pass Device model for provide his id, lat and long
     * @param requestPermissionIfNeed - dynamically permits the application if is needed
     */
    fun addGeofence(device: Device, requestPermissionIfNeed: Boolean = false) {
        // Play Services are checked only on the add path. On failure the listener is told and
        // currentGeofence is left unchanged.
        if (!checkPlayServices()) {
            onGeofenceStateListener?.onFailedGeofencing()
            return
        }
        // The device id as a string becomes the geofence request id, which is also the suffix of
        // the stored flag key.
        initGeofence(device.id.toString(), device.homeLat.toDouble(), device.homeLong.toDouble())
        addGeofence(requestPermissionIfNeed)
    }

    private fun checkPlayServices(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return resultCode == ConnectionResult.SUCCESS
    }

    /**
     * The geofence is rebuilt only so that onComplete has a request id for the callback and the
     * flag. removeGeofences(PendingIntent) removes every geofence registered with that intent, not
     * just this id.
     */
    fun removeGeofence(device: Device, requestPermissionIfNeed: Boolean = false) {
        initGeofence(device.id.toString(), device.homeLat.toDouble(), device.homeLong.toDouble())
        removeGeofence(requestPermissionIfNeed)
    }

    fun removeGeofence(geofenceId: String, lat: Double, lng: Double, requestPermissionIfNeed: Boolean = false) {
        initGeofence(geofenceId, lat, lng)
        removeGeofence(requestPermissionIfNeed)
    }

    private fun initGeofence(geofenceId: String, lat: Double, lng: Double) {
        Log.d(tag, "initGeofence -> geofenceId = $geofenceId, lat=$lat, lng=$lng")
        // Each call replaces the previous geofence with one of radius
        // Const.GEOFENCE_RADIUS_IN_METERS that never expires and reports both enter and exit.
        currentGeofence = Geofence.Builder()
                .setRequestId(geofenceId)
                .setCircularRegion(
                        lat,
                        lng,
                        Const.GEOFENCE_RADIUS_IN_METERS
                )
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                .build()
    }

    private fun addGeofence(requestPermissionIfNeed: Boolean = false) {
        typeAction = GeofenceTaskAction.ADD

        // Permission is checked only when requestPermissionIfNeed is true. Otherwise the client is
        // called directly, and any failure arrives through onComplete.
        if (requestPermissionIfNeed && !hasLocationPermissions()) {
            Log.d(tag, "Insufficient permissions.")
            requestLocationPermissions()
        } else {
            // The task's completion returns to this object's onComplete.
            mGeofencingClient?.addGeofences(
                    getGeofencingRequest(),
                    getGeofencePendingIntent()
            )?.addOnCompleteListener(this)
        }
    }

    /**
     * Removes previously registered geofence
     */
    private fun removeGeofence(requestPermissionIfNeed: Boolean = false) {
        typeAction = GeofenceTaskAction.REMOVE

        // Unlike add, remove always checks permission. Without it, remove only logs and, if asked,
        // requests permission.
        if (hasLocationPermissions()) {
            mGeofencingClient?.removeGeofences(
                    getGeofencePendingIntent()
            )?.addOnCompleteListener(this)
        } else {
            Log.d(tag, "Insufficient permissions.")
            if (requestPermissionIfNeed) this.requestLocationPermissions()
        }
    }

    override fun onComplete(task: Task<Void>) {
        // ApiException status codes are turned into string resources only for logging. Every
        // failed task, whether or not it carries an ApiException, still reaches the isSuccessful
        // check below.
        if (task.exception is ApiException) {
            val constException = task.exception as ApiException
            val errorId: Int = when (constException.statusCode) {
                GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> R.string.geofence_not_available
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> R.string.geofence_too_many_geofences
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> R.string.geofence_too_many_pending_intents
                else -> R.string.unknown_geofence_error
            }
            Log.e(tag, context?.resources?.getString(errorId))
        }
        if (!task.isSuccessful) {
            onGeofenceStateListener?.onFailedGeofencing()
        } else {
            // Tasks completed successfully
            currentGeofence?.let {
                // The success callbacks fire only when currentGeofence is set. The stored flag is
                // written before the listener is called.
                when(typeAction) {
                    GeofenceTaskAction.ADD -> {
                        changeStateGeofence(true)
                        onGeofenceStateListener?.onGeofenceAdded(it)
                        Log.d(tag, context?.resources?.getString(R.string.geofences_added))
                    }
                    GeofenceTaskAction.REMOVE -> {
                        changeStateGeofence(false)
                        onGeofenceStateListener?.onGeofenceRemoved(it)
                        Log.d(tag, context?.resources?.getString(R.string.geofences_removed))
                    }
                }
            }
        }
    }

    /**
     * Necessary to call when we are using asks for location permissions state in the overriding 'onRequestPermissionsResult'
     * @param permissionGranted - state which is returns to the user
     */
    fun onPermissionConfirmed(permissionGranted: Boolean) {
        // A denial only logs. The listener is not told, and the recorded operation is not
        // repeated.
        if (!permissionGranted) {
            Log.d(tag, "Permission is denied.")
            return
        }
        // This repeats the last recorded operation on the existing currentGeofence. It passes
        // false so that it cannot trigger another permission request.
        when(typeAction) {
            GeofenceTaskAction.ADD ->  addGeofence(false)
            GeofenceTaskAction.REMOVE ->  removeGeofence(false)
        }
    }

    /**
     * Return the current state of the permissions needed.
     */
    private fun hasLocationPermissions(): Boolean {
        // Only ACCESS_FINE_LOCATION is checked, and a null context counts as not granted.
        return context != null &&
                ActivityCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests the fine location permission.
     */
    private fun requestLocationPermissions() {
        // A request is possible only from an Activity context. With an application context this
        // returns silently, so onPermissionConfirmed is never reached.
        if (context == null || context !is Activity) return
        ActivityCompat.requestPermissions((context!! as Activity),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                GeofenceManager.REQUEST_PERMISSIONS_REQUEST_CODE)
    }

    /**
     * Builds and returns a GeofencingRequest. Specifies the list of geofences to be monitored.
     * Also specifies how the geofence notifications are initially trigger.
     */
    private fun getGeofencingRequest(): GeofencingRequest {
        val builder = GeofencingRequest.Builder()
        // With both initial triggers, an enter or exit transition is sent right after
        // registration, depending on whether the device is inside or outside the region.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or GeofencingRequest.INITIAL_TRIGGER_EXIT)
        // Requires initGeofence to have run, or !! throws. The public entry points always call it
        // first.
        builder.addGeofence(currentGeofence!!)
        return builder.build()
    }

    /**
     * We saving the state for current geofence
     * @param isAdded - if the user added the geofence, we sent in it 'true' state, otherwise we sent 'false'
     */
    private fun changeStateGeofence(isAdded: Boolean) {
        // The key is the prefix plus the request id; for example, id 42 gives
        // "info.zalvirex.ss.GEOFENCE_ADDED_KEY.42". isGeofenceAdded reads the same format.
        AppController.getStorage().putBoolean("info.zalvirex.ss.GEOFENCE_ADDED_KEY." + currentGeofence?.requestId, isAdded).apply()
    }

    /**
     * Returns the marked state of the geofence.
     * In Preferences we save the previous state of the geofence.
     */
    fun isGeofenceAdded(geofenceId: String): Boolean {
        // Ids never stored default to false. The value reflects the last successful callback, not
        // what the client is actually monitoring.
        return AppController.getStorage().getBoolean("info.zalvirex.ss.GEOFENCE_ADDED_KEY." + geofenceId, false)
    }

}
