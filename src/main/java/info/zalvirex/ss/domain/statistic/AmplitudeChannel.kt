/*
 * Sends events to an Amplitude client and adds the current user's phone and subscriber fields from
 * AttrsGenerator. Before each logEvent call it sets the client's user id and user properties
 * again, so the identity sent is the user who is current at send time.
 */
package info.zalvirex.ss.domain.statistic

import android.util.Log
import com.amplitude.api.AmplitudeClient
import org.json.JSONObject

class AmplitudeChannel constructor(
        private val client: AmplitudeClient,
        private val attrsGenerator: AttrsGenerator
) : StatChannel {

    private val TAG = "STAT_AMPLITUDE"

    /**
     * This is a single bit: StatService sends an event here only when this bit is set in the
     * event's channel mask.
     */
    override val type: Int = StatService.CHANNEL_AMPLITUDE

    override fun sendEvent(eventName: String) {
        val attr = attrsGenerator.buildJsonAttrsDefault()
        val userProperties = attrsGenerator.buildJsonUserPropertyDefault()
        // When no user is current the key is absent, so getString throws and the user id falls
        // back to an empty string.
        val userId = try {
            attr.getString("№ Телефона")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        client.setUserId(userId)
        client.setUserProperties(userProperties)
        client.logEvent(eventName, attr)
        Log.d(TAG, "User properties: $userProperties")
        Log.d(TAG, "$userId - Event: $eventName")
    }

    override fun sendEvent(eventName: String, attributes: Map<String, Any?>) {
        // The phone field from the current user is added only when the caller's map does not
        // already contain that key.
        val attr = attrsGenerator.buildJsonAttrs(attributes)
        val userProperties = attrsGenerator.buildJsonUserPropertyDefault()

        val userId = try {
            attr.getString("№ Телефона")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        client.setUserId(userId)
        client.setUserProperties(userProperties)
        client.logEvent(eventName, attr)

        Log.d(TAG, "User properties: $userProperties")
        Log.d(TAG, "$userId - Event: $eventName => $attr")
    }
}
