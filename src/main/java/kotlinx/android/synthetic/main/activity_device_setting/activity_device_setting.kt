// The kotlinx.android.synthetic properties of res/layout/activity_device_setting.xml that the code
// uses, written out: the served kotlin-android-extensions plugin (1.9.25) refuses to run
// ("no longer supported"). As the plugin's, each is a findViewById of its id on the activity,
// typed as its users need it, and null where the view is missing.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_device_setting

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import info.zalvirex.ss.R

private fun <T> Activity.v(id: Int) = findViewById<View>(id) as T

val Activity.btnNotifyEnd: TextView get() = v(R.id.btnNotifyEnd)
val Activity.btnNotifyStart: TextView get() = v(R.id.btnNotifyStart)
val Activity.cvCameraDiagnostic: View get() = v(R.id.cvCameraDiagnostic)
val Activity.cvDeleteBtnContainer: View get() = v(R.id.cvDeleteBtnContainer)
val Activity.cvSettingsWiFi: View get() = v(R.id.cvSettingsWiFi)
val Activity.etDeviceName: EditText get() = v(R.id.etDeviceName)
val Activity.flContainerNotify: View get() = v(R.id.flContainerNotify)
val Activity.ivEditName: View get() = v(R.id.ivEditName)
val Activity.llTimeControls: View get() = v(R.id.llTimeControls)
val Activity.radioGroup: View get() = v(R.id.radioGroup)
val Activity.rbAlways: AppCompatRadioButton get() = v(R.id.rbAlways)
val Activity.rbNobodyAtHome: AppCompatRadioButton get() = v(R.id.rbNobodyAtHome)
val Activity.rbNothing: CompoundButton get() = v(R.id.rbNothing)
val Activity.rbTime: AppCompatRadioButton get() = v(R.id.rbTime)
val Activity.scControlNotify: CompoundButton get() = v(R.id.scControlNotify)
val Activity.tvDeviceName: TextView get() = v(R.id.tvDeviceName)
val Activity.tvEditName: View get() = v(R.id.tvEditName)
val Activity.tvTimeE: TextView get() = v(R.id.tvTimeE)
val Activity.tvTimeS: TextView get() = v(R.id.tvTimeS)
val Activity.tvTitleToolbar: TextView get() = v(R.id.tvTitleToolbar)
