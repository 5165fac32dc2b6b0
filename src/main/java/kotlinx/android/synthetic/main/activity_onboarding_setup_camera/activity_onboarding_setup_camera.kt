// The kotlinx.android.synthetic properties of res/layout/activity_onboarding_setup_camera.xml that the code
// uses, written out: the served kotlin-android-extensions plugin (1.9.25) refuses to run
// ("no longer supported"). As the plugin's, each is a findViewById of its id on the activity,
// typed as its users need it, and null where the view is missing.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_onboarding_setup_camera

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import info.zalvirex.ss.R
import info.zalvirex.ss.presentation.onboarding.PageIndicatorView

private fun <T> Activity.v(id: Int) = findViewById<View>(id) as T

val Activity.ivSkip: View get() = v(R.id.ivSkip)
val Activity.pageIndicatorView: PageIndicatorView get() = v(R.id.pageIndicatorView)
val Activity.viewPager: ViewPager get() = v(R.id.viewPager)
