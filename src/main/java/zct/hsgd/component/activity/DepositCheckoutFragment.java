/*
 * Deposit checkout: reuses the full checkout flow, but a successful payment shows a toast and goes
 * back instead of opening the success screen.
 */
package zct.hsgd.component.activity;

import zct.hsgd.component.R;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;

/**
 * @Description:订金支付
 */

public class DepositCheckoutFragment extends CheckoutFragment {

    @Override
    protected void initFragment() {
        super.initFragment();
    }

    @Override
    protected void handPaySuccess() {
        WinToast.show(WinBase.getApplicationContext(), R.string.order_pay_success);
        NaviEngine.doJumpBack(mActivity);
    }
}
