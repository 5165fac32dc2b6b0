// Working replacement of FloatingSearchView 2.1.1 (served, but built on the pre-AndroidX support library).
package com.arlib.floatingsearchview.suggestions.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/** Part of the FloatingSearchView working replacement: a suggestion, shown by its body. */
public interface SearchSuggestion extends Parcelable {
    String getBody();

    // Declared again with a nullable Parcel: the platform's @NonNull would refuse Kotlin
    // implementations taking Parcel?, which the SDKs the library was built with allowed.
    @Override
    void writeToParcel(@Nullable Parcel dest, int flags);
}
