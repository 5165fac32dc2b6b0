/*
 * Shows the user's own profile screen: avatar, formatted phone, an editable name and a list of
 * payment rows with the balance first. Dagger supplies the presenter and a crop-result receiver.
 * The MVP binder then reuses that same presenter through providePresenter, and initPresenter hands
 * it the context, the device and the activity as router. The boolean actionMode decides whether
 * the name is being edited. setActionModeState keeps the menu items, the edit icon, the field's
 * enabled state and the soft keyboard in step with it. Menu, crop-receiver and activity-result
 * callbacks all forward user actions to the presenter.
 */
package info.zalvirex.ss.presentation.user.self_profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallerel.eac.eacmaskededittext.MaskedEditText;
import com.steelkiwi.cropiwa.image.CropIwaResultReceiver;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.app.Const;
import info.zalvirex.ss.common.TextWatcherAdapter;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.ProfilePayItem;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.ABaseListFragmentMvp;
import info.zalvirex.ss.presentation.common.AListAdapter;
import info.zalvirex.ss.presentation.common.IEditableView;
import info.zalvirex.ss.presentation.common.IOnActivityResultListener;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.presentation.common.ViewExtensionsKt;
import info.zalvirex.ss.presentation.user.base.IProfileView;
import info.zalvirex.ss.presentation.user.base.ProfilePresenter;

import javax.inject.Inject;

