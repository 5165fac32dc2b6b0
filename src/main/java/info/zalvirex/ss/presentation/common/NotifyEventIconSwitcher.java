/*
 * Small round icon view whose background colour and icon follow a ViewType. The constructor reads
 * the type as an integer from the view's styled attributes, defaulting to CAMERA_ENABLED. It
 * converts that integer with ViewType.fromValue and applies it through setViewType, which can also
 * be called later to switch the look. Its two child views are bound by id through @BindView.
 */
package info.zalvirex.ss.presentation.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import info.zalvirex.ss.R;

@Layout(R.layout.view_notify_event_icon_switcher)
public class NotifyEventIconSwitcher extends ABaseView {

    @BindView(R.id.flSwitcherRootView) FrameLayout flSwitcherRootView;
    @BindView(R.id.ivAlarmIcon) ImageView ivAlarmIcon;
    private ViewType viewType;

    public NotifyEventIconSwitcher(Context context) {
        this(context, null);
    }

    public NotifyEventIconSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotifyEventIconSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final Resources.Theme theme = context.getTheme();
        // Recycled in finally, so the TypedArray is returned to the pool even if fromValue rejects
        // the value.
        final TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.NotifyEventIconSwitcher, defStyleAttr, 0);

        try {
            // Index 0 is the first attribute in the NotifyEventIconSwitcher styleable, and 4 is
            // used when it is absent; an unknown number makes fromValue throw, so inflation fails.
            final int viewType = attributes.getInt(0, ViewType.CAMERA_ENABLED.value);
            setViewType(ViewType.fromValue(viewType));
        } finally {
            attributes.recycle();
        }
    }

    public ViewType getViewType() {
        return viewType;
    }

    public void setViewType(final ViewType viewType) {
        // Stored before the lookup, so a null type is recorded even though the views keep their
        // previous look.
        this.viewType = viewType;

        final Resources resources = getContext().getResources();
        Drawable bg = null;
        Drawable animatedDrawable = null;

        // CAMERA_ENABLED, NOTIFY_COME, NOTIFY_COME_MINI and CAMERA_TURNED_ON get green
        // backgrounds; CAMERA_DISABLED, NOTIFY_MOTION and CAMERA_TURNED_OFF get orange; both leave
        // types get grey. Every camera and motion type shares the motion icon.
        if (viewType == ViewType.CAMERA_ENABLED) {
            bg = resources.getDrawable(R.drawable.bg_green_round);
            animatedDrawable = resources.getDrawable(R.drawable.ic_notify_motion);
        }
        if (viewType == ViewType.CAMERA_DISABLED) {
            bg = resources.getDrawable(R.drawable.bg_orange_round);
            animatedDrawable = resources.getDrawable(R.drawable.ic_notify_motion);
        }
        if (viewType == ViewType.NOTIFY_LEAVE) {
            bg = resources.getDrawable(R.drawable.bg_grey_round);
            animatedDrawable = resources.getDrawable(R.drawable.ic_notify_leave);
        }
        if (viewType == ViewType.NOTIFY_COME) {
            bg = resources.getDrawable(R.drawable.bg_green_round);
            animatedDrawable = resources.getDrawable(R.drawable.ic_notify_come);
        }
        if (viewType == ViewType.NOTIFY_MOTION) {
            bg = resources.getDrawable(R.drawable.bg_orange_round);
            animatedDrawable = resources.getDrawable(R.drawable.ic_notify_motion);
        }
        // Mini variants use the user-status icons instead of the come and leave icons.
        if (viewType == ViewType.NOTIFY_LEAVE_MINI) {
            bg = resources.getDrawable(R.drawable.bg_grey_round);
            animatedDrawable = resources.getDrawable(R.drawable.ic_icons_userstatus_leave);
        }
        if (viewType == ViewType.NOTIFY_COME_MINI) {
            bg = resources.getDrawable(R.drawable.bg_green_round);
            animatedDrawable = resources.getDrawable(R.drawable.ic_icons_userstatus_home);
        }
        if (viewType == ViewType.CAMERA_TURNED_ON) {
            bg = resources.getDrawable(R.drawable.bg_green_round);
            animatedDrawable = resources.getDrawable(R.drawable.ic_notify_motion);
        }
        if (viewType == ViewType.CAMERA_TURNED_OFF) {
            bg = resources.getDrawable(R.drawable.bg_orange_round);
            animatedDrawable = resources.getDrawable(R.drawable.ic_notify_motion);
        }
        // Only a type matched above sets bg, so a null type stops here without touching the views.
        if (bg == null) return;

        flSwitcherRootView.setBackground(bg);
        ivAlarmIcon.setImageDrawable(animatedDrawable);
    }

    public enum ViewType {
        /**
         * These numbers are what the XML attribute holds, so changing one alters how existing
         * layouts are read: for example, 3 selects NOTIFY_LEAVE, a grey background with the leave
         * icon.
         */
        NOTIFY_MOTION(1), NOTIFY_COME(2), NOTIFY_LEAVE(3), CAMERA_ENABLED(4), CAMERA_DISABLED(5),CAMERA_TURNED_ON(6), CAMERA_TURNED_OFF(7), NOTIFY_COME_MINI(8), NOTIFY_LEAVE_MINI(9);

        int value;

        ViewType(int viewType) {
            this.value = viewType;
        }

        public static ViewType fromValue(final int value) {
            for (ViewType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            // Unknown numbers are rejected instead of being mapped to a default.
            throw new IllegalArgumentException();
        }
    }
}
