/*
 * Fragment for a user's profile screen that shows the name, phone, avatar, contract number,
 * payment status and a device list with archive-depth switches. A Moxy presenter injected by
 * Dagger drives it: the view forwards clicks, text changes, activity results and crop results to
 * the presenter, and the presenter calls back into the show*, lock* and enable* methods to update
 * the widgets. A global layout listener keeps the keyboardIsOpened flag current, and showKeyboard
 * and hideKeyboard read that flag. The crop receiver is registered in onViewCreated and
 * unregistered in onDestroyView, so its callbacks only arrive while the view exists.
 */
package info.zalvirex.ss.presentation.user.ott

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rallerel.eac.eacmaskededittext.MaskedEditText
import com.steelkiwi.cropiwa.image.CropIwaResultReceiver

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.app.Const
import info.zalvirex.ss.domain.model.data.DepthArchive
import info.zalvirex.ss.domain.model.data.Device
import info.zalvirex.ss.domain.model.data.DeviceItem
import info.zalvirex.ss.domain.model.data.PaymentOttInfo
import info.zalvirex.ss.domain.model.data.User
import info.zalvirex.ss.presentation.common.ABaseListFragmentMvp
import info.zalvirex.ss.presentation.common.AListAdapter
import info.zalvirex.ss.presentation.common.IOnActivityResultListener
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.common.afterTextChanged
import info.zalvirex.ss.presentation.common.setVisibility
import info.zalvirex.ss.presentation.device.DeviceActivity

import kotlinx.android.synthetic.main.fragment_user_profile_ott.*

import javax.inject.Inject

/**
 * The list base class supplies rvList and adapter, filled by initLayoutManager and initAdapter;
 * the header widgets come from the synthetic layout import.
 */
@Layout(R.layout.fragment_user_profile_ott)
class UserProfileOttFragment : ABaseListFragmentMvp<DeviceItem, AListAdapter.DefaultViewHolder<DeviceItem>>(), IUserProfileOttView, CropIwaResultReceiver.Listener {
    private var applyItem: MenuItem? = null

    /**
     * Delivers the CropIwa crop results to onCropFailed and onCropSuccess once setListener and
     * register have been called in onViewCreated.
     */
    @Inject
    lateinit var cropResultReceiver: CropIwaResultReceiver

    /**
     * Флаг - показана ли клавиатура
     */
    var keyboardIsOpened = false

    private var logoutItem: MenuItem? = null

    /**
     * Presenter
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: UserProfileOttPresenter
    /**
     * Hands Moxy the Dagger-injected instance instead of letting the framework build its own, so
     * the presenter must already be injected when Moxy asks for it.
     */
    @ProvidePresenter
    fun provide(): UserProfileOttPresenter {
        return presenter
    }

    /**
     * Инъекция зависимостей
     */
    override fun inject() {
        AppController.getUserProfileComponent().inject(this)
    }

    /**
     * Инициализация презентера после внедрения зависимостей
     */
    override fun initPresenter() {
        // Gives the presenter the fragment's context and its activity as the router.
        presenter.setContext(getContext())
        presenter.setMainRouter(getActivity())
    }

