/*
 * A status row that shows a title next to an icon whose look depends on one of five states. The
 * constructor reads the initial state and title from XML attributes. setViewType then hides
 * everything and reveals only the parts the chosen state needs. setTitle keeps the cached title
 * and the text view in step, and both values can be read back through the getters.
 */
package info.zalvirex.ss.presentation.device.setup;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseView;
import info.zalvirex.ss.presentation.common.Layout;

@Layout(R.layout.view_status_setup)
public class StatusSetupOperationView extends ABaseView {

    @BindView(R.id.flSwitcherRootView)
    LinearLayout flSwitcherRootView;

    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvStatusOperation)
    TextView tvStatusOperation;

    private ViewType viewType;
    private String title;

    public StatusSetupOperationView(Context context) {
        this(context, null);
    }

    public StatusSetupOperationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusSetupOperationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are resolved through the theme with defStyleAttr, so a style can supply them
        // too.
        Resources.Theme theme = context.getTheme();
        TypedArray attrArray = theme.obtainStyledAttributes(attrs, R.styleable.StatusSetupOperationView, defStyleAttr, 0);
        try {
            // styleable indices: 0 - title, 1 - view type
            ViewType viewType = ViewType.fromValue(attrArray.getInt(1, ViewType.STATUS_AWAIT.toInt()));
            setViewType(viewType);

            String title = attrArray.getString(0);
            // A missing title leaves the text view with whatever text the layout gave it.
            if (title != null) {
                setTitle(title);
            }
        } finally {
            // Recycled in finally so the TypedArray is released even when fromValue throws.
            attrArray.recycle();
        }
    }

    public ViewType getViewType() {
        return viewType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 0 - hidden
     * 1 - await
     * 2 - active
     * 3 - success
     * 4 - error
     *
     * @param viewType int 0 - 4.
     */
    public void setViewType(int viewType) {
        setViewType(ViewType.fromValue(viewType));
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
        // Shown first so every state starts visible; STATUS_INVISIBLE then switches it to GONE.
        setVisibility(VISIBLE);

        Resources resources = getContext().getResources();
        Drawable drawableStatus = null;

        // Hiding text and icon first clears what the previous state showed; for example, going
        // from STATUS_SUCCESS to STATUS_AWAIT removes the old icon.
        tvStatusOperation.setVisibility(INVISIBLE);
        ivStatus.setVisibility(INVISIBLE);

        // Resets the bold face set by STATUS_ACTIVE so it does not carry over to the next state.
        tvStatusOperation.setTypeface(null, Typeface.NORMAL);

        switch (viewType) {
            case STATUS_INVISIBLE:
                flSwitcherRootView.setVisibility(INVISIBLE);
                setVisibility(GONE);
                break;
            case STATUS_AWAIT:
                tvStatusOperation.setTextColor(Color.parseColor("#A9ADB2"));
                flSwitcherRootView.setVisibility(VISIBLE);
                tvStatusOperation.setVisibility(VISIBLE);
                break;
            case STATUS_ACTIVE:
                drawableStatus = resources.getDrawable(R.drawable.ic_status_active);
                tvStatusOperation.setTextColor(Color.parseColor("#2E3134"));
                tvStatusOperation.setTypeface(null, Typeface.BOLD);
                flSwitcherRootView.setVisibility(VISIBLE);
                break;
            case STATUS_SUCCESS:
                drawableStatus = resources.getDrawable(R.drawable.ic_status_success);
                tvStatusOperation.setTextColor(Color.parseColor("#2E3134"));
                flSwitcherRootView.setVisibility(VISIBLE);
                break;
            case STATUS_ERROR:
                drawableStatus = resources.getDrawable(R.drawable.ic_status_error);
                tvStatusOperation.setTextColor(Color.parseColor("#FF3200"));
                flSwitcherRootView.setVisibility(VISIBLE);
                break;
        }

        // Only STATUS_INVISIBLE and STATUS_AWAIT leave drawableStatus null and stop here; the
        // other three show both icon and text.
        if (drawableStatus == null) {
            return;
        }

        ivStatus.setImageDrawable(drawableStatus);
        ivStatus.setVisibility(VISIBLE);
        tvStatusOperation.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        this.title = title;
        tvStatusOperation.setText(title);
    }

    public void setTitle(int titleResId) {
        // The resolved string is cached, so getTitle returns text rather than the resource id.
        this.title = getContext().getResources().getString(titleResId);
        tvStatusOperation.setText(this.title);
    }

    public enum ViewType {
        STATUS_INVISIBLE(0),
        STATUS_AWAIT(1),
        STATUS_ACTIVE(2),
        STATUS_SUCCESS(3),
        STATUS_ERROR(4);

        int value;

        ViewType(int value) {
            this.value = value;
        }

        /**
         * Linear search over the five constants; for example, 3 returns STATUS_SUCCESS, while 5 or
         * -1 throws IllegalArgumentException with no message.
         */
        public static ViewType fromValue(int value) {
            for (ViewType viewType : ViewType.values()) {
                if (viewType.value == value) return viewType;
            }
            throw new IllegalArgumentException();
        }

        public int toInt() {
            return value;
        }
    }
}
