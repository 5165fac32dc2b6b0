// The kotlinx.android.synthetic properties of res/layout/fragment_setup_camera_step_search.xml that the code
// uses, written out: the served kotlin-android-extensions plugin (1.9.25) refuses to run
// ("no longer supported"). As the plugin's, each is a findViewById of its id on the fragment's view,
// typed as its users need it, and null where the view is missing or the fragment has none.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_setup_camera_step_search

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import info.zalvirex.ss.R

private fun <T> Fragment.v(id: Int) = view?.findViewById<View>(id) as T

val Fragment.btnApply: View get() = v(R.id.btnApply)
val Fragment.btnContinueTitle: View get() = v(R.id.btnContinueTitle)
val Fragment.flCameraPreview: View get() = v(R.id.flCameraPreview)
val Fragment.flPreloaderContainer: View get() = v(R.id.flPreloaderContainer)
val Fragment.ivInstruction: ImageView get() = v(R.id.ivInstruction)
val Fragment.ivInstructionReset: ImageView get() = v(R.id.ivInstructionReset)
val Fragment.nsvSearchErrorContainer: View get() = v(R.id.nsvSearchErrorContainer)
val Fragment.skvLoader: View get() = v(R.id.skvLoader)
val Fragment.skvLoaderReset: View get() = v(R.id.skvLoaderReset)
