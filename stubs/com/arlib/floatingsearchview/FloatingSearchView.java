// Working replacement of FloatingSearchView 2.1.1 (served, but built on the pre-AndroidX support library).
package com.arlib.floatingsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.List;

/**
 * Working replacement for FloatingSearchView 2.1.1. The served artifact is built on the
 * pre-AndroidX support library (appcompat-v7, design, recyclerview-v7, cardview-v7 25.3.1): its
 * resources can't share the app's one resource table with AndroidX and Material (aapt stops on
 * attributes such as showAsAction, actionBarSize and layout_scrollFlags "already defined with
 * incompatible format"), and without Jetifier its classes can't use AndroidX's. This is a search
 * bar: a home button, the query field and a progress spinner, over a list of suggestions.
 * Typing tells the query listener; the keyboard's search action and a tap on a suggestion tell
 * the search listener. The title shows in the empty field.
 */
public class FloatingSearchView extends LinearLayout {
    private final EditText queryField;
    private final ProgressBar progress;
    private final LinearLayout suggestions;
    private OnQueryChangeListener queryChangeListener;
    private OnSearchListener searchListener;
    private OnHomeActionClickListener homeActionClickListener;
    private String query = "";
    private boolean settingText;

    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // takes the focus the query field gives up
        setFocusableInTouchMode(true);
        LinearLayout bar = new LinearLayout(context);
        Button home = new Button(context);
        home.setText("Back");
        home.setOnClickListener(v -> {
            if (homeActionClickListener != null) {
                homeActionClickListener.onHomeClicked();
            }
        });
        queryField = new EditText(context);
        queryField.setSingleLine(true);
        queryField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String old = query;
                query = s.toString();
                // only what the user types is reported, not text the app sets
                if (!settingText && queryChangeListener != null) {
                    queryChangeListener.onSearchTextChanged(old, query);
                }
            }
        });
        queryField.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (searchListener != null) {
                searchListener.onSearchAction(query);
            }
            return true;
        });
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        bar.addView(home);
        bar.addView(queryField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar);
        suggestions = new LinearLayout(context);
        suggestions.setOrientation(VERTICAL);
        suggestions.setBackgroundColor(0xFFFFFFFF);
        addView(suggestions);
    }

    public void setOnQueryChangeListener(OnQueryChangeListener listener) {
        queryChangeListener = listener;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    public void setOnHomeActionClickListener(OnHomeActionClickListener listener) {
        homeActionClickListener = listener;
    }

    public void swapSuggestions(List<? extends SearchSuggestion> newSuggestions) {
        suggestions.removeAllViews();
        for (SearchSuggestion suggestion : newSuggestions) {
            TextView row = new TextView(getContext());
            row.setText(suggestion.getBody());
            row.setTextColor(0xFF212121);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> {
                if (searchListener != null) {
                    searchListener.onSuggestionClicked(suggestion);
                }
            });
            suggestions.addView(row);
        }
    }

    public void clearSuggestions() {
        suggestions.removeAllViews();
    }

    public void setSearchBarTitle(CharSequence title) {
        queryField.setHint(title);
    }

    public void setSearchText(CharSequence text) {
        settingText = true;
        queryField.setText(text);
        settingText = false;
    }

    public void clearQuery() {
        setSearchText("");
    }

    public void showProgress() {
        progress.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(GONE);
    }

    public void clearSearchFocus() {
        setSearchFocused(false);
    }

    /** Focuses or unfocuses the query field; true if that changed anything. */
    public boolean setSearchFocused(boolean focused) {
        if (focused == queryField.hasFocus()) {
            return false;
        }
        if (focused) {
            queryField.requestFocus();
        } else {
            requestFocus();
            clearSuggestions();
        }
        return true;
    }

    public interface OnQueryChangeListener {
        void onSearchTextChanged(String oldQuery, String newQuery);
    }

    public interface OnSearchListener {
        void onSuggestionClicked(SearchSuggestion searchSuggestion);

        void onSearchAction(String currentQuery);
    }

    public interface OnHomeActionClickListener {
        void onHomeClicked();
    }
}
