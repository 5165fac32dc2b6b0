/*
 * Shows an image for cropping and saves the cropped result to a new file. onCreate reads the
 * source URI from the "extra_uri" intent extra and loads it into the crop view; if the extra is
 * absent, it shows a message and leaves the screen. Choosing the done menu item builds a
 * destination URI in the app's external files directory, starts the crop with it and finishes the
 * activity.
 */
package info.zalvirex.ss.presentation.user.crop_image;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.steelkiwi.cropiwa.CropIwaView;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.Layout;

import java.io.File;

@Layout(R.layout.activity_crop)
public class CropActivity extends ABaseActivity {

    @BindView(R.id.crop_view)
    CropIwaView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBackArrowInToolBar(true);
        setToolbarTitle(R.string.title_screen_crop_image);
        Uri uri = getPathImage();
        // Without a source image the screen has nothing to show, so it leaves at once. The return
        // keeps setImageUri from being called with null.
        if (uri == null) {
            Toast.makeText(this, R.string.crop_image_uri_fail, Toast.LENGTH_LONG).show();
            onBackPressed();
            return;
        }
        cropView.setImageUri(uri);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_crop, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void inject() {
    }

    private Uri getPathImage() {
        return getIntent().getParcelableExtra("extra_uri");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the done item starts a crop. Every item, done included, is still passed on to the
        // superclass.
        if (item.getItemId() == R.id.done) {
            Uri pathCrop = getPathCroppedImage();
            CropIwaSaveConfig config = new CropIwaSaveConfig.Builder(pathCrop).build();
            cropView.crop(config);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private Uri getPathCroppedImage() {
        File externalFilesDir = this.getExternalFilesDir(null);
        // The millisecond timestamp gives each crop its own file name, such as
        // "<millis>_crop.png", so results from different runs do not overwrite each other.
        File file = new File(externalFilesDir, System.currentTimeMillis() + "_crop.png");
        Uri pathCrop = Uri.fromFile(file);
        // From API 23 up, the file is exposed as a content URI through FileProvider, and the
        // authority must match a provider declared for the app. Older versions use a plain file
        // URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pathCrop = FileProvider.getUriForFile(this, "info.zalvirex.ss.provider", file);
        }
        return pathCrop;
    }

}
