/*
 * Callback for asynchronous IRBRequestApi calls; onFailure receives an untyped RBResponseData.
 */
package zct.hsgd.winbase.libadapter.rbnetwork;

public interface IRBRequestCallback<T>
{
	void onSuccessful(RBResponseData<T> data);

	void onFailure(RBResponseData data);
}
