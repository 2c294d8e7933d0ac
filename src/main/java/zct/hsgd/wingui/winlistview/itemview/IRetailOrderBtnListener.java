package zct.hsgd.wingui.winlistview.itemview;

/**
 * Callback for the order item's contact-supplier icon.
 */
public interface IRetailOrderBtnListener {
	/**
	 * 立即联系供货商
	 */
	void conectOnline();
}
