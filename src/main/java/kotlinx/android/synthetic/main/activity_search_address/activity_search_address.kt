// The kotlinx.android.synthetic properties of res/layout/activity_search_address.xml that the code
// uses, written out: the served kotlin-android-extensions plugin (1.9.25) refuses to run
// ("no longer supported"). As the plugin's, each is a findViewById of its id on the activity,
// typed as its users need it, and null where the view is missing.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_search_address

import android.app.Activity
import android.view.View
import com.arlib.floatingsearchview.FloatingSearchView
import com.yandex.mapkit.mapview.MapView
import info.zalvirex.ss.R

private fun <T> Activity.v(id: Int) = findViewById<View>(id) as T

val Activity.btnConfirm: View get() = v(R.id.btnConfirm)
val Activity.ivCurrentLocation: View get() = v(R.id.ivCurrentLocation)
val Activity.mapView: MapView get() = v(R.id.mapView)
val Activity.pbLoader: View get() = v(R.id.pbLoader)
val Activity.searchView: FloatingSearchView get() = v(R.id.searchView)
