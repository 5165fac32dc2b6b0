/*
 * Activates the AppMetrica and Amplitude SDKs with API keys read from the manifest metadata and
 * keeps a list of channels that events are sent out to. Each activate method returns this for
 * chaining and returns early, with nothing registered, when the key cannot be read. When
 * needSendStat is false the SDK is still activated and only the channel is left unregistered.
 * sendEvent goes through the channels in registration order and delivers to each one whose type
 * bit is set in the event's mask.
 */
package info.zalvirex.ss.domain.statistic

import android.content.pm.PackageManager
import android.util.Log
import com.amplitude.api.Amplitude
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import info.zalvirex.ss.app.AppController

class StatService {

    val attrsGenerator: AttrsGenerator

    private val tag: String

    private val statChannels: MutableList<StatChannel>

    fun activateAppMetrica(appController: AppController, needSendStat: Boolean): StatService {
        val apiKey: String?
        try {
            val appInfo = appController.packageManager.getApplicationInfo(appController.packageName, PackageManager.GET_META_DATA)
            // Any failure here, including missing metadata, is caught below and leaves AppMetrica
            // inactive.
            apiKey = appInfo.metaData.getString("ru.yandex.appmetrica.ApiKey")
        } catch (e: Throwable) {
            Log.e(tag, Log.getStackTraceString(e))
            return this
        }

        if(apiKey == null) return this

        YandexMetrica.activate(appController, YandexMetricaConfig.newConfigBuilder(apiKey).build())
        YandexMetrica.enableActivityAutoTracking(appController)

        if (needSendStat) statChannels.add(AppmetricaChannel())
        return this;
    }

    fun activateAmplitude(appController: AppController, needSendStat: Boolean): StatService {
        var apiKey: String?
        try {
            val appInfo = appController.packageManager.getApplicationInfo(appController.packageName, PackageManager.GET_META_DATA)
            apiKey = appInfo.metaData?.getString("com.amplitude.ApiKey")
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(tag, Log.getStackTraceString(e))
            return this
        }

        if(apiKey == null) return this

        val client = Amplitude.getInstance().initialize(appController, apiKey).enableForegroundTracking(appController)

        if (needSendStat)statChannels.add(AmplitudeChannel(client, attrsGenerator))
        return this
    }

    constructor(attrsGenerator: AttrsGenerator) {
        this.attrsGenerator = attrsGenerator
        tag = javaClass.simpleName
        statChannels = ArrayList(2)
    }

    fun sendEvent(eventName: String, attrs: Map<String, Any?>? = null) {
        sendEvent(StatEvent(eventName, attrs))
    }

    fun sendEvent(event: StatEvent) {
        for (channel in statChannels) {
            // Example: the CHANNEL_ALL mask (-1) matches every channel, while the default mask ~1
            // gives 0 with CHANNEL_AMPLITUDE (1), so Amplitude is skipped and AppMetrica (2)
            // passes.
            if (event.channelType and channel.type == channel.type) {
                if (event.attr != null) {
                    channel.sendEvent(event.eventName, event.attr)
                } else {
                    channel.sendEvent(event.eventName)
                }
            }
        }
    }

    companion object {
        const val CHANNEL_AMPLITUDE = 1 shl 0
        const val CHANNEL_APPMETRICA = 1 shl 1
        const val CHANNEL_ALL = 0.inv()


        /**
         * Returns a mask with every bit set except those in value; for example,
         * unless(CHANNEL_AMPLITUDE) selects every channel except Amplitude.
         */
        @JvmStatic
        fun unless(value: Int): Int {
            return value.inv()
        }
    }
}
