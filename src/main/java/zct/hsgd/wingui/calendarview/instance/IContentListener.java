/*
 * Lets the pager pages report the picked date, hour and page height.
 */
package zct.hsgd.wingui.calendarview.instance;

interface IContentListener {
    void onDate(int y, int m, int d);
    void onHour(int time);
    void onHeight(int height);
}
