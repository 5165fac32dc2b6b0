/*
 * Holds payment status that Gson reads from the keys paid, contract_id and paymentValue; isPaid
 * defaults to false, the others to null.
 */
package info.zalvirex.ss.domain.model.data

import com.google.gson.annotations.SerializedName

data class PaymentOttInfo(
    @SerializedName("paid") var isPaid: Boolean = false,
    @SerializedName("contract_id") var contractId: Int? = null,
    @SerializedName("paymentValue") var paymentValue: Int? = null
)
