package com.rallerel.eac.eacmaskededittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.AbsSavedState;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

public class MaskedEditText extends AppCompatEditText {

    public static final String TAG = "EAC";

    private int[] maskedPositions;
    private String mask;
    private String replacement;
    private boolean completeMask;
    private boolean showMask;
    private boolean showAllMask;
    private String notMaskedText;
    boolean showMaskedHint = false;
    String maskHint = "";
    String maskCharHint = "_";

    //to get the previous and current text before text get changed
    private String beforeString;
    private String changedString;

    //to indicate whether last text change was made by this editText or something else like autofill
    private boolean isSystemChange;

    //to indicate is before text was empty
    private boolean isEmptyBeforeText;

    //whether the masking textWatcher has already replaced the emptyTextWatcher
    private boolean isInitTextWatcher;

    //set when the text before a change equals the last changed text and count equals after
    private boolean isFixBugApiV5;

    private int selectPosition;
    private int lastSelectPosition = -1;
    private OnTextChangedListener onTextChangedListener;

    private ReplaceChange replaceChange = new ReplaceChange();

    public static class Accurate {    //精确值

        boolean value;        // 值是否为精确值
    }

    /**
     * A pending edit in unmasked indexes: length characters from start are replaced by insertText;
     * null insertText means no edit.
     */
    private static class ReplaceChange {

        String insertText;

        int start;

        int length;

        void change(String insertText, int start, int length) {
            this.insertText = insertText;
            this.start = start;
            this.length = length;
        }

        void reset() {
            insertText = null;
            start = 0;
            length = 0;
        }
    }


