// The kotlinx.android.synthetic properties of res/layout/fragment_user_profile_ott.xml that the code
// uses, written out: the served kotlin-android-extensions plugin (1.9.25) refuses to run
// ("no longer supported"). As the plugin's, each is a findViewById of its id on the fragment's view,
// typed as its users need it, and null where the view is missing or the fragment has none.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_user_profile_ott

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import info.zalvirex.ss.R

private fun <T> Fragment.v(id: Int) = view?.findViewById<View>(id) as T

val Fragment.btnApply: TextView get() = v(R.id.btnApply)
val Fragment.etUserName: AppCompatEditText get() = v(R.id.etUserName)
val Fragment.flBtnApplyContainer: View get() = v(R.id.flBtnApplyContainer)
val Fragment.flContainerPaymentData: View get() = v(R.id.flContainerPaymentData)
val Fragment.flLoaderBg: View get() = v(R.id.flLoaderBg)
val Fragment.flLoaderDevices: View get() = v(R.id.flLoaderDevices)
val Fragment.ivEditName: ImageView get() = v(R.id.ivEditName)
val Fragment.ivHowPay: ImageView get() = v(R.id.ivHowPay)
val Fragment.ivUserAvatar: ImageView get() = v(R.id.ivUserAvatar)
val Fragment.rvList: View get() = v(R.id.rvList)
val Fragment.skvAvatarLoader: View get() = v(R.id.skvAvatarLoader)
val Fragment.skvLoaderApply: View get() = v(R.id.skvLoaderApply)
val Fragment.skvNameLoader: View get() = v(R.id.skvNameLoader)
val Fragment.skvPaymentLoader: View get() = v(R.id.skvPaymentLoader)
val Fragment.tvAbonPayTitle: TextView get() = v(R.id.tvAbonPayTitle)
val Fragment.tvAbonPayValue: TextView get() = v(R.id.tvAbonPayValue)
val Fragment.tvHowPayTitle: TextView get() = v(R.id.tvHowPayTitle)
val Fragment.tvIsNotAdmin: View get() = v(R.id.tvIsNotAdmin)
val Fragment.tvNumberDogovorTitle: TextView get() = v(R.id.tvNumberDogovorTitle)
val Fragment.tvNumberDogovorValue: TextView get() = v(R.id.tvNumberDogovorValue)
val Fragment.tvServicesDescription: TextView get() = v(R.id.tvServicesDescription)
val Fragment.tvServicesTitle: TextView get() = v(R.id.tvServicesTitle)
val Fragment.tvStatusPayTitle: TextView get() = v(R.id.tvStatusPayTitle)
val Fragment.tvStatusPayValue: TextView get() = v(R.id.tvStatusPayValue)
val Fragment.tvTitle: TextView get() = v(R.id.tvTitle)
val Fragment.tvUserName: TextView get() = v(R.id.tvUserName)
val Fragment.tvUserPhone: TextView get() = v(R.id.tvUserPhone)
