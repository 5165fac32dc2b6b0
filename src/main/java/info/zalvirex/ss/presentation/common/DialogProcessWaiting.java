/*
 * Factory for a blocking wait dialog: an AlertDialog holding only an indeterminate large spinner
 * on a transparent background. The dialog is returned unshown, so callers show and dismiss it
 * themselves.
 */
package info.zalvirex.ss.presentation.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

public class DialogProcessWaiting {
    private DialogProcessWaiting() {
    }

    public static AlertDialog getInstanse(final Context context) {
        // Not cancelable, so back presses and outside touches cannot close it; only a dismiss call
        // does.
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context)
                .setView(getView(context))
                .setCancelable(false);

        AlertDialog dialog = dialogBuilder.create();
        // Window background made transparent so no dialog frame shows around the spinner.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    private static View getView(final Context context) {
        RelativeLayout layoutView = new RelativeLayout(context);
        Drawable color = new ColorDrawable();
        // Alpha 0 keeps the container invisible as well.
        color.setAlpha(0);
        layoutView.setBackground(color);

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutView.addView(progressBar, params);
        return layoutView;
    }
}
