/*
 * Callback that reports a new unread count for remote messages and overall.
 */
package zct.hsgd.nimsdk.intface;

public interface IOnUnreadNumChanged {
	 public void onUnreadNumChanged(int remoteUnreadNum,int totalUnreadNum);
}
