/*
 * Immutable value for one date, compared field by field; CalendarView uses it for today, the
 * selected day and each grid cell. hashCode packs the fields as decimal digits, so equal dates
 * hash alike: year 12, month 3, day 5 gives (1203)*100+5 = 120305.
 */
package zct.hsgd.wingui.calendarview;

import java.io.Serializable;

/**
 * One day of a CalendarView; month runs from 1 to 12.
 */
public class Calendar implements Serializable {

    private final int mYear;
    private final int mMonth;
    private final int mDay;

    public Calendar(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getDay() {
        return mDay;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also returns false for null.
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return mYear == other.mYear && mMonth == other.mMonth && mDay == other.mDay;
    }

    @Override
    public int hashCode() {
        return (mYear * 100 + mMonth) * 100 + mDay;
    }
}
