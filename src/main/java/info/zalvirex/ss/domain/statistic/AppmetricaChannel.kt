/*
 * Passes events unchanged to the static AppMetrica reporter, which StatService must already have
 * activated; no user fields are added.
 */
package info.zalvirex.ss.domain.statistic

import android.util.Log
import com.yandex.metrica.YandexMetrica

class AppmetricaChannel: StatChannel {

    private val TAG = "STAT_APPMETRICA"

    override val type: Int = StatService.CHANNEL_APPMETRICA

    override fun sendEvent(eventName: String) {
        YandexMetrica.reportEvent(eventName)
        Log.d(TAG, "Event: $eventName")
    }

    override fun  sendEvent(eventName: String, attr: Map<String, Any?>) {
        YandexMetrica.reportEvent(eventName, attr)
        Log.d(TAG, "Event: $eventName => $attr")
    }
}
