/*
 * Shows one alarm event as a list row. bind stores the event, sets the row's click listener and
 * fills in the time and camera name. loadImage then reads that stored event, so bind must run
 * first. For an unlocked event the same preview URL goes to two views: a still view, and an
 * optional gif view. The gif view's load callbacks hide the spinner and then hide or show the
 * still view. Layouts may leave tvEventId, tvCamName and sdvVideoPreviewGif unbound, so those
 * fields can be null.
 */
package info.zalvirex.ss.presentation.device.events;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.domain.logger.Log;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.presentation.common.ABaseView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseAlarmView extends ABaseView implements IEventListView, IAnimateLauncher {

    private static final String tag = BaseAlarmView.class.getSimpleName();
    @BindView(R.id.tvAlarmTime)
    protected TextView tvAlarmTime;

    @BindView(R.id.tvDeviceName)
    protected TextView tvDeviceName;

    @BindView(R.id.flNameDevice)
    protected FrameLayout flNameDevice;

    @BindView(R.id.tvEventId)
    TextView tvEventId;

    @BindView(R.id.favouriteView)
    protected FavouriteView favouriteView;

    @BindView(R.id.ivLock)
    ImageView ivLock;

    @BindView(R.id.sdvVideoPreview)
    SimpleDraweeView sdvVideoPreview;

    @BindView(R.id.sdvVideoPreviewGif)
    SimpleDraweeView sdvVideoPreviewGif;

    @BindView(R.id.tvCamName)
    protected TextView tvCamName;

    @BindView(R.id.pbWait)
    protected ProgressBar pbWait;

    /**
     * Set by bind and read by loadImage and getCurrentEvent. It is null until the first bind, so
     * calling loadImage(false) before bind throws a NullPointerException.
     */
    public Event currentEvent;

    /**
     * Formats as 24-hour hours and minutes, using the default locale and time zone. For example,
     * 2:05 pm becomes "14:05".
     */
    private SimpleDateFormat format;

    public BaseAlarmView(Context context) {
        super(context);
        format = new SimpleDateFormat("HH:mm");
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // sdvVideoPreview must already be bound when super(context) returns, because it is used
        // here. The no_gif placeholder shows until a preview loads.
        sdvVideoPreview.getHierarchy().setPlaceholderImage(R.drawable.no_gif);
    }

    @Override
    public void bind(Event event, OnClickListener listener) {
        // event must be non-null, since this line already dereferences it.
        Log.d("BaseAlarmView", "Event bind -> device =" + event.getDevice());
        currentEvent = event;
        setOnClickListener(listener);
        // Clears any spinner left visible by an earlier loadImage on this view.
        pbWait.setVisibility(View.GONE);

        // A null time or device leaves the previous text in place, so a rebound row keeps the
        // earlier event's values for that field.
        if (event.getEventTime() != null) {
            setEventTime(event.getEventTime());
        }
        if (event.getDevice() != null) {
            setCameraName(event.getDevice().getName());
        }
        if (event.getDevice() != null) {
            // tvCamName is an optional binding and is null in layouts without it.
            if (tvCamName != null) {
                tvCamName.setText(event.getDevice().getName());
            }
        }
        // The flag is read from app storage on every bind and defaults to false. When it is false
        // the device name is hidden, although its text was still set above.
        boolean showDeviceName = AppController.getStorage().getBoolean("ENABLE_MULTIPLE_CAMERAS", false);
        tvDeviceName.setVisibility(showDeviceName ? View.VISIBLE : View.GONE);
    }

    public void setCameraName(String name) {
        tvDeviceName.setText(name);
    }

    public void setEventTime(Date date) {
        tvAlarmTime.setText(format.format(date));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void loadImage(boolean needLock) {
        // Locked case: shows the lock icon and detaches any earlier gif request so no old
        // animation remains. The still view then shows a resource instead of the event preview.
        if (needLock) {
            ivLock.setVisibility(View.VISIBLE);
            pbWait.setVisibility(View.GONE);
            sdvVideoPreview.setVisibility(View.VISIBLE);
            if (sdvVideoPreviewGif != null) {
                sdvVideoPreviewGif.setController(null);
            }
            // Locked events show a bundled drawable resource instead of the preview
            Uri uri = Uri.parse("android.resource://info.zalvirex.ss/2131230822");
            sdvVideoPreview.setImageURI(uri);
        } else {
            ivLock.setVisibility(View.GONE);
            sdvVideoPreview.setVisibility(View.VISIBLE);
            String previewUrl = currentEvent.getPreview();
            Log.d(tag, "Load previewUrl: " + previewUrl);
            if (!TextUtils.isEmpty(previewUrl) && previewUrl.contains("http")) {
                BaseControllerListener baseControllerListener = new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // A failed still load puts the no_gif placeholder back.
                        sdvVideoPreview.getHierarchy().setPlaceholderImage(R.drawable.no_gif);
                    }
                };

                DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        .setUri(previewUrl)
                        .setControllerListener(baseControllerListener)
                        .build();

                sdvVideoPreview.setController(draweeController);
            }

            String preview = currentEvent.getPreview();
            Log.d(tag, "Load preview: " + preview);
            // The gif load needs the optional view and the same "http" check as the still load.
            if (sdvVideoPreviewGif != null && !TextUtils.isEmpty(preview) && preview.contains("http")) {
                BaseControllerListener baseControllerListener = new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // Once the gif is set, the still view is hidden so the gif view's image is
                        // the one seen.
                        Log.d(tag, "LOADED preview: " + preview);
                        pbWait.setVisibility(View.GONE);
                        if (sdvVideoPreview != null) {
                            sdvVideoPreview.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // On failure the still preview stays visible as the fallback.
                        Log.d(tag, "ERROR preview: " + preview);
                        pbWait.setVisibility(View.GONE);
                        if (sdvVideoPreview != null) {
                            sdvVideoPreview.setVisibility(View.VISIBLE);
                        }
                    }
                };

                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(preview)
                        .setAutoPlayAnimations(false)
                        .setControllerListener(baseControllerListener)
                        .build();

                // The spinner is shown before the controller is set. Both callbacks hide it again.
                pbWait.setVisibility(View.VISIBLE);
                sdvVideoPreviewGif.setController(controller);
            }
        }
    }

    /**
     * Returns the event from the last bind, or null before any bind.
     */
    public Event getCurrentEvent() {
        return  currentEvent;
    }
}
