// The kotlinx.android.synthetic properties of res/layout/fragment_auth_signup.xml that the code
// uses, written out: the served kotlin-android-extensions plugin (1.9.25) refuses to run
// ("no longer supported"). As the plugin's, each is a findViewById of its id on the view,
// typed as its users need it, and null where the view is missing.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_auth_signup.view

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.rallerel.eac.eacmaskededittext.MaskedEditText
import info.zalvirex.ss.R

private fun <T> View.v(id: Int) = findViewById<View>(id) as T

val View.btnApply: View get() = v(R.id.btnApply)
val View.btnContinueTitle: View get() = v(R.id.btnContinueTitle)
val View.clRoot: View get() = v(R.id.clRoot)
val View.etLogin: EditText get() = v(R.id.etLogin)
val View.etLoginFake: TextView get() = v(R.id.etLoginFake)
val View.etPassword: EditText get() = v(R.id.etPassword)
val View.etPasswordFake: TextView get() = v(R.id.etPasswordFake)
val View.flOttUser: View get() = v(R.id.flOttUser)
val View.metPhone: MaskedEditText get() = v(R.id.metPhone)
val View.scOttUser: CompoundButton get() = v(R.id.scOttUser)
val View.skvLoader: View get() = v(R.id.skvLoader)
val View.tvErrorDescription: View get() = v(R.id.tvErrorDescription)
val View.tvErrorTitle: View get() = v(R.id.tvErrorTitle)
val View.tvLoginFlatLabel: TextView get() = v(R.id.tvLoginFlatLabel)
val View.tvPasswordFlatLabel: TextView get() = v(R.id.tvPasswordFlatLabel)
val View.tvPrivacy: TextView get() = v(R.id.tvPrivacy)
val View.vLoginLine: View get() = v(R.id.vLoginLine)
val View.vPasswordLine: View get() = v(R.id.vPasswordLine)
