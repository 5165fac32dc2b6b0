/*
 * Shows a fixed row of character cells that mirror an invisible numeric EditText layered under
 * them. Every edit to the hidden field, whether from the keyboard or from setText, runs applyMask.
 * That method rebuilds the row with one TextView per typed character and placeholder cells for the
 * rest, then notifies the OnChangeListener. Tapping the row refocuses and clears the hidden field.
 * init must read charSize, marginRight, emptyId and emptyChar before any cell is built, because
 * createTextView and addPosition read them.
 */
package com.rallerel.eac.splitcharsview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SplitCharsView extends FrameLayout {

    public SplitCharsView(Context context) {
        super(context);
        init(null, 0);
    }

    public SplitCharsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SplitCharsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private EditText etInput;
    private LinearLayout llContainer;
    /**
     * Number of cells, read once in init; Math.abs turns a configured -3 into 3.
     */
    private int count_positions;
    private String emptyChar;

    private void init(AttributeSet attrs, int defStyle) {
        final Context context = getContext();

        etInput = new EditText(context);
        // Alpha 0 hides the field, but it can still take focus and keyboard input.
        etInput.setAlpha(0f);
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        etInput.setTextColor(Color.RED);
        addView(etInput);
        etInput.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The posted runnable runs after the focus change has been handled, and it runs on
                // both gaining and losing focus.
                etInput.post(new Runnable() {

                    @Override
                    public void run() {
                        InputMethodManager imm =
                            (InputMethodManager) getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            );
                        imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Every change to the hidden text rebuilds all cells, so the row never holds
                // partial state.
                applyMask();
            }
        });

        llContainer = new LinearLayout(context);
        llContainer.setLayoutParams(
            new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        );
        // Added after etInput, so the row draws on top and receives taps over the hidden field.
        addView(llContainer);
        llContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing and then requesting focus makes the focus listener fire again, so the
                // keyboard is shown even when the field already had focus. The empty setText then
                // runs applyMask, which turns every cell back into a placeholder.
                etInput.clearFocus();
                etInput.requestFocus();
                etInput.setText("");
            }
        });

        final Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.SplitCharsView, defStyle, 0);
        try {
            String emptyCharVal = a.getString(R.styleable.SplitCharsView_empty_char);
            // A missing or empty attribute falls back to "-".
            emptyChar = TextUtils.isEmpty(emptyCharVal) ? "-" : emptyCharVal;
            float charDefSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14,
                Resources.getSystem().getDisplayMetrics());
            // The default is 14sp in system metrics; on a display where 1sp is 2px this gives
            // 28px.
            charSize = (float) a.getDimensionPixelSize(R.styleable.SplitCharsView_char_size, (int)charDefSize);
            marginRight = a.getDimensionPixelOffset(R.styleable.SplitCharsView_margin_right, 0);
            emptyId = a.getResourceId(R.styleable.SplitCharsView_empty_view, 0);

            // charSize, marginRight and emptyId are already set here, which addPosition needs.
            count_positions = Math.abs(a.getInt(R.styleable.SplitCharsView_count_positions, 4));
            for (int i = 0; i < count_positions; i++) {
                addPosition();
            }
            String text = a.getString(R.styleable.SplitCharsView_text);
            if (!TextUtils.isEmpty(text)) {
                // This goes through the hidden field, so the watcher replaces the placeholders
                // that were just added.
                setText(text);
            }
        } finally {
            a.recycle();
        }
    }

    private int emptyId;
    private int marginRight;

    /**
     * The placeholder is chosen in this order: the view from setEmptyView while it has no parent,
     * then the inflated emptyId layout, then a TextView showing emptyChar.
     */
    private void addPosition() {
        // emptyView is always null during init, since setEmptyView can only be called after
        // construction. Once it has a parent it is skipped, so at most one cell at a time uses it,
        // and its layout params are left as they are.
        View positionView = emptyView != null && emptyView.getParent() == null ? emptyView : null;
        if (positionView == null && emptyId != 0) {
            // Inflated without a parent, so its margin params are set explicitly below.
            positionView = LayoutInflater.from(getContext()).inflate(emptyId, null, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, this.marginRight, 0);
            positionView.setLayoutParams(params);
        } else if (positionView == null) {
            positionView = createTextView(emptyChar);
        }
        llContainer.addView(positionView);
    }

    private void removePosition() {
        int countOfViews = llContainer.getChildCount();
        if (countOfViews == 0) {
            return;
        }
        removeView(llContainer.getChildAt(countOfViews - 1));
    }

    /**
     * Called at the end of every applyMask rebuild.
     */
    public interface OnChangeListener {

        void onChange(SplitCharsView view);
    }

    private OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener l) {
        onChangeListener = l;
    }

    private View emptyView;

    /**
     * The new view is used for the next empty cell on the following rebuild. Passing null throws.
     */
    public void setEmptyView(View view) {
        if (view != null) {
            emptyView = view;
        } else {
            throw new IllegalArgumentException();
        }
    }

    private float charSize;

    /**
     * Default for cells created from now on; setTextColor replaces it.
     */
    private int textColor = Color.BLACK;

    private TextView createTextView(String c) {
        TextView textView = new TextView(getContext());
        textView.setText(c);
        textView.setTextColor(textColor);
        // Pixel units, because charSize already holds a pixel size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, charSize);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, this.marginRight, 0);
        textView.setLayoutParams(params);
        return textView;
    }

    private void applyMask() {
        String txt = etInput.getText().toString();
        // Trace: with count_positions 4 and text "12", the row gets two digit cells and then two
        // placeholders. Any characters beyond count_positions stay in etInput but are not shown.
        llContainer.removeAllViews();
        int length = txt.length();
        for (int i = 0; i < count_positions; i++) {
            if (i < length) {
                llContainer.addView(createTextView(String.valueOf(txt.charAt(i))));
            } else {
                addPosition();
            }
        }
        if (onChangeListener != null) {
            onChangeListener.onChange(this);
        }
    }

    public String getText() {
        StringBuilder sb = new StringBuilder();

        // Placeholder cells from createTextView are TextViews too, so with "12" typed and
        // emptyChar "-" this returns "12--". The loop stops at the first cell that is not a
        // TextView, such as an inflated placeholder whose root is some other view.
        int childCount = llContainer.getChildCount();
        View view;
        for (int i = 0; i < childCount; i++) {
            view = llContainer.getChildAt(i);
            if (!TextView.class.isInstance(view)) {
                break;
            }
            CharSequence cellText = ((TextView) view).getText();
            if (cellText.length() > 0) {
                sb.append(cellText.charAt(0));
            }
        }

        return sb.toString();
    }

    public void setText(String text) {
        // Going through the hidden field makes the watcher rebuild the cells and notify the
        // listener.
        etInput.setText(text);
    }

    public void setTextColor(int colorId) {
        // colorId is a color resource id, not a color value. Storing the resolved color makes
        // cells created later use it as well.
        textColor = getResources().getColor(colorId);
        ViewGroup vg;
        TextView tv;
        View v = null;
        // Only ViewGroup children of this view are searched, which skips etInput; only their
        // direct TextView children are recolored.
        for (int i = 0, n1 = getChildCount() - 1; i <= n1; i++) {
            v = getChildAt(i);
            if (!ViewGroup.class.isInstance(v)) {
                continue;
            }
            vg = (ViewGroup) v;
            for (int j = 0, n2 = vg.getChildCount() - 1; j <= n2; j++) {
                v = vg.getChildAt(j);
                if (!TextView.class.isInstance(v)) {
                    continue;
                }
                tv = (TextView) v;
                tv.setTextColor(getResources().getColor(colorId));
            }
        }
    }
}
