// In place of the views the kotlin-android-extensions compiler plugin (no longer loadable by the
// Kotlin compiler) makes for layout fragment_auth_signup, on a View: the ones SignUpFragment uses.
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

val View.clRoot: CoordinatorLayout get() = findViewById(R.id.clRoot)
val View.metPhone: MaskedEditText get() = findViewById(R.id.metPhone)
val View.flOttUser: FrameLayout get() = findViewById(R.id.flOttUser)
val View.scOttUser: SwitchCompat get() = findViewById(R.id.scOttUser)
val View.tvLoginFlatLabel: TextView get() = findViewById(R.id.tvLoginFlatLabel)
val View.etLogin: EditText get() = findViewById(R.id.etLogin)
val View.etLoginFake: EditText get() = findViewById(R.id.etLoginFake)
val View.vLoginLine: View get() = findViewById(R.id.vLoginLine)
val View.tvPasswordFlatLabel: TextView get() = findViewById(R.id.tvPasswordFlatLabel)
val View.etPassword: EditText get() = findViewById(R.id.etPassword)
val View.etPasswordFake: EditText get() = findViewById(R.id.etPasswordFake)
val View.vPasswordLine: View get() = findViewById(R.id.vPasswordLine)
val View.tvErrorTitle: TextView get() = findViewById(R.id.tvErrorTitle)
val View.tvErrorDescription: TextView get() = findViewById(R.id.tvErrorDescription)
val View.btnApply: FrameLayout get() = findViewById(R.id.btnApply)
val View.btnContinueTitle: TextView get() = findViewById(R.id.btnContinueTitle)
val View.skvLoader: ProgressBar get() = findViewById(R.id.skvLoader)
val View.tvPrivacy: TextView get() = findViewById(R.id.tvPrivacy)
