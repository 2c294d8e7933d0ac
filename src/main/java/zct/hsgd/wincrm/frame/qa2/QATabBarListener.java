/*
 * Callback that QATabBar uses to report a newly selected tab's position and tree code.
 */
package zct.hsgd.wincrm.frame.qa2;

public interface QATabBarListener
{
	void onSelect(int index, String treeCode);
}
