package zct.hsgd.component.widget.calendar;

/**
 * Receives the date chosen when the user confirms the calendar popup.
 */
public interface ICalendarCheckListener {
	void checkDate(String date);
}
