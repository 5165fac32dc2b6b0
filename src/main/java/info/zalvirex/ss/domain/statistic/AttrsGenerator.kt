/*
 * Builds event attributes as JSON, Map or Bundle and adds the current user's phone number and
 * subscriber id from Utils.getCurrentUser. The default builders produce only those two user
 * fields, and their result is empty when no user is current. The merging builders copy the
 * caller's attributes and add the user fields only when the caller has not set the phone key.
 */
package info.zalvirex.ss.domain.statistic

import android.os.Bundle
import info.zalvirex.ss.common.Utils
import org.json.JSONException
import org.json.JSONObject

class AttrsGenerator {

    fun buildJsonAttrs(attrs: Map<String, Any?>): JSONObject {
        val json = JSONObject(attrs)
        // Only the phone key decides the merge, so a caller that sets it also stops the subscriber
        // id from being added.
        if (!attrs.containsKey("№ Телефона")) {
            Utils.getCurrentUser()?.let { user ->
                json.put("№ Телефона", user.phone)
                json.put("ID абонента", user.idAbon)
            }
        }
        return json
    }

    fun buildMapAttrs(attrs: Map<String, Any?>): Map<String, Any?> {
        val map: MutableMap<String, Any?> = HashMap(attrs)
        if (!attrs.containsKey("№ Телефона")) {
            Utils.getCurrentUser()?.let { user ->
                map["№ Телефона"] = user.phone ?: ""
                map["ID абонента"] = user.idAbon
            }
        }
        return map
    }

    fun buildMapAttrsDefault(): Map<String, Any?> {
        val map: MutableMap<String, Any?> = HashMap()

        Utils.getCurrentUser()?.let { user ->
            map["№ Телефона"] = user.phone ?: ""
            map["ID абонента"] = user.idAbon
        }
        return map
    }

    fun buildJsonAttrsDefault(): JSONObject {
        val json = JSONObject()
        for ((key, value) in buildMapAttrsDefault()) {
            json.put(key, value)
        }
        return json
    }

    /**
     * Produces the same two user fields as buildJsonAttrsDefault, built from a separate map.
     */
    fun buildJsonUserPropertyDefault(): JSONObject {
        val json = JSONObject()
        for ((key, value) in buildMaUserPropertyDefault()) {
            json.put(key, value)
        }
        return json
    }

    fun buildMaUserPropertyDefault(): Map<String, Any?> {
        val map: MutableMap<String, Any?> = HashMap()

        Utils.getCurrentUser()?.let { user ->
            map["№ Телефона"] = user.phone ?: ""
            map["ID абонента"] = user.idAbon
        }
        return map
    }

    fun map2Bundle(map: Map<String, Any?>): Bundle {
        val bundle = Bundle()

        for ((key, value) in map) {
            // Only Int, Short, Double, Float and String values are copied; null and values of any
            // other type are left out of the Bundle.
            when (value) {
                is Int -> bundle.putInt(key, value)
                is Short -> bundle.putShort(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is String -> bundle.putString(key, value)
            }
        }

        return bundle
    }

    @Throws(JSONException::class)
    fun map2Json(map: Map<String, Any?>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) {
            json.put(key, value)
        }
        return json
    }
}
