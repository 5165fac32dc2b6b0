/*
 * Shows a screen that explains why a permission is needed and asks the system for it once the user
 * agrees. A caller starts it through show, which passes the permission code and an optional
 * storage subtype as extras and uses the code as the request code. onCreate reads the code to
 * choose a layout, and the allow button maps the same code to a system permission request. If the
 * first requested permission is granted, the activity returns RESULT_OK; the decline button
 * finishes without setting a result.
 */
package info.zalvirex.ss.presentation.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.Const;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.Layout;

@Layout(R.layout.activity_permissions_dialog_sms)
public class PermissionDialogActivity extends ABaseActivity {

    /**
     * Extra keys shared by show and onCreate; the intent built in show always carries both.
     */
    public static final String PERMISSION_KEY = "PERMISSION_KEY";
    public static final String PERMISSION_TYPE_KEY = "PERMISSION_TYPE_KEY";

    /**
     * Values for the storage subtype extra; only PERMISSION_SD_VIDEO changes the description text.
     */
    public static final int PERMISSION_TYPE_NONE = 0;
    public static final int PERMISSION_SD_AVATAR = 1;
    public static final int PERMISSION_SD_VIDEO = 2;

    @BindView(R.id.tvDescription)
    TextView tvDescription;
    // Requested permission code: 12 - local storage, 13 - camera, 0 - none
    private int permission = PERMISSION_TYPE_NONE;

    @Override
    public void inject() {
    }

    @Override
    public void initPresenter() {
    }

    public static void show(Activity activity, int permission, int permissionType) {
        Intent permissionIntent = new Intent(activity, PermissionDialogActivity.class);
        permissionIntent.putExtra(PERMISSION_KEY, permission);
        permissionIntent.putExtra(PERMISSION_TYPE_KEY, permissionType);
        // The permission code also serves as the request code, so the caller's onActivityResult
        // receives the same code it passed here.
        activity.startActivityForResult(permissionIntent, permission);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra yields 0, which onCreate below treats as nothing to ask for.
        permission = intent.getIntExtra(PERMISSION_KEY, 0);
        int layoutId = getLayoutId(permission);

        // setContentView must run before ButterKnife.bind, because binding looks up tvDescription
        // and both buttons in the layout that was just set.
        setContentView(layoutId);
        ButterKnife.bind(this, this);

        // A missing subtype extra reads as PERMISSION_SD_AVATAR, so the video wording appears only
        // when a caller explicitly passed PERMISSION_SD_VIDEO.
        if (permission == Const.REQUEST_EXTERNAL_STORAGE_PERMISSION && getTypeSdPermission() == PERMISSION_SD_VIDEO) {
            tvDescription.setText("Доступ нужен, чтобы сохранить видео в память телефона или на карту памяти");
        } else if (permission == 0) {
            finish();
        }
    }

    @OnClick(R.id.btnAllow)
    public void onBtnAllowClick() {
        // Codes other than these two constants match no case, so for them the allow button does
        // nothing.
        switch (permission) {
            case Const.REQUEST_EXTERNAL_STORAGE_PERMISSION:
                requestLocalStoragePermission();
                break;
            case Const.REQUEST_CAMERA_PERMISSION:
                requestCameraPermission();
                break;
        }
    }

    @OnClick(R.id.btnDisAllow)
    public void onBtnDisAllowClick() {
        finish();
    }

    public void requestCameraPermission() {
        // The camera request also asks for external storage write access, under the camera request
        // code.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        requestPermissions(permissions, Const.REQUEST_CAMERA_PERMISSION);
    }

    public void requestLocalStoragePermission() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        requestPermissions(permissions, Const.REQUEST_EXTERNAL_STORAGE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry decides: CAMERA for the camera request and READ_EXTERNAL_STORAGE
        // for storage. An empty array counts as not granted.
        boolean hasPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // On denial nothing happens and the dialog stays open, so the user can press allow again
        // or decline.
        if (hasPermission) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private int getLayoutId(int permission) {
        switch (permission) {
            case Const.REQUEST_CAMERA_PERMISSION:
                return R.layout.activity_permissions_dialog_camera;
            case Const.REQUEST_EXTERNAL_STORAGE_PERMISSION:
                return R.layout.activity_permissions_dialog_sdcard;
        }
        // Any other code, including 0, falls back to R.layout.activity_permissions_dialog_sms.
        return R.layout.activity_permissions_dialog_sms;
    }

    private int getTypeSdPermission() {
        Intent intent = getIntent();
        return intent.getIntExtra(PERMISSION_TYPE_KEY, PERMISSION_SD_AVATAR);
    }

}
