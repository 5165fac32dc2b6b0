/*
 * Wraps one formatted address string as a suggestion for the floating search view. The string is
 * both the parcel payload and the body that the view shows.
 */
package info.zalvirex.ss.domain.model.data

import android.os.Parcel
import android.os.Parcelable

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion

class AddressSuggestion(private val formatedAddress: String?) : SearchSuggestion {

    /**
     * If dest is null nothing is written.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(formatedAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getBody(): String? {
        return formatedAddress
    }

    /**
     * Reads the single string that writeToParcel wrote.
     */
    constructor(source: Parcel) : this(
            source.readString())

    companion object CREATOR : Parcelable.Creator<AddressSuggestion> {
        override fun createFromParcel(parcel: Parcel): AddressSuggestion {
            return AddressSuggestion(parcel)
        }

        override fun newArray(size: Int): Array<AddressSuggestion?> {
            return arrayOfNulls(size)
        }
    }
}
