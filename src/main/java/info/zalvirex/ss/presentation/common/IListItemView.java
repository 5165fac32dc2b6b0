/*
 * Row view that AListAdapter fills with an item and a click listener.
 */
package info.zalvirex.ss.presentation.common;

import android.view.View;

public interface IListItemView<D> {
    void bind(D data, View.OnClickListener onItemClickListener);
}
