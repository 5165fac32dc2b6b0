/*
 * Holds one camera's settings and state, with Gson mapping the snake_case JSON keys named in the
 * annotations onto the properties. It travels between Android components as a Parcelable. Computed
 * properties turn the stored float home coordinates into map points, and fall back to a default
 * location while either coordinate is zero. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order. The users list goes into the parcel as a presence flag, then a
 * count, then each user.
 */
package info.zalvirex.ss.domain.model.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.yandex.mapkit.geometry.Point
import info.zalvirex.ss.presentation.device.map.SearchAddressPresenter
import java.util.Date

data class Device(
    var id: Int = 0,
    var userId: Int = 0,
    var name: String? = "",
    var model: String = MODEL_CAM_LUNA,
    var serial: String? = null,
    var ip: String? = null,
    @SerializedName("last_online")
    var lastOnline: Date? = null,
    @SerializedName("home_lat")
    var homeLat: Float = 0f,
    @SerializedName("home_long")
    var homeLong: Float = 0f,
    @SerializedName("stream_url")
    var streamUrl: String? = null,
    @field:SerializedName("enabled")
    var isEnabled: Boolean = false,
    @field:SerializedName("is_admin")
    var isAdmin: Boolean = false,
    @SerializedName("stream_preview")
    var previewUrl: String? = null,
    @field:SerializedName("paid")
    var isPaid: Boolean = false,
    @SerializedName("archive_setting_id")
    var archiveSettingId: Int = 0,
    @SerializedName("detection")
    var detectionEnabled: Boolean = false,
    @SerializedName("detection_type_id")
    var detectionTypeId: Int = DETECTION_TYPE_TIME,
    @SerializedName("detection_start")
    var detectionStart: String? = "09:00",
    @SerializedName("detection_end")
    var detectionEnd: String? = "18:00",
    var users: List<User>? = null
) : Parcelable {
    /**
     * The setter narrows each double to a float, so reading the point back gives float-rounded
     * coordinates.
     */
    var pointLocation: Point
        get() = Point(homeLat.toDouble(), homeLong.toDouble())
        set(point) {
            homeLat = point.latitude.toFloat()
            homeLong = point.longitude.toFloat()
        }

    /**
     * A zero in either coordinate counts as unset, so a point lying exactly on the equator or the
     * prime meridian is also reported as the default.
     */
    val isDefaultLocation: Boolean
        get() = homeLat == 0f || homeLong == 0f

    /**
     * Unlike pointLocation, which returns (0, 0) for an unset home, this gives the presenter's
     * default location.
     */
    val point: Point
        get() = if (isDefaultLocation) SearchAddressPresenter.DEFAULT_LOCATION else Point(
            homeLat.toDouble(),
            homeLong.toDouble()
        )

    /**
     * The detection type is reset to the time-based type whether detection is being turned on or
     * off.
     */
    fun enableDetection(detect: Boolean) {
        detectionEnabled = detect
        detectionTypeId = DETECTION_TYPE_TIME
    }

    val isEnableDetection: Boolean get() {
        return detectionEnabled
    }

    /**
     * Returns the stream URL only when it contains the wmsAuthSign marker; otherwise, or when
     * there is no URL, it returns null.
     */
    val signStreamPlay: String?
        get() = if (streamUrl!=null && streamUrl!!.contains("wmsAuthSign")) streamUrl else null

    /**
     * Names longer than four characters are cut to four plus an ellipsis, so "Kitchen" becomes
     * "Kitc...". Shorter names are kept as they are, and a null name gives an empty string.
     */
    val trimmedNameForTutorial: String
        get() {
            var shortName = name
            if (shortName != null) {
                if (shortName.length > 4) {
                    shortName = shortName.substring(0, 4).plus("...")
                }
                return shortName
            }
            return ""
        }

    /**
     * Booleans are written as 1 or 0 ints. Any change to the order here must be made in
     * createFromParcel too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeInt(this.userId)
        dest.writeString(this.name)
        dest.writeString(this.model)
        dest.writeString(this.serial)
        dest.writeString(this.ip)
        dest.writeSerializable(this.lastOnline)
        dest.writeFloat(this.homeLat)
        dest.writeFloat(this.homeLong)
        dest.writeString(this.streamUrl)
        dest.writeInt(if (this.isEnabled) 1 else 0)
        dest.writeInt(if (this.isAdmin) 1 else 0)
        dest.writeString(this.previewUrl)
        dest.writeInt(if (this.isPaid) 1 else 0)
        dest.writeInt(this.archiveSettingId)
        dest.writeInt(if (this.detectionEnabled) 1 else 0)
        dest.writeInt(this.detectionTypeId)
        dest.writeString(this.detectionStart)
        dest.writeString(this.detectionEnd)
        // A null list writes a single 0. An empty list writes 1 and then a size of 0, so the
        // reader can tell the two apart.
        if (this.users != null) {
            dest.writeInt(1)
            dest.writeInt(this.users!!.size)
            for (i in this.users!!) {
                i.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            val id = parcel.readInt()
            val userId = parcel.readInt()
            val name = parcel.readString()
            val model = parcel.readString()
            val serial = parcel.readString()
            val ip = parcel.readString()
            val lastOnline = parcel.readSerializable() as Date?
            val homeLat = parcel.readFloat()
            val homeLong = parcel.readFloat()
            val streamUrl = parcel.readString()
            val isEnabled = parcel.readInt() != 0
            val isAdmin = parcel.readInt() != 0
            val previewUrl = parcel.readString()
            val isPaid = parcel.readInt() != 0
            val archiveSettingId = parcel.readInt()
            val detectionEnabled = parcel.readInt() != 0
            val detectionTypeId = parcel.readInt()
            val detectionStart = parcel.readString()
            val detectionEnd = parcel.readString()

            val hasUsers = parcel.readInt() != 0

            var users: ArrayList<User>? = null
            if (hasUsers) {
                // users are written as a count followed by each user, without per-item markers
                var count = parcel.readInt()
                users = ArrayList(count)
                // Counts down to zero, so a stored count of 0 yields an empty list rather than
                // null.
                while (count != 0) {
                    users.add(User.CREATOR.createFromParcel(parcel))
                    count--
                }
            }

            // model is asserted non-null; writeToParcel always writes the non-null model property,
            // so a round trip satisfies this.
            return Device(
                id,
                userId,
                name,
                model!!,
                serial,
                ip,
                lastOnline,
                homeLat,
                homeLong,
                streamUrl,
                isEnabled,
                isAdmin,
                previewUrl,
                isPaid,
                archiveSettingId,
                detectionEnabled,
                detectionTypeId,
                detectionStart,
                detectionEnd,
                users
            )
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val MODEL_CAM_LUNA = "luna"
        const val MODEL_CAM_MINICUBE = "minicube"

        /**
         * The values are sequential setting ids from 0 to 3, not the day counts that appear in the
         * names.
         */
        const val COUNT_DAYS_ARCHIVE_EVENTS_0 = 0
        const val COUNT_DAYS_ARCHIVE_EVENTS_4 = 1
        const val COUNT_DAYS_ARCHIVE_EVENTS_7 = 2
        const val COUNT_DAYS_ARCHIVE_EVENTS_14 = 3

        /**
         * The time-based type is the default both in the constructor and in enableDetection.
         */
        const val DETECTION_TYPE_DISABLED = 0
        const val DETECTION_TYPE_ALWAYS = 1
        const val DETECTION_TYPE_TIME = 2
        const val DETECTION_TYPE_NOBODY_AT_HOME = 3

        @JvmField
        val CREATOR: Parcelable.Creator<Device> = Creator()
    }
}
