/*
 * Presenter contract for an event list: loading latest or next events, picking a date, finding
 * dates with events, and handling scroll position, event clicks, the calendar button and favourite
 * changes.
 */
package info.zalvirex.ss.presentation.device.events;

import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.presentation.common.IPresentable;

import java.util.Date;

public interface IDeviceEventListPresenter extends IPresentable {
  void getLastEvents(boolean isForceLoad, boolean isClearList);

  void onEventClick(Event event);

  void setSelectedDate(Date date, boolean isForceLoad);

  void getLastEvents();

  void getNextEvents();

  void onFirstEventVisible(Date date);

  void onUpdateLastItem();

  void getDatesWithEvent();

  void onCalendarBtnClicked();

  void onChangeFavourite(Event feed);
}
