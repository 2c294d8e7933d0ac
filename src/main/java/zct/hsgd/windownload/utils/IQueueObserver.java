/*
 * Callback that receives an int state when a queue wakes up.
 */
package zct.hsgd.windownload.utils;

public interface IQueueObserver{

    void wakeUp(int state);

}
