/*
 * Drives the phone sign-in screen. It keeps the typed number, enables sending only at exactly 10
 * characters, and on send calls the interactor's signIn, which routes to SMS entry when the
 * account exists and to sign-up otherwise. A call-request dialog can be reopened after a failed
 * request, with a 200 ms delay, through the shared Handler that onDestroy clears. Demo mode signs
 * in anonymously and then opens onboarding or the main screen. router must be set by the caller,
 * because every navigation is skipped while it is null.
 */
package info.zalvirex.ss.presentation.auth.v3.phone

import android.os.Handler
import com.arellomobile.mvp.InjectViewState
import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.common.SubRX.IFinally
import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor
import info.zalvirex.ss.domain.model.rest.AuthResponse
import info.zalvirex.ss.domain.model.rest.CallCenterResponse
import info.zalvirex.ss.domain.statistic.StatAttr
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.auth.v3.IAuthRouter
import info.zalvirex.ss.presentation.common.ABasePresenter
import info.zalvirex.ss.presentation.common.ErrorAction
import javax.inject.Inject

@PerActivity
@InjectViewState
class AuthPhonePresenter @Inject constructor(
        val authInteractor: IAuthInteractor) : ABasePresenter<IPhoneAuthView>() {
   /**
    * Left null by the constructor; navigation calls do nothing until it is assigned.
    */
   var router: IAuthRouter? = null
   var numberPhone: String? = null
   /**
    * Demo button state sent to the view: 1 on attach and after a failed anonymous sign-in, 0 while
    * the request runs, 3 after success.
    */
   var stateBtnDemo = 1

   override fun attachView(view: IPhoneAuthView?) {
      super.attachView(view)
      StatHelper.send("\u0410\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u044f. \u0424\u043e\u0440\u043c\u0430")

      stateBtnDemo = 1
      viewState.setStateBtnDemo(stateBtnDemo)

      // Restores the button for a number kept from an earlier attach; a null number counts as not
      // ready.
      viewState.enableSendButton(numberPhone != null && numberPhone!!.length == 10)
   }

   fun onNumberPhoneChanged(phone: String) {
      numberPhone = phone
      viewState.enableSendButton(numberPhone!!.length == 10)
   }

   fun onPhoneEntered(phoneNumber: String) {
      numberPhone = phoneNumber

      // The phone attribute prefixes the stored number with 7, so 9001234567 is sent as
      // 79001234567.
      StatHelper.send("\u0410\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u044f. \u0412\u0445\u043e\u0434. \u041d\u0430\u0436\u0430\u043b.",
              StatAttr.create().put("\u2116 \u0422\u0435\u043b\u0435\u0444\u043e\u043d\u0430", "7$numberPhone"))

      viewState.hideKeyboard()
      viewState.enableSendButton(false)
      viewState.showLoadingBar(true)
      sendPhone()
   }

   fun sendPhone() {
      // Nothing happens when no number is stored; the captured value it, not the field, goes to
      // signIn, to sign-up and to the retry.
      numberPhone?.let { authInteractor.signIn(SubRX<AuthResponse>(object : IFinally<AuthResponse> {
         override fun onFinally(responseData: AuthResponse?, e: Throwable?) {
            viewState.showLoadingBar(false)
            // The button is re-enabled on both success and error, before any routing.
            viewState.enableSendButton(true)
            if (e == null) {
               if (responseData!!.exists) {
                  router?.showSmsFragment(responseData.smsLifeTime, false, false)
               } else
                  router?.showSignUpFragment(it)
            } else {
               logE("Error when sent number phone", e)
               viewState.showSnack(getErrorText(e, R.string.message_error_phone_number_not_sent), object : ErrorAction() {
                  override fun execute() {
                     // The retry repeats the whole onPhoneEntered flow, including the statistics
                     // event and the loading bar.
                     onPhoneEntered(it)
                  }
               })
               return
            }
         }
      }), it) }
   }

   fun onSendRequestToCallClicked() {
      StatHelper.send("\u0410\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u044f. \u0417\u0430\u044f\u0432\u043a\u0430 \u043d\u0430 \u0414\u0421. \u041d\u0430\u0436\u0430\u043b")
      // An unknown number is shown as an empty string; the dialog's callback submits whatever
      // phone it passes back.
      viewState.showSubmitCallRequestDialog(numberPhone ?: "", { phone -> callReqest(phone) })
   }

   val DELAY_ROUTE = 200L
   /**
    * Created in init; it carries the delayed reopen of the call dialog, which onDestroy cancels.
    */
   var handler: Handler

   fun callReqest(phone: String) {
      StatHelper.send("\u0424\u043e\u0440\u043c\u0430 \u043e\u0442\u043f\u0440\u0430\u0432\u043a\u0438 \u0437\u0430\u044f\u0432\u043a\u0438 \u043d\u0430 \u0414\u0421. \u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c.\u041d\u0430\u0436\u0430\u043b",
              StatAttr.create().put("\u2116 \u0422\u0435\u043b\u0435\u0444\u043e\u043d\u0430", "7$phone"))
      viewState.showLoadingBar(true)
      authInteractor.requestCall(SubRX<CallCenterResponse>(object : IFinally<CallCenterResponse> {
         override fun onFinally(response: CallCenterResponse?, e: Throwable?) {
            viewState.showLoadingBar(false)
            if (e != null) {
               logE("Error when sent call request", e)
               // status 1: request failed, the call dialog is shown again
               viewState.showStatusDialogRequest(1, {
                  handler.postDelayed(showCallDialogRunnable, DELAY_ROUTE)
               })
            } else {
               val message = response!!.message

               // Only the status "ERROR" maps to failure (state 1); any other value gives state 0.
               val code = if (response.status == "ERROR") 400 else 200
               val state = if (code == 200) 0 else 1
               viewState.showStatusDialogRequest(state, {
                  if (state == 1)
                     // After the status dialog's action, the call-request dialog reopens 200 ms
                     // later.
                     handler.postDelayed(showCallDialogRunnable, DELAY_ROUTE)
               })
            }
         }
      }), phone)
   }

   /**
    * Re-runs the call-request button handler, so each reopen also sends that handler's statistics
    * event again.
    */
   val showCallDialogRunnable = Runnable { onSendRequestToCallClicked() }

   override fun onDestroy() {
      // Drops a pending reopen so it cannot fire after the presenter is destroyed.
      handler.removeCallbacks(showCallDialogRunnable)
      super.onDestroy()
   }

   fun onDemoModeClicked() {
      StatHelper.send("\u0410\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u044f. \u0414\u0435\u043c\u043e \u0440\u0435\u0436\u0438\u043c. \u041d\u0430\u0436\u0430\u043b")
      anonymousAuth()
   }

   /**
    * Returns true and opens onboarding when the stored flag is true or absent, since it defaults
    * to true.
    */
   private fun checkFirstLuanch(): Boolean {
      if (AppController.getStorage().getBoolean("FIRST_LAUNCH_KEY", true)) {
         router?.openOnboarding()
         return true
      }
      return false
   }

   private fun anonymousAuth() {
      stateBtnDemo = 0
      viewState.setStateBtnDemo(stateBtnDemo)
      // The demo flag is written before the request and stays set even if the anonymous sign-in
      // fails.
      AppController.getStorage().putBoolean("IS_DEMO_MODE", true).apply()
      authInteractor.anonymousAuth(SubRX(object : IFinally<Void> {
         override fun onFinally(v: Void?, e: Throwable?) {
            stateBtnDemo = if (e == null)
               3
            else
               1
            viewState.setStateBtnDemo(stateBtnDemo)

            if (e != null) {
               logE("Error when anonymous auth")
               viewState.showSnack(getErrorText(e, "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0435 \u0434\u0430\u043d\u043d\u044b\u0445"), object : ErrorAction() {
                  override fun execute() {
                     anonymousAuth()
                  }
               })
            } else {
               // On a first launch, onboarding opens instead of the main activity.
               if (checkFirstLuanch()) {
                  return
               }
               router?.showMainActivity()
            }
         }
      }))
   }

   init {
      // Handler() with no arguments binds to the Looper of the thread that builds the presenter.
      handler = Handler()
   }
}
