/*
 * Forwards every broadcast it receives, unchanged and with the receiver's context, to
 * GeofenceTransitionsJobIntentService.enqueueWork for further handling.
 */
package info.zalvirex.ss.domain.services.location.geofencing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        GeofenceTransitionsJobIntentService.enqueueWork(context, intent)
    }
}
