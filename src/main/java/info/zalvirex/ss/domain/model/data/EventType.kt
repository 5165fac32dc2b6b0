/*
 * Names an event type by id and name, and is parcelled by writing id then name and reading them
 * back in the same order.
 */
package info.zalvirex.ss.domain.model.data

import android.os.Parcel
import android.os.Parcelable

data class EventType(
        @field:KeepAnnotation var id: Int = 0,
        @field:KeepAnnotation var name: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Unlike Event, both id and name must match here, and hashCode below combines the same two
        // fields.
        return other != null && other is EventType && id == other.id && name == other.name
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
    }

    companion object {
        /**
         * Fixed integer type ids from 1 to 8, for comparing against an EventType id.
         */
        const val MOVE_DETECTION = 1
        const val USER_COME_HOME = 2
        const val USER_LEFT_HOME = 3
        const val CAMERA_AVAILABLE = 4
        const val CAMERA_NOT_AVAILABLE = 5
        const val CAMERA_TURNED_ON = 6
        const val CAMERA_TURNED_OFF = 7
        const val NOISE_DETECTED = 8

        @JvmField
        val CREATOR: Parcelable.Creator<EventType> = object : Parcelable.Creator<EventType> {
            override fun newArray(size: Int) = arrayOfNulls<EventType>(size)

            // Reads id before name, mirroring writeToParcel.
            override fun createFromParcel(parcel: Parcel): EventType = EventType(parcel.readInt(), parcel.readString())
        }
    }
}
