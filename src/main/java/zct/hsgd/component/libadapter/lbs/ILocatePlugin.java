/*
 * Lifecycle and start/stop hooks of a location plugin, built reflectively by LocatePluginHelper.
 */
package zct.hsgd.component.libadapter.lbs;

public interface ILocatePlugin {
    void onDestroy();
    void onResume();
    void onCreate();
    void startlocation();
    void stoplocation();
}
