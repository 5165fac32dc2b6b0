package info.zalvirex.ss.presentation.device.setup.instruction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.eac.calendarview.R;

public final class SetupCameraStepInstructionFragment_ViewBinding implements Unbinder {
  private SetupCameraStepInstructionFragment target;

  /**
   * Kept only so unbind can take the click listener back off btnContinue.
   */
  private View view7f090068;

  public SetupCameraStepInstructionFragment_ViewBinding(final SetupCameraStepInstructionFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btnContinue; the string names the handler in that error.
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onBtnContinueClicked'");
    view7f090068 = view;
    // Debouncing drops rapid repeat taps, so onBtnContinueClicked is not run several times in one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener frees the anonymous class, which still holds the fragment.
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
  }
}
