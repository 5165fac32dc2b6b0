/*
 * Drives the SMS code confirmation screen. A countdown shows how long the sent code stays valid,
 * and user input enables, sends or re-requests the code. A successful code check starts a chain
 * sendSmsCode → sendPushToken → loadUserDevices, where each step starts from the previous step's
 * callback and the chain ends in navigation to the main screen. The interactor calls read useOtt,
 * registrateUser and the last entered smsCode from fields, so those must be set before the calls
 * are made. startTimer, onSmsEntered and retrySms share the timer fields.
 */
package info.zalvirex.ss.presentation.auth.v3.sms

import com.arellomobile.mvp.InjectViewState
import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.common.Utils
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.model.data.Device
import info.zalvirex.ss.domain.model.rest.AuthResponse
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.auth.v3.IAuthRouter
import info.zalvirex.ss.presentation.common.ABasePresenter
import info.zalvirex.ss.presentation.common.ErrorAction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@InjectViewState
@PerActivity
class AuthSmsPresenter @Inject constructor(val authInteractor: IAuthInteractor, val deviceInteractor: IDeviceInteractor)
	: ABasePresenter<ISmsAuthView>()
{
	/**
	 * Nullable. When it is unset, the final navigation is skipped but the auth component is still
	 * released.
	 */
	var router: IAuthRouter? = null

	/** если true, то запрашиваем регистрацию через ОТТ */
	var useOtt: Boolean = false
	/** если true, то регистрация */
	var registrateUser: Boolean = false
	/** Состояние кнопки проставлении кнопки (отправить/повторить) */
	var stateBtnDemo = 1
	/** таймер на повторную отправку кода */
	private var subscriptionTimer: Subscription? = null
	/** жизнь смскода в секундах */
	var lifeTimeSmsCode = 120L
	/** сколько времени от начала отсчета таймера до текущего момента в секундах */
	private var timeFromStartSms = 0L
	/** сколько времени осталось до конца отсчета в секундах*/
	private var timeToEndSms = 0L
	/** сохраняем смс код, который ввел пользователь */
	private var smsCode: String = ""

	override fun attachView(view: ISmsAuthView) {
		super.attachView(view)

		stateBtnDemo = 2
		viewState.setStateBtnRetry(stateBtnDemo)
		// The countdown restarts whenever a view attaches.
		startTimer()
	}

	fun startTimer() {
		// Cancelling the old subscription keeps a single timer writing timeFromStartSms and
		// timeToEndSms.
		if (subscriptionTimer != null)
			subscriptionTimer?.unsubscribe()

		viewState.startTimer()
		viewState.showProgressTime(lifeTimeSmsCode)
		// interval emits 0, 1, 2… one second apart. With lifeTimeSmsCode 120, tick 0 shows 120 and
		// tick 120 shows 0. takeUntil then completes after passing that value, so doOnCompleted
		// switches the button to state 1.
		subscriptionTimer = Observable.interval(1, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext { it ->
					logD("time from start: " + it)
					timeFromStartSms = it
					timeToEndSms = lifeTimeSmsCode - timeFromStartSms
					viewState.showProgressTime(timeToEndSms)
				}.takeUntil { it -> lifeTimeSmsCode == it }
				.doOnCompleted {
					logD("Stop timer. set enabled button for retry sms")
					viewState.stopTimer()
					viewState.setStateBtnRetry(1)
				}.subscribe()

		logD("Start timer. subscribe")
	}

	/** сообщение о том, что пользователь ввел код из смс */
	fun onSmsEntered(smsCode: String) {
		viewState.showLoadingBar(true)
		viewState.enableSendButton(false)
		// Picks 2 while the countdown still has time left and 1 once it has reached zero. Before
		// the first tick, timeToEndSms is still 0, so 1 is chosen.
		viewState.setStateBtnRetry(if (timeToEndSms > 0) 2 else 1)
		viewState.hideKeyboard()
		StatHelper.send("Авторизация. Подтверждение номера. Далее")

		this.smsCode = smsCode
		sendSmsCode()
	}

	/** Отправка смс кода на сервер для активации */
	fun sendSmsCode() {
		// The callback receives a non-null throwable on failure. useOtt selects the OTT variant of
		// the request.
		authInteractor.sendSmsCode(SubRX<Boolean>({ isSuccess, throwable ->
			viewState.showLoadingBar(false)

			if (throwable != null) {
				logE("Error when sent sms code", throwable)
				// The send button stays disabled until onSmsCodeChanged sees exactly four
				// characters again.
				viewState.enableSendButton(false)
				viewState.showErrorInvalidCode(true)
			} else {
				// The demo flag is cleared only after the server has accepted the code.
				AppController.getStorage().putBoolean("IS_DEMO_MODE", false).apply()
				sendPushToken()
			}
		}), smsCode, useOtt)
	}

	/** Синхронизация push-токена */
	private fun sendPushToken() {
		// A failure here is only logged; device loading runs either way.
		authInteractor.registerPushToken(SubRX<Void>({ v, throwable ->
			if (throwable != null)
				logE("Error when sent push token", throwable)

			loadUserDevices()
		}))
	}

	/** Загрузка устройств пользователя и переход на главный экран */
	private fun loadUserDevices() {
		// Navigation and releasing the auth component happen whether or not the list loaded. The
		// list itself is unused here; on success only the current device is reset to null.
		deviceInteractor.getUserDevices(SubRX<List<Device>>({ list, error ->
			if (error == null) {
				Utils.setCurrentDevice(null)
			} else
				logE("Error when load all devices", error)

			//переходим
			router?.showMainActivity()
			AppController.releaseAuthComponent()
		}))
	}

	/** Отправить смс код на телефон еще раз */
	fun retrySms() {
		viewState.showLoadingBar(true)
		if (authInteractor.getCurrentPhone() != null)
			StatHelper.send("Авторизация. Подтверждение номера. Выслать ещё раз")

		viewState.showErrorInvalidCode(false)
		// State 0 holds while the resend request is in flight. Success moves the button to 2, and
		// failure moves it back to 1.
		viewState.setStateBtnRetry(0)
		viewState.enableSendButton(false)

		authInteractor.retrySmscode(SubRX<AuthResponse>({ response, error ->
			viewState.showLoadingBar(false)

			if (error == null) {
				// The new lifetime must be stored before startTimer so that the countdown and
				// takeUntil use it.
				lifeTimeSmsCode = response.smsLifeTime
				viewState.setStateBtnRetry(2)
				viewState.enableSendButton(true)

				//обновим таймер
				startTimer()
			} else {
				logE("Error when retry sms code", error)
				viewState.enableSendButton(true)
				viewState.setStateBtnRetry(1)
				// The snack action calls retrySms again, so each tap starts a fresh request.
				viewState.showSnack(getErrorText(error, R.string.message_error_sms_code_not_retry)
						, object : ErrorAction() {
					override fun execute() {
						retrySms()
					}
				})
			}
		}), registrateUser, useOtt)
	}

	fun onSmsCodeChanged(smsCode: String) {
		this.smsCode = smsCode
		// Sending is enabled only when the code has exactly four characters.
		viewState.enableSendButton(smsCode.length == 4)
	}

	override fun onDestroy() {
		logD("Stop timer. unsubscribe")
		// Stops ticks from reaching viewState after the presenter is destroyed.
		if (subscriptionTimer != null)
			subscriptionTimer?.unsubscribe()

		super.onDestroy()
	}
}
