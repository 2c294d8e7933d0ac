/*
 * Receives the date and hour picked when the popup's OK is tapped.
 */
package zct.hsgd.wingui.calendarview.instance;

public interface ICalendarHourCallback {
    void onOk(int year, int month, int day, int hour);
}
