/*
 * Declares the one style setter that the title container and each title variant implement.
 */
package zct.hsgd.wingui.wintitle;

public interface IWinTitle {
	public void setStyle(int style);
}
