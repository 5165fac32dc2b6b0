// The kotlinx.android.synthetic properties of res/layout/fragment_setup_camera_step_stream.xml that the code
// uses, written out: the served kotlin-android-extensions plugin (1.9.25) refuses to run
// ("no longer supported"). As the plugin's, each is a findViewById of its id on the fragment's view,
// typed as its users need it, and null where the view is missing or the fragment has none.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_setup_camera_step_stream

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import info.zalvirex.ss.R
import info.zalvirex.ss.presentation.device.setup.StatusSetupOperationView

private fun <T> Fragment.v(id: Int) = view?.findViewById<View>(id) as T

val Fragment.ivInstruction: ImageView get() = v(R.id.ivInstruction)
val Fragment.ssoStorage: StatusSetupOperationView get() = v(R.id.ssoStorage)
val Fragment.ssovConfigureCamera: StatusSetupOperationView get() = v(R.id.ssovConfigureCamera)
val Fragment.ssovDetection: StatusSetupOperationView get() = v(R.id.ssovDetection)
