/*
 * Holds a user record whose snake_case JSON keys are mapped by Gson annotations, and lets it be
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order and encoding. The nullable contract id is written as a
 * presence flag plus value, booleans as 0 or 1, and dates as Serializable. CREATOR exposes the
 * Creator as the static field Android looks up.
 */
package info.zalvirex.ss.domain.model.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import info.zalvirex.ss.utils.DateUtils

import java.util.Date

data class User(
    var id: Int = 0,
    var phone: String? = null,
    var name: String? = null,
    @SerializedName("abon_id") var idAbon: Int = 0,
    @SerializedName("contract_id") var contractId: Int? = null,
    @SerializedName("profile_image") var profileImage: String? = null,
    @SerializedName("profile_image_preview") var profileImagePreview: String? = null,
    @SerializedName("registration_date") var registrationDate: Date? = null,
    @SerializedName("last_online") var lastOnline: Date? = null,
    @SerializedName("last_ip") var lastIp: String? = null,
    @SerializedName("current") var isCurrent: Boolean = false,
    @SerializedName("is_home") var isHome: Boolean = false,
    @SerializedName("home_update") var lastHomeUpdate: Date? = null,
    var balance: Float = 0f
): Parcelable {

    /**
     * A missing registration date counts as old enough. Otherwise the day difference must be
     * strictly greater than 5, so exactly 5 days returns false.
     */
    fun registrationMoreThan5Days(): Boolean {
        if (registrationDate == null)
            return true

        return DateUtils.getDifferentInDays(Date(), registrationDate!!) > 5
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(phone)
        parcel.writeString(name)
        parcel.writeInt(idAbon)
        // Nullable Int: presence flag, followed by the value when present
        val contractId = contractId
        if (contractId != null) {
            parcel.writeInt(1)
            parcel.writeInt(contractId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(profileImage)
        parcel.writeString(profileImagePreview)
        // writeSerializable and readSerializable carry null as well, so the nullable Date fields
        // round-trip without a flag.
        parcel.writeSerializable(registrationDate)
        parcel.writeSerializable(lastOnline)
        parcel.writeString(lastIp)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(if (isHome) 1 else 0)
        parcel.writeSerializable(lastHomeUpdate)
        parcel.writeFloat(balance)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Arguments are positional and read in write order. Changing the constructor's
            // parameter order or a single write shifts every later read.
            return User(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readFloat())
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
