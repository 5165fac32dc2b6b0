/*
 * Finds the live tab's views in the source view, assigns them to the fragment's fields and sends
 * clicks on seven views to the fragment's handlers. The constructor runs the parent binding first
 * and then binds these views. unbind works in reverse: it nulls the fragment's fields, removes the
 * click listeners and only then lets the parent unbind. The binding keeps its own references to
 * the clickable views, so unbind can remove their listeners even where the fragment has no field
 * for the view.
 */
package info.zalvirex.ss.presentation.device.camera;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.ABaseFragmentWithPlayer_ViewBinding;

/**
 * Binds the live tab's views on top of the player binding and wires its buttons. Every view here
 * is required.
 */
public class DeviceLiveCameraFragment_ViewBinding extends ABaseFragmentWithPlayer_ViewBinding {
    /**
     * Set to null by unbind, and a null target marks the binding as already cleared.
     */
    private DeviceLiveCameraFragment target;

    /**
     * Each of these fields holds a view whose click listener was set in the constructor. It is
     * kept only so unbind can remove that listener.
     */
    private View btnSendRequestToCall;

    private View btnEnableCamera;

    private View llFeatureCamera;

    private View llFeatureArchive;

    private View llFeatureMotion;

    private View llFeatureInvite;

    private View btnLk;

    public DeviceLiveCameraFragment_ViewBinding(final DeviceLiveCameraFragment target, View source) {
        // The parent binding runs first, so the player views are bound before this class's views.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the field in its message, if the id is
        // missing from the layout or the view has another type. A layout change that drops or
        // retypes one of these ids therefore fails as soon as the binding is built.
        target.topBorder = Utils.findRequiredViewAsType(source, R.id.roundedBorder, "field 'topBorder'", LinearLayout.class);
        target.ivDeviceListSpinner = Utils.findRequiredViewAsType(source, R.id.ivDeviceListSpinner, "field 'ivDeviceListSpinner'", ImageView.class);
        target.llSelectDevice = Utils.findRequiredViewAsType(source, R.id.llSelectDevice, "field 'llSelectDevice'", LinearLayout.class);
        target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rvUsers, "field 'rvUsers'", RecyclerView.class);
        target.llUsersAndSettings = Utils.findRequiredViewAsType(source, R.id.llUsersAndSettings, "field 'llUsersAndSettings'", LinearLayout.class);
        target.llStubNotMoney = Utils.findRequiredViewAsType(source, R.id.llStubNotMoney, "field 'llStubNotMoney'", FrameLayout.class);
        target.llStubEnableCamera = Utils.findRequiredViewAsType(source, R.id.llStubEnableCamera, "field 'llStubEnableCamera'", LinearLayout.class);
        target.llDemoMode = Utils.findRequiredViewAsType(source, R.id.llDemoMode, "field 'llDemoMode'", LinearLayout.class);
        target.llEmergencyOperation = Utils.findRequiredViewAsType(source, R.id.llEmergencyOperation, "field 'llEmergencyOperation'", LinearLayout.class);
        target.tvSelectedDevice = Utils.findRequiredViewAsType(source, R.id.tvSelectedDevice, "field 'tvSelectedDevice'", TextView.class);
        target.llFeatureContainer = Utils.findRequiredViewAsType(source, R.id.llFeatureContainer, "field 'llFeatureContainer'", LinearLayout.class);
        // This view is both a field and a click target. It is found once, cast for the field, and
        // the untyped view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btnSendRequestToCall, "field 'btnSendRequestToCall' and method 'onSendRequestToCallClicked'");
        target.btnSendRequestToCall = Utils.castView(view, R.id.btnSendRequestToCall, "field 'btnSendRequestToCall'", Button.class);
        btnSendRequestToCall = view;
        // Butterknife's debouncing listener drops further clicks until it re-enables itself on the
        // main thread, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendRequestToCallClicked();
            }
        });
        // These views have no field in the fragment and are looked up only to attach their
        // handlers.
        view = Utils.findRequiredView(source, R.id.btnEnableCamera, "method 'enableCameraClicked'");
        btnEnableCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enableCameraClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.llFeatureCamera, "method 'onFeatureCameraClicked'");
        llFeatureCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeatureCameraClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.llFeatureArchive, "method 'onFeatureArchiveClicked'");
        llFeatureArchive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeatureArchiveClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.llFeatureMotion, "method 'onFeatureMotionClicked'");
        llFeatureMotion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeatureMotionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.llFeatureInvite, "method 'onFeatureInviteClicked'");
        llFeatureInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeatureInviteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLk, "method 'onBtnLkClicked'");
        btnLk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnLkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a second unbind throws
        // instead of clearing the fields twice.
        DeviceLiveCameraFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields releases the fragment's references to views in this binding's
        // source hierarchy.
        target.topBorder = null;
        target.ivDeviceListSpinner = null;
        target.llSelectDevice = null;
        target.rvUsers = null;
        target.llUsersAndSettings = null;
        target.llStubNotMoney = null;
        target.llStubEnableCamera = null;
        target.llDemoMode = null;
        target.llEmergencyOperation = null;
        target.tvSelectedDevice = null;
        target.llFeatureContainer = null;
        target.btnSendRequestToCall = null;

        // Dropping the listeners stops the buttons from keeping the fragment reachable.
        btnSendRequestToCall.setOnClickListener(null);
        btnSendRequestToCall = null;
        btnEnableCamera.setOnClickListener(null);
        btnEnableCamera = null;
        llFeatureCamera.setOnClickListener(null);
        llFeatureCamera = null;
        llFeatureArchive.setOnClickListener(null);
        llFeatureArchive = null;
        llFeatureMotion.setOnClickListener(null);
        llFeatureMotion = null;
        llFeatureInvite.setOnClickListener(null);
        llFeatureInvite = null;
        btnLk.setOnClickListener(null);
        btnLk = null;

        // The parent unbind comes last, the reverse of the constructor order.
        super.unbind();
    }
}
