/*
 * Callback that carries no data, fired when the located position changes.
 */
package zct.hsgd.component.libadapter.lbs;

/**
 * function:定位位置改变的
 */

public interface ILocateChanged {
    void onLocationChanged();
}