@Layout(R.layout.fragment_profile)
public class SelfProfileFragment extends ABaseListFragmentMvp<ProfilePayItem, ProfilePayListAdapter.PayViewHolder> implements IProfileView<ProfilePayItem>, AListAdapter.OnDataClickListener<ProfilePayItem>, CropIwaResultReceiver.Listener, ProfilePayListAdapter.PaymentBalanceListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * One instance serves both Dagger and the MVP library, because providePresenter hands back
     * whatever Dagger stored here.
     */
    @InjectPresenter
    @Inject
    ProfilePresenter presenter;

    @Inject
    CropIwaResultReceiver cropResultReceiver;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ivUserAvatar)
    protected SimpleDraweeView ivUserAvatar;
    @BindView(R.id.tvNumberPhone)
    TextView tvNumberPhone;
    @BindView(R.id.etUserName)
    protected EditText etUserName;
    @BindView(R.id.ivEditName)
    protected ImageView ivEditName;
    @BindView(R.id.fabTakePicture)
    protected FloatingActionButton fabTakePicture;
    @BindView(R.id.nsvContainer)
    NestedScrollView nsvContainer;
    /**
     * True while the name is being edited; it starts false, matching the hidden apply item set up
     * in onCreateOptionsMenu.
     */
    private boolean actionMode;
    /**
     * Both menu items are assigned in onCreateOptionsMenu, and setActionModeState dereferences
     * them, so the menu must exist before edit mode is toggled.
     */
    private MenuItem applyItem;
    private MenuItem logoutItem;

    /**
     * Kept so initPresenter can pass it on even when setDevice ran before the presenter was
     * injected.
     */
    private Device device;


    @ProvidePresenter
    ProfilePresenter providePresenter() {
        return presenter;
    }

    public static SelfProfileFragment newInstance() {
        Bundle args = new Bundle();
        SelfProfileFragment fragment = new SelfProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The receiver is registered for each view lifetime and unregistered in onDestroyView.
        cropResultReceiver.setListener(this);
        cropResultReceiver.register(getContext());

        etUserName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                super.onTextChanged(sequence, i, i1, i2);
                // Every change is forwarded, including text set in code by setupUserProfile and
                // setUserName.
                presenter.onTextChanged(sequence.toString());
            }
        });
        swipeToRefresh.setOnRefreshListener(this);
        ivEditName.setOnClickListener(v -> {
            presenter.onEditModeViewClicked();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added on resume and removed on pause, so the listener is never registered twice.
        appBarLayout.addOnOffsetChangedListener(this);
        ((ABaseActivity) getActivity()).setToolbarTitle(R.string.menu_main_screen_profile);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh works only while the app bar is fully expanded (offset 0); at an offset
        // such as -120 it is disabled, so scrolling the collapsed content does not start a
        // refresh.
        swipeToRefresh.setEnabled(verticalOffset == 0);
    }

    @Override
    protected AListAdapter<ProfilePayItem, ProfilePayListAdapter.PayViewHolder> initAdapter() {
        return new ProfilePayListAdapter(getContext(), this);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void setupUserProfile(final User user) {
        // A null binding means the view has already been destroyed, so the update is dropped.
        if (swipeToRefresh == null) return;
        swipeToRefresh.setRefreshing(false);

        // A null or empty name leaves the current field text unchanged.
        if (user.getName() != null && user.getName().length() > 0)
            etUserName.setText(user.getName());

        final String profileImage = user.getProfileImage();
        if (!TextUtils.isEmpty(profileImage)) {
            loadAvatar(Uri.parse(profileImage));
        }
        setPhone(user.getPhone());

        // When the presenter reports that this is not the user's own profile, the name is shown
        // read-only without its background.
        if (!presenter.isOpenSelfProfile()) {
            etUserName.setBackgroundResource(R.color.transparent);
            etUserName.setEnabled(false);
        }

        // Row 0 is treated as the balance row and receives the balance as text; for example, a
        // balance of 150 becomes "150".
        if (adapter.getItemCount() > 0)
            ((ProfilePayListAdapter) adapter).updateItem(0, "" + user.getBalance());
    }

    @Override
    public void setActionModeState(boolean actionMode) {
        // Repeating the current state is a no-op, so the menu and keyboard are not toggled twice.
        if (this.actionMode == actionMode) return;
        this.actionMode = actionMode;

        ((IEditableView) getActivity()).setActionModeState(this.actionMode);
        applyItem.setVisible(this.actionMode);
        logoutItem.setVisible(!this.actionMode);
        ViewExtensionsKt.setVisibility(ivEditName, !this.actionMode);

        etUserName.setEnabled(this.actionMode);

        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Without an input method service, the menu and field state are still switched but focus
        // and keyboard handling are skipped.
        if (inputMethodManager == null) return;
        if (this.actionMode) {
            etUserName.requestFocus();
            // Entering edit mode puts the caret after the last character; leaving it moves the
            // caret back to the start.
            etUserName.setSelection(etUserName.getText().length());
            inputMethodManager.showSoftInput(etUserName, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(etUserName.getWindowToken(), 0);
            etUserName.setSelection(0);
        }
    }

    @Override
    public void cancelChanges() {
        // The view leaves edit mode first, then the presenter discards the pending edit.
        setActionModeState(false);
        presenter.cancelChanges();
    }

    @Override
    public void setUserName(User user) {
        etUserName.setText(user.getName());
    }

    @Override
    public void showRemoveUserDialog(Runnable success, int positiveButtonTextRes) {
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.dialog_message_user_remove))
                .setPositiveButton(positiveButtonTextRes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A null callback is allowed; the dialog then only closes.
                        if (success != null) success.run();
                    }
                })
                .setNegativeButton(R.string.btn_cancel_action, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void loadAvatar(Uri url) {
        // The hierarchy is rebuilt on every call, with the same placeholder image used for both
        // loading and failure.
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setFailureImage(R.drawable.ic_userpic_placeholder)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImage(R.drawable.ic_userpic_placeholder)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        ivUserAvatar.setHierarchy(hierarchy);
        // A null URI leaves only the placeholder showing.
        if (url != null)
            ivUserAvatar.setImageURI(url);
    }

    public void setPhone(String s) {
        // In demo mode, a value containing "Demo" is shown as-is, without the phone mask.
        if (isDemoModeEnabled() && s.contains("Demo")) {
            tvNumberPhone.setText(s);
            return;
        }
        // The pattern has 11 '*' slots grouped 1-3-3-4 after a plus sign, and '*' is passed as the
        // placeholder character.
        s = MaskedEditText.applyMask("+* *** *** ****", s, "*");
        tvNumberPhone.setText(s);
    }

    @Override
    public void inject() {
        AppController.getUserProfileComponent().inject(this);
    }

    @Override
    public void initPresenter() {
        presenter.setContext(getContext());
        // device may still be null here if setDevice has not been called yet.
        presenter.setDevice(device);
        presenter.setMainRouter(getActivity());
    }

    @Override
    public void onCropSuccess(Uri uri) {
        presenter.imageCropped(uri);
        // The cropped image is shown from its local URI straight away, without waiting for a
        // profile reload.
        loadAvatar(uri);
    }

    @Override
    public void onCropFailed(Throwable e) {
        // Only a generic message is shown; the exception itself is not used.
        showSomeMessage(getString(R.string.message_error_user_avatar_not_crop_image));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated.
        cropResultReceiver.unregister(getContext());
    }

    @Override
    public void onDataClick(ProfilePayItem item) {
        // 1 - balance row, 2 - payment variant row
        switch (item.getTypeView()) {
            case 1:
                presenter.updateBalance();
                break;
            // Type 2 forwards the item's own type value; any type other than 1 or 2 is ignored.
            case 2:
                presenter.paymentVariantClicked(item.getTypeItem());
                break;
        }
    }

    @OnClick(R.id.fabTakePicture)
    public void fabTakePictureOnClick() {
        presenter.onChangeAvatar();
    }

    @Override
    public void onUpdateBalance() {
        presenter.updateBalance();
    }

    @Override
    public void onRefresh() {
        // An open edit is cancelled before reloading, so the freshly loaded name is not shown in
        // edit mode.
        if (actionMode)
            cancelChanges();
        presenter.loadUserInfo();

    }

    public void setDevice(Device device) {
        this.device = device;
        // If the presenter already exists it is updated now; otherwise initPresenter passes the
        // stored device later.
        if (presenter != null) presenter.setDevice(device);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu would never run and the menu fields would stay
        // null.
        setHasOptionsMenu(true);

        addOnActivityResultListener(new IOnActivityResultListener() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                // Only successful results are handled, and returning true marks the request as
                // consumed by this fragment.
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == Const.REQUEST_EXTERNAL_STORAGE_PERMISSION || requestCode == Const.REQUEST_CAMERA_PERMISSION) {
                        presenter.permissionGranted(requestCode, true);
                        return true;
                    }
                    if (requestCode == Const.REQUEST_IMAGE_FROM_GALLERY || requestCode == Const.REQUEST_IMAGE_FROM_CAMERA) {
                        presenter.imageChosen(data.getData());
                        return true;
                    }
                }

                // Any other request code or result code is reported as not handled.
                return false;
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only the profile_menu items, even if the menu already held
        // entries.
        menu.clear();
        inflater.inflate(R.menu.profile_menu, menu);
        logoutItem = menu.findItem(R.id.miLogout);
        applyItem = menu.findItem(R.id.miApply);
        // The apply item starts hidden because edit mode starts off.
        applyItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.miLogout:
                presenter.logoutClicked();
                return true;
            case R.id.miApply:
                presenter.applyChanges();
                return true;
            // Home is consumed only in edit mode, where it cancels the edit; otherwise it falls
            // through to the default handling.
            case android.R.id.home:
                if (actionMode) {
                    cancelChanges();
                    return true;
                }
        }
        return super.onOptionsItemSelected(item);
    }
}
