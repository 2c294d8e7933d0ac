/*
 * Lets a caller show an error text and learn that a request has finished.
 */
package zct.hsgd.component.manager;

public interface IBaseImpl {

	void showError(String errMsg);
	void requestComplete();

}
