/*
 * Holds one address parsed by Gson and passed between Android components as a Parcelable. Each
 * text field accepts a lowercase or an uppercase JSON key through alternate names. The display
 * getters build strings from the current field values. writeToParcel and CREATOR must handle the
 * fields in the same order.
 */
package info.zalvirex.ss.domain.model.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Address(
        @SerializedName("ID_ADDRESS")
        val idAddress: Int = 0,

        @SerializedName(value = "city", alternate = ["CITY"])
        var city: String? = null,

        @SerializedName(value = "street", alternate = ["STREET"])
        var street: String? = null,

        @SerializedName(value = "house", alternate = ["HOUSE"])
        var house: String? = null,

        @SerializedName(value = "entrance", alternate = ["ENTRANCE"])
        var entrance: String? = null,

        @SerializedName(value = "flat", alternate = ["FLAT"])
        var flat: String? = null,

        @SerializedName("lat")
        var latitude: Float = 0f,

        @SerializedName("lng")
        var longitude: Float = 0f,

        @SerializedName(value = "fiasGuidCity", alternate = ["CITY_FIAS_GUID"])
        var fiasGuidCity: String? = null,

        @SerializedName(value = "fiasGuidStreet", alternate = ["STREET_FIAS_GUID"])
        var fiasGuidStreet: String? = null,

        @SerializedName(value = "fiasGuidHouse", alternate = ["HOUSE_FIAS_GUID"])
        var fiasGuidHouse: String? = null,

        @SerializedName(value = "fiasGuidEntrance", alternate = ["ENTRANCE_FIAS_GUID"])
        var fiasGuidEntrance: String? = null,

        @SerializedName(value = "fiasGuidFlat", alternate = ["FLAT_FIAS_GUID"])
        var fiasGuidFlat: String? = null,

        @SerializedName(value = "gesture", alternate = ["GESTURE"])
        var enableGesture: Int = 0,

        var isCurrent: Boolean = false,

        var name: String? = null

) : Parcelable {
    // True only when enableGesture is exactly 1, so 2 or -1 also gives false.
    val isGestureEnabled: Boolean
        get() = enableGesture == 1

    // Null fields print as "null" in the template, so with city "A", street "B", house "5" and
    // flat null the result is "A B 5 null".
    val fullAddress: String
        get() = "$city $street $house $flat"

    // Leaves out city and entrance, and separates the parts with commas, for example "B, 5, 12".
    val nameForListItem: String
        get() = "$street, $house, $flat"

    // Same parts as nameForListItem but separated by spaces, so code that calls toString gets no
    // city.
    override fun toString(): String {
        return "$street $house $flat"
    }

    // Matches the default values except name, which starts as an empty string instead of null.
    constructor() : this(
            idAddress = 0,
            city = null,
            street = null,
            house = null,
            entrance = null,
            flat = null,
            latitude = 0f,
            longitude = 0f,
            fiasGuidCity = null,
            fiasGuidStreet = null,
            fiasGuidHouse = null,
            fiasGuidEntrance = null,
            fiasGuidFlat = null,
            enableGesture = 0,
            isCurrent = false,
            name = ""
    )

    override fun describeContents(): Int {
        return 0
    }

    // Writes every field once in declaration order, which createFromParcel relies on, so adding a
    // field means changing both places.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAddress)
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(house)
        parcel.writeString(entrance)
        parcel.writeString(flat)
        parcel.writeFloat(latitude)
        parcel.writeFloat(longitude)
        parcel.writeString(fiasGuidCity)
        parcel.writeString(fiasGuidStreet)
        parcel.writeString(fiasGuidHouse)
        parcel.writeString(fiasGuidEntrance)
        parcel.writeString(fiasGuidFlat)
        parcel.writeInt(enableGesture)
        // The parcel stores the Boolean as an int.
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeString(name)
    }

    // Android looks up a Parcelable's creator through the static CREATOR field, which is why the
    // companion has this name.
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Read back in the same order as writeToParcel
            return Address(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readFloat(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt(), parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

}