    /**
     * Обработчики событий жизненного цикла
     */
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Returns true only for RESULT_OK with one of the four request codes; any other result
        // returns false so it is not treated as handled here.
        addOnActivityResultListener(object : IOnActivityResultListener {
            override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
                if(resultCode == Activity.RESULT_OK){
                    // Коды запросов разрешений
                    if(requestCode == Const.REQUEST_EXTERNAL_STORAGE_PERMISSION || requestCode == Const.REQUEST_CAMERA_PERMISSION){
                        presenter.permissionGranted(requestCode, true)

                        return true
                    }

                    // Коды запросов выбора изображения
                    if(requestCode == Const.REQUEST_IMAGE_FROM_GALLERY || requestCode == Const.REQUEST_IMAGE_FROM_CAMERA){
                        // The intent is force-unwrapped, so an OK image result that carries no
                        // intent throws.
                        presenter.imageChosen(intent!!.data)

                        return true
                    }
                }

                return false
            }
        })
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        view?.let {
            // Runs on every layout pass, so keyboardIsOpened follows the soft keyboard without any
            // explicit keyboard callback.
            it.viewTreeObserver?.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val r = Rect()
                    it.getWindowVisibleDisplayFrame(r)

                    // Height of the screen not covered by the visible frame; for example, with a
                    // root height of 2000 and a frame bottom of 1200 the difference is 800.
                    val heightDiff = it.rootView.height - r.bottom

                    // The threshold is 15 percent of the root height: in the 2000 example 800 >
                    // 300 marks the keyboard open, while a frame bottom of 1950 (difference 50)
                    // marks it closed.
                    keyboardIsOpened = heightDiff > it.rootView.height * 0.15
                }
            })
        }

        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the listener before registering so that no crop result arrives without a receiver.
        cropResultReceiver.setListener(this)
        cropResultReceiver.register(this.context)

        /**
         * Назначаем обработчики событий
         */
        ivEditName.setOnClickListener {
            presenter.onEditViewClickListener()
        }
        ivUserAvatar.setOnClickListener {
            presenter.onChangeAvatar()
        }
        // Keeps the presenter's pending name in step with every edit, so the presenter can read it
        // when saving.
        etUserName.afterTextChanged {
            presenter.newUserName = it
        }
        btnApply.setOnClickListener {
            presenter.onApplyBtnClicked()
        }
        ivHowPay.setOnClickListener {
            presenter.onPaymentInfoClicked()
        }
        tvHowPayTitle.setOnClickListener {
            presenter.onPaymentInfoClicked()
        }
    }

    override fun onDestroyView() {
        // Unregistered before super so it mirrors the registration done in onViewCreated.
        cropResultReceiver.unregister(this.context)

        super.onDestroyView()
    }

    /**
     * Заполнение данных пользователя
     */
    override fun showCurrentUserInfo(currentUser: User) {
        // Each '*' in the mask is the placeholder character that gets filled from the phone value.
        val userPhone = MaskedEditText.applyMask("+* *** *** ****", currentUser.phone, "*")

        etUserName.setText(currentUser.name)
        tvUserName.text = currentUser.name
        tvUserPhone.text = userPhone

        showAvatar(currentUser.profileImagePreview)

        // The contract id is shown through toString, whatever its type.
        tvNumberDogovorValue.text = currentUser.contractId.toString()
    }

    /**
     * Показываем аватар пользователя
     */
    fun showAvatar(url: String?){
        // Decodes at 150x150 with a circle crop; the placeholder appears while loading and also
        // when loading fails, which covers a null url.
        val options = RequestOptions().override(150, 150)
                .circleCrop()
                .placeholder(R.drawable.userpic_placeholder)
                .error(R.drawable.userpic_placeholder)

        Glide
                .with(this)
                .load(url)
                .apply(options)
                .into(ivUserAvatar)
    }

    /**
     * Инициализация view связанных с именем пользователя
     */
    override fun showViewNameMode(viewMode: Int) {
        // Baseline state for every mode: field disabled, both name and phone labels and the loader
        // hidden, edit icon visible; a viewMode other than 1, 2 or 3 leaves exactly this state.
        etUserName.isEnabled = false
        skvNameLoader.setVisibility(false)
        tvUserName.setVisibility(false)
        tvUserPhone.setVisibility(false)
        ivEditName.setVisibility(true)

        var iconId = R.drawable.ic_edit
        var backgroundId = R.color.transparent

        // Per the comments below, 3 is editing, 2 is saving and 1 is viewing.
        when (viewMode) {
            // Редактирование имени
            3 -> {
                iconId = R.drawable.ic_check_24dp
                backgroundId = R.color.colorAccent

                etUserName.isEnabled = true
                showKeyboard(etUserName)
                // Places the cursor after the last character so typing continues at the end of the
                // name.
                etUserName.setSelection(etUserName.text.toString().length)
                etUserName.setVisibility(true)
                tvUserName.setVisibility(false)
                tvUserPhone.setVisibility(false)
            }
            // Сохранение имени
            2 -> {
                // While saving, the loader takes the place of the edit icon; the labels stay
                // hidden from the baseline and the field keeps its previous visibility.
                ivEditName.setVisibility(false)
                skvNameLoader.setVisibility(true)
                hideKeyboard(etUserName)
            }
            // Просмотр имени
            1 -> {
                hideKeyboard(etUserName)
                etUserName.setVisibility(false)
                tvUserName.setVisibility(true)
                tvUserPhone.setVisibility(true)
            }
        }

        // The icon and tint default to edit and transparent, and only mode 3 switches them to a
        // check icon and the accent tint.
        ivEditName.setImageDrawable(resources.getDrawable(iconId))
        etUserName.setSupportBackgroundTintList(ColorStateList.valueOf(resources.getColor(backgroundId)))
    }
    override fun showViewAvatarMode(viewMode: Int) {
        // Only mode 2 shows the avatar loader together with its background overlay; every other
        // mode hides both.
        val showLoader = viewMode == 2

        skvAvatarLoader.setVisibility(showLoader)
        flLoaderBg.setVisibility(showLoader)
    }

    /**
     * Показать клавиатуру
     */
    fun showKeyboard(focussedView: View){
        // Returns early if the keyboard is already up, so the bottom navigation is not hidden a
        // second time.
        if(keyboardIsOpened){ return }

        // The cast succeeds only when the host is a DeviceActivity; a null activity skips
        // everything.
        val mainActivity = this.activity as DeviceActivity?

        if(mainActivity != null){
            // Hides the bottom navigation before opening the keyboard so the navigation does not
            // sit above it.
            mainActivity.showBottomNavigation(false)
            mainActivity.showKeyboard(focussedView)
        }
    }
    /**
     * Скрыть клавиатуру
     */
    override fun hideKeyboard(focussedView: View?){
        val mainActivity = this.activity as DeviceActivity?

        if(mainActivity != null){
            // Posted before the keyboard check, so the bottom navigation comes back 150 ms later
            // even when the keyboard was already closed.
            Handler().postDelayed({ mainActivity.showBottomNavigation(true) }, 150)

            if(!keyboardIsOpened){ return }

            mainActivity.hideKeyboard(focussedView)
        }
    }

    /**
     * Обработчики событий модуля "CropIwa"
     */
    override fun onCropFailed(e: Throwable?) {
        showSomeMessage(getString(R.string.message_error_user_avatar_not_crop_image))
    }
    /**
     * The presenter receives the Uri first, then the avatar view loads the same Uri.
     */
    override fun onCropSuccess(croppedUri: Uri?) {
        presenter.imageCropped(croppedUri)
        showAvatar(croppedUri.toString())
    }

    /**
     * Создаем дополнительное меню
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items that other menus inflated earlier, so only profile_menu's items are shown.
        menu.clear()

        inflater.inflate(R.menu.profile_menu, menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Logout is consumed here; every other item goes to the default handling.
        return when (item.itemId){
            R.id.miLogout -> {
                presenter.logoutClicked()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Адаптер для вывода списка
     */
    override fun onRefresh() {
        // Ничего не делаем
    }
    override fun initLayoutManager(): LinearLayoutManager {
        // The cast throws if the fragment is not attached to an activity.
        return LinearLayoutManager(activity as Context)
    }
    override fun initAdapter(): AListAdapter<DeviceItem, AListAdapter.DefaultViewHolder<DeviceItem>> {
        return DeviceListAdapter(activity as Context).apply {
            // Each archive-depth change on a device row goes straight to the presenter, paired
            // with that device.
            onCheckedArcDepthListener = object : DeviceListAdapter.OnCheckedArcDepthListener {
                override fun onChangeArcDepth(device: Device, depthArchive: DepthArchive) {
                    presenter.onChangeArcDepth(device, depthArchive)
                }
            }
        }
    }

    /**
     * Метод, который вызывается из презентера через MvpFramework.
     * Данный метод сигнализирует кнопке Применить - будет она активной или нет
     */
    override fun enableBtnApply(enable: Boolean){
        // requireView throws if called before the view exists or after it is destroyed.
        requireView().findViewById<Button>(R.id.btnApply).isEnabled = enable
    }
    /**
     * Показ диалога с информацией об оплате
     */
    override fun showPaymentInfoDialog() {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_payment_info, null)
        // activity is force-unwrapped, so this throws when the fragment is detached.
        val alertDialog = AlertDialog.Builder(activity!!, R.style.CustomAlertDialog).create()

        alertDialog.setView(dialogView)

        // The dialog has no other buttons, so btnClose is the only control in the layout that
        // dismisses it.
        dialogView.findViewById<View>(R.id.btnClose).setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }
    override fun showPaymentInfo(paymentOttInfo: PaymentOttInfo) {
        val paymentValue = paymentOttInfo.paymentValue.toString() + " руб в мес."
        // Accent colour when paid, error colour otherwise; the same rule is used again in
        // lockViews.
        val paymentColor = if(paymentOttInfo.isPaid){
            R.color.colorAccent
        } else {
            R.color.color_error
        }

        val paymentStatus = if(paymentOttInfo.isPaid){
            "Оплачено"
        } else {
            "Ожидание оплаты"
        }

        tvAbonPayValue.text = paymentValue
        tvStatusPayValue.text = paymentStatus
        tvStatusPayValue.setTextColor(resources.getColor(paymentColor))
    }
    override fun showLoadingPayment(show: Boolean) {
        // The loader and the payment block are shown one at a time: one is visible exactly when
        // the other is hidden.
        skvPaymentLoader.setVisibility(show)
        flContainerPaymentData.setVisibility(!show)
    }

    /**
     * Функция которая выполняется при загрузке списка устройств через MvpFramework
     */
    override fun showLoadingDevices(show: Boolean) {
        // Same swap for the device list: the loader replaces rvList while loading.
        flLoaderDevices.setVisibility(show)
        rvList.setVisibility(!show)
    }

    /**
     * Метод, который вызывается из презентера через MvpFramework.
     * Данный метод сигнализирует - идет ли процесс переключения архивных глубин для переключателей и кнопки Применить
     */
    override fun showLoadingApply(show: Boolean) {
        skvLoaderApply.setVisibility(show)
        // The button is disabled whether show is true or false; enableBtnApply is what turns it
        // back on.
        btnApply.isEnabled = false
        // The label is cleared while the loader is visible and restored afterwards.
        btnApply.text = if(show){
            ""
        } else {
            "Применить"
        }

        (adapter as DeviceListAdapter).changeStateArchive(!show)
    }

    /**
     * Блокировка элементов экрана в зависимости от флага
     */
    override fun lockViews(isLocked: Boolean, paymentOttInfo: PaymentOttInfo?, visibleBtnApply: Boolean){
        (adapter as DeviceListAdapter).changeStateArchive(!isLocked)

        // Кнопка Применить - формируем видимость
        flBtnApplyContainer.setVisibility(visibleBtnApply)

        // The not-admin notice is visible exactly when the screen is locked.
        tvIsNotAdmin.setVisibility(isLocked)

        // Refreshes the payment texts first; the colour set later in this method then overrides
        // the status colour set there. A null paymentOttInfo throws.
        showPaymentInfo(paymentOttInfo!!)

        // Делаем формирование блокировок цвета
        var titleColor = R.color.black
        var disabledColor = R.color.description_settings_item_disabled
        var descriptionColor = R.color.description_settings_item
        var paymentColor = R.color.description_settings_item

        // When locked, the titles, descriptions and payment status all use the disabled grey; when
        // unlocked, the status uses accent if paid and error if not.
        if(isLocked){
            titleColor = R.color.description_settings_item_disabled
            descriptionColor = R.color.description_settings_item_disabled
            paymentColor = disabledColor
        } else {
            paymentColor = if(paymentOttInfo.isPaid){
                R.color.colorAccent
            } else if(!paymentOttInfo.isPaid){
                R.color.color_error
            } else {
                R.color.description_settings_item
            }
        }

        // Titles and descriptions get separate colours: when unlocked, titles are black and
        // descriptions use the settings-item colour.
        tvTitle.setTextColor(resources.getColor(titleColor))
        tvServicesTitle.setTextColor(resources.getColor(titleColor))
        tvNumberDogovorTitle.setTextColor(resources.getColor(descriptionColor))
        tvNumberDogovorValue.setTextColor(resources.getColor(descriptionColor))
        tvAbonPayTitle.setTextColor(resources.getColor(descriptionColor))
        tvAbonPayValue.setTextColor(resources.getColor(descriptionColor))
        tvStatusPayTitle.setTextColor(resources.getColor(descriptionColor))
        tvHowPayTitle.setTextColor(resources.getColor(descriptionColor))
        tvServicesDescription.setTextColor(resources.getColor(descriptionColor))
        tvStatusPayValue.setTextColor(resources.getColor(paymentColor))

        // Ivs
        val howPayIcon = if(!isLocked){
            R.drawable.ic_question_how_pay
        } else {
            R.drawable.ic_question_how_pay_disabled
        }

        // The help icon switches to its disabled version while locked.
        ivHowPay.setImageDrawable(resources.getDrawable(howPayIcon))
    }

    companion object {
        /**
         * Создание экземпляра фрагмента
         */
        fun newInstance(): UserProfileOttFragment {
            return UserProfileOttFragment().apply {
                // An empty arguments Bundle with room for one entry, so arguments is never null.
                arguments = Bundle(1)
            }
        }
    }
}
