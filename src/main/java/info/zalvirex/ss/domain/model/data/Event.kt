/*
 * Describes one event with its type, device, user, times, preview links and record links, mapped
 * from JSON through SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR work as a pair: each handles the fields in one fixed order, and
 * createTime and the nested type, device and user are preceded by a 1 or 0 presence flag. Equality
 * and hashing use only id, so events with the same id but different content collapse together in
 * sets and maps.
 */
package info.zalvirex.ss.domain.model.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Содержит информацию об отдельном событии
 */
data class Event(
        @field:KeepAnnotation var id: Int = 0,
        @field:KeepAnnotation var type: EventType? = null,
        @field:KeepAnnotation var createTime: Long? = Date().time,
        @field:KeepAnnotation var device: Device? = null,
        @field:KeepAnnotation var user: User? = null,
        @field:KeepAnnotation
        @SerializedName("event_time")
        var eventTime: Date? = null,
        @field:KeepAnnotation var preview: String? = null,
        @field:KeepAnnotation
        @SerializedName("preview_gif")
        var previewGif: String? = null,
        @field:KeepAnnotation
        @SerializedName("preview_small")
        var previewSmall: String? = null,
        @field:KeepAnnotation var record: String? = null,
        @field:KeepAnnotation
        @SerializedName("record_download")
        var recordDownload: String? = null,
        @field:KeepAnnotation
        @SerializedName("record_size")
        var recordSize: Int = 0,
        @field:KeepAnnotation
        @SerializedName("favourites")
        var isFavourites: Boolean = false
) : Parcelable {

    // Запись считается подписанной, если в ссылке после "?" есть параметры
    fun isSubscribedRecord(): Boolean = record?.let { record ->
        val indexOfAssets = record.indexOf("?")
        // For "a?b" the index 1 is below length minus one, which is 2, so the result is true. For
        // "a?" nothing follows the mark, so the result is false, and a null record also gives
        // false.
        indexOfAssets > -1 && indexOfAssets < record.length - 1
    } ?: false

    // Ссылка на запись без параметра подписи wmsAuthSign
    fun getRecoedWithoutSign() = record?.split("wmsAuthSign")?.firstOrNull()

    // События сравниваются и хешируются только по id
    override fun equals(other: Any?): Boolean {
        return other != null && other is Event && id == other.id
    }

    /**
     * Returning id keeps hashCode consistent with the id-only equals.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel; inserting or reordering
     * one field shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        if (type != null) {
            writeInt(1)
            type!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (createTime != null) {
            writeInt(1)
            writeLong(createTime!!)
        } else {
            writeInt(0)
        }
        if (device != null) {
            writeInt(1)
            device!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (user != null) {
            writeInt(1)
            user!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        // The date is written as a Serializable, so a null eventTime needs no separate flag.
        writeSerializable(eventTime)
        writeString(preview)
        writeString(previewGif)
        writeString(previewSmall)
        writeString(record)
        writeString(recordDownload)
        writeInt(recordSize)
        // The boolean is written as 1 or 0 and read back as true for any nonzero value.
        writeInt(if (isFavourites) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
            override fun createFromParcel(parcel: Parcel): Event {
                // Arguments are evaluated left to right, which keeps the reads in step with the
                // writes. Each flag read decides whether the next value is read or null is used
                // instead.
                return Event(
                        parcel.readInt(),
                        if (parcel.readInt() != 0) EventType.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) parcel.readLong() else null,
                        if (parcel.readInt() != 0) Device.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) User.CREATOR.createFromParcel(parcel) else null,
                        parcel.readSerializable() as Date?,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Event?> {
                return arrayOfNulls(size)
            }
        }
    }
}
