/*
 * Renders one notification event as a list row. bind fills the time, title, subtitle, type icon
 * and avatar from an Event, and setViewState shows or hides the point rows above and below the
 * item. bind first resets the title text, subtitle visibility and avatar. It then specialises them
 * by the event type id, calling setUserImage only for type ids 2, 3, 6 and 7. Both methods use the
 * Butter Knife fields, so the binding must have run before either is called.
 */
package info.zalvirex.ss.presentation.device.events;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import info.zalvirex.ss.R;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.EventType;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.presentation.common.ABaseView;
import info.zalvirex.ss.presentation.common.DeviceUtils;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.presentation.common.NotifyEventIconSwitcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@Layout(R.layout.view_item_notify_event)
public class NotifyEventView extends ABaseView implements IEventListView {

    @BindView(R.id.tvAlarmTime)
    TextView tvAlarmTime;
    @BindView(R.id.ivEventUserImage)
    ImageView ivEventUserImage;
    @BindView(R.id.neisView)
    NotifyEventIconSwitcher neisView;
    @BindView(R.id.tvEventTitle)
    TextView tvEventTitle;
    @BindView(R.id.tvEventSubTitle)
    TextView tvEventSubTitle;

    @BindView(R.id.llTopPoints)
    LinearLayout llTopPoints;
    @BindView(R.id.llBottomPoints)
    LinearLayout llBottomPoints;

    private Calendar calendar;
    private SimpleDateFormat format;
    private int typeScreenEvents;

    /**
     * These are bit flags tested with & in setViewState. STATE_AVERAGE equals STATE_FIRST |
     * STATE_LAST, so it turns on both point rows.
     */
    public static final int STATE_FIRST = 1;
    public static final int STATE_LAST = 2;
    public static final int STATE_AVERAGE = 3;

    public NotifyEventView(Context context, int typeScreenEvents) {
        super(context);
        // Formats event times as 24-hour hours and minutes, e.g. 14:05, in the default locale.
        format = new SimpleDateFormat("HH:mm");
        calendar = Calendar.getInstance();
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.typeScreenEvents = typeScreenEvents;
    }


    /**
     * Returns the event type's name, or an empty string when the type or its name is null, so
     * callers can test the length and concatenate without null checks.
     */
    private String getEventTypeName(Event event) {
        String subTitle = null;
        if (event.getType() != null) {
            subTitle = event.getType().getName();
        }

        if (subTitle == null) {
            subTitle = "";
        }

        return subTitle;
    }

    @Override
    public void bind(Event event, OnClickListener listener) {
        setOnClickListener(listener);
        if (event.getEventTime() != null) {
            tvAlarmTime.setText(format.format(event.getEventTime()));
        }

        // These are reset before branching because the row may be reused. If the type is null, the
        // title stays empty and the subtitle stays hidden.
        tvEventTitle.setText("");
        tvEventSubTitle.setVisibility(GONE);
        if (event.getType() != null) {
            tvEventTitle.setText(event.getType().getName());
            int typeCode = event.getType().getId();
            // Picks the icon variant from the numeric type id; the switch below branches on the
            // same id.
            NotifyEventIconSwitcher.ViewType viewType = NotifyEventIconSwitcher.ViewType.fromValue(typeCode);
            neisView.setViewType(viewType);
        }
        // Default avatar, which only the user-related branches below replace through setUserImage.
        ivEventUserImage.setImageResource(R.drawable.ic_robot);
        EventType eventType = event.getType();
        if (eventType == null) {
            return;
        }
        switch (eventType.getId()) {
            case 2:
            case 3: {
                setUserImage(event);
                User user = event.getUser();
                // With no user, the title keeps the plain type name set above and the subtitle
                // stays hidden, but the avatar has already switched to the placeholder.
                if (user == null) return;
                String userName = "Пользователь";
                if (!TextUtils.isEmpty(user.getName())) {
                    userName = user.getName();
                }
                String subTitle = getEventTypeName(event);
                // Example: a type name of "Door Opened" gives the postfix " door opened". An empty
                // type name gives an empty postfix with no leading space.
                String postfix = subTitle.length() > 0 ? " " : "";
                postfix += subTitle.toLowerCase();
                // Above density 1.5, the name and action share a title of up to two ellipsized
                // lines, e.g. "Anna door opened". Otherwise the name is one ellipsized line and
                // the action goes into the now visible subtitle, keeping its leading space.
                if (DeviceUtils.getDensity(getContext()) > 1.5f) {
                    tvEventTitle.setText(userName + postfix);
                    tvEventSubTitle.setVisibility(GONE);
                    tvEventTitle.setSingleLine(false);
                    tvEventTitle.setEllipsize(TextUtils.TruncateAt.END);
                    tvEventTitle.setLines(2);
                } else {
                    tvEventTitle.setText(userName);
                    tvEventSubTitle.setText(postfix);
                    tvEventTitle.setSingleLine();
                    tvEventTitle.setEllipsize(TextUtils.TruncateAt.END);
                    tvEventSubTitle.setVisibility(VISIBLE);
                }
            }
            break;
            case 4:
            case 5: {
                Device device = event.getDevice();
                // Without a device, the title keeps the type name and the robot avatar stays,
                // since this branch never calls setUserImage.
                if (device == null) return;
                String deviceName = "Устройство";
                if (!TextUtils.isEmpty(device.getName())) {
                    deviceName = device.getName();
                }
                String postfix = getEventTypeName(event);

                // Example: device "Hall sensor" with type name "Offline" gives "Hall sensor:
                // Offline". With no type name, the title is just the device name.
                postfix = (postfix.length() > 0 ? ": " : "") + postfix;

                tvEventTitle.setText(deviceName + postfix);
            }
            break;
            case 6:
            case 7: {
                setUserImage(event);
                Device device = event.getDevice();
                // The user avatar is already set before this check, so a missing device still
                // leaves it in place, with the title left as the type name.
                if (device == null) return;

                String deviceName = "Устройство";
                if (!TextUtils.isEmpty(device.getName())) {
                    deviceName = device.getName();
                }

                String postfix = getEventTypeName(event);
                postfix = (postfix.length() > 0 ? ": " : "") + postfix;

                tvEventTitle.setText(deviceName + postfix);

            }
            break;
        }


    }

    /**
     * Loads the user's preview image through Glide, circle-cropped and cached on disk. A null user
     * or an empty URL falls back to the placeholder drawable.
     */
    private void setUserImage(Event event) {
        User user = event.getUser();
        if (user == null) {
            ivEventUserImage.setImageResource(R.drawable.userpic_placeholder);
        } else {

            String url = user.getProfileImagePreview();
            if (!TextUtils.isEmpty(url)) {
                Glide.with(getContext())
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.circleCropTransform())
                        .into(ivEventUserImage);
            } else {
                ivEventUserImage.setImageResource(R.drawable.userpic_placeholder);
            }
        }
    }

    public void setViewState(int state) {
        // Both rows are hidden first so a reused view drops its previous state. For example,
        // STATE_FIRST shows only the bottom row, STATE_LAST only the top row, and 0 shows neither.
        llTopPoints.setVisibility(GONE);
        llBottomPoints.setVisibility(GONE);
        if ((state & STATE_FIRST) != 0) {
            llBottomPoints.setVisibility(VISIBLE);
        }
        if ((state & STATE_LAST) != 0) {
            llTopPoints.setVisibility(VISIBLE);
        }
    }
}
