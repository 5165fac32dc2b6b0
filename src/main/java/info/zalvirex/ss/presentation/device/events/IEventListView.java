/*
 * Contract for a view that shows one Event and takes a listener for deleting it.
 */
package info.zalvirex.ss.presentation.device.events;

import android.view.View;

import info.zalvirex.ss.domain.model.data.Event;

public interface IEventListView {
  void bind(Event event, View.OnClickListener eventDeleteListener);
}
