/*
 * Reaches a POS manager class by name through reflection on every call, with nothing cached
 * between calls. Each method resolves the class, then a method or field, and invokes it. Any
 * reflection failure is logged and a default is returned instead: false for the print state and
 * the device check, an empty string for the terminal serial number. The two print constants are
 * public keys for callers and are not read in this class.
 */
package zct.hsgd.component.libadapter.pos;

import android.app.Activity;
import android.os.IBinder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.component.protocol.p7xx.model.M731Response;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.winbase.winlog.WinLog;

public class WinMposHelper
{
    public static final String POS_PRINT_FLAG    = "print_flag";
    public static final String POS_PRINT_FINISH  = "print_finish";


    /**
     * Requires both a serviceConnectedSuccess(IBinder) method and a public no-argument
     * constructor; if either is missing, NoSuchMethodException is logged and nothing is invoked.
     */
    public static void serviceConnectedSuccess(IBinder iBinder)
    {
        try
        {
            Class<?> winMposHelperClass = Class.forName("zct.hsgd.pay.mpos.mgr.WinRetailPos");

            Method method = winMposHelperClass.getMethod("serviceConnectedSuccess", IBinder.class);

            Constructor constructor = winMposHelperClass.getConstructor();

            method.invoke(constructor, iBinder);
        }
        catch (ClassNotFoundException e)
        {
            WinLog.e(e);
        }
        catch (NoSuchMethodException e)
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

    public static boolean getPrintState()
    {
        // Stays false when any reflective step fails.
        boolean isFinish = false;
        try
        {
            Class<?> winMposHelperClass = Class.forName("zct.hsgd.pay.mpos.mgr.WinRetailPos");

            Method method = winMposHelperClass.getMethod("getPrintState");

            // The null receiver means getPrintState must be static; its Boolean result is unboxed
            // into the local.
            isFinish = (Boolean) method.invoke(null);
        }
        catch (ClassNotFoundException e)
        {
            WinLog.e(e);
        }
        catch (NoSuchMethodException e)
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

        return isFinish;
    }

    public static boolean getDeviceIsPos()
    {
        boolean isPos = false;
        try
        {
            Class<?> winMposHelperClass = Class.forName("zct.hsgd.pay.mpos.mgr.WinRetailPos");

            // A new instance is built with the no-argument constructor on every call, and then the
            // public boolean field sIsMposDevice is read from it.
            Object object = winMposHelperClass.newInstance();

            Field field = winMposHelperClass.getField("sIsMposDevice");

            isPos = field.getBoolean(object);

        }
        catch (ClassNotFoundException e)
        {
            WinLog.e(e);
        }
        catch (NoSuchFieldException e)
        {
            WinLog.e(e);
        }
        catch (IllegalAccessException e)
        {
            WinLog.e(e);
        }
        catch (InstantiationException e)
        {
            WinLog.e(e);
        }

        return isPos;
    }


    public static String getTerminalSn()
    {
        // Returned as this empty string when the lookup or the call fails.
        String devInfo = "";
        try
        {
            Class<?> winMposHelperClass = Class.forName("zct.hsgd.pay.mpos.mgr.WinRetailPos");

            Method method = winMposHelperClass.getMethod("terminalSn");

            // terminalSn is called statically and its result is cast to String.
            devInfo = (String) method.invoke(null);

        }
        catch (ClassNotFoundException e)
        {
            WinLog.e(e);
        }
        catch (IllegalAccessException e)
        {
            WinLog.e(e);
        }
        catch (NoSuchMethodException e)
        {
            WinLog.e(e);
        }
        catch (InvocationTargetException e)
        {
            WinLog.e(e);
        }

        return devInfo;
    }

    public static void orderPrint(M731Response response, Activity activity, IWinUserInfo loginInfo)
    {

        try
        {
            Class<?> winMposHelperClass = Class.forName("zct.hsgd.pay.mpos.mgr.WinRetailPos");
            // As in serviceConnectedSuccess, a public no-argument constructor must exist, or the
            // print call is skipped and the error logged.
            Constructor constructor = winMposHelperClass.getConstructor();

            Method method = winMposHelperClass.getMethod("orderPrint", M731Response.class, Activity.class, IWinUserInfo.class);
            // Arguments are passed in the order response, activity, loginInfo, matching the
            // parameter types given to getMethod.
            method.invoke(constructor, response,activity,loginInfo);
        }
        catch (NoSuchMethodException e)
        {
            WinLog.e(e);
        }
        catch (InvocationTargetException e)
        {
            WinLog.e(e);
        }
        catch (ClassNotFoundException e)
        {
            WinLog.e(e);
        }
        catch (IllegalAccessException e)
        {
            WinLog.e(e);
        }
    }


}
