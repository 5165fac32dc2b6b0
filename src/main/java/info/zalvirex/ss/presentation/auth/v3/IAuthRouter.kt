/*
 * Navigation operations the auth presenter invokes through its router property; AuthRootActivity
 * is the implementer.
 */
package info.zalvirex.ss.presentation.auth.v3

interface IAuthRouter {
    fun showMainActivity()
    fun openOnboarding()
    fun showSignUpFragment(phone: String)
    fun showPhoneFragment()
    fun showSmsFragment(smsLifetime : Long, useOtt : Boolean, registrateUser : Boolean)
    fun showPrivacyFragment()
}
