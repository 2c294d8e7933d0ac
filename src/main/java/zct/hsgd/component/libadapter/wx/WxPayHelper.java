/*
 * Reaches a WeChat pay module by reflection, with no compile-time link to it, and exposes its
 * payment and mini-program calls as static methods. The static initializer loads the class,
 * fetches its singleton and looks up both methods once; toPay and openMiNi then invoke those
 * handles on the singleton. If loading or the singleton call fails, the method handles stay null
 * and both calls return without calling back. If an invocation throws, the caller's IPayResult
 * gets a failure result with code "-1".
 */
package zct.hsgd.component.libadapter.wx;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.component.R;
import zct.hsgd.component.libadapter.wechatbinding.WXEntryActivityCom;
import zct.hsgd.component.pay.IPayResult;
import zct.hsgd.component.protocol.newdatamodle.DirectPayModel;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.model.WinPayResult;
import zct.hsgd.winbase.winlog.WinLog;

public class WxPayHelper {

    private static Class<?> sWxpay ;

    private static Object mWxPay;

    private static Method sToPay;

    private static Method sOpenMini;

    static {
        try {
            sWxpay = Class.forName("zct.hsgd.wxpay.WxPay");

            Method method = sWxpay.getDeclaredMethod("getInstance");
            // Invoking with a null receiver requires getInstance to be static; the returned object
            // is the target of every later invoke.
            mWxPay = method.invoke(null);

            if (sWxpay != null) {

                sToPay = sWxpay.getMethod("toPay", DirectPayModel.class, IPayResult.class);

                sOpenMini = sWxpay.getMethod("openMiNi", String.class, String.class,
                		String.class, IPayResult.class);
            }

        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public static void toPay(DirectPayModel payModel, IPayResult iPayResult) {

        try {
            if (sToPay != null) {
                sToPay.invoke(mWxPay, payModel, iPayResult);
            }
        } catch (Exception e) {
            WinLog.e(e);

            // Exceptions thrown inside the module arrive wrapped in InvocationTargetException and
            // are reported the same way, with the generic pay-failure text.
            WinPayResult payResult = new WinPayResult();
            payResult.setCode("-1");
            payResult.setMsg(WinBase.getApplicationContext().getString(R.string.pay_fail_text));
            iPayResult.payResult(payResult);
        }

    }

    public static void openMiNi(String code, String type, String path, IPayResult iPayResult) {
    	
    	// The type is set before the call and is not reset here, even when the call fails.
    	WXEntryActivityCom.settype(1);
    	
        try {
            if (sOpenMini != null) {
                sOpenMini.invoke(mWxPay, code, type, path, iPayResult);
            }
        } catch (Exception e) {
            WinLog.e(e);

            WinPayResult payResult = new WinPayResult();
            payResult.setCode("-1");
            payResult.setMsg(WinBase.getApplicationContext().getString(R.string.pay_fail_text));
            iPayResult.payResult(payResult);
        }
    }
}