    public MaskedEditText(Context context) {
        super(context);
        init(null, 0);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        //define the textWatcher before parsing attrs to accommodate if mask is set in xml
        super.addTextChangedListener(emptyTextWatcher);

        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.MaskedEditText, defStyle, 0);
        try {
            setCompleteMask(a.getBoolean(R.styleable.MaskedEditText_complete_mask, false));

            boolean showMask = a.getBoolean(R.styleable.MaskedEditText_show_mask, false);
            setShowMask(showMask);

            setShowAllMask(a.getBoolean(R.styleable.MaskedEditText_show_all_mask, false));

            String mask = a.getString(R.styleable.MaskedEditText_mask);
            // The masking watcher is installed only once both mask and replacement are non-null.
            if (!TextUtils.isEmpty(mask)) setMask(mask);

            String replacement = a.getString(R.styleable.MaskedEditText_replacement);
            if (!TextUtils.isEmpty(replacement)) setReplacement(replacement);

            String text = a.getString(R.styleable.MaskedEditText_text);
            if (!TextUtils.isEmpty(text)) {
                setText(text);
            } else if (showMask) {
                if (showMaskedHint) {
                    StringBuilder builder = new StringBuilder();
                    int maskLen = maskedPositions.length;
                    for (int i = 0; i < maskLen; i++) {
                        builder.append(maskCharHint);
                    }
                    maskHint = builder.toString();
                    setText(maskHint);
                } else {
                    setText("");
                }
            }
        } finally {
            a.recycle();
        }
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        onTextChangedListener = listener;
    }

    public void setMask(String mask) {
        this.mask = mask;
        initMaskedPositions();
    }

    public String getMask() {
        return mask;
    }

    public void setReplacement(String replacement) {
        this.replacement = replacement;
        initMaskedPositions();
    }

    public String getReplacement() {
        return replacement;
    }

    public boolean isCompleteMask() {
        return completeMask;
    }

    public void setCompleteMask(boolean completeMask) {
        this.completeMask = completeMask;
    }

    public boolean isShowMask() {
        return showMask;
    }

    public void setShowMask(boolean showMask) {
        this.showMask = showMask;
    }

    public boolean isShowAllMask() {
        return showAllMask;
    }

    public void setShowAllMask(boolean showAllMask) {
        this.showAllMask = showAllMask;
    }

    private void initMaskedPositions() {
        if (mask != null && replacement != null) {
            maskedPositions = getMaskedPositions(mask, replacement, null);
            // Swaps in the masking watcher once; the flag keeps it from being added twice.
            if (!isInitTextWatcher) {
                super.removeTextChangedListener(emptyTextWatcher);
                super.addTextChangedListener(textWatcher);
                isInitTextWatcher = true;
            }
        } else {
            //make sure to remove textWatchers and add just emptyTextWatcher in case mask is removed
            super.removeTextChangedListener(textWatcher);
            // Removing before adding leaves exactly one emptyTextWatcher registered.
            super.removeTextChangedListener(emptyTextWatcher);
            super.addTextChangedListener(emptyTextWatcher);
            isInitTextWatcher = false;
        }

    }

    private final TextWatcher emptyTextWatcher = new TextWatcher() {

        String before;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            before = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            runOnChangedListener(before, s.toString());
        }
    };

    /**
     * beforeTextChanged records the old text and any deletion, onTextChanged any insertion, and
     * afterTextChanged applies both to the unmasked text and re-masks. Its setText re-enters this
     * watcher; isSystemChange makes the nested calls return early, and the nested afterTextChanged
     * clears the flag and places the cursor.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Stop monitoring system changes
            if (isSystemChange) return;

            beforeString = s.toString();

            if (changedString == null) changedString = beforeString;

            isFixBugApiV5 = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1
                    && beforeString.equals(changedString) && count == after;

            // on Android 5 treat the change as deleting the last character
            if (isFixBugApiV5) {
                start = beforeString.length() - 1;
                count = 1;
                after = 0;
            }

            notMaskedText = getUnmaskedText();

            // Nothing to delete from empty text; onTextChanged then takes the whole new text as
            // unmasked input.
            isEmptyBeforeText = s.length() == 0;
            if (isEmptyBeforeText) return;

            deleteAction(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stop monitoring system changes
            if (isSystemChange || isFixBugApiV5) return;

            changedString = s.toString();

            if (isEmptyBeforeText) {
                notMaskedText = s.toString();

                //in case the editText was just `empty` and we added a text
                if (showMaskedHint && notMaskedText.contains(maskHint)) {
                    selectPosition = 0;
                } else {
                    selectPosition = notMaskedText.length();
                }

                return;
            }

            insertAction(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isSystemChange) {
                isSystemChange = false;
                calculateSelectedPosition(s.length());
                return;
            }

            notMaskedText = insert(notMaskedText, replaceChange);
            // Must be set before setText below, or the nested callbacks would treat the masked
            // text as a new user edit.
            isSystemChange = true;
            String maskedText = applyMask(mask, notMaskedText,
                    replacement, showMask, completeMask, showAllMask);

            //without a visible mask an empty input stays empty
            if (!showMask && notMaskedText.length() == 0) {
                beforeString = null;
                maskedText = "";
            }

            // Holds the text as typed, before masking; the next beforeTextChanged compares against
            // it.
            changedString = getText().toString();

            setText(maskedText);
            runOnChangedListener(beforeString, s.toString());
        }
    };

    /**
     * selectPosition is an unmasked index and becomes a masked index through translatePosition:
     * with slots [1,2,3,6,7,8], index 3 maps to 6, then is clamped to the text length. A result on
     * the last mask index moves to the mask length. It is reset to -1 so the next call starts
     * without a target.
     */
    private void calculateSelectedPosition(int sLength) {
        final int maskLength = mask.length();
        if (selectPosition >= 0) {
            selectPosition = translatePosition(selectPosition);
            if (selectPosition == maskLength - 1) selectPosition = maskLength;
        }

        if (selectPosition > sLength) selectPosition = sLength;

        //if we still doesn't have position maybe first time return to the end of text
        if (selectPosition < 0) {
            selectPosition = sLength;
            if (lastSelectPosition != maskLength) {
                //move to the first masked position once the text reaches it
                if (maskedPositions != null && maskedPositions.length > 0
                        && sLength >= maskedPositions[0]) {
                    selectPosition = maskedPositions[0];
                }
            }
        }

        setSelection(selectPosition);
        lastSelectPosition = selectPosition;

        selectPosition = -1;
    }

    /**
     * Focus is requested when unmasked text appears while unfocused, such as text set from code.
     */
    private void runOnChangedListener(String before, String after) {
        if (onTextChangedListener != null) onTextChangedListener.change(before, after);
        if (!isFocused() && getUnmaskedText().length() > 0) {
            //we make a request for focus when we have a valid text while we were out of focus
            this.requestFocus();
        }
    }

    /**
     * Its parameters receive beforeTextChanged's (start, count, after): before is the removed
     * length and count the inserted length. It records which unmasked characters to delete.
     * Example with mask "(###) ###", replacement "#", slots [1,2,3,6,7,8]: backspace over ")" at
     * index 4 gives from 2, length 1, so the digit before the literal is removed.
     */
    private void deleteAction(CharSequence s, int start, int before, int count) {
        isDelete = count < before;
        if (!isDelete) return;
        Accurate a = new Accurate();
        int from = translatePosition(start, false, a);
        if (!a.value && before > 1) {
            from = translatePosition(start, true, a);
            int from1 = translatePosition(start + before, true, a);
            // Both ends map to the same slot, so the removed range holds only literal mask
            // characters and nothing is deleted.
            if (from1 == from) {
                isDelete = false;
                return;
            }
        }
        int offset = start;
        if (from < 0) {
            if (before <= 1) {
                isDelete = false;
                return;
            }
            if (translatePosition(offset + before, false, a) < 0) {
                isDelete = false;
                return;
            }
            from = translatePosition(offset, true, a);
        }
        offset = offset + before;
        int to = translatePosition(offset, true, a);
        if (to < 0) {
            to = from + 1;
        }
        int deleteLen = to - from;
        // A pure deletion recomputes the length; when no slot follows, it counts up to the last
        // slot before the range end.
        if (count == 0) {
            to = translatePosition(offset, true, a);
            if (to < 0) {
                int from1 = translatePosition(offset, false, a);
                deleteLen = from1 - (from - 1);
            } else {
                deleteLen = to - from;
            }
        }
        replaceChange.change("", from, deleteLen);
    }

    /**
     * start is the insertion index in the masked text and maps to the first slot at or after it.
     * Without such a slot the insertion is not recorded and the re-mask drops the typed text.
     */
    private void insertAction(CharSequence s, int start, int before, int count) {
        isInsert = count > 0 && true;
        if (!isInsert) return;
        Accurate a = new Accurate();
        int from = translatePosition(start, true, a);
        if (from < 0) {
            isInsert = false;
            return;
        }
        String insertStr = s.toString().substring(start, start + count);
        // Keeps the length recorded by deleteAction, so a replacement deletes and inserts in one
        // change.
        int deleteLen = replaceChange.length;
        if (before > 0) {
            int to = translatePosition(start + before, false, a);
            deleteLen = to - from + 1;
            if (a.value) {
                deleteLen = deleteLen - 1;
            }
            if (deleteLen < 1) {
                deleteLen = 0;
            }
        }
        replaceChange.change(insertStr, from, deleteLen);
    }

    /**
     * Applies the pending change to the unmasked text, clears it, and sets the cursor target just
     * after the inserted text.
     */
    private String insert(String notMaskedText, ReplaceChange replaceChange) {
        if (replaceChange.insertText == null) return notMaskedText == null ? "" : notMaskedText;

        String before = notMaskedText.substring(0, replaceChange.start);
        String rear = notMaskedText.substring(replaceChange.start + replaceChange.length);
        String add = replaceChange.insertText;
        int addCount = add.length();
        replaceChange.reset();

        selectPosition = before.length() + addCount;

        if (rear.contains(maskCharHint)) {
            rear = rear.replace(maskCharHint, "");
        } else if (showMaskedHint && rear.isEmpty() && before.length() == 0 && addCount == 0) {
            rear = maskHint;
        }

        if (before.contains(maskCharHint)) {
            before = before.replace(maskCharHint, "");
        }

        return before + add + rear;
    }

    private boolean isDelete;
    private boolean isInsert;

    //根据顺序，查找所在(mask/非mask区)区域索引值
    private int translatePosition(int position, boolean isBegin, Accurate a) {    //类似于寻址
        int count = maskedPositions.length;
        if (count == 0) return -1;
        a.value = true;
        for (int i = 0; i < count; i++) {
            if (maskedPositions[i] == position) return i;
        }
        a.value = false;
        int index = -1;
        if (isBegin) {
            for (int i = 0; i < count; i++) {
                if (maskedPositions[i] > position) {
                    index = i;
                    break;
                }
            }
        } else {
            for (int i = count - 1; i > -1; i--) {
                if (maskedPositions[i] < position) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Clamps out-of-range indexes to the first or last slot; needs at least one masked position.
     */
    public int translatePosition(int position) {
        if (position < 0) {
            return maskedPositions[0];
        } else if (position >= maskedPositions.length) {
            return maskedPositions[maskedPositions.length - 1];
        }
        return maskedPositions[position];
    }

    public String getUnmaskedText() {
        return getTextFromMask(mask, maskCharHint, getText().toString(), replacement);
    }

    /**
     * Applies {@code mask} to {@code string}.
     * Characters of the mask found in {@code replacement} are filled from {@code string},
     * all other mask characters are copied; a backslash copies the next mask character as is.
     *
     * @param mask            String mask
     * @param string          String that will apply mask
     * @param replacement     Mask characters that are replaced by characters of the string
     * @param showMask        Stop at the first replacement character once the string is used up
     * @param completeMask    Keep copying mask characters after the string is used up
     * @param shouldAllMasked Copy every mask character instead of filling it from the string
     * @return Masked string
     */
    public static String applyMask(String mask, String string, String replacement, boolean showMask, boolean completeMask, boolean shouldAllMasked) {
        // Example: mask "(###) ###", replacement "#", string "12345" gives "(123) 45"; with
        // completeMask, "123" gives "(123) ", adding literals up to the next slot. Characters
        // beyond the last slot are dropped.
        if (mask == null || mask.length() == 0) return (string == null) ? "" : string;
        if (null == string || null == replacement) return "";

        StringBuilder builder = new StringBuilder("");
        final int maskCount = mask.length();
        final int strCount = string.length();
        int stringIndex = 0;
        boolean spGot = false;
        for (int maskIndex = 0; maskIndex < maskCount; maskIndex++) {
            char maskChar = mask.charAt(maskIndex);

            // if we were at the last of given string, we shouldn't complete masking except completeMask
            if (stringIndex == strCount && !completeMask) break;

            if (spGot) {
                spGot = false;
                builder.append(maskChar);
                continue;
            }

            spGot = (maskChar == SPECIAL_CHARACTER);
            if (spGot) continue;

            // With shouldAllMasked the string is never consumed, so a non-empty string yields the
            // whole mask and an empty one an empty result unless completeMask is set.
            if (replacement.indexOf(maskChar) != -1 && !shouldAllMasked) {
                if ((stringIndex == strCount && completeMask)
                        || (showMask && string.length() < stringIndex + 1)) {
                    break;
                }

                builder.append(string.charAt(stringIndex));
                stringIndex++;
            } else {
                builder.append(maskChar);
            }
        }
        return builder.toString();
    }

    /**
     * Applies {@code mask} to {@code string} without showMask, completeMask or shouldAllMasked.
     *
     * @param mask        String mask
     * @param string      String that will apply mask
     * @param replacement Mask characters that are replaced by characters of the string
     * @return Masked string
     */
    public static String applyMask(String mask, String string, String replacement) {
        return applyMask(mask, string, replacement, false, false, false);
    }

    /**
     * Get unMasked text depending on this {@code mask} and this {@code replacement}
     *
     * @param mask        String mask
     * @param hint        Hint text removed from the result
     * @param string      String that has been masked with this mask
     * @param replacement String on which the substitution was made
     * @return Unmasked version of the string
     */
    public static String getTextFromMask(String mask, String hint, String string, String replacement) {
        // Walks mask and string in step, keeping characters at slot positions and any character
        // that differs from the mask literal there. Example: "(123) 45" with mask "(###) ###"
        // gives "12345".
        if (mask == null || mask.length() == 0) return (string == null) ? "" : string;
        if (null == string || null == replacement) return "";

        StringBuilder builder = new StringBuilder("");
        final int maskCount = mask.length();
        final int strCount = string.length();
        boolean spGot = false;
        int strIndex = 0;
        for (int i = 0; i < maskCount; i++) {
            if (spGot) {
                spGot = false;
                strIndex++;
                continue;
            }

            if (strIndex >= strCount) break;

            char maskChar = mask.charAt(i);
            spGot = (maskChar == SPECIAL_CHARACTER);
            if (spGot) continue;

            char curStringChar = string.charAt(strIndex);
            strIndex++;//这句话必须在非特殊字符出现才累加
            if (replacement.indexOf(maskChar) != -1 || maskChar != curStringChar) {//mask上的字符/非mask上的字符
                builder.append(curStringChar);
            }
        }
        string = builder.toString();
        if (string.contains(hint)) string = string.replace(hint, "");
        return string;
    }

    /**
     * Returns the indexes of the mask characters found in {@code replacement},
     * skipping characters escaped by a backslash.
     *
     * @param mask        String mask
     * @param replacement Mask characters that are replaced by characters of the string
     * @param string      If not null, no more positions than its length are returned
     */
    public static int[] getMaskedPositions(String mask, String replacement, String string) {
        // Example: mask "(###) ###" with replacement "#" gives [1,2,3,6,7,8]. A non-null string
        // caps the count at its length; null gives no cap.
        if (mask == null || replacement == null) return new int[0];

        ArrayList<Integer> indexes = new ArrayList<>();
        final int maskCount = mask.length();
        final int strCount = string == null ? -1 : string.length();
        int stringIndex = 0;
        boolean spGot = false;
        for (int maskIndex = 0; maskIndex < maskCount; maskIndex++) {
            char maskChar = mask.charAt(maskIndex);
            if (spGot) {
                spGot = false;
                continue;
            }

            spGot = (maskChar == SPECIAL_CHARACTER);
            if (spGot) continue;
            if (replacement.indexOf(maskChar) != -1) {
                if (stringIndex++ == strCount) break;
                indexes.add(maskIndex);
            }
        }
        int[] result = new int[indexes.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = indexes.get(i);
        }
        return result;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The base state is dropped; only the unmasked text, mask and replacement are kept.
        super.onSaveInstanceState();
        Saver saver = new Saver();
        saver.unmaskedText = getUnmaskedText();
        saver.mask = mask;
        saver.replacement = replacement;
        return saver;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // View rejects a saved state of a foreign class, so the base class gets the empty state.
        // Mask and replacement are set before the text so the watcher re-masks the restored value.
        super.onRestoreInstanceState(AbsSavedState.EMPTY_STATE);
        if (state instanceof Saver) {
            Saver saver = (Saver) state;
            setMask(saver.mask);
            setReplacement(saver.replacement);
            setText(saver.unmaskedText);
        }
    }

    private static class Saver implements Parcelable {
        public static final Creator<Saver> CREATOR = new Creator<Saver>() {
            @Override
            public Saver createFromParcel(Parcel source) {
                return new Saver(source);
            }

            @Override
            public Saver[] newArray(int size) {
                return new Saver[size];
            }
        };

        String unmaskedText;
        String mask;
        String replacement;

        public Saver() {
        }

        protected Saver(Parcel in) {
            unmaskedText = in.readString();
            mask = in.readString();
            replacement = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(unmaskedText);
            dest.writeString(mask);
            dest.writeString(replacement);
        }
    }

    /**
     * Both are empty and final, so outside watchers are never attached; this class registers its
     * own through super, and callers use OnTextChangedListener.
     */
    @Override
    public final void addTextChangedListener(TextWatcher watcher) {
    }

    @Override
    public final void removeTextChangedListener(TextWatcher watcher) {
    }

    /* ******************C O N S T A N T S********************* */

    // escapes the next mask character
    private static final char SPECIAL_CHARACTER = '\\';

    /* ******************I N T E R F A C E S********************* */

    /**
     * An interface which will call {@link #change(String, String)} method
     * every time text has changes at the mask
     */
    public interface OnTextChangedListener {

        /**
         * Triggers when text get changed including changes from system
         *
         * @param oldText Shows previous text carried by text watcher
         * @param newText Shows the changed text
         */
        void change(String oldText, String newText);
    }

}
