// The kotlinx.android.synthetic properties of res/layout/activity_feedback_dialog_container.xml that the code
// uses, written out: the served kotlin-android-extensions plugin (1.9.25) refuses to run
// ("no longer supported"). As the plugin's, each is a findViewById of its id on the activity,
// typed as its users need it, and null where the view is missing.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_feedback_dialog_container

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import info.zalvirex.ss.R
import info.zalvirex.ss.presentation.onboarding.PageControllerView

private fun <T> Activity.v(id: Int) = findViewById<View>(id) as T

val Activity.btnNext: TextView get() = v(R.id.btnNext)
val Activity.container: View get() = v(R.id.container)
val Activity.cvContainer: View get() = v(R.id.cvContainer)
val Activity.ivBack: View get() = v(R.id.ivBack)
val Activity.pcvOnboarding: PageControllerView get() = v(R.id.pcvOnboarding)
val Activity.viewPager: ViewPager get() = v(R.id.viewPager)
