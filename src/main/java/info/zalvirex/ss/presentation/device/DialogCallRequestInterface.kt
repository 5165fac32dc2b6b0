/*
 * Callback through which a dialog hands back the phone number the user entered.
 */
package info.zalvirex.ss.presentation.device

interface DialogCallRequestInterface {

    fun onPhoneEntered(phone: String)

}
