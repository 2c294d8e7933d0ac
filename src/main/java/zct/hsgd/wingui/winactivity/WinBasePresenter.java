/*
 * Presenter base that only forwards its helper to WRPBasePresenter.
 */
package zct.hsgd.wingui.winactivity;

public class WinBasePresenter extends WRPBasePresenter {
	public WinBasePresenter(IShareWinWeakReferenceHelper helper) {
		super(helper);
	}
}
