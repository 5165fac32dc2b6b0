// The kotlinx.android.synthetic properties of res/layout/fragment_auth_phone.xml that the code
// uses, written out: the served kotlin-android-extensions plugin (1.9.25) refuses to run
// ("no longer supported"). As the plugin's, each is a findViewById of its id on the fragment's view,
// typed as its users need it, and null where the view is missing or the fragment has none.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_auth_phone

import android.view.View
import androidx.fragment.app.Fragment
import com.rallerel.eac.eacmaskededittext.MaskedEditText
import info.zalvirex.ss.R

private fun <T> Fragment.v(id: Int) = view?.findViewById<View>(id) as T

val Fragment.btnApply: View get() = v(R.id.btnApply)
val Fragment.btnContinueTitle: View get() = v(R.id.btnContinueTitle)
val Fragment.clRoot: View get() = v(R.id.clRoot)
val Fragment.fabRequestCall: View get() = v(R.id.fabRequestCall)
val Fragment.flBottomBorder: View get() = v(R.id.flBottomBorder)
val Fragment.flBtnDemo: View get() = v(R.id.flBtnDemo)
val Fragment.ivBtnDemoSuccess: View get() = v(R.id.ivBtnDemoSuccess)
val Fragment.metPhone: MaskedEditText get() = v(R.id.metPhone)
val Fragment.skvLoader: View get() = v(R.id.skvLoader)
val Fragment.skvLoaderDemo: View get() = v(R.id.skvLoaderDemo)
val Fragment.tvTitleBtnDemo: View get() = v(R.id.tvTitleBtnDemo)
