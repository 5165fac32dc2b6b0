/*
 * Bottom sheet that offers download and delete actions. The caller sets the listener and the two
 * enable flags before the dialog is built. setupDialog reads them once, shows only the enabled
 * rows, and on a tap reports POSITION_DOWNLOAD or POSITION_DELETE and then dismisses.
 */
package info.zalvirex.ss.presentation.players;

import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import info.zalvirex.ss.R;

public class BottomPlayerMenu extends BottomSheetDialogFragment {

    /**
     * Values passed to onClickItemMenu to say which row was tapped.
     */
    public static final int POSITION_DOWNLOAD = 0;
    public static final int POSITION_DELETE = 1;

    private OnClickListener onClickListener;

    /**
     * Read only in setupDialog, so changing them after the sheet is built has no effect on it.
     */
    boolean enableDownloading;
    boolean enableDeleting;

    public interface OnClickListener {
        void onClickItemMenu(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setEnableDownloading(boolean enableDownloading) {
        this.enableDownloading = enableDownloading;
    }

    public void setEnableDeleting(boolean enableDeleting) {
        this.enableDeleting = enableDeleting;
    }

    /**
     * Inflates the menu into the dialog and reaches the sheet's behavior through the parent's
     * CoordinatorLayout params. The cast assumes the dialog hosts the view in a CoordinatorLayout,
     * as a BottomSheetDialog does.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {

        final View view = View.inflate(getContext(), R.layout.dialog_bottom_sheet, null);
        dialog.setContentView(view);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            final BottomSheetBehavior bottomBehavior = (BottomSheetBehavior) behavior;
            // Peek height follows the measured content height so the whole menu is shown
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int viewHeight = view.getMeasuredHeight();
                    bottomBehavior.setPeekHeight(viewHeight);
                }
            });
        }

        // Rows keep the visibility the layout gives them unless enabled below, and rows that are
        // not enabled get no click listener.
        LinearLayout llDeleteEvent = view.findViewById(R.id.llDeleteEvent);
        LinearLayout llDownload = view.findViewById(R.id.llDownload);

        if (enableDownloading) {
            llDownload.setVisibility(View.VISIBLE);
            llDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a tap neither reports nor dismisses the sheet.
                    if (onClickListener != null) {
                        onClickListener.onClickItemMenu(POSITION_DOWNLOAD);
                        BottomPlayerMenu.this.dismiss();
                    }
                }
            });
        }

        if (enableDeleting) {
            llDeleteEvent.setVisibility(View.VISIBLE);
            llDeleteEvent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onClickItemMenu(POSITION_DELETE);
                        BottomPlayerMenu.this.dismiss();
                    }
                }
            });
        }
    }
}
