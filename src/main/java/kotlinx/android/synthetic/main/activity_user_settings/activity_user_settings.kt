// The kotlinx.android.synthetic properties of res/layout/activity_user_settings.xml that the code
// uses, written out: the served kotlin-android-extensions plugin (1.9.25) refuses to run
// ("no longer supported"). As the plugin's, each is a findViewById of its id on the activity,
// typed as its users need it, and null where the view is missing.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_user_settings

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.yandex.mapkit.mapview.MapView
import info.zalvirex.ss.R

/**
 * T is erased, so this cast checks nothing. The declared type is checked where each getter
 * returns, and a view of another class throws ClassCastException there. Each access runs
 * findViewById again; nothing is cached.
 */
private fun <T> Activity.v(id: Int) = findViewById<View>(id) as T

val Activity.cvMapBox: View get() = v(R.id.cvMapBox)
val Activity.cvUserAccount: View get() = v(R.id.cvUserAccount)
val Activity.etUserName: AppCompatEditText get() = v(R.id.etUserName)
val Activity.flContainerNotifyCamera: View get() = v(R.id.flContainerNotifyCamera)
val Activity.flContainerNotifyDetection: View get() = v(R.id.flContainerNotifyDetection)
val Activity.flContainerNotifyHome: View get() = v(R.id.flContainerNotifyHome)
val Activity.flImportant: View get() = v(R.id.flImportant)
val Activity.flLoaderBg: View get() = v(R.id.flLoaderBg)
val Activity.ivEditName: ImageView get() = v(R.id.ivEditName)
val Activity.ivUserAvatar: ImageView get() = v(R.id.ivUserAvatar)
val Activity.llHelpLocation: View get() = v(R.id.llHelpLocation)
/**
 * The MapKit map view of this layout. activity_search_address has a property of the same name in
 * its own package, so each file's import picks the layout it reads.
 */
val Activity.mapView: MapView get() = v(R.id.mapView)
/**
 * These mode buttons, like the switches below, are typed CompoundButton, which gives callers
 * isChecked, setChecked and a checked-change listener without binding the concrete widget class.
 */
val Activity.rbAutomaticMode: CompoundButton get() = v(R.id.rbAutomaticMode)
val Activity.rbManualMode: CompoundButton get() = v(R.id.rbManualMode)
val Activity.rgLocationMode: RadioGroup get() = v(R.id.rgLocationMode)
val Activity.scControlImportant: CompoundButton get() = v(R.id.scControlImportant)
val Activity.scControlNotifyCamera: CompoundButton get() = v(R.id.scControlNotifyCamera)
val Activity.scControlNotifyDetection: CompoundButton get() = v(R.id.scControlNotifyDetection)
val Activity.scControlNotifyHome: CompoundButton get() = v(R.id.scControlNotifyHome)
/**
 * The loaders are typed plain View, which is enough for changing their visibility.
 */
val Activity.skvAvatarLoader: View get() = v(R.id.skvAvatarLoader)
val Activity.skvNameLoader: View get() = v(R.id.skvNameLoader)
val Activity.tvAddress: TextView get() = v(R.id.tvAddress)
val Activity.tvSendBugReport: View get() = v(R.id.tvSendBugReport)
/**
 * This has the same name as in activity_device_setting, and both extend Activity, so a file
 * importing both packages must alias one.
 */
val Activity.tvTitleToolbar: TextView get() = v(R.id.tvTitleToolbar)
val Activity.tvUserName: TextView get() = v(R.id.tvUserName)
val Activity.tvUserPhone: TextView get() = v(R.id.tvUserPhone)
