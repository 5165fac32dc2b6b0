/*
 * Shows a screen with one icon and one description, chosen by an integer feature type passed in
 * the starting intent. Callers start it through the companion's run, which puts the type under
 * FEATURE_TYPE_KEY. onCreate reads the type back, picks the matching drawable and string
 * resources, and fills ivIcon and tvDescription. The back button only triggers the normal back
 * handling.
 */
package info.zalvirex.ss.presentation.demo_mode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import info.zalvirex.ss.R
import info.zalvirex.ss.presentation.common.ABaseActivity
import info.zalvirex.ss.presentation.common.Layout

@Layout(R.layout.activity_features_dialog)
class FeatureDialogActivity : ABaseActivity() {

    companion object Runner {

        /**
         * Extra key and the four accepted feature types. Any other number falls back to the camera
         * resources in onCreate.
         */
        const val FEATURE_TYPE_KEY = "FEATURE_TYPE_KEY"
        const val FEATURE_TYPE_CAMERA = 0
        const val FEATURE_TYPE_ARCHIVE = 1
        const val FEATURE_TYPE_MOTIONS = 2
        const val FEATURE_TYPE_INVITE = 3

        fun run(context: Context, typeFeature: Int) {
            val intent = Intent(context, FeatureDialogActivity::class.java)
            intent.putExtra(FEATURE_TYPE_KEY, typeFeature)
            context.startActivity(intent)
        }
    }

    override fun inject() {
        // no-op
    }

    override fun initPresenter() {
        // no-op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra reads as FEATURE_TYPE_CAMERA. The camera resources are set first and the
        // when has no else branch, so only values 1 to 3 replace them. Example: run(context, 2)
        // gives the motion icon and text, and run(context, 9) gives the camera ones.
        val featureTypeKey = intent.getIntExtra(FEATURE_TYPE_KEY, FEATURE_TYPE_CAMERA)
        var icon = R.drawable.ic_feature_camera
        var description = R.string.feature_description_camera
        when (featureTypeKey) {
            FEATURE_TYPE_CAMERA -> {
                // default values
            }
            FEATURE_TYPE_ARCHIVE -> {
                icon = R.drawable.ic_feature_calendar
                description = R.string.feature_description_archive
            }
            FEATURE_TYPE_MOTIONS -> {
                icon = R.drawable.ic_feature_motion
                description = R.string.feature_description_motion
            }
            FEATURE_TYPE_INVITE -> {
                icon = R.drawable.ic_feature_invite
                description = R.string.feature_description_invite
            }
        }
        findViewById<ImageView>(R.id.ivIcon).setImageDrawable(resources.getDrawable(icon))
        findViewById<TextView>(R.id.tvDescription).setText(description)
        val btnBack = findViewById<Button>(R.id.btnBack)
        // Goes through onBackPressed so that the button behaves like the system back key.
        btnBack.setOnClickListener {
            onBackPressed()
        }
    }
}
