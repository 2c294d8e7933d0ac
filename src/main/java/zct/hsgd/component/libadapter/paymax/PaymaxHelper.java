/*
 * Calls a payment entry point on a class found by name at runtime, so there is no compile-time
 * link to it. The static block resolves the static startPay method once, when this class is first
 * loaded, and startPay then forwards its five arguments to it. When the class or method is
 * missing, the error is logged and calls do nothing.
 */
package zct.hsgd.component.libadapter.paymax;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.component.libadapter.alihelper.IPayResultCallback;
import zct.hsgd.winbase.winlog.WinLog;

public class PaymaxHelper
{
    private static Class<?> sPaymax;

    /**
     * Stays null if the lookup failed, and startPay checks it before each call.
     */
    private static Method sStartPay;

    static
    {
        try
        {
            sPaymax = Class.forName("zct.hsgd.online.pay.invoke.Pay");

            if (sPaymax != null)
                sStartPay = sPaymax.getMethod("startPay",
                        Activity.class,
                        String.class,
                        String.class,
                        String.class,
                        IPayResultCallback.class);
        }
        catch (ClassNotFoundException e)
        {
            WinLog.e(e);
        }
        catch (NoSuchMethodException e)
        {
            WinLog.e(e);
        }
    }

    public static void startPay(Activity context, String userBundle, String payResultUrl, String payResultMsg, IPayResultCallback payListener)
    {
        try
        {
            // The null receiver means the target must be static; exceptions it throws arrive
            // wrapped in InvocationTargetException and are only logged.
            if (sStartPay != null)
                sStartPay.invoke(null, context, userBundle, payResultUrl, payResultMsg, payListener);
        }
        catch (IllegalArgumentException e)
        {
            WinLog.e(e);
        }
        catch (IllegalAccessException e)
        {
            WinLog.e(e);
        }
        catch (InvocationTargetException e)
        {
            WinLog.e(e);
        }
    }
}
