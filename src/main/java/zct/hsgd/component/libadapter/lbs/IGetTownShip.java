/*
 * Callback that receives the township name of the current location.
 */
package zct.hsgd.component.libadapter.lbs;

/**
 * Function:获取定位街道回调接口
 */

public interface IGetTownShip {
    void getTownShip(String township);
}
