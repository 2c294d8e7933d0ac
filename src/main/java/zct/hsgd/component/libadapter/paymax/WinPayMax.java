/*
 * Forwards a payment request, with its PayRequestParam, DirectPayModel and IPayResult, to a toPay
 * method on a class loaded by name. The static block looks the method up once at class load, and
 * toPay reuses it for every call. A missing class or method is logged and leaves sStartPay null,
 * so toPay then returns without doing anything or calling back.
 */
package zct.hsgd.component.libadapter.paymax;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.component.pay.IPayResult;
import zct.hsgd.component.protocol.newdatamodle.DirectPayModel;
import zct.hsgd.winbase.model.PayRequestParam;
import zct.hsgd.winbase.winlog.WinLog;

public class WinPayMax
{
    private static Class<?> sPaymax;

    private static Method sStartPay;

    static
    {
        try
        {
            sPaymax = Class.forName("zct.hsgd.wincrm.lkl.PayMax2020");

            if (sPaymax != null)
                sStartPay = sPaymax.getMethod("toPay",
                        Activity.class,
                        PayRequestParam.class,
                        DirectPayModel.class,
                        IPayResult.class);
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

    public static void toPay(Activity activity, PayRequestParam payRequestParam,
                             DirectPayModel directPayModel, IPayResult iPayResult)
    {
        try
        {
            // Invoked with a null receiver, so the target toPay must be static; failures,
            // including exceptions thrown inside it, are logged and not passed to the caller.
            if (sStartPay != null)
                sStartPay.invoke(null, activity, payRequestParam,
                        directPayModel, iPayResult);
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
