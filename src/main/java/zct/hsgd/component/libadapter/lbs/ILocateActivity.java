/*
 * Contract for a screen that can be told to start locating.
 */
package zct.hsgd.component.libadapter.lbs;

public interface ILocateActivity {
   void startlocation();
}
