// The kotlinx.android.synthetic properties of res/layout/activity_feedback_dialog_container.xml that the code
// uses, written out: the served kotlin-android-extensions plugin (1.9.25) refuses to run
// ("no longer supported"). As the plugin's, each is a findViewById of its id on the activity,
// typed as its users need it, and null where the view is missing.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_feedback_dialog_container

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import info.zalvirex.ss.R
import info.zalvirex.ss.presentation.onboarding.PageControllerView

private fun <T> Activity.v(id: Int) = findViewById<View>(id) as T

val Activity.container: FrameLayout get() = v(R.id.container)
val Activity.cvContainer: FrameLayout get() = v(R.id.cvContainer)
val Activity.ivBack: ImageView get() = v(R.id.ivBack)
val Activity.viewPager: ViewPager get() = v(R.id.viewPager)
val Activity.pcvOnboarding: PageControllerView get() = v(R.id.pcvOnboarding)
val Activity.btnNext: Button get() = v(R.id.btnNext)
