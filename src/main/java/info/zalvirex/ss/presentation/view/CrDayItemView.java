package info.zalvirex.ss.presentation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A day cell of the events calendar (made by domain.common.CrDaysFactory): the day number and a dot
 * when the day has events. Days that can't be picked are grey, weekends red, today bold on a light
 * ground, the selected day white on orange.
 */
public class CrDayItemView extends FrameLayout {
    private final TextView tvDay;
    private final View vChecker;
    private boolean disabled;
    private boolean current;
    private boolean holiday;

    public CrDayItemView(Context context) {
        super(context);
        tvDay = new TextView(context);
        tvDay.setGravity(Gravity.CENTER);
        addView(tvDay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int dot = (int) (5 * getResources().getDisplayMetrics().density);
        vChecker = new View(context);
        vChecker.setBackgroundColor(0xff00897b);
        addView(vChecker, new LayoutParams(dot, dot, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        setChecker(false);
        render();
    }

    public void setText(String text) {
        tvDay.setText(text);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        render();
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setCurrent(boolean current) {
        this.current = current;
        render();
    }

    public void setHoliday(boolean holiday) {
        this.holiday = holiday;
        render();
    }

    public void setChecker(boolean checker) {
        vChecker.setVisibility(checker ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        render();
    }

    private void render() {
        // setSelected may run from the View constructor, before the fields are set.
        if (tvDay == null) {
            return;
        }
        int textColor = disabled ? 0xffbdbdbd : holiday ? 0xffd32f2f : 0xff3d3f44;
        tvDay.setTextColor(isSelected() ? Color.WHITE : textColor);
        tvDay.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
        setBackgroundColor(isSelected() ? 0xffff6f00 : current ? 0xffffe0b2 : Color.TRANSPARENT);
    }
}
