/*
 * Runs as a WorkManager task that checks location settings and permissions, resets the geofence
 * for the current device, and starts fused location updates. Construction builds a GeofenceManager
 * that reports back to this worker, asks the settings client whether high-accuracy location is
 * met, and then injects deviceInteractor. doWork removes the current device's geofence. When the
 * manager reports that removal through onGeofenceRemoved, the worker adds a geofence for the
 * current device again, so the two calls form a remove-then-add cycle. doWork also logs the last
 * known location and registers an empty callback for updates on the main looper.
 */
package info.zalvirex.ss.domain.services.location.geofencing

import android.content.Context
import android.os.Looper

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import info.zalvirex.ss.app.ComponentProvider
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.logger.Log
import info.zalvirex.ss.presentation.common.DeviceUtils
import info.zalvirex.ss.utils.DeviceServicesUtils

import javax.inject.Inject

class TrackLocationWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams),
    GeofenceManager.OnGeofenceStateListener {

    @Inject
    lateinit var deviceInteractor: IDeviceInteractor

    val tag = javaClass.simpleName
    val geofenceManager: GeofenceManager

    companion object {
        const val LOCATION_WORK_TAG = "LOCATION_WORK_TAG"
    }

    /**
     * This runs once for each worker instance, so the settings check repeats on every scheduled
     * run.
     */
    init {
        geofenceManager = GeofenceManager.Builder()
            .withContext(applicationContext)
            .setGeofenceStateListener(this)
            .build()

        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 3000
            fastestInterval = 5000
        }

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true)
        val client = LocationServices.getSettingsClient(applicationContext)
        val task = client.checkLocationSettings(builder.build())
        // A failed settings check is only logged and does not stop doWork.
        task.addOnFailureListener { _ ->
           Log.e(tag, "Gps not enabled")
        }
        // Injection is the last step of init, so nothing earlier in init may read
        // deviceInteractor.
        ComponentProvider(context).appWidgetComponent.inject(this)
    }

    override fun doWork(): Result {
        Log.d(tag, "doWor()")
        // Any exception thrown inside becomes Result.failure(), while the early returns below
        // leave doWork directly with retry.
        val result = try {
            // Disabled location, a missing permission or no current device all return retry, so
            // WorkManager runs the work again later.
            if (!DeviceServicesUtils.isEnabledGeolocation(applicationContext)) {
                Log.d(tag, "RETRY -> Geolocation in not enabled")
                return Result.retry()
            }

            if (!checkPermission()) {
                Log.d(tag, "RETRY -> location permissions is denied")
                return Result.retry()
            }

            Log.d(tag, "Work -> Geolocation is enabled")

            val device = deviceInteractor.getCurrentDevice() ?: run {
                Log.d(tag, "Error, current device is null")
                return Result.retry()
            }
            // The removal is what leads onGeofenceRemoved to add the geofence back.
            geofenceManager.removeGeofence(device, false)

            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(applicationContext)
            val callback = object : LocationCallback(){}
            val locationRequest = LocationRequest().apply {
                interval = 10000
                fastestInterval = 5000
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }

            // location can be null when no fix is cached, hence the safe calls; this listener also
            // unregisters the update callback.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                Log.d(tag, "Last location = latitude = ${location?.latitude}, longitude = ${location?.longitude}")
                fusedLocationClient.removeLocationUpdates(callback)
            }
                .addOnFailureListener { exception ->
                    exception.printStackTrace()
                    Log.e(tag, "Error when get last location", exception)
                }

            // A SecurityException here is only logged, and the work still reports success.
            try {
                fusedLocationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
            } catch (e: SecurityException) {
                Log.e(tag, "Lost location permission. Could not request updates. $e")
            }
            // The location tasks are asynchronous, so success is returned without waiting for
            // their listeners.
            Result.success()
        } catch (e: Exception) {
            Log.e(tag, "Failure in doing work", e)
            Result.failure()
        }
        return result
    }

    private fun checkPermission(): Boolean {
        // Both the foreground and the background location permission must be granted.
        return DeviceUtils.checkLocationPermission(applicationContext) && DeviceUtils.checkBackgroundLocationPermission(applicationContext)
    }

    override fun onStopped() {
        Log.d(tag, "onStopped()")
        super.onStopped()
    }

    override fun onFailedGeofencing() {
        Log.d(tag, "onFailedGeofencing")
    }

    override fun onGeofenceAdded(geofence: Geofence) {
        Log.d(tag, "onGeofenceAdded -> ${geofence.requestId}")
    }

    override fun onGeofenceRemoved(geofence: Geofence) {
        Log.d(tag, "onGeofenceRemoved -> ${geofence.requestId}")

        // The geofence is added for the current device, not for the id of the removed geofence; a
        // null current device skips the add.
        val device = deviceInteractor.getCurrentDevice() ?: run {
            Log.d(tag, "Error, current device is null")
            return
        }
        geofenceManager.addGeofence(device,false)
    }
}
