/*
 * Robolectric tests of the calendar, masked-input and split-characters views. Each view is built
 * on one activity, moved into a fresh one by the activity helper, then driven through its API. The
 * qualifiers fix a 360×640 dp screen for every test.
 */
package com.rallerel.eac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.rallerel.eac.calendarview.CalendarView;
import com.rallerel.eac.eacmaskededittext.MaskedEditText;
import com.rallerel.eac.splitcharsview.SplitCharsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/** The app's three view libraries, each in an activity as the app's screens hold them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ViewLibrariesTest {

    /**
     * Builds a running activity and fills its content with the view at MATCH_PARENT (-1) both
     * ways. It then drains the main looper so work posted while attaching has run before the test
     * asserts.
     */
    private Activity activity(View view) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        activity.setContentView(view, new ViewGroup.LayoutParams(-1, -1));
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void calendarShowsMonthAndReportsDayPicked() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarView calendar = new CalendarView(host);
        // as the events screen sets them
        calendar.setDaysNames(new String[]{"пн", "вт", "ср", "чт", "пт", "сб", "вс"});
        calendar.setMonthNames(new String[]{"Январь", "Февраль", "Март", "Апрель", "Май", "Июнь",
                "Июль", "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь"});
        // Calendar months are zero-based, hence the constant; this date makes March 2024 the shown
        // month.
        calendar.setCurrentDate(new GregorianCalendar(2024, Calendar.MARCH, 10).getTime());
        final List<Date> picked = new ArrayList<>();
        calendar.setOnClickDayListener((v, date) -> picked.add(date));
        activity(calendar);
        // Exact specs of 700×900 px, then a layout pass, give the grid real bounds before its
        // cells are searched.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 900);
        ShadowLooper.idleMainLooper();

        assertEquals("Март", ((TextView) calendar.findViewById(com.rallerel.eac.calendarview.R.id.tvMonth)).getText());
        assertEquals("2024", ((TextView) calendar.findViewById(com.rallerel.eac.calendarview.R.id.tvYear)).getText());
        // the pager adds the current month's page first
        GridLayout grid = calendar.findViewById(com.rallerel.eac.calendarview.R.id.glDays);
        View day15 = null;
        // Skips the first seven children, as many as the day names, and takes the first cell
        // titled 15. With no match, getChildAt returns null and the loop throws.
        for (int i = 7; day15 == null; i++) {
            View cell = grid.getChildAt(i);
            TextView title = cell.findViewById(com.rallerel.eac.calendarview.R.id.tvTitle);
            if ("15".contentEquals(title.getText())) day15 = cell;
        }
        day15.performClick();
        // The listener must have run during performClick, and with a midnight date equal to one
        // built from year, month and day alone.
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 15).getTime(), picked.get(0));
    }

    @Test
    public void maskedEditTextFormatsTypedDigitsToItsMask() {
        MaskedEditText phone = new MaskedEditText(Robolectric.buildActivity(Activity.class).setup().get());
        phone.setReplacement("#");
        phone.setMask("+7 (###) ###-##-##");
        activity(phone);
        phone.setText("9131234567");
        assertEquals("+7 (913) 123-45-67", phone.getText().toString());
        assertEquals("9131234567", phone.getUnmaskedText());
        // Five digits fill five slots and the output stops after the last one, so no literal
        // follows "12".
        assertEquals("+7 (913) 12", MaskedEditText.applyMask("+7 (###) ###-##-##", "91312", "#"));
    }

    @Test
    public void maskedEditTextKeepsDigitsTypedOneByOneInOrder() {
        MaskedEditText phone = new MaskedEditText(Robolectric.buildActivity(Activity.class).setup().get());
        phone.setReplacement("*");
        phone.setMask("+7 *** ***-**-**");
        activity(phone);
        // as the keyboard commits each key at the cursor
        for (char c : "913".toCharArray()) {
            phone.getText().insert(phone.getSelectionStart(), String.valueOf(c));
        }
        // The "+7 " prefix comes in ahead of the first digit, and no literal is added after the
        // third.
        assertEquals("+7 913", phone.getText().toString());
        assertEquals("913", phone.getUnmaskedText());
        // a digit selected and typed over
        phone.getText().replace(4, 5, "5");
        assertEquals("+7 953", phone.getText().toString());
    }

    @Test
    public void splitCharsViewTakesCodeOneCharacterACell() {
        SplitCharsView code = new SplitCharsView(Robolectric.buildActivity(Activity.class).setup().get());
        activity(code);
        final List<String> changes = new ArrayList<>();
        code.setOnChangeListener(v -> changes.add(v.getText()));
        code.setText("12");
        // The view holds four cells: a short code is padded with "-" and a long one is cut to four
        // characters.
        assertEquals("12--", code.getText());
        code.setText("123456");
        assertEquals("1234", code.getText());
        // The listener receives the padded text, not the raw input.
        assertTrue(changes.contains("12--"));
    }
}
