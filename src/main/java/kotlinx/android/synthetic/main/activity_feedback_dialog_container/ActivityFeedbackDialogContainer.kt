// In place of the views the kotlin-android-extensions compiler plugin (no longer loadable by the
// Kotlin compiler) makes for layout activity_feedback_dialog_container: the ones
// FeedbackDialohActivity uses.
package kotlinx.android.synthetic.main.activity_feedback_dialog_container

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import info.zalvirex.ss.R
import info.zalvirex.ss.presentation.onboarding.PageControllerView

val Activity.container: FrameLayout get() = findViewById(R.id.container)
val Activity.cvContainer: FrameLayout get() = findViewById(R.id.cvContainer)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
val Activity.pcvOnboarding: PageControllerView get() = findViewById(R.id.pcvOnboarding)
val Activity.btnNext: Button get() = findViewById(R.id.btnNext)
