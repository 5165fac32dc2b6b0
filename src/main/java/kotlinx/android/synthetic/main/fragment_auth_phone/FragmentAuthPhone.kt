// In place of the views the kotlin-android-extensions compiler plugin (no longer loadable by the
// Kotlin compiler) makes for layout fragment_auth_phone: the ones AuthPhoneFragment uses.
package kotlinx.android.synthetic.main.fragment_auth_phone

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rallerel.eac.eacmaskededittext.MaskedEditText
import info.zalvirex.ss.R

// null where the fragment has no view, as the plugin's
@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.clRoot: CoordinatorLayout get() = find(R.id.clRoot)
val Fragment.metPhone: MaskedEditText get() = find(R.id.metPhone)
val Fragment.btnApply: FrameLayout get() = find(R.id.btnApply)
val Fragment.btnContinueTitle: TextView get() = find(R.id.btnContinueTitle)
val Fragment.skvLoader: ProgressBar get() = find(R.id.skvLoader)
val Fragment.flBtnDemo: FrameLayout get() = find(R.id.flBtnDemo)
val Fragment.tvTitleBtnDemo: TextView get() = find(R.id.tvTitleBtnDemo)
val Fragment.skvLoaderDemo: ProgressBar get() = find(R.id.skvLoaderDemo)
val Fragment.ivBtnDemoSuccess: ImageView get() = find(R.id.ivBtnDemoSuccess)
val Fragment.flBottomBorder: FrameLayout get() = find(R.id.flBottomBorder)
val Fragment.fabRequestCall: FloatingActionButton get() = find(R.id.fabRequestCall)
