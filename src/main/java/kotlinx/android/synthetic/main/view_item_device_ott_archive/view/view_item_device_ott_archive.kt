// The kotlinx.android.synthetic properties of res/layout/view_item_device_ott_archive.xml that the code
// uses, written out: the served kotlin-android-extensions plugin (1.9.25) refuses to run
// ("no longer supported"). As the plugin's, each is a findViewById of its id on the view,
// typed as its users need it, and null where the view is missing.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.view_item_device_ott_archive.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import info.zalvirex.ss.R

private fun <T> View.v(id: Int) = findViewById<View>(id) as T

val View.llContainerInfoDepthArc: ViewGroup get() = v(R.id.llContainerInfoDepthArc)
val View.radioGroup: ViewGroup get() = v(R.id.radioGroup)
val View.rlContainer: View get() = v(R.id.rlContainer)
val View.tvDeviceName: TextView get() = v(R.id.tvDeviceName)
val View.tvSerialNumber: TextView get() = v(R.id.tvSerialNumber)
