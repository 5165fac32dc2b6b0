/*
 * Follows the feedback questionnaire that opens after the sign-in dialog is dismissed with its
 * negative button. The test answers the three pages in order, ticking a checkbox, typing a comment
 * and leaving the last page untouched, using the shared btnNext each time. The activity is
 * expected to finish after the last tap.
 */
package info.zalvirex.ss.presentation.feedback;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {

    @Test
    public void closingWhatIsNewOpensTheThreeFeedbackQuestionsThatCloseAtTheEnd() throws Exception {
        Activity main = AppRun.signIn();
        // The negative button of this dialog is what starts FeedbackDialohActivity.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        FeedbackDialohActivity feedback = (FeedbackDialohActivity) AppRun.start(AppRun.nextActivity(main, 5_000));

        // The button's label differs on the first and last pages, so the waits check it along with
        // each question.
        assertTrue(AppRun.until(() -> AppRun.shows(feedback, "Для чего вам камера?") && AppRun.shows(feedback, "Далее")));
        page(feedback).findViewById(R.id.chkbChildren).performClick();
        feedback.findViewById(R.id.btnNext).performClick();
        assertTrue(AppRun.until(() -> AppRun.shows(feedback, "Что вам нравится в приложении?")));
        ((EditText) page(feedback).findViewById(R.id.etComment)).setText("Live video");
        feedback.findViewById(R.id.btnNext).performClick();
        assertTrue(AppRun.until(() -> AppRun.shows(feedback, "Что нам улучшить?") && AppRun.shows(feedback, "Готово")));
        feedback.findViewById(R.id.btnNext).performClick();

        assertTrue(AppRun.until(feedback::isFinishing));
    }

    /**
     * Finds the current page's fragment by the tag FragmentPagerAdapter gives it,
     * android:switcher:<pager id>:<position>; requireView throws if that fragment has no view yet.
     */
    private static android.view.View page(FeedbackDialohActivity feedback) {
        androidx.viewpager.widget.ViewPager pager = feedback.findViewById(R.id.viewPager);
        return feedback.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem()).requireView();
    }
}
