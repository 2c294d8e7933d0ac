/*
 * Reads a channel string by calling getChannel, through reflection, on a class looked up by name
 * when this class loads.
 */
package zct.hsgd.component.libadapter.winwalle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.winbase.winlog.WinLog;

public class WinWalleHelper {


    private static Class<?> cls;

    static {
        try {
            cls = Class.forName("zct.hsgd.walle.WallHelper");
        } catch (ClassNotFoundException ex) {
            WinLog.e(ex);
        }
    }

    public static String getChannel(){
        try {
            if (cls != null) {
                Method m = cls.getMethod("getChannel");
                // The call goes to a fresh instance made with the no-argument constructor; a
                // missing class or any reflective failure gives null after logging.
                Object obj = m.invoke(cls.newInstance());
                return (String) obj;
            }
        } catch (NoSuchMethodException ex) {
            WinLog.e(ex);
        } catch (IllegalAccessException ex) {
            WinLog.e(ex);
        } catch (InstantiationException ex) {
            WinLog.e(ex);
        } catch (InvocationTargetException ex) {
            WinLog.e(ex);
        }
        return null;
    }

}
