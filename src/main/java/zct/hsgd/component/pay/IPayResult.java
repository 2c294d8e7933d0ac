/*
 * Callback through which payment flows hand a WinPayResult back to the caller.
 */
package zct.hsgd.component.pay;

import zct.hsgd.winbase.model.WinPayResult;

/**
 * Description：自定义支付结果回调
 */
public interface IPayResult {
    void payResult(WinPayResult winPayResult);
}
