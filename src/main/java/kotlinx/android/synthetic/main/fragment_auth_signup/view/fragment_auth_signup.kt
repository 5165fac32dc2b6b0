// The kotlinx.android.synthetic properties of res/layout/fragment_auth_signup.xml that the code
// uses, written out: the served kotlin-android-extensions plugin (1.9.25) refuses to run
// ("no longer supported"). As the plugin's, each is a findViewById of its id on the view,
// typed as its users need it, and null where the view is missing.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_auth_signup.view

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.rallerel.eac.eacmaskededittext.MaskedEditText
import info.zalvirex.ss.R

private fun <T> View.v(id: Int) = findViewById<View>(id) as T

val View.clRoot: CoordinatorLayout get() = v(R.id.clRoot)
val View.metPhone: MaskedEditText get() = v(R.id.metPhone)
val View.flOttUser: FrameLayout get() = v(R.id.flOttUser)
val View.scOttUser: SwitchCompat get() = v(R.id.scOttUser)
val View.tvLoginFlatLabel: TextView get() = v(R.id.tvLoginFlatLabel)
val View.etLogin: EditText get() = v(R.id.etLogin)
val View.etLoginFake: EditText get() = v(R.id.etLoginFake)
val View.vLoginLine: View get() = v(R.id.vLoginLine)
val View.tvPasswordFlatLabel: TextView get() = v(R.id.tvPasswordFlatLabel)
val View.etPassword: EditText get() = v(R.id.etPassword)
val View.etPasswordFake: EditText get() = v(R.id.etPasswordFake)
val View.vPasswordLine: View get() = v(R.id.vPasswordLine)
val View.tvErrorTitle: TextView get() = v(R.id.tvErrorTitle)
val View.tvErrorDescription: TextView get() = v(R.id.tvErrorDescription)
val View.btnApply: FrameLayout get() = v(R.id.btnApply)
val View.btnContinueTitle: TextView get() = v(R.id.btnContinueTitle)
val View.skvLoader: ProgressBar get() = v(R.id.skvLoader)
val View.tvPrivacy: TextView get() = v(R.id.tvPrivacy)
