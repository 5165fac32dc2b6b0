// The kotlinx.android.synthetic properties of res/layout/fragment_auth_phone.xml that the code
// uses, written out: the served kotlin-android-extensions plugin (1.9.25) refuses to run
// ("no longer supported"). As the plugin's, each is a findViewById of its id on the fragment's view,
// typed as its users need it, and null where the view is missing or the fragment has none.
@file:Suppress("UNCHECKED_CAST")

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

private fun <T> Fragment.v(id: Int) = view?.findViewById<View>(id) as T

val Fragment.clRoot: CoordinatorLayout get() = v(R.id.clRoot)
val Fragment.metPhone: MaskedEditText get() = v(R.id.metPhone)
val Fragment.btnApply: FrameLayout get() = v(R.id.btnApply)
val Fragment.btnContinueTitle: TextView get() = v(R.id.btnContinueTitle)
val Fragment.skvLoader: ProgressBar get() = v(R.id.skvLoader)
val Fragment.flBtnDemo: FrameLayout get() = v(R.id.flBtnDemo)
val Fragment.tvTitleBtnDemo: TextView get() = v(R.id.tvTitleBtnDemo)
val Fragment.skvLoaderDemo: ProgressBar get() = v(R.id.skvLoaderDemo)
val Fragment.ivBtnDemoSuccess: ImageView get() = v(R.id.ivBtnDemoSuccess)
val Fragment.flBottomBorder: FrameLayout get() = v(R.id.flBottomBorder)
val Fragment.fabRequestCall: FloatingActionButton get() = v(R.id.fabRequestCall)
